package com.zalvetra.jzsqtk.bean.result;

/**
 * 首页弹窗公告，info 为空时不弹
 */
public class NoticeBean extends BaseResult {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String Title;
        private String Content;
        private String ImgUrl;
        private String LinkUrl;

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }
    }
}
