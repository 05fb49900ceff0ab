/*
 * Response with system settings; its single field is a string prefix.
 */
package com.zalvetra.jzsqtk.bean.result;

/**
 * 系统配置
 */
public class TgConfigBean extends BaseResult {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String AliCdn; // 视频地址前缀

        public String getAliCdn() {
            return AliCdn;
        }
    }
}
