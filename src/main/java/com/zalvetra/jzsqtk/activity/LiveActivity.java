/*
 * Plays a live stream given by the intent's LiveId, LiveName and LiveUrl. The stream and two
 * presenter requests start in onResume, once and only for a logged-in user. The player is
 * forwarded every lifecycle, back and configuration event. The right title button opens a rating
 * popup whose result goes to the presenter, and a speed picker appears when the server lists at
 * least two speeds.
 */
package com.zalvetra.jzsqtk.activity;

import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.bean.request.FeedbackRequest;
import com.zalvetra.jzsqtk.bean.request.MobileRequest;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.MultipleResult;
import com.zalvetra.jzsqtk.customView.FeedBackPopupWindow;
import com.zalvetra.jzsqtk.customView.LoginDialog;
import com.zalvetra.jzsqtk.customView.TGTitle;
import com.zalvetra.jzsqtk.media.view.ZPlayer;
import com.zalvetra.jzsqtk.mvp.presenter.LivePresenter;
import com.zalvetra.jzsqtk.mvp.view.LiveView;
import com.zalvetra.jzsqtk.utils.TGConfig;
import com.zalvetra.jzsqtk.utils.TGCustomToast;

import java.util.List;

/**
 * 直播间：未登录时提示登录，登录回来后 onResume 再进入
 */
public class LiveActivity extends BaseMVPActivity<LiveView, LivePresenter> implements LiveView {

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.zplayer)
    ZPlayer zPlayer;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;

    private String liveId;
    private String liveName;
    /**
     * Set once the stream has started, so later onResume calls only resume the player.
     */
    private boolean entered;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected LivePresenter initPresenter() {
        return new LivePresenter();
    }

    @Override
    protected void preInit() {
        liveId = getIntent().getStringExtra("LiveId");
        liveName = getIntent().getStringExtra("LiveName");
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
        title.setTitle(liveName);
        zPlayer.setLive(true).setTitle(liveName);
    }

    @Override
    protected void initListener() {
        title.setTitleListener(new BackTitleListener(this) {
            @Override
            public void onRight() {
                if (checkLogin()) {
                    toFeedBack();
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Returns false while the user is logged out, after opening the login dialog. Callers act only
     * on true.
     */
    private boolean checkLogin() {
        if (!TGConfig.getIsLogin()) {
            new LoginDialog(mContext).show();
        }
        return TGConfig.getIsLogin();
    }

    private void toFeedBack() {
        FeedBackPopupWindow popupWindow = new FeedBackPopupWindow(mContext, liveName);
        // On commit the class id is built from the digits of LiveId only: "ab12c3" gives 123. An
        // id with no digits makes parseInt throw.
        popupWindow.setCommiterListener(new FeedBackPopupWindow.CommiterListener() {
            @Override
            public void onCommit(int star, String text) {
                // 8：直播（6、7 为点播课节）；ClassId 取 LiveId 里的数字
                FeedbackRequest request = new FeedbackRequest(8, Integer.parseInt(liveId.replaceAll("\\D", "")), liveName, star, text);
                request.setMobile(TGConfig.getUserPhone());
                p.sendFeedBack(request);
            }

            @Override
            public void onClose() {
            }
        });
        popupWindow.show();
    }

    @Override
    public void showLiveMultiple(MultipleResult multipleResult) {
        List<Float> speeds = multipleResult.getInfo();
        // Fewer than two speeds leaves nothing to choose, so the speed button stays hidden.
        if (!"001".equals(multipleResult.getMsgCode()) || speeds.size() < 2) {
            return;
        }
        final String[] items = new String[speeds.size()];
        for (int i = 0; i < items.length; i++) {
            // Labels are the float's string form plus "X": 1.5 becomes "1.5X" and 1 becomes
            // "1.0X".
            items[i] = speeds.get(i) + "X";
        }
        tvSpeed.setVisibility(View.VISIBLE);
        tvSpeed.setOnClickListener(v -> new AlertDialog.Builder(mContext).setTitle("倍速")
                .setItems(items, (dialog, which) -> {
                    tvSpeed.setText("倍速 " + items[which]);
                    // which is the tapped row, the same index in items and in speeds.
                    zPlayer.setSpeed(speeds.get(which));
                }).show());
    }

    @Override
    public void showFeedBackResult(BaseResult result) {
        TGCustomToast.showInCenter("001".equals(result.getMsgCode()) ? "感谢您的反馈" : result.getErrMsg());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // entered is tested first, so checkLogin is skipped once playback has begun. While the
        // user is logged out, every resume shows the login dialog again.
        if (!entered && checkLogin()) {
            entered = true;
            zPlayer.play(getIntent().getStringExtra("LiveUrl"), 0);
            // Reports the viewer's phone for this live id, then asks for the list of available
            // speeds.
            p.sendUserPhone(new MobileRequest(TGConfig.getUserPhone(), liveId));
            p.getLiveMultiple(liveId);
        }
        // Runs on every resume, including the first one, after play has been called.
        zPlayer.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        zPlayer.onPause();
    }

    @Override
    protected void onDestroy() {
        zPlayer.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first and returns true when it handled it. Only otherwise
        // does the activity go back.
        if (!zPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the player sees each configuration change that the activity receives.
        zPlayer.onConfigurationChanged(newConfig);
    }
}
