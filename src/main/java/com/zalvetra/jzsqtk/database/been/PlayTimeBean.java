/*
 * Value object for one row of the play_time table, returned by PlayTimeDao.query and accepted by
 * PlayTimeDao.insertOrUpdate. It has no setters, so its values never change after construction.
 */
package com.zalvetra.jzsqtk.database.been;

/**
 * 一个课节的播放进度：课节 id、已播放和总时长（毫秒）、类型、保存时间（秒）
 */
public class PlayTimeBean {
    private String id;
    private int playTime;
    private int totalTime;
    private int type;
    private long timestamp;

    /**
     * The arguments follow the table's column order, with id first.
     */
    public PlayTimeBean(String id, int playTime, int totalTime, int type, long timestamp) {
        this.id = id;
        this.playTime = playTime;
        this.totalTime = totalTime;
        this.type = type;
        this.timestamp = timestamp;
    }

    public String getId() {
        return id;
    }

    public int getPlayTime() {
        return playTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
