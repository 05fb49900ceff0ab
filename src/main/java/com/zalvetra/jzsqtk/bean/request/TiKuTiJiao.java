/*
 * Request body that saves or hands in answers. It names the user, paper, directory and type,
 * carries the elapsed time in seconds, and holds one AnswerBean per question.
 */
package com.zalvetra.jzsqtk.bean.request;

import java.util.List;

/**
 * 提交答案：IsFinish 0 只保存进度，1 交卷（判分、出报告）
 */
public class TiKuTiJiao {
    private int UserId;
    private int PaperId; // 抽题刷题时为 0
    private int DirectoryId;
    private int TypeId;
    private int IsFinish;
    private int UseTime; // 秒
    private List<AnswerBean> Answers;

    public TiKuTiJiao(int userId, int paperId, int directoryId, int typeId, int isFinish, int useTime, List<AnswerBean> answers) {
        UserId = userId;
        PaperId = paperId;
        DirectoryId = directoryId;
        TypeId = typeId;
        IsFinish = isFinish;
        UseTime = useTime;
        Answers = answers;
    }

    /**
     * Pairs a question id with the answer text, matching the SubjectId and UserAnswer fields held
     * in TiKuKaoShiBean.SubjectBean.
     */
    public static class AnswerBean {
        private int SubjectId;
        private String UserAnswer;

        public AnswerBean(int subjectId, String userAnswer) {
            SubjectId = subjectId;
            UserAnswer = userAnswer;
        }
    }
}
