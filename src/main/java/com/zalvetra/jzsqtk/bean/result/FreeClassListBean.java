/*
 * Response listing the free classes shown on the home page. Each entry has an id, name, learner
 * count, cover image and display type code.
 */
package com.zalvetra.jzsqtk.bean.result;

import java.util.List;

/**
 * 首页免费课
 */
public class FreeClassListBean extends BaseResult {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private int ClassId;
        private String ClassName;
        private int LearnCount;
        private String ClassImg;
        private int ClassShowType;

        public int getClassId() {
            return ClassId;
        }

        public String getClassName() {
            return ClassName;
        }

        public int getLearnCount() {
            return LearnCount;
        }

        public String getClassImg() {
            return ClassImg;
        }

        public int getClassShowType() {
            return ClassShowType;
        }
    }
}
