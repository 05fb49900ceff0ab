/*
 * Settings screen with a version check, account closing and logout. The version row asks the
 * presenter for the latest release, and showVersion compares it with the installed versionName
 * through MainActivity.isNewer. It then shows MainActivity's update dialog or a "当前已是最新版本" toast.
 * onResume shows the close-account and logout rows only while TGConfig reports a login, and hides
 * them otherwise.
 */
package com.zalvetra.jzsqtk.activity;

import android.view.View;

import butterknife.BindView;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.bean.result.VersionBeen;
import com.zalvetra.jzsqtk.customView.TGTitle;
import com.zalvetra.jzsqtk.mvp.presenter.SettingPresenter;
import com.zalvetra.jzsqtk.mvp.view.SettingView;
import com.zalvetra.jzsqtk.utils.TGConfig;
import com.zalvetra.jzsqtk.utils.TGCustomToast;

/**
 * 设置
 */
public class SettingActivity extends BaseMVPActivity<SettingView, SettingPresenter> implements SettingView {

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.tv_version)
    View tvVersion;
    @BindView(R.id.tv_close_account)
    View tvCloseAccount;
    @BindView(R.id.btn_logout)
    View btnLogout;

    /** 清除登录信息；手机号留给登录页预填 */
    static void logout() {
        TGConfig.setIsLogin(false);
        TGConfig.setUserAuthKey("");
        TGConfig.setUserTableId("");
        TGConfig.setNickName("");
        TGConfig.setMyHeadPortrait("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter();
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
        tvVersion.setOnClickListener(v -> p.getVersion());
        tvCloseAccount.setOnClickListener(v -> readyGo(CloseAccountActivity.class));
        btnLogout.setOnClickListener(v -> {
            // logout runs before finish, so the next screen already reads the cleared login state.
            logout();
            TGCustomToast.showInCenter("已退出登录");
            finish();
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs in onResume rather than initView, so the rows are updated again each
        // time the screen comes back.
        int visibility = TGConfig.getIsLogin() ? View.VISIBLE : View.GONE;
        tvCloseAccount.setVisibility(visibility);
        btnLogout.setVisibility(visibility);
    }

    @Override
    public void showVersion(VersionBeen versionBeen) {
        // Any msgCode other than "001" counts as a failure, and its message goes to onError.
        if (!"001".equals(versionBeen.getMsgCode())) {
            onError(versionBeen.getErrMsg());
            return;
        }
        final VersionBeen.InfoBean info = versionBeen.getInfo();
        String appVersion;
        try {
            // The installed versionName comes from the package manager; if that lookup throws, the
            // check ends without any message.
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return;
        }
        // The server's edition comes first and the installed version second in the comparison.
        if (MainActivity.isNewer(info.getEdition(), appVersion)) {
            MainActivity.updateDialog(mContext, info).creatDialog().show();
        } else {
            TGCustomToast.showInCenter("当前已是最新版本");
        }
    }
}
