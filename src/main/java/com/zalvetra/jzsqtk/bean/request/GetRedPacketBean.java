/*
 * Request body to claim a red packet: app id, phone number, packet value and pack type, all set
 * once in the constructor.
 */
package com.zalvetra.jzsqtk.bean.request;

/**
 * 领取礼包红包
 */
public class GetRedPacketBean {
    private int AppId;
    private String Mobile;
    private int RedValue;
    private int Type; // 礼包 1 或 2

    public GetRedPacketBean(int appId, String mobile, int redValue, int type) {
        AppId = appId;
        Mobile = mobile;
        RedValue = redValue;
        Type = type;
    }
}
