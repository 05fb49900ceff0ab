/*
 * Response whose info is a single string address rather than an object.
 */
package com.zalvetra.jzsqtk.bean.result;

public class ThirdGiftResult extends BaseResult {
    private String info; // 资料包 PDF 地址

    public String getInfo() {
        return info;
    }
}
