/*
 * Response that does not extend BaseResult: it has msgCode, message text in msgContent, and the
 * report id in extData.
 */
package com.zalvetra.jzsqtk.bean.result;

/**
 * 旧接口交卷的返回
 */
public class TiKuResult {
    private String msgCode;
    private String msgContent;
    private String extData; // 报告 id

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getExtData() {
        return extData;
    }
}
