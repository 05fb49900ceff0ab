/*
 * Request body for rating a class with a star value and a text.
 */
package com.zalvetra.jzsqtk.bean.request;

/**
 * 课节/直播反馈
 */
public class FeedbackRequest {
    private String Mobile;
    private int ClassType;
    private int ClassId;
    private String ClassName;
    private int Star;
    private String FeedbackContent;

    public FeedbackRequest(int classType, int classId, String className, int star, String feedbackContent) {
        ClassType = classType;
        ClassId = classId;
        ClassName = className;
        Star = star;
        FeedbackContent = feedbackContent;
    }

    /**
     * Mobile is not a constructor argument and stays null until this setter is called.
     */
    public void setMobile(String mobile) {
        Mobile = mobile;
    }
}
