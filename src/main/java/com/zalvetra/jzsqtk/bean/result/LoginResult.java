/*
 * Response to login carrying the user id, auth key, nickname and avatar address.
 */
package com.zalvetra.jzsqtk.bean.result;

public class LoginResult extends BaseResult {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * UserTableId is a string, while request beans such as LearnRequest take an int UserId, so
         * it needs converting before it is reused.
         */
        private String UserTableId;
        private String AuthKey;
        private String NickName;
        private String ImgUrl;

        public String getUserTableId() {
            return UserTableId;
        }

        public String getAuthKey() {
            return AuthKey;
        }

        public String getNickName() {
            return NickName;
        }

        public String getImgUrl() {
            return ImgUrl;
        }
    }
}
