/*
 * Response whose info is a flat list of SubjectBean rather than a whole paper.
 */
package com.zalvetra.jzsqtk.bean.result;

import java.util.List;

/**
 * 搜题结果
 */
public class TiKuKaoShiBeanOld extends BaseResult {
    private List<TiKuKaoShiBean.SubjectBean> info;

    public List<TiKuKaoShiBean.SubjectBean> getInfo() {
        return info;
    }
}
