/*
 * Lets the user delete their account. The button opens a confirmation dialog, and confirming sends
 * the current user id through the presenter. showResult either reports the server's error, or logs
 * out locally, shows a toast and returns to MainActivity.
 */
package com.zalvetra.jzsqtk.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.customView.CustomDialog;
import com.zalvetra.jzsqtk.customView.TGTitle;
import com.zalvetra.jzsqtk.mvp.presenter.CloseAccountPresenter;
import com.zalvetra.jzsqtk.mvp.view.CloseAccountView;
import com.zalvetra.jzsqtk.utils.TGConfig;
import com.zalvetra.jzsqtk.utils.TGCustomToast;

/**
 * 注销账号
 */
public class CloseAccountActivity extends BaseMVPActivity<CloseAccountView, CloseAccountPresenter> implements CloseAccountView {

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.btn_close_account)
    View btnCloseAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_close_account;
    }

    @Override
    protected CloseAccountPresenter initPresenter() {
        return new CloseAccountPresenter();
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
        title.setTitleListener(new BackTitleListener(this));
        // The request is sent only from the dialog's OK button, so tapping the screen's button
        // alone deletes nothing.
        btnCloseAccount.setOnClickListener(v -> new CustomDialog.Builder(mContext, 2)
                .setTitle("确定注销账号吗？")
                .setBody("注销后数据将全部删除且无法恢复")
                .setOKText("注销")
                .setOkOnClickListener((dialog, which) -> p.closeAccount(TGConfig.getUserID()))
                .creatDialog().show());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showResult(BaseResult result) {
        // Any code other than "001" counts as a failure and leaves the login state untouched.
        if (!"001".equals(result.getMsgCode())) {
            onError(result.getErrMsg());
            return;
        }
        SettingActivity.logout();
        TGCustomToast.showInCenter("账号已注销");
        // CLEAR_TOP removes the screens above an existing MainActivity from the back stack, so
        // this screen and others above it do not remain behind it.
        startActivity(new Intent(mContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
