/*
 * Fields shared by the newer responses; each subclass adds its own info. msgCode is a string, so
 * test it with equals, for example "001".equals(getMsgCode()).
 */
package com.zalvetra.jzsqtk.bean.result;

/**
 * 新接口的公共返回：msgCode、errMsg，分页时另有 TotalCount
 */
public class BaseResult {
    private String msgCode; // "001" 成功，"100" 登录失效
    private String errMsg;
    private int TotalCount; // 分页接口的总条数

    public String getMsgCode() {
        return msgCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getTotalCount() {
        return TotalCount;
    }
}
