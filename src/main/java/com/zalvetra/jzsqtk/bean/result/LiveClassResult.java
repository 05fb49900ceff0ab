/*
 * Response listing live classes, each with an id, title, teacher, start time, stream address and
 * status.
 */
package com.zalvetra.jzsqtk.bean.result;

import java.util.List;

/**
 * 直播课列表
 */
public class LiveClassResult extends BaseResult {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * LiveId is a string, the same type MobileRequest sends as LiveId.
         */
        private String LiveId;
        private String LiveName;
        private String TeacherName;
        /**
         * StartTime is text here, unlike LiveTimeBean.LiveTime, which is a millisecond number.
         */
        private String StartTime;
        private String LiveUrl;
        private int LiveStatus; // 0 未开始，1 直播中，2 回放

        public String getLiveId() {
            return LiveId;
        }

        public String getLiveName() {
            return LiveName;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public String getStartTime() {
            return StartTime;
        }

        public String getLiveUrl() {
            return LiveUrl;
        }

        public int getLiveStatus() {
            return LiveStatus;
        }
    }
}
