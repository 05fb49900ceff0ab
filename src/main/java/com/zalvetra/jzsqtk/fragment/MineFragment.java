/*
 * Shows the user's screen with name, avatar and chosen exam level, and opens other screens from
 * its rows. Login state is read from TGConfig on every onResume through refreshView and cached in
 * isLogin, which onViewClicked then uses for the personal-data row; the title bar's right action
 * reads TGConfig directly instead. The exam label is set from TGConfig.getDirectoryID2() when the
 * fragment becomes visible and again when the exam chooser returns RESULT_OK. The @BindView fields
 * are filled in by MineFragment_ViewBinding.
 */
package com.zalvetra.jzsqtk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.activity.ChooseExamActivity;
import com.zalvetra.jzsqtk.activity.FeedBackActivity;
import com.zalvetra.jzsqtk.activity.HtmlActivity;
import com.zalvetra.jzsqtk.activity.LoginActivity;
import com.zalvetra.jzsqtk.activity.MyMessageListActivity;
import com.zalvetra.jzsqtk.activity.MyRedPacketActivity;
import com.zalvetra.jzsqtk.activity.PersonalActivity;
import com.zalvetra.jzsqtk.activity.SettingActivity;
import com.zalvetra.jzsqtk.base.BaseMVPFragment;
import com.zalvetra.jzsqtk.customView.LoginDialog;
import com.zalvetra.jzsqtk.customView.TGTitle;
import com.zalvetra.jzsqtk.mvp.presenter.MinePresenter;
import com.zalvetra.jzsqtk.mvp.view.MineView;
import com.zalvetra.jzsqtk.utils.MarketUtils;
import com.zalvetra.jzsqtk.utils.TGConfig;

public class MineFragment extends BaseMVPFragment<MineView, MinePresenter> implements MineView {
    /**
     * Request code for the exam chooser; onActivityResult compares it so results from any other
     * request are ignored.
     */
    private static final int Request_ChooseExam =10000;
    @BindView(R.id.title)
    TGTitle title;

    @BindView(R.id.iv_my_photo)
    ImageView ivMyPhoto;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_ganxingqu)
    TextView tvGanxingqu;

    /**
     * Set only by refreshView, so it reflects the login state as of the last onResume.
     */
    private Boolean isLogin;
    /**
     * Created on first need and reused, so repeated taps share one dialog.
     */
    private LoginDialog loginDialog;
    @Override
    public MinePresenter initPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isNeedStatistics() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Only becoming visible updates the label: a directory id of 3 selects the first text, any
        // other value the second, and hiding changes nothing.
        if (isVisible){
            if (TGConfig.getDirectoryID2() == 3) {  //一级
                tvGanxingqu.setText("一级建造师");
            }else{
                tvGanxingqu.setText("二级建造师");
            }
        }
    }

    @Override
    public void initListener() {
        // The right action shows the login dialog when logged out and opens the message list
        // otherwise; onBack is empty, so the title's back action does nothing here.
        title.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onRight() {
                if (!TGConfig.getIsLogin()){    //未登录点击消息
                    showLoginDialog();
                }else{
                    startActivity(new Intent(mContext, MyMessageListActivity.class));
                }
            }
            @Override
            public void onBack() {
            }
        });

    }
    private void showLoginDialog() {
        if (loginDialog==null){
            loginDialog = new LoginDialog(mContext);
        }
        // The isShowing check keeps a second tap from showing the same dialog again.
        if (!loginDialog.isShowing()){
            loginDialog.show();
        }
    }

    /**
     * One handler serves all seven rows, told apart by view id; an id without a case in the switch
     * does nothing.
     */
    @OnClick({R.id.ll_ganxingqu,R.id.ll_personal_data,R.id.ll_faq,R.id.ll_red_packet,R.id.ll_setting,R.id.ll_study_utils,R.id.ll_fankui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_personal_data:
                // Uses the value cached by refreshView rather than asking TGConfig again.
                if (isLogin)
                    startActivity(new Intent(mContext, PersonalActivity.class));
                else
                    startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.ll_fankui:
                startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
            case R.id.ll_red_packet:
                startActivity(new Intent(mContext, MyRedPacketActivity.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.ll_ganxingqu:
                // Started for a result with request code 10000 so onActivityResult can refresh the
                // label once a choice is made.
                startActivityForResult(new Intent(mContext, ChooseExamActivity.class),Request_ChooseExam);
                break;
            case R.id.ll_faq:
                // Opens a web page in HtmlActivity, passing its address under the "webview_url"
                // extra.
                Intent intent = new Intent(mContext, HtmlActivity.class);
                intent.putExtra("webview_url", "http://m.qa-portal.example/pages/qa/list.html");
                startActivity(intent);
                break;
            case R.id.ll_study_utils:
                MarketUtils.toMarket(mContext, "com.zalvetra.classroom", null);
                break;
        }
    }

    @Override
    public void onResume() {
        // Refreshing on every resume means returning from login or profile screens shows the
        // current name and avatar.
        super.onResume();
        refreshView();
    }
    private void refreshView() {
        isLogin = TGConfig.getIsLogin();
        if (isLogin){
            tvMyName.setText(TGConfig.getNickName());
            // Placeholder and error both use head_portrait, so a slow, missing or failed avatar
            // still shows a default, cropped to a circle like the loaded image.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.head_portrait).error(R.drawable.head_portrait)
                    .circleCrop();
            Glide.with(mContext).load(TGConfig.getMyHeadPortrait()).apply(options).into(ivMyPhoto);
        }else{
            tvMyName.setText("请先登录");
            // Clears any pending Glide load first so a late avatar request cannot overwrite the
            // default image set next.
            Glide.with(mContext).clear(ivMyPhoto);
            ivMyPhoto.setImageResource(R.drawable.login_photo);
            ivMyPhoto.setBackgroundResource(R.drawable.login_photo_shape);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled chooser or another request leaves the label as it
        // was; otherwise the same rule applies as when the fragment becomes visible.
        if (resultCode == Activity.RESULT_OK && requestCode == Request_ChooseExam) {
            if (TGConfig.getDirectoryID2() == 3) {  //一级
                tvGanxingqu.setText("一级建造师");
            }else{
                tvGanxingqu.setText("二级建造师");
            }
        }
    }
}
