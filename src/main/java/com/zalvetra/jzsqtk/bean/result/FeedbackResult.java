/*
 * Response to a feedback lookup: whether the class was already rated, with the stored score and
 * text. info holds a single record, not a list.
 */
package com.zalvetra.jzsqtk.bean.result;

public class FeedbackResult extends BaseResult {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private int IsHave; // 1 已反馈过
        private int TeaEvaluate; // 评分
        private String FeedbackContent;

        public int getIsHave() {
            return IsHave;
        }

        public int getTeaEvaluate() {
            return TeaEvaluate;
        }

        public String getFeedbackContent() {
            return FeedbackContent;
        }
    }
}
