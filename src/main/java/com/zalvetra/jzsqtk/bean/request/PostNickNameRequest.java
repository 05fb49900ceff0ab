/*
 * Request body that sets a new nickname for the given user id.
 */
package com.zalvetra.jzsqtk.bean.request;

public class PostNickNameRequest {
    private int UserId;
    private String NickName;

    public PostNickNameRequest(int userId, String nickName) {
        UserId = userId;
        NickName = nickName;
    }
}
