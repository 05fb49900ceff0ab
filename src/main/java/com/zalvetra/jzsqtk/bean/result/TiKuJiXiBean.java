/*
 * Response for answer analysis. Its InfoBean adds nothing to TiKuKaoShiBean.InfoBean, so both
 * screens read the same fields.
 */
package com.zalvetra.jzsqtk.bean.result;

/**
 * 解析：与做题相同的试卷和题目结构
 */
public class TiKuJiXiBean extends BaseResult {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean extends TiKuKaoShiBean.InfoBean {
    }
}
