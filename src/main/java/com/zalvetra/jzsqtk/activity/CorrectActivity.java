/*
 * Screen for reporting an error in a question: the user ticks one or more of four category boxes,
 * writes up to 200 characters and submits. The question id and type come from Intent extras read
 * in initView. On submit, getRange joins the labels of the checked boxes. When at least one box is
 * checked and a network is connected, CorrectPresenter.senCorrectData sends that range with the
 * user id, phone and trimmed text. The presenter answers through showSuccess or showError, and
 * both close the screen.
 */
package com.zalvetra.jzsqtk.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.customView.TGTitle;
import com.zalvetra.jzsqtk.mvp.presenter.CorrectPresenter;
import com.zalvetra.jzsqtk.mvp.view.CorrectView;
import com.zalvetra.jzsqtk.utils.TGCommonUtils;
import com.zalvetra.jzsqtk.utils.TGConfig;
import com.zalvetra.jzsqtk.utils.TGCustomToast;

import java.util.ArrayList;
import java.util.List;

public class CorrectActivity extends BaseMVPActivity<CorrectView, CorrectPresenter> implements CorrectView {

    @BindView(R.id.title)
    TGTitle tgTitle;
    @BindView(R.id.ckb_option1)
    CheckBox ckb_option1;
    @BindView(R.id.ckb_option2)
    CheckBox ckb_option2;
    @BindView(R.id.ckb_option3)
    CheckBox ckb_option3;
    @BindView(R.id.ckb_option4)
    CheckBox ckb_option4;
    @BindView(R.id.et_correct_content)
    EditText et_correct_content;
    @BindView(R.id.tv_input_num)
    TextView tv_num;
    @BindView(R.id.tv_correct_tijiao)
    TextView tv_correct_tijiao;

    @BindView(R.id.rl_content)
    RelativeLayout rl_content;

    /**
     * Rebuilt from scratch on every getRange call, so it never carries labels from an earlier
     * submit.
     */
    private StringBuffer mStringBuffer;

    private String mSubjectType;
    private String mSubjectID;

    private List<CheckBox> checkBoxList;

    @Override
    protected CorrectPresenter initPresenter() {
        return new CorrectPresenter();
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected void initView() {

        tgTitle.setTitle("题目纠错");
        tgTitle.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {

            }
        });

        // Both extras are later passed to Integer.parseInt on submit, so they must be numeric
        // strings; a null or non-numeric value throws NumberFormatException there, not here.
        mSubjectID = getIntent().getStringExtra("SubjectID");
        mSubjectType = getIntent().getStringExtra("SubjectType");
        // List order fixes the order of labels in the submitted range: option1 first, option4
        // last.
        checkBoxList = new ArrayList<>();
        checkBoxList.add(ckb_option1);
        checkBoxList.add(ckb_option2);
        checkBoxList.add(ckb_option3);
        checkBoxList.add(ckb_option4);

        et_correct_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The count uses the trimmed text, so leading and trailing spaces do not count
                // toward the 200 limit.
                String content = s.toString().trim();
                if (content.length() > 200) {
                    String substring = content.substring(0, 200);
                    // Replacing the text also drops leading whitespace, because the substring is
                    // cut from the trimmed string. It fires afterTextChanged again, nested, with
                    // the 200-character value. Example: pasting 230 characters keeps the first 200
                    // and shows 200/200 with a toast.
                    et_correct_content.setText(substring);
                    et_correct_content.setSelection(et_correct_content.getText().length());
                    tv_num.setText(substring.length() + "/200");
                    tv_num.setTextColor(getResources().getColor(R.color.tg_color1));
                    TGCustomToast.showInCenter("仅限200字以内哦");
                } else if (content.length() == 200) {
                    tv_num.setTextColor(getResources().getColor(R.color.tg_color1));
                    tv_num.setText(content.length() + "/200");
                    // After a cut to 200, the outer pass that called setText moves the cursor
                    // afterwards.
                    return;
                } else {
                    // Below 200 the counter switches to tg_color6 instead of the limit colour.
                    tv_num.setTextColor(getResources().getColor(R.color.tg_color6));
                    tv_num.setText(content.length() + "/200");
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_correct;
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    /**
     * All five ids are routed here, but only the submit id has a case; clicks on the check boxes
     * match nothing in the switch and just toggle the box.
     */
    @OnClick({R.id.ckb_option1, R.id.ckb_option2, R.id.ckb_option3, R.id.ckb_option4, R.id.tv_correct_tijiao})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tv_correct_tijiao:
                String range = getRange();
                if (!TextUtils.isEmpty(range)) {
                    // An empty description is accepted; only the range is required.
                    String content = et_correct_content.getText().toString().trim();
                    if (TGCommonUtils.isNetworkConnected(mContext)) {
                        // Runs only when at least one box is checked and a network is connected.
                        // Each failure path shows a centred toast and leaves the screen open.
                        p.senCorrectData(TGConfig.getUserID(), TGConfig.getUserPhone(), Integer.parseInt(mSubjectID),
                                Integer.parseInt(mSubjectType), range, content);
                    } else {
                        TGCustomToast.showInCenter(getString(R.string.default_no_network_title));
                    }

                } else {
                    TGCustomToast.showInCenter("请选择纠错范围");
                }
                break;
        }
    }

    /**
     * Joins the texts of the checked boxes with commas, then removes the trailing comma. Example:
     * boxes labelled A and C checked gives "A,C," and then "A,C". With nothing checked it returns
     * an empty string, which onClick treats as no range chosen.
     */
    public String getRange() {

        mStringBuffer = new StringBuffer();
        for (CheckBox ckb : checkBoxList) {
            if (ckb.isChecked()) {
                mStringBuffer.append(ckb.getText().toString() + ",");
            }
        }
        String str = mStringBuffer.toString();
        return str.length() > 0 ? str.substring(0, str.length() - 1) : "";
    }

    @Override
    public void showSuccess() {

        Toast.makeText(mContext, "您的问题已提交", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Failure also closes the screen, without the confirmation toast that success shows.
     */
    @Override
    public void showError() {
        finish();
    }
}
