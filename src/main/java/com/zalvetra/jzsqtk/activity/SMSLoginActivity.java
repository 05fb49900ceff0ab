/*
 * Signs a user in with a phone number, an SMS code and a chosen interest. The presenter p sends
 * the code and performs the login, then calls back showSendResoult and showLoginResoult. A
 * successful send starts MyTimer, which locks the send button for 60 seconds. A bottom PopupWindow
 * sets interestId and the interest label, and one TextWatcher enables the login button only while
 * phone, code and label are all non-empty. On login success the account is saved to TGConfig, the
 * exam selection is reset, and ChooseExamActivity replaces this screen.
 */
package com.zalvetra.jzsqtk.activity;

import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.app.AppManager;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.bean.request.SMSLoginRequest;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.LoginResult;
import com.zalvetra.jzsqtk.customView.ClearEditText;
import com.zalvetra.jzsqtk.customView.CustomDialog;
import com.zalvetra.jzsqtk.customView.TGTitle;
import com.zalvetra.jzsqtk.mvp.presenter.SMSLoginPresenter;
import com.zalvetra.jzsqtk.mvp.view.SMSLoginView;
import com.zalvetra.jzsqtk.utils.TGConfig;
import com.zalvetra.jzsqtk.utils.TGCustomToast;

/**
 * 验证码登录
 */

public class SMSLoginActivity extends BaseMVPActivity<SMSLoginView, SMSLoginPresenter> implements SMSLoginView {

    @BindView(R.id.title)
    TGTitle tgTitle;
    @BindView(R.id.et_user_id)
    ClearEditText etUserId; // 手机号
    @BindView(R.id.et_yanzhengma)
    EditText etYanzhengma; // 验证码
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.tv_ganxingqu)
    TextView tvGanxingqu; // 感兴趣
    @BindView(R.id.rl_ganxingqu)
    RelativeLayout rlGanxingqu;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;
    @BindView(R.id.cb_yinsi)
    CheckBox cb_yinsi;

    /**
     * Set only by the popup listener and sent in the login request. login() checks the label text,
     * not this field, before sending.
     */
    private int interestId; // 感兴趣type（3：一级，4：二级）
    /**
     * Built on the first showInterested() call and reused after that. onBackPressed also checks
     * it, so Back closes an open popup first.
     */
    private PopupWindow mPopupWindow;
    /**
     * Created in initView and cancelled and cleared in onDestroy.
     */
    private MyTimer timer;
    /**
     * Filled in preInit from the manifest metadata and passed unchanged into SMSLoginRequest.
     */
    private String umeng_channel; // 渠道号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sms_login;
    }

    @Override
    protected SMSLoginPresenter initPresenter() {
        return new SMSLoginPresenter();
    }

    @Override
    protected void preInit() {
        ApplicationInfo appInfo = null;
        try {
            // GET_META_DATA is needed so that appInfo.metaData is populated for the lookup below.
            appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        umeng_channel = appInfo.metaData.getString("UMENG_CHANNEL");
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
        // Both helpers add spans to the same SpannableString, which is set back on the view only
        // after both have run.
        String text = tv_yinsi.getText().toString();
        SpannableString spannable = new SpannableString(text);
        yonghu(text, spannable);
        yinsi(text, spannable);
        tv_yinsi.setText(spannable);
        tv_yinsi.setMovementMethod(LinkMovementMethod.getInstance());//设置可响应点击事件
        // 60000 ms total with 1000 ms ticks, so the button counts down from about 60 before
        // onFinish restores it.
        timer = new MyTimer(btnSend, 60000, 1000); // 第一个参数：总的计时时间； 第二个参数：每波一次的时间
    }

    private void yonghu(String text, SpannableString spannable) {
        // Only the first occurrence gets spans, and a missing title (-1) leaves the text plain.
        // The title is 6 characters, so index 7 gives a span from 7 to 13.
        int index = text.indexOf("《用户协议》");
        if (index > -1) {
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.tg_color1));
            spannable.setSpan(span, index, index + "《用户协议》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置《用户协议》的样式
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Bundle bundle = new Bundle();
                    // HtmlActivity receives the page address under the "webview_url" key.
                    bundle.putString("webview_url", "http://www.learnsite.example/zhucexieyi.html");
                    readyGo(HtmlActivity.class, bundle);
                }

                // Not calling super.updateDrawState is what keeps the default underline off while
                // the link colour is still applied.
                @Override
                public void updateDrawState(TextPaint ds) {
                    //去除下划线
                    ds.setColor(ds.linkColor);
                }
            }, index, index + "《用户协议》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置《用户协议》的点击事件
        }
    }

    private void yinsi(String text, SpannableString spannable) {
        // Same steps as yonghu for the second title; only the opened page differs.
        int index2 = text.indexOf("《隐私协议》");
        if (index2 > -1) {
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.tg_color1));
            spannable.setSpan(span, index2, index2 + "《隐私协议》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置《隐私协议》的样式
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString("webview_url", "https://m.learnsite.example/bk/yszc.html");
                    readyGo(HtmlActivity.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    //去除下划线
                    ds.setColor(ds.linkColor);
                }
            }, index2, index2 + "《隐私协议》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        }
    }

    /**
     * One handler serves the three views wired in the binding class. An id outside these cases has
     * no effect.
     */
    @OnClick({R.id.btn_send, R.id.rl_ganxingqu, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send: // 发送验证码
                sendSMS();
                break;
            case R.id.rl_ganxingqu: // 感兴趣
                showInterested();
                break;
            case R.id.btn_login: // 登录
                login();
                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        // Checks run in order: phone, code, interest label, agreement checkbox. The first failure
        // shows one centered toast and stops.
        String etPhone = etUserId.getText().toString();
        if (TextUtils.isEmpty(etPhone)) {
            TGCustomToast.showInCenter("请输入手机号");
            return;
        }

        String yanzhengma = etYanzhengma.getText().toString();
        if (TextUtils.isEmpty(yanzhengma)) {
            TGCustomToast.showInCenter("请输入验证码");
            return;
        }

        String ganxingqu = tvGanxingqu.getText().toString();
        if (TextUtils.isEmpty(ganxingqu)) {
            TGCustomToast.showInCenter("请选择感兴趣课程");
            return;
        }
        if (!cb_yinsi.isChecked()) {
            TGCustomToast.showInCenter("请勾选并同意示例教育《用户协议》和《隐私协议》");
            return;
        }
        // The last two arguments are fixed constants passed with the form values.
        SMSLoginRequest model = new SMSLoginRequest(etPhone, yanzhengma, interestId, umeng_channel, 8, 2);
        p.login(model);
    }

    /**
     * 发送验证码
     */
    private void sendSMS() {
        // Only emptiness is checked here. Whether the number is accepted comes back through
        // showSendResoult.
        String etPhone = etUserId.getText().toString();
        if (TextUtils.isEmpty(etPhone)) {
            TGCustomToast.showInCenter("请输入手机号");
            return;
        }
        p.sendAgain(etPhone);
    }

    /**
     * 选择感兴趣
     */
    private void showInterested() {
        // The popup and its listeners are set up once; later calls only show it again.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow();
            mPopupWindow.setAnimationStyle(R.style.anim_bottom_popup_window);
            mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            // An outside-touchable popup with a background drawable closes on taps outside it.
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable());

            View layout = getLayoutInflater().inflate(R.layout.pop_interested, null);
            layout.findViewById(R.id.tv_yijian).setOnClickListener(listener);
            layout.findViewById(R.id.tv_erjian).setOnClickListener(listener);
            layout.findViewById(R.id.tv_cancel).setOnClickListener(listener);
            // Resets window alpha to 1 on every kind of dismissal (choice, cancel, outside tap,
            // Back). This undoes the 0.7 dim set below.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams attributes = getWindow().getAttributes();
                    attributes.alpha = 1f;
                    getWindow().setAttributes(attributes);
                }
            });
            mPopupWindow.setContentView(layout);
        }

        // tgTitle supplies the window to attach to, and Gravity.BOTTOM places the popup at the
        // bottom of the screen.
        mPopupWindow.showAtLocation(tgTitle, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.7f;
        getWindow().setAttributes(attributes);
    }

    /**
     * Each course choice sets both interestId and the label. Changing the label fires the
     * TextWatcher, which re-checks the login button. Every branch closes the popup.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_yijian: // 一级建造师
                    interestId = 3;
                    tvGanxingqu.setText("一级建造师");
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    break;
                case R.id.tv_erjian: // 二级建造师
                    tvGanxingqu.setText("二级建造师");
                    interestId = 4;
                    if (mPopupWindow != null)
                        mPopupWindow.dismiss();
                    break;
                case R.id.tv_cancel:
                    if (mPopupWindow != null)
                        mPopupWindow.dismiss();
                    break;
            }
        }
    };


    @Override
    protected void initListener() {
        // Back in the title bar takes the same path as the system Back key, so an open popup is
        // closed first.
        tgTitle.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {

            }
        });

        // One shared instance works because afterTextChanged re-reads all three fields instead of
        // using s.
        EditChangedListener textWatcher = new EditChangedListener();
        etUserId.addTextChangedListener(textWatcher);
        etYanzhengma.addTextChangedListener(textWatcher);
        tvGanxingqu.addTextChangedListener(textWatcher);
    }

    class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: a phone filled in, an empty code and the label "一级建造师" disables the button;
            // entering any code enables it.
            if (!etUserId.getText().toString().equals("") && !etYanzhengma.getText().toString().equals("") && !tvGanxingqu.getText().toString().equals("")) {
                btnLogin.setEnabled(true);
            } else {
                btnLogin.setEnabled(false);
            }
        }
    }

    @Override
    protected void initData() {
        // Prefills the phone that saveLogin stored on an earlier login.
        String userPhone = TGConfig.getUserPhone();
        if (!TextUtils.isEmpty(userPhone)) {
            etUserId.setText(userPhone);
        }
    }

    /**
     * 发送验证码结果
     */
    @Override
    public void showSendResoult(BaseResult result) {
        // "001" starts the countdown, "103" shows a one-button dialog with the server message, and
        // any other code goes to onError. Only success starts the timer, so a failed send leaves
        // the button as it was.
        if ("001".equals(result.getMsgCode())) {
            timer.start();  // 开始计时
        } else if ("103".equals(result.getMsgCode())) {
            new CustomDialog.Builder(mContext, 1)
                    .setBody(result.getErrMsg())
                    .setOKText("知道了")
                    .setOkOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .creatDialog().show();
        } else {
            onError(result.getErrMsg());
        }

    }

    /** 保存登录后的账号信息（密码登录也用） */
    static void saveLogin(String phone, LoginResult result) {
        // Reads every value from result.getInfo(), so that info object must be present.
        TGConfig.setUserPhone(phone);
        TGConfig.setMyHeadPortrait(result.getInfo().getImgUrl());
        TGConfig.setUserAuthKey(result.getInfo().getAuthKey());
        TGConfig.setUserTableId(result.getInfo().getUserTableId());
        TGConfig.setNickName(result.getInfo().getNickName());
        TGConfig.setIsLogin(true);
    }

    /**
     * 登录返回结果
     */
    @Override
    public void showLoginResoult(LoginResult result) {
        // Saves the phone field's current text. It then clears DirectoryList3, DirectoryID3 and
        // the exam-chosen flag before opening ChooseExamActivity.
        saveLogin(etUserId.getText().toString(), result);
        TGConfig.setDirectoryList3(null);
        TGConfig.setDirectoryID3(0);
        TGConfig.setHasChooseExam(false);
        setResult(RESULT_OK); // 返回值
        readyGo(ChooseExamActivity.class);
        // Finishing after starting the next screen means Back from ChooseExamActivity does not
        // return here.
        AppManager.getInstance().finishActivity(SMSLoginActivity.this);
    }

    /**
     * 验证码倒计时
     * 第一个参数：总的计时时间； 第二个参数：每波一次的时间
     */

    static class MyTimer extends CountDownTimer {
        /**
         * The timer holds only the button, not the activity.
         */
        private final Button btnSend;

        public MyTimer(Button btnSend, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.btnSend = btnSend;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnSend.setEnabled(false);
            // Integer division drops the fraction: 59400 ms shows "59s重新获取".
            btnSend.setText(millisUntilFinished / 1000 + "s重新获取");
        }

        @Override
        public void onFinish() {
            btnSend.setEnabled(true);
            btnSend.setText("获取验证码");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from touching the button after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // An open popup takes the Back press; otherwise the activity handles it normally.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
