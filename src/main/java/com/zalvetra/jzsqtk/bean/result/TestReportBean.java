/*
 * Response with a test report: paper name, score against the total, counts of right and wrong
 * answers, time used and an answer card.
 */
package com.zalvetra.jzsqtk.bean.result;

import java.util.List;

/**
 * 测评报告
 */
public class TestReportBean extends BaseResult {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String PaperName;
        private int Score;
        private int TotalScore;
        /**
         * Status 0 marks an unanswered question, so RightNum plus WrongNum need not equal the
         * number of cards.
         */
        private int RightNum;
        private int WrongNum;
        /**
         * Example: 754 is 12 minutes 34 seconds.
         */
        private int UseTime; // 秒
        private List<CardBean> Card; // 答题卡，按题目顺序

        public String getPaperName() {
            return PaperName;
        }

        public int getScore() {
            return Score;
        }

        public int getTotalScore() {
            return TotalScore;
        }

        public int getRightNum() {
            return RightNum;
        }

        public int getWrongNum() {
            return WrongNum;
        }

        public int getUseTime() {
            return UseTime;
        }

        public List<CardBean> getCard() {
            return Card;
        }

        /**
         * One cell per question, pairing its SubjectId with a Status code.
         */
        public static class CardBean {
            private int SubjectId;
            private int Status; // 0 未答，1 对，2 错

            public int getSubjectId() {
                return SubjectId;
            }

            public int getStatus() {
                return Status;
            }
        }
    }
}
