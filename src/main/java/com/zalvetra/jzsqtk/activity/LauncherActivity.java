/*
 * Startup screen that fires two presenter requests together. One may replace the global video CDN
 * address, and the other stores the exam level and subject through ChooseExamActivity.saveExam.
 * MainActivity starts only when onStartMain is called, not from either show method.
 */
package com.zalvetra.jzsqtk.activity;

import android.text.TextUtils;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.TGApplication;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.bean.result.DirectoryListBean;
import com.zalvetra.jzsqtk.bean.result.TgConfigBean;
import com.zalvetra.jzsqtk.http.Urls;
import com.zalvetra.jzsqtk.mvp.presenter.LauncherPresenter;
import com.zalvetra.jzsqtk.mvp.view.LauncherView;
import com.zalvetra.jzsqtk.utils.TGConfig;

/**
 * 启动页：取配置和考试目录，然后进入首页
 */
public class LauncherActivity extends BaseMVPActivity<LauncherView, LauncherPresenter> implements LauncherView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected LauncherPresenter initPresenter() {
        return new LauncherPresenter();
    }

    @Override
    protected void preInit() {
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        p.getConfig();
        p.getDirectory();
    }

    @Override
    public void showConfig(TgConfigBean configBean) {
        // A failed reply or an empty aliCdn keeps the current value, which starts as
        // Urls.Video_URL.
        if ("001".equals(configBean.getMsgCode()) && !TextUtils.isEmpty(configBean.getInfo().getAliCdn())) {
            TGApplication.aliCdn = configBean.getInfo().getAliCdn();
        }
    }

    /**
     * 保存考试目录：未选过考试时用默认科目所在的级别，选过时刷新所选级别的科目列表
     */
    @Override
    public void showDirectory(DirectoryListBean directoryListBean) {
        if (!"001".equals(directoryListBean.getMsgCode())) {
            return;
        }
        // Before any exam is chosen, the default exam id is parsed as an int, so it must be
        // numeric. Example: with a default of 12, subject 12 and the level that lists it are
        // saved.
        int subject = TGConfig.getHasChooseExam() ? TGConfig.getDirectoryID3() : Integer.parseInt(Urls.getDefaulExamID());
        for (DirectoryListBean.InfoBean level : directoryListBean.getInfo()) {
            for (DirectoryListBean.InfoBean item : level.getChildList()) {
                if (item.getDirectoryID() == subject) {
                    // Every match is saved, so the last level that lists the id wins. No match
                    // leaves the stored exam as it was.
                    ChooseExamActivity.saveExam(level, item);
                }
            }
        }
    }

    @Override
    public void onStartMain() {
        readyGo(MainActivity.class);
        finish();
    }
}
