/*
 * Request body reporting play progress for one user, with one RecordBean per lesson attached
 * through setRecord.
 */
package com.zalvetra.jzsqtk.bean.request;

import java.util.List;

/**
 * 学习记录（播放进度）
 */
public class LearnRequest {
    private int UserId;
    private List<RecordBean> Record;

    public LearnRequest(int userId) {
        UserId = userId;
    }

    /**
     * Record stays null until this is called, because the constructor takes only the user id.
     */
    public void setRecord(List<RecordBean> record) {
        Record = record;
    }

    public static class RecordBean {
        private int LessonId;
        private int TotalTime; // 毫秒
        private int PlayTime; // 毫秒
        private long LearnTime; // 秒级时间戳

        /**
         * Example: a 45-minute lesson watched to minute 30 gives TotalTime 2700000 and PlayTime
         * 1800000, while LearnTime stays in seconds.
         */
        public RecordBean(int lessonId, int totalTime, int playTime, long learnTime) {
            LessonId = lessonId;
            TotalTime = totalTime;
            PlayTime = playTime;
            LearnTime = learnTime;
        }
    }
}
