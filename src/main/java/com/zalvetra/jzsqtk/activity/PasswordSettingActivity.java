/*
 * Sets a password, either to finish registration or to change an existing one, chosen by the
 * "FromType" extra being "Register" or not. In register mode an extra row opens a bottom popup
 * where the user picks a subject, stored as interestId "3" or "4". A TextWatcher enables the
 * button only when both fields, and in register mode the subject, are filled. On click,
 * checkPassWord validates and the presenter runs getPasswordSetting or changePassword. Replies
 * arrive in showPasswordSettingData, which stores the session and opens ChooseExamActivity, or in
 * showPasswordChangeData, which goes to the login screen.
 */
package com.zalvetra.jzsqtk.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.app.AppManager;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.bean.result.TGSMSCode;
import com.zalvetra.jzsqtk.customView.ClearEditText;
import com.zalvetra.jzsqtk.customView.TGTitle;
import com.zalvetra.jzsqtk.mvp.presenter.PasswordSettingPresenter;
import com.zalvetra.jzsqtk.mvp.view.PasswordSettingView;
import com.zalvetra.jzsqtk.utils.TGConfig;
import com.zalvetra.jzsqtk.utils.TGCustomToast;

/**
 * 功能描述：设置密码
 */

public class PasswordSettingActivity extends BaseMVPActivity<PasswordSettingView, PasswordSettingPresenter> implements PasswordSettingView {

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.et_password_2)
    ClearEditText etPassword2;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rl_ganxingqu)
    RelativeLayout rlGanxingqu;
    @BindView(R.id.tv_ganxingqu)
    TextView tvGanxingqu;

    /**
     * Phone number from the "RegisterPhone" extra; used as the account for both registering and
     * changing.
     */
    private String userName;
    private String whereFrom;
    /**
     * Stays null until a popup item is tapped; registration is refused while it is empty.
     */
    private String interestId;
    /**
     * Read from the manifest meta-data and sent with the registration request.
     */
    private String umeng_channel;
    private PopupWindow mPopupWindow;
    /**
     * Shared by the popup's three items; setting tvGanxingqu's text also fires
     * EditChangedListener, which re-checks the button.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_yijian:
                    interestId = "3";
                    tvGanxingqu.setText("一级建造师");
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    break;
                case R.id.tv_erjian:
                    tvGanxingqu.setText("二级建造师");
                    interestId = "4";
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    break;
                case R.id.tv_cancel:
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_setting;
    }

    @Override
    protected PasswordSettingPresenter initPresenter() {
        return new PasswordSettingPresenter();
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
    protected void preInit() {
        Intent intent = getIntent();
        userName = intent.getStringExtra("RegisterPhone");
        whereFrom = intent.getStringExtra("FromType");

        ApplicationInfo appInfo = null;
        try {
            // GET_META_DATA is needed for appInfo.metaData to be filled.
            appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        umeng_channel = appInfo.metaData.getString("UMENG_CHANNEL");
    }

    @Override
    protected void initView() {
        // Null-safe comparison, so a missing extra falls into change mode.
        if ("Register".equals(whereFrom)) {
            rlGanxingqu.setVisibility(View.VISIBLE);
            btnNext.setText("完成注册");
        } else {
            rlGanxingqu.setVisibility(View.GONE);
            btnNext.setText("确认修改");
        }
    }

    @Override
    protected void initListener() {
        // One watcher on three views; afterTextChanged re-reads them all, so a change in any one
        // re-evaluates the button.
        EditChangedListener listener = new EditChangedListener();
        etPassword.addTextChangedListener(listener);
        etPassword2.addTextChangedListener(listener);
        tvGanxingqu.addTextChangedListener(listener);

        title.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showPasswordSettingData(TGSMSCode tgsmsCode) {
        TGCustomToast.showInCenter("注册成功");
        TGConfig.setUserPhone(userName);
        // Stores the auth key, table id and nickname from the reply, then clears the directory
        // choice and the chosen-exam flag before ChooseExamActivity opens.
        TGConfig.setUserAuthKey(tgsmsCode.getAuthKey());
        TGConfig.setUserTableId(tgsmsCode.getUserTableId());
        TGConfig.setNickName(tgsmsCode.getNicName());
        TGConfig.setIsLogin(true);
        TGConfig.setDirectoryList3(null);
        TGConfig.setDirectoryID3(0);
        TGConfig.setHasChooseExam(false);
        readyGo(ChooseExamActivity.class);
        // Closes this screen through AppManager after starting the next one.
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public void showPasswordChangeData(TGSMSCode tgsmsCode) {
        TGCustomToast.showInCenter("修改成功");
        readyGo(LoginActivity.class);
        finish();
    }

    @OnClick({R.id.btn_next, R.id.rl_ganxingqu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Trimmed first, so input made only of spaces counts as empty in checkPassWord.
                String password = etPassword.getText().toString().trim();
                String password2 = etPassword2.getText().toString().trim();
                if (checkPassWord(password, password2)) {
                    if ("Register".equals(whereFrom)) {
                        // A subject is required only when registering.
                        if (TextUtils.isEmpty(interestId)) {
                            Toast.makeText(this, "请选择感兴趣的科目", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        p.getPasswordSetting(userName, password, interestId, umeng_channel);
                    } else {
                        // Change mode sends both entries, which checkPassWord has already found
                        // equal.
                        p.changePassword(userName, password, password2);
                    }
                }
                break;
            case R.id.rl_ganxingqu:
                if ("Register".equals(whereFrom)) {
                    showInterested();
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: first entry empty, second
     * empty, either length outside 6 to 16, then mismatch. Example: "abc12" (5 characters) fails
     * the length check even if both entries match.
     */
    private boolean checkPassWord(String password, String password2) {
        if (TextUtils.isEmpty(password)) {
            TGCustomToast.showInCenter("请输入密码");
            return false;
        } else if (TextUtils.isEmpty(password2)) {
            Toast.makeText(this, "请再次输入密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (password.length() < 6 || password.length() > 16 || password2.length() < 6 || password2.length() > 16) {
            TGCustomToast.showInCenter("请输入6-16位中英文字符");
            return false;
        } else if (!password.equals(password2)) {
            TGCustomToast.showInCenter("两次密码输入不一致");
            return false;
        }
        return true;
    }

    private void showInterested() {
        // Built once on first use and then reused.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow();
            mPopupWindow.setAnimationStyle(R.style.anim_bottom_popup_window);
            mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setOutsideTouchable(true);
            // Gives the popup a background so that touches outside it close it.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable());
            View view = getLayoutInflater().inflate(R.layout.pop_interested, null);
            view.findViewById(R.id.tv_yijian).setOnClickListener(listener);
            view.findViewById(R.id.tv_erjian).setOnClickListener(listener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
            // Restores full window alpha whenever the popup closes, whether by an item, an outside
            // touch or the back key.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            });
            mPopupWindow.setContentView(view);
        }

        // Anchored to the title's window at the bottom, with the activity dimmed to 0.7 until the
        // dismiss listener restores it.
        mPopupWindow.showAtLocation(title, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open popup and only leaves the screen when none is showing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    class EditChangedListener implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Subject text is required only in register mode; in change mode the hidden row is
            // ignored.
            if (etPassword.getText().toString().equals("") || etPassword2.getText().toString().equals("") || ("Register".equals(whereFrom) && tvGanxingqu.getText().toString().equals(""))) {
                btnNext.setEnabled(false);
            } else {
                btnNext.setEnabled(true);
            }
        }
    }
}
