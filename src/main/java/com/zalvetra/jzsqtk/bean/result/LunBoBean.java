/*
 * Response listing the home carousel items: title, image, target address, link type and share
 * flag.
 */
package com.zalvetra.jzsqtk.bean.result;

import java.util.List;

/**
 * 首页轮播
 */
public class LunBoBean extends BaseResult {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String NewTitle;
        private String NewImage;
        /**
         * LinkType decides how this address is meant to be opened.
         */
        private String NewSrc;
        private int LinkType; // 0 网页，6 PDF
        private int IsShare;

        public String getNewTitle() {
            return NewTitle;
        }

        public String getNewImage() {
            return NewImage;
        }

        public String getNewSrc() {
            return NewSrc;
        }

        public int getLinkType() {
            return LinkType;
        }

        public int getIsShare() {
            return IsShare;
        }
    }
}
