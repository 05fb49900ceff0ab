/*
 * Request body naming one question by SubjectId, together with the user, its paper and its type;
 * all four values are fixed at construction because there are no setters.
 */
package com.zalvetra.jzsqtk.bean.request;

/**
 * 收藏/取消收藏一道题（已收藏时再发一次即取消）
 */
public class AddSubjectsRequest {
    private int SubjectId;
    private int UserId;
    private int PaperId;
    private int TypeId;

    public AddSubjectsRequest(int subjectId, int userId, int paperId, int typeId) {
        SubjectId = subjectId;
        UserId = userId;
        PaperId = paperId;
        TypeId = typeId;
    }
}
