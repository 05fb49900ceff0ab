/*
 * Chainable setters store URLs, lists and listeners, and play starts a URL while working out which
 * quality slot it came from. A self-reposting progress task refreshes the seek bar, time text and
 * play icon once a second while the view is attached, and start and pause rerun it immediately.
 * The host page must forward onPause, onResume, onDestroy, onBackPressed and
 * onConfigurationChanged. Full screen is tracked by one flag that drives the requested
 * orientation, the layout params and onMeasure, with the portrait size kept in playerWidth and
 * playerHeight.
 */
package com.zalvetra.jzsqtk.media.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.media.lelinkplayer.OnItemClickListener;
import com.zalvetra.jzsqtk.utils.DensityUtil;
import com.zalvetra.jzsqtk.utils.TGCommonUtils;
import com.zalvetra.jzsqtk.utils.TGCustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放器：VideoView 加顶栏（标题、选集、定时关闭、投屏）和底栏（播放/暂停、进度、清晰度、分享、全屏）。
 * 选集、定时关闭、投屏在右侧面板里打开；点画面显示/隐藏两栏。全屏时请求横屏并占满窗口。
 */
public class ZPlayer extends FrameLayout implements View.OnClickListener {

    /**
     * Called from netReceiver, which is registered only after setNetChangeListener(true).
     */
    public interface OnNetChangeListener {
        void onWifi();

        void onMobile();

        void onDisConnect();

        void onNoAvailable();
    }

    /**
     * Fired when a timing option is checked. The player only reports the choice and schedules
     * nothing itself.
     */
    public interface OnTimingListener {
        /** 定时关闭的秒数：0 不开启，1800 或 3600 */
        void onTiming(long timing);
    }

    /**
     * Receives every VideoView info event unchanged.
     */
    public interface OnInfoListener {
        void onInfo(int what, int extra);
    }

    /**
     * Called after the player has shown its own failure toast.
     */
    public interface OnErrorListener {
        void onError(int what, int extra);
    }

    /**
     * Called on every setFullScreen, including back presses and rotation.
     */
    public interface OnFullScreenListener {
        void onFullScreen(boolean isFullScreen);
    }

    /**
     * Index 0, 1 and 2 match the slots of urls.
     */
    private static final String[] QUALITY = {"标清", "高清", "超清"};
    private static final String[] TIMING = {"不开启", "30分钟", "60分钟"};
    /**
     * Parallel to TIMING; the values become button tags and are boxed to Long.
     */
    private static final long[] TIMING_SECONDS = {0, 1800, 3600};

    /** 为 true 时页面在后台继续播放，不把 onResume/onPause 交给播放器 */
    public boolean isBackstagePlay;

    private final VideoView videoView;
    /**
     * Null until the first prepare, so setSpeed does nothing before a video is ready.
     */
    private MediaPlayer mediaPlayer;
    private final LinearLayout topBar, bottomBar, panel;
    private final TextView tvTitle, tvList, tvTiming, tvCast, tvTime, tvQuality, tvShare, tvFull, tvPanelTitle;
    private final ImageView ivPlay;
    private final SeekBar seekBar;
    /**
     * Index 0 is the episode list, 1 the timing options and 2 the cast devices, matching the
     * showPanel calls.
     */
    private final View[] panels;
    /**
     * The adapter holds this same list, so setPlayerList changes it in place rather than replacing
     * it.
     */
    private final List<ZYPlayerListBean> playerList = new ArrayList<>();
    private final ZYPlayerAdapter listAdapter;
    private final BrowseAdapter browseAdapter;
    // 标清 setUrl，高清 setHighUrl，超清 setSuperURL
    private final String[] urls = new String[QUALITY.length];
    /**
     * Index in urls of the playing source; changed only when play receives a URL equal to one of
     * the slots.
     */
    private int quality;
    private String tpUrl;
    /**
     * netRegistered mirrors whether netReceiver is registered, so register and unregister each run
     * only once. wasPlaying is saved by onPause for onResume.
     */
    private boolean fullScreen, netRegistered, wasPlaying;
    /**
     * Portrait size in px, where 0 means not set. resumePosition is the position in ms saved by
     * onPause.
     */
    private int playerWidth, playerHeight, resumePosition;

    private OnNetChangeListener netChangeListener;
    private OnTimingListener timingListener;
    private PlayerClickListener playerClickListener;
    private Runnable completeListener;
    private OnInfoListener infoListener;
    private OnErrorListener errorListener;
    private OnFullScreenListener fullScreenListener;

    /**
     * Runs on the UI thread and reposts itself every 1000 ms.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            int position = getCurrentPosition(), duration = getDuration();
            // Reset each tick because the duration is 0 until the video is prepared.
            seekBar.setMax(duration);
            // Skipped during a drag so the thumb does not jump back under the finger.
            if (!seekBar.isPressed()) {
                seekBar.setProgress(position);
            }
            // Whole seconds only, for example 75500 ms becomes 75.
            tvTime.setText(TGCommonUtils.formatSeconds(position / 1000) + "/" + TGCommonUtils.formatSeconds(duration / 1000));
            ivPlay.setImageResource(videoView.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
            postDelayed(this, 1000);
        }
    };

    /**
     * Checks in order: no active network, then not connected, then Wi-Fi, and any other connected
     * type counts as mobile.
     */
    private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (netChangeListener == null) {
                return;
            }
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info == null) {
                netChangeListener.onNoAvailable();
            } else if (!info.isConnected()) {
                netChangeListener.onDisConnect();
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netChangeListener.onWifi();
            } else {
                netChangeListener.onMobile();
            }
        }
    };

    /** 倍速播放（Android 6.0 起支持） */
    public void setSpeed(float speed) {
        // PlaybackParams exists only from API 23, so older devices ignore the call.
        if (mediaPlayer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
        }
    }

    public ZPlayer(Context context) {
        this(context, null);
    }

    /**
     * Views are added in z-order: video first, then the two bars, then the side panel, which draws
     * on top of everything.
     */
    public ZPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // Taps that hit no child land in onClick's last branches, which close the panel or toggle
        // the bars.
        setOnClickListener(this);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Updated on each prepare, because every new URI gets a new MediaPlayer.
                mediaPlayer = mp;
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (completeListener != null) {
                    completeListener.run();
                }
            }
        });
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (infoListener != null) {
                    infoListener.onInfo(what, extra);
                }
                // false means the event is not treated as handled.
                return false;
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                TGCustomToast.showInCenter("视频加载失败");
                if (errorListener != null) {
                    errorListener.onError(what, extra);
                }
                return true; // 已处理，VideoView 不再弹它自己的对话框
            }
        });

        topBar = bar(Gravity.TOP);
        tvTitle = text(topBar, "");
        // Width 0 with weight 1 lets the title take the leftover space and push the buttons to the
        // right edge.
        tvTitle.setLayoutParams(new LinearLayout.LayoutParams(0, dp(40), 1));
        tvList = text(topBar, "选集");
        // Hidden until setPlayerList gives a non-empty list.
        tvList.setVisibility(GONE);
        tvTiming = text(topBar, "定时关闭");
        tvCast = text(topBar, "投屏");

        bottomBar = bar(Gravity.BOTTOM);
        ivPlay = new ImageView(context);
        ivPlay.setImageResource(android.R.drawable.ic_media_play);
        ivPlay.setOnClickListener(this);
        bottomBar.addView(ivPlay, new LinearLayout.LayoutParams(dp(40), dp(40)));
        tvTime = text(bottomBar, "00:00/00:00");
        seekBar = new SeekBar(context);
        seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.GRAY));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int position, boolean fromUser) {
                // Only user drags seek. The progress task's setProgress calls arrive with fromUser
                // false, so they cause no feedback loop.
                if (fromUser) {
                    videoView.seekTo(position);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // Fills the space between the time text and the quality button.
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvQuality = text(bottomBar, QUALITY[0]);
        tvShare = text(bottomBar, "分享");
        // Hidden until setShare(true).
        tvShare.setVisibility(GONE);
        tvFull = text(bottomBar, "全屏");

        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        // Black at alpha 0xE6, about 90% opaque.
        panel.setBackgroundColor(0xE6000000);
        // Consumes taps inside the panel, so they do not reach the player's onClick, which would
        // close it.
        panel.setClickable(true);
        panel.setVisibility(GONE);
        // 220 dp wide, full height, docked at the end edge.
        addView(panel, new LayoutParams(dp(220), LayoutParams.MATCH_PARENT, Gravity.END));
        tvPanelTitle = text(panel, "");

        listAdapter = new ZYPlayerAdapter(context, playerList);
        listAdapter.setOncliclListener(new ZYPlayerAdapter.PlayerOnClickListener() {
            @Override
            public void onClick(int position) {
                panel.setVisibility(GONE);
                if (playerClickListener != null) {
                    playerClickListener.itemPlayer(position);
                }
            }
        });
        browseAdapter = new BrowseAdapter(context);
        browseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position, LelinkServiceInfo info) {
                // Marks the chosen device, sends it tpUrl and pauses local playback so that only
                // the device plays.
                browseAdapter.setSelectInfo(info);
                LelinkSourceSDK.getInstance().startPlayMedia(info, tpUrl);
                pause();
                panel.setVisibility(GONE);
                TGCustomToast.showInCenter("已投屏到" + info.getName());
            }
        });

        // 按钮要先放进 options：PlayerRadioGroup 在加入 LinearLayout 时才给其中的按钮挂上点击
        PlayerRadioGroup timingGroup = new PlayerRadioGroup(context);
        LinearLayout options = new LinearLayout(context);
        options.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < TIMING.length; i++) {
            RadioButton button = new RadioButton(context);
            // Each button needs a distinct id, because the checked-change callback looks up the
            // chosen button by id.
            button.setId(View.generateViewId());
            button.setText(TIMING[i]);
            button.setTextColor(Color.WHITE);
            // Boxed to Long here, which the cast in the checked-change callback depends on.
            button.setTag(TIMING_SECONDS[i]);
            // Starts with "off" selected.
            button.setChecked(i == 0);
            options.addView(button);
        }
        timingGroup.addView(options);
        timingGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                panel.setVisibility(GONE);
                if (timingListener != null) {
                    // For example, checking "30分钟" reports 1800.
                    timingListener.onTiming((Long) group.findViewById(checkedId).getTag());
                }
            }
        });
        // This order fixes the indices that showPanel uses.
        panels = new View[]{recycler(listAdapter), timingGroup, recycler(browseAdapter)};
        for (View v : panels) {
            // Height 0 with weight 1 lets the one visible panel fill the space below the title.
            panel.addView(v, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    private int dp(int value) {
        return DensityUtil.dip2px(getContext(), value);
    }

    /**
     * 40 dp strip at the top or bottom of the frame, in black at alpha 0x99, about 60% opaque.
     */
    private LinearLayout bar(int gravity) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x99000000);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40), gravity));
        return bar;
    }

    /**
     * Every label gets this view as its click listener, and onClick tells them apart by reference.
     * The panel title therefore also reaches onClick, where it falls through and closes the panel.
     */
    private TextView text(ViewGroup parent, String label) {
        TextView tv = new TextView(getContext());
        tv.setText(label);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(13);
        tv.setSingleLine();
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(dp(8), 0, dp(8), 0);
        tv.setOnClickListener(this);
        parent.addView(tv, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(40)));
        return tv;
    }

    private RecyclerView recycler(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(getContext());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        return rv;
    }

    /**
     * Dispatches on the clicked view. Any view not matched, such as the background or the panel
     * title, closes an open panel, or else toggles both bars.
     */
    @Override
    public void onClick(View v) {
        if (v == ivPlay) {
            if (videoView.isPlaying()) {
                pause();
            } else {
                start();
            }
        } else if (v == tvFull) {
            setFullScreen(!fullScreen);
        } else if (v == tvList) {
            showPanel(0, "选集");
        } else if (v == tvTiming) {
            showPanel(1, "定时关闭");
        } else if (v == tvCast) {
            showPanel(2, "投屏");
            // Each result replaces the device list, and the title shows whether any device was
            // found.
            LelinkSourceSDK.getInstance().startBrowse(new LelinkSourceSDK.IBrowseListener() {
                @Override
                public void onBrowse(int resultCode, List<LelinkServiceInfo> list) {
                    browseAdapter.updateDatas(list);
                    tvPanelTitle.setText(list.isEmpty() ? "投屏：未发现可投屏设备" : "投屏：选择设备");
                }
            });
        } else if (v == tvQuality) {
            // Tries the other slots in order and wraps around, skipping empty ones. For example,
            // with quality 2 and only slots 0 and 2 set, i=1 gives q=0 and plays urls[0]. With no
            // other slot set nothing happens.
            for (int i = 1; i < urls.length; i++) {
                int q = (quality + i) % urls.length;
                if (!TextUtils.isEmpty(urls[q])) {
                    // Passing the current position makes the new source resume at the same point.
                    play(urls[q], getCurrentPosition());
                    return;
                }
            }
        } else if (v == tvShare) {
            // 分享交给页面自己的分享按钮（全屏时它被播放器盖住）
            View share = getRootView().findViewById(R.id.btn_share);
            // Does nothing when the window has no such button.
            if (share != null) {
                share.performClick();
            }
        } else if (panel.getVisibility() == VISIBLE) {
            panel.setVisibility(GONE);
        } else {
            // Both bars follow the top bar's state, so they always show or hide together.
            int visibility = topBar.getVisibility() == VISIBLE ? GONE : VISIBLE;
            topBar.setVisibility(visibility);
            bottomBar.setVisibility(visibility);
        }
    }

    /**
     * Shows only the panel at index which, under the given title.
     */
    private void showPanel(int which, String title) {
        tvPanelTitle.setText(title);
        for (int i = 0; i < panels.length; i++) {
            panels[i].setVisibility(i == which ? VISIBLE : GONE);
        }
        panel.setVisibility(VISIBLE);
    }

    private void setFullScreen(boolean full) {
        // Set first, because applySize and onMeasure read it.
        fullScreen = full;
        // Only an Activity context can request an orientation; otherwise only the size changes.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(full
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        applySize();
        tvFull.setText(full ? "退出全屏" : "全屏");
        if (fullScreenListener != null) {
            fullScreenListener.onFullScreen(full);
        }
    }

    /**
     * Before the view has layout params this does nothing, and the stored sizes wait for the next
     * call. The first call copies the current height into playerHeight, so leaving full screen
     * restores it.
     */
    private void applySize() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            return;
        }
        if (playerHeight == 0) {
            playerHeight = lp.height;
        }
        // Full screen, or a width of 0, means MATCH_PARENT.
        lp.width = fullScreen || playerWidth == 0 ? LayoutParams.MATCH_PARENT : playerWidth;
        lp.height = fullScreen ? LayoutParams.MATCH_PARENT : playerHeight;
        setLayoutParams(lp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (fullScreen) {
            // 全屏时占满父布局给出的全部空间，父布局是 wrap_content 时也一样
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Posted rather than run so the first tick comes after attach; removing it first prevents two
     * chains when attached again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(progress);
        post(progress);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting chain while detached.
        removeCallbacks(progress);
        super.onDetachedFromWindow();
    }

    /**
     * INVISIBLE keeps the seek bar's space so the buttons to its right stay in place, while the
     * time text is removed entirely.
     */
    public ZPlayer setLive(boolean live) {
        seekBar.setVisibility(live ? INVISIBLE : VISIBLE);
        tvTime.setVisibility(live ? GONE : VISIBLE);
        return this;
    }

    /** 不提供中间的播放按钮，底栏的播放键即可 */
    public ZPlayer setShowCenterControl(boolean show) {
        return this;
    }

    /**
     * Registers on the view's context. netRegistered stops a double register, and it also prevents
     * an unregister of a receiver that was never registered, which would throw. onDestroy turns
     * this off.
     */
    public ZPlayer setNetChangeListener(boolean listen) {
        if (listen && !netRegistered) {
            getContext().registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else if (!listen && netRegistered) {
            getContext().unregisterReceiver(netReceiver);
        }
        netRegistered = listen;
        return this;
    }

    public ZPlayer setOnNetChangeListener(OnNetChangeListener listener) {
        netChangeListener = listener;
        return this;
    }

    /** VideoView 总是按视频比例缩放到播放器内，即 "fitParent" */
    public ZPlayer setScaleType(String scaleType) {
        return this;
    }

    public ZPlayer setOnTimming(OnTimingListener listener) {
        timingListener = listener;
        return this;
    }

    public ZPlayer setPlayerClickListener(PlayerClickListener listener) {
        playerClickListener = listener;
        return this;
    }

    public ZPlayer setShare(boolean share) {
        tvShare.setVisibility(share ? VISIBLE : GONE);
        return this;
    }

    /** 竖屏时的宽高（px），0 宽即充满父布局 */
    public ZPlayer setPlayerWH(int width, int height) {
        playerWidth = width;
        playerHeight = height;
        applySize();
        return this;
    }

    /**
     * Run when VideoView reports the end of the video.
     */
    public ZPlayer onComplete(Runnable runnable) {
        completeListener = runnable;
        return this;
    }

    public ZPlayer onInfo(OnInfoListener listener) {
        infoListener = listener;
        return this;
    }

    public ZPlayer onError(OnErrorListener listener) {
        errorListener = listener;
        return this;
    }

    public ZPlayer setOnFullScreenListener(OnFullScreenListener listener) {
        fullScreenListener = listener;
        return this;
    }

    /** 选集列表，选中一项时回调 PlayerClickListener.itemPlayer(位置) */
    public ZPlayer setPlayerList(List<ZYPlayerListBean> list) {
        playerList.clear();
        playerList.addAll(list);
        listAdapter.notifyDataSetChanged();
        tvList.setVisibility(playerList.isEmpty() ? GONE : VISIBLE);
        return this;
    }

    /** 本地视频不能投屏 */
    public ZPlayer setIsLocal(boolean local) {
        tvCast.setVisibility(local ? GONE : VISIBLE);
        return this;
    }

    /** 投屏时发给设备的地址 */
    public ZPlayer setTpUrl(String url) {
        tpUrl = url;
        return this;
    }

    /**
     * The URL setters only store values; they take effect on the next play or quality tap. play
     * finds the slot by string equality, so pass the same strings.
     */
    public ZPlayer setUrl(String url) {
        urls[0] = url;
        return this;
    }

    public ZPlayer setHighUrl(String url) {
        urls[1] = url;
        return this;
    }

    public ZPlayer setSuperURL(String url) {
        urls[2] = url;
        return this;
    }

    /** 显示标题，并在选集列表里标出同名的课节 */
    public ZPlayer setTitle(String title) {
        tvTitle.setText(title);
        for (ZYPlayerListBean bean : playerList) {
            bean.setRecod(TextUtils.equals(bean.getLessonName(), title));
        }
        listAdapter.notifyDataSetChanged();
        return this;
    }

    /** 从 position 毫秒处开始播放 url */
    public void play(String url, int position) {
        for (int q = 0; q < urls.length; q++) {
            if (TextUtils.equals(url, urls[q])) {
                quality = q;
                tvQuality.setText(QUALITY[q]);
                break;
            }
        }
        videoView.setVideoURI(Uri.parse(url));
        if (position > 0) {
            videoView.seekTo(position);
        }
        start();
    }

    /**
     * Removing the pending tick and running it now updates the icon and time at once, and leaves a
     * single tick pending.
     */
    public void start() {
        videoView.start();
        removeCallbacks(progress);
        progress.run();
    }

    public void pause() {
        videoView.pause();
        removeCallbacks(progress);
        progress.run();
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    /** 总时长（毫秒），未准备好时为 0 */
    public int getDuration() {
        // VideoView returns -1 before it is prepared, so negative values are clamped to 0.
        return Math.max(videoView.getDuration(), 0);
    }

    /** VideoView 在后台会释放播放器，回到前台时从暂停处接着播 */
    public void onResume() {
        if (resumePosition > 0) {
            videoView.seekTo(resumePosition);
        }
        if (wasPlaying) {
            start();
        }
    }

    public void onPause() {
        // Saved before pause, because pausing changes isPlaying.
        resumePosition = getCurrentPosition();
        wasPlaying = videoView.isPlaying();
        pause();
    }

    /**
     * Stops the progress chain, unregisters the network receiver if it is registered, and releases
     * playback.
     */
    public void onDestroy() {
        removeCallbacks(progress);
        setNetChangeListener(false);
        videoView.stopPlayback();
    }

    /** 全屏时先退出全屏并返回 true */
    public boolean onBackPressed() {
        if (fullScreen) {
            setFullScreen(false);
            return true;
        }
        return false;
    }

    /**
     * Keeps the flag in step with system rotation: landscape enters full screen and portrait
     * leaves it. The check prevents orientation from being requested again when nothing changed.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape != fullScreen) {
            setFullScreen(landscape);
        }
    }
}
