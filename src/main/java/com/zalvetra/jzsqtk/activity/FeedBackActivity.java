/*
 * Collects a feedback message. The phone field is prefilled with the stored user phone. commit
 * validates the text and sends the phone, the selected type and the text through the presenter.
 * showResult thanks the user and closes on code "001", and otherwise shows the server's error.
 */
package com.zalvetra.jzsqtk.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.customView.TGTitle;
import com.zalvetra.jzsqtk.mvp.presenter.FeedBackPresenter;
import com.zalvetra.jzsqtk.mvp.view.FeedBackView;
import com.zalvetra.jzsqtk.utils.TGConfig;
import com.zalvetra.jzsqtk.utils.TGCustomToast;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseMVPActivity<FeedBackView, FeedBackPresenter> implements FeedBackView {

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_commit)
    View btnCommit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected FeedBackPresenter initPresenter() {
        return new FeedBackPresenter();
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
        etPhone.setText(TGConfig.getUserPhone());
    }

    @Override
    protected void initListener() {
        title.setTitleListener(new BackTitleListener(this));
        btnCommit.setOnClickListener(v -> commit());
    }

    @Override
    protected void initData() {
    }

    private void commit() {
        // The content is trimmed first, so text made only of spaces counts as empty and is
        // rejected.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            TGCustomToast.showInCenter("请输入反馈内容");
            return;
        }
        // The feedback type is the tag of the checked radio button, which must be a String. One
        // button must be checked, since the id -1 finds no view.
        String typeId = (String) rgType.findViewById(rgType.getCheckedRadioButtonId()).getTag();
        // The phone sent is whatever the field holds at commit time, which may be edited or empty.
        p.sendYiJian(etPhone.getText().toString().trim(), typeId, content);
    }

    @Override
    public void showResult(BaseResult result) {
        if ("001".equals(result.getMsgCode())) {
            TGCustomToast.showInCenter("感谢您的反馈");
            finish();
        } else {
            onError(result.getErrMsg());
        }
    }
}
