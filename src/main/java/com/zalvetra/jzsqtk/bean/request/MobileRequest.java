/*
 * Request body pairing a phone number with a live room id, both as strings.
 */
package com.zalvetra.jzsqtk.bean.request;

/**
 * 进入直播间时上传手机号
 */
public class MobileRequest {
    private String Mobile;
    private String LiveId;

    public MobileRequest(String mobile, String liveId) {
        Mobile = mobile;
        LiveId = liveId;
    }
}
