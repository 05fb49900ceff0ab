/*
 * Response for one free class: its name, teacher and handout address, the point to resume from,
 * and its lessons.
 */
package com.zalvetra.jzsqtk.bean.result;

import java.util.List;

/**
 * 免费课详情：课节和续播位置
 */
public class FreeClassDetailBean extends BaseResult {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String ClassName;
        private String ClassTeacher;
        private String JiangYiUrl;
        private int PlayIndex; // 上次播放的课节
        /**
         * This value is in seconds, while LearnRequest.RecordBean.PlayTime is in milliseconds, so
         * 90 here corresponds to 90000 there.
         */
        private int PlayPosition; // 上次播放位置（秒）
        private List<LessonListBean> LessonList;

        public String getClassName() {
            return ClassName;
        }

        public String getClassTeacher() {
            return ClassTeacher;
        }

        public String getJiangYiUrl() {
            return JiangYiUrl;
        }

        public int getPlayIndex() {
            return PlayIndex;
        }

        public int getPlayPosition() {
            return PlayPosition;
        }

        public List<LessonListBean> getLessonList() {
            return LessonList;
        }

        /**
         * One lesson with three separate video paths, one for each quality level, instead of a
         * single address.
         */
        public static class LessonListBean {
            private int LessonId;
            private String LessonName;
            private String LowPath;
            private String MidPath;
            private String HighPath;

            public int getLessonId() {
                return LessonId;
            }

            public String getLessonName() {
                return LessonName;
            }

            public String getLowPath() {
                return LowPath;
            }

            public String getMidPath() {
                return MidPath;
            }

            public String getHighPath() {
                return HighPath;
            }
        }
    }
}
