/*
 * Nickname editor, prefilled with the stored nickname. The title's right action checks that the
 * trimmed text is not empty and sends it with the user id. On a "001" reply the nickname is saved
 * locally, a toast is shown and the screen closes; any other code shows the server's error
 * message. exitLogin shows the message, logs out through SettingActivity.logout, opens
 * LoginActivity and closes this screen.
 */
package com.zalvetra.jzsqtk.activity;

import android.text.TextUtils;

import butterknife.BindView;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.bean.result.PostNickNameBean;
import com.zalvetra.jzsqtk.customView.ClearEditText;
import com.zalvetra.jzsqtk.customView.TGTitle;
import com.zalvetra.jzsqtk.mvp.presenter.ModifyNickNamePresenter;
import com.zalvetra.jzsqtk.mvp.view.ModifyNikeNameView;
import com.zalvetra.jzsqtk.utils.TGConfig;
import com.zalvetra.jzsqtk.utils.TGCustomToast;

/**
 * 修改昵称
 */
public class ModifyNickNameActivity extends BaseMVPActivity<ModifyNikeNameView, ModifyNickNamePresenter> implements ModifyNikeNameView {

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.et_nickname)
    ClearEditText etNickname;

    /**
     * Holds the value that was sent, so showData saves exactly what the server accepted and not
     * any later edits to the field.
     */
    private String nickName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    protected ModifyNickNamePresenter initPresenter() {
        return new ModifyNickNamePresenter();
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
        etNickname.setText(TGConfig.getNickName());
    }

    @Override
    protected void initListener() {
        // Overrides only onRight; the other title callbacks come from BackTitleListener.
        title.setTitleListener(new BackTitleListener(this) {
            @Override
            public void onRight() {
                nickName = etNickname.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    TGCustomToast.showInCenter("请输入昵称");
                    return;
                }
                p.postNickName(TGConfig.getUserID(), nickName);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showData(PostNickNameBean postNickNameBean) {
        if ("001".equals(postNickNameBean.getMsgCode())) {
            // The local nickname changes only after the server confirms it; PersonalActivity reads
            // it again in onResume, so it shows the new name when this screen closes.
            TGConfig.setNickName(nickName);
            TGCustomToast.showInCenter("修改成功");
            finish();
        } else {
            onError(postNickNameBean.getErrMsg());
        }
    }

    @Override
    public void exitLogin(String msg) {
        // The message is shown first, then the session is cleared, and only then does login open
        // and this screen close.
        onError(msg);
        SettingActivity.logout();
        readyGo(LoginActivity.class);
        finish();
    }
}
