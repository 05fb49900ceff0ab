/*
 * Response giving the name and start time of the next live class in a single InfoBean. A long is
 * needed because millisecond timestamps do not fit in an int.
 */
package com.zalvetra.jzsqtk.bean.result;

/**
 * 下次直播时间
 */
public class LiveTimeBean extends BaseResult {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private long LiveTime; // 下次直播开始时间（毫秒时间戳）
        private String LiveName;

        public long getLiveTime() {
            return LiveTime;
        }

        public String getLiveName() {
            return LiveName;
        }
    }
}
