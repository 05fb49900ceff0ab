/*
 * Response carrying at most one popup notice, with a title and content in a single InfoBean.
 */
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

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }
    }
}
