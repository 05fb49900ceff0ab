/*
 * Response to handing in answers; info holds a single string id.
 */
package com.zalvetra.jzsqtk.bean.result;

public class TiKuTiJiaoResult extends BaseResult {
    private String info; // 交卷后的报告 id

    public String getInfo() {
        return info;
    }
}
