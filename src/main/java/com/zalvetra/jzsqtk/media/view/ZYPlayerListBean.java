/*
 * Holds one lesson row: its name, a position number, and the flag that ZYPlayerAdapter uses to
 * mark the highlighted row.
 */
package com.zalvetra.jzsqtk.media.view;

public class ZYPlayerListBean {
    private String LessonName;
    private int postion;
    /**
     * Set and cleared by ZYPlayerAdapter's click handler, which leaves at most one item true after
     * each click.
     */
    private boolean IsRecod;

    public String getLessonName() {
        return LessonName;
    }

    public void setLessonName(String lessonName) {
        LessonName = lessonName;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public boolean isRecod() {
        return IsRecod;
    }

    public void setRecod(boolean recod) {
        IsRecod = recod;
    }

    @Override
    public String toString() {
        return "ZYPlayerListBean{" +
                "LessonName='" + LessonName + '\'' +
                ", postion=" + postion +
                ", IsRecod=" + IsRecod +
                '}';
    }
}
