/*
 * Discover tab that counts down to the next live class. Each time it becomes visible it asks the
 * presenter for the live time. showLiveTime ignores replies whose code is not 001 or whose time is
 * zero; otherwise it sets the name and restarts a single CountDownTimer, which onDestroyView
 * cancels. Tapping the live area opens LiveClassActivity.
 */
package com.zalvetra.jzsqtk.fragment;

import android.os.CountDownTimer;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.activity.LiveClassActivity;
import com.zalvetra.jzsqtk.base.BaseMVPFragment;
import com.zalvetra.jzsqtk.bean.result.LiveTimeBean;
import com.zalvetra.jzsqtk.mvp.presenter.FindPresenter;
import com.zalvetra.jzsqtk.mvp.view.FindView;

import java.util.Locale;

/**
 * 发现：下次直播的开播倒计时，进入直播课列表
 */
public class FindFragment extends BaseMVPFragment<FindView, FindPresenter> implements FindView {

    @BindView(R.id.tv_live_name)
    TextView tvLiveName;
    @BindView(R.id.tv_live_countdown)
    TextView tvLiveCountdown;
    @BindView(R.id.ll_live)
    LinearLayout llLive;

    private CountDownTimer timer;

    @Override
    public FindPresenter initPresenter() {
        return new FindPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected boolean isNeedStatistics() {
        return false;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initListener() {
        llLive.setOnClickListener(v -> readyGo(LiveClassActivity.class));
    }

    @Override
    protected void onFragmentFirstVisible() {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            p.getLiveTime();
        }
    }

    @Override
    public void showLiveTime(LiveTimeBean liveTimeBean) {
        if (!"001".equals(liveTimeBean.getMsgCode()) || liveTimeBean.getInfo().getLiveTime() == 0) {
            return;
        }
        tvLiveName.setText(liveTimeBean.getInfo().getLiveName());
        // The old timer is cancelled so repeated visits do not leave two timers writing the same
        // text.
        if (timer != null) {
            timer.cancel();
        }
        // The live time is compared with System.currentTimeMillis, so it is taken as epoch
        // milliseconds. A time already passed gives a non-positive duration, and CountDownTimer
        // then calls onFinish straight away.
        timer = new CountDownTimer(liveTimeBean.getInfo().getLiveTime() - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 90061000 ms left gives s = 90061, shown as 距开播 1天01:01:01.
                long s = millisUntilFinished / 1000;
                tvLiveCountdown.setText(String.format(Locale.CHINA, "距开播 %d天%02d:%02d:%02d",
                        s / 86400, s / 3600 % 24, s / 60 % 60, s % 60));
            }

            @Override
            public void onFinish() {
                tvLiveCountdown.setText("直播已开始");
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops further ticks once the views are gone, since onTick writes to
        // tvLiveCountdown.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }
}
