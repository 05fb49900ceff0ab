/*
 * Response with the newest version's name, download address and release notes.
 */
package com.zalvetra.jzsqtk.bean.result;

/**
 * 最新版本
 */
public class VersionBeen extends BaseResult {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * Edition is kept as the string sent; no version comparison happens here.
         */
        private String Edition;
        private String DownUrl;
        private String Content;

        public String getEdition() {
            return Edition;
        }

        public String getDownUrl() {
            return DownUrl;
        }

        public String getContent() {
            return Content;
        }
    }
}
