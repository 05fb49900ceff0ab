/*
 * One callback delivers a list of RedEnvelopesBean.InfoBean items with a separate int total that
 * is passed in, not derived from the list here.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.RedEnvelopesBean;

import java.util.List;

/**
 * Describe: 点赞奖金
 */

public interface RedEnvelopesView extends IView {
        void showdata(List<RedEnvelopesBean.InfoBean> infoBeans, int total);
}
