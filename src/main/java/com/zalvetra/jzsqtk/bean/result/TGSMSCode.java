/*
 * Response that does not extend BaseResult. Result is the text "true" on success, so compare it as
 * a string; the auth key, user id and nickname come beside it.
 */
package com.zalvetra.jzsqtk.bean.result;

/**
 * 旧接口（Android.Auth / Android.Users）的返回
 */
public class TGSMSCode {
    private String Result; // "true" 成功
    private String errCode;
    private String Message;
    private String AuthKey;
    private String UserTableId;
    private String NicName;

    public String getResult() {
        return Result;
    }

    public String geterrCode() {
        return errCode;
    }

    public String getMessage() {
        return Message;
    }

    public String getAuthKey() {
        return AuthKey;
    }

    public String getUserTableId() {
        return UserTableId;
    }

    public String getNicName() {
        return NicName;
    }
}
