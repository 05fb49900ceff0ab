/*
 * Response holding one paper's questions. InfoBean carries the paper id, name, elapsed time and
 * the question list. SubjectBean nests itself through SubList for case questions, and each
 * question carries OptionBean choices, the correct answer, the analysis, the user's answer and a
 * collect flag.
 */
package com.zalvetra.jzsqtk.bean.result;

import java.util.List;

/**
 * 做题：一份试卷的题目
 */
public class TiKuKaoShiBean extends BaseResult {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private int PaperId;
        private String PaperName;
        /**
         * Example: a paper left after 10 minutes returns 600.
         */
        private int UseTime; // 已用时间（秒），继续做题时
        private List<SubjectBean> Subjects;

        public int getPaperId() {
            return PaperId;
        }

        public String getPaperName() {
            return PaperName;
        }

        public int getUseTime() {
            return UseTime;
        }

        public List<SubjectBean> getSubjects() {
            return Subjects;
        }
    }

    public static class SubjectBean {
        private int SubjectId;
        private int SubjectType; // 1 单选，2 多选，3 案例
        private String Title;
        private List<OptionBean> Options;
        private String Answer;
        private String Analysis;
        private String UserAnswer;
        private int IsCollect;
        /**
         * Each question carries its own PaperId, so it stays usable where questions arrive without
         * an InfoBean, as in TiKuKaoShiBeanOld.
         */
        private int PaperId;
        /**
         * Sub-questions reuse SubjectBean, so a case question holds full questions, each with its
         * own options and answer.
         */
        private List<SubjectBean> SubList; // 案例题的小题

        public int getSubjectId() {
            return SubjectId;
        }

        public int getSubjectType() {
            return SubjectType;
        }

        public String getTitle() {
            return Title;
        }

        public List<OptionBean> getOptions() {
            return Options;
        }

        public String getAnswer() {
            return Answer;
        }

        public String getAnalysis() {
            return Analysis;
        }

        public String getUserAnswer() {
            return UserAnswer;
        }

        /**
         * One of only two setters. It records the answer picked locally, and together with
         * SubjectId it forms the pair that TiKuTiJiao.AnswerBean sends.
         */
        public void setUserAnswer(String userAnswer) {
            UserAnswer = userAnswer;
        }

        public int getIsCollect() {
            return IsCollect;
        }

        /**
         * The other setter, letting the collect flag follow a toggle without reloading the paper.
         */
        public void setIsCollect(int isCollect) {
            IsCollect = isCollect;
        }

        public int getPaperId() {
            return PaperId;
        }

        public List<SubjectBean> getSubList() {
            return SubList;
        }
    }

    /**
     * A single choice, with its letter and its content kept as separate strings.
     */
    public static class OptionBean {
        private String Option; // A、B…
        private String Content;

        public String getOption() {
            return Option;
        }

        public String getContent() {
            return Content;
        }
    }
}
