/*
 * Request body for logging in with a phone number and an SMS code. likeClass, channel, appId and
 * deviceType are sent along with it and use the codes in the field comments.
 */
package com.zalvetra.jzsqtk.bean.request;

/**
 * 验证码登录（新用户即注册）
 */
public class SMSLoginRequest {
    private String Mobile;
    private String Code;
    private int LikeClass; // 3 一级，4 二级
    private String Channel;
    private int AppId;
    private int DeviceType; // 2 Android

    public SMSLoginRequest(String mobile, String code, int likeClass, String channel, int appId, int deviceType) {
        Mobile = mobile;
        Code = code;
        LikeClass = likeClass;
        Channel = channel;
        AppId = appId;
        DeviceType = deviceType;
    }
}
