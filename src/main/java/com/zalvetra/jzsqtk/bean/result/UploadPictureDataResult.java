/*
 * Response to an avatar upload; info is a single string.
 */
package com.zalvetra.jzsqtk.bean.result;

public class UploadPictureDataResult extends BaseResult {
    private String info; // 头像地址

    public String getInfo() {
        return info;
    }
}
