/*
 * Shows a free trial course. It reads the course id, name and type from the launching intent, asks
 * the presenter for the course detail, and fills both the lesson list and the player's playlist
 * from the reply. Playing a lesson hands its low, high and mid quality m3u8 URLs to the ZPlayer
 * view. It also records the lesson's index and lesson id in fields that item clicks, completion,
 * feedback and progress saving all read. Progress is written to PlayTimeDao and posted to the
 * server on a lesson switch, on completion and on every pause. A Handler runs the player's
 * sleep-timer countdown, and the handout PDF is downloaded through PdfDownManager and then offered
 * to other apps through a send chooser.
 */
package com.zalvetra.jzsqtk.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.TGApplication;
import com.zalvetra.jzsqtk.adapter.FreeClassDetailAdapter;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.bean.request.FeedbackRequest;
import com.zalvetra.jzsqtk.bean.request.LearnRequest;
import com.zalvetra.jzsqtk.bean.result.FeedbackResult;
import com.zalvetra.jzsqtk.bean.result.FreeClassDetailBean;
import com.zalvetra.jzsqtk.customView.CustomDialog;
import com.zalvetra.jzsqtk.customView.FeedBackPopupWindow;
import com.zalvetra.jzsqtk.customView.LoginDialog;
import com.zalvetra.jzsqtk.database.been.PlayTimeBean;
import com.zalvetra.jzsqtk.database.dao.PlayTimeDao;
import com.zalvetra.jzsqtk.http.PdfDownload.HttpPdfOnNextListener;
import com.zalvetra.jzsqtk.http.PdfDownload.PdfDownManager;
import com.zalvetra.jzsqtk.http.PdfDownload.PdfInfo;
import com.zalvetra.jzsqtk.http.Urls;
import com.zalvetra.jzsqtk.media.view.PlayerClickListener;
import com.zalvetra.jzsqtk.media.view.ZPlayer;
import com.zalvetra.jzsqtk.media.view.ZYPlayerListBean;
import com.zalvetra.jzsqtk.mvp.presenter.DianBoDetailPresenter;
import com.zalvetra.jzsqtk.mvp.view.DianBoDetailView;
import com.zalvetra.jzsqtk.utils.DebugUtil;
import com.zalvetra.jzsqtk.utils.TGCommonUtils;
import com.zalvetra.jzsqtk.utils.TGConfig;
import com.zalvetra.jzsqtk.utils.TGCustomToast;
import com.zalvetra.jzsqtk.utils.UMShare;
import com.zalvetra.jzsqtk.utils.startusBarUtils.StatusBarCompat;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Describe 免费试听详情
 */
public class FreeClassDetailActivity extends BaseMVPActivity<DianBoDetailView, DianBoDetailPresenter>
        implements DianBoDetailView, ZPlayer.OnNetChangeListener{

    private final String TAG = "FreeClassDetailActivity";
    @BindView(R.id.free_layout)
    LinearLayout freeLayout;
    @BindView(R.id.free_relative)
    RelativeLayout freeRelative;
    /**
     * Player view that every playback start, position read and lifecycle call goes through; its
     * listeners and options are all set in initPlayer.
     */
    @BindView(R.id.view_m3u8_player)
    ZPlayer videoItemView;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_teachers)
    TextView tvTeachers;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.list_view_vedio)
    ListView listViewVedio;
    @BindView(R.id.btn_jiangyi_download)
    TextView tv_jiangyi;
    // 当前播放item
    private int playIndax = -1;
    /**
     * Shared with the adapter by reference, so showDianBoDetailtData refills this same list in
     * place before notifying it; playVedio and the feedback code index it directly by playIndax.
     */
    private ArrayList<FreeClassDetailBean.InfoBean.LessonListBean> datas;
    private FreeClassDetailAdapter adapter;
    // 课程ID
    private int classId;
    // 课节ID
    private int lessonId;
    /**
     * Taken from the intent and used as the file name of a downloaded handout.
     */
    private String className;
    // 播放url
    private String url, highPath, midPath;

    /**
     * Remaining sleep-timer count, set by the player's timer callback and decremented once a
     * second by message 2 until it reaches zero.
     */
    private long mTiming;

    /**
     * Start position passed to play(); it is set from the server's saved position when resuming
     * and reset to 0 after a switch or completion, so the next lesson starts at its beginning.
     */
    private int playTime;
    private int totalTime; // 总时长
    private String date; // 播放时间
    private PlayTimeDao playTimeDao;//播放进度Dao

    private String jiangYiUrl;// 获取讲义

    //讲义PDF下载
    private PdfDownManager mPdfDownManager;
    /**
     * Last download task; onError stops the manager only when both this and mPdfDownManager have
     * been set.
     */
    private PdfInfo mPdfInfo;
    /**
     * Created lazily on first need and reused, so repeated taps never stack several login dialogs.
     */
    private LoginDialog loginDialog;
    /**
     * Read from the intent; a value of 1 switches the feedback type sent to the presenter from 6
     * to 7.
     */
    private int classType;

    /**
     * Message 0 reposts itself every second until message 1 removes it, message 2 ticks the sleep
     * countdown, and message 3 cancels it. Each case first removes its own pending message, so
     * repeated sends never start a second parallel loop.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    handler.removeMessages(0);
                    handler.sendEmptyMessageDelayed(0, 1000);
                    break;
                case 1:
                    handler.removeMessages(0);
                    break;
                case 2:
                    // Example: with mTiming at 3 the ticks lower it to 2, 1 and 0 a second apart,
                    // and the next message finds 0 and finishes the activity about three seconds
                    // after the first tick.
                    if (mTiming > 0) {
                        handler.removeMessages(2);
                        mTiming--;
                        handler.sendEmptyMessageDelayed(2, 1000);
                    } else {
                        finish();
                    }
                    break;
                case 3:
                    // Clears both so no countdown tick is left pending after cancelling.
                    handler.removeMessages(3);
                    handler.removeMessages(2);
                    break;
            }
        }
    };

    // 定时关闭
    private ZPlayer.OnTimingListener onTimingListener = new ZPlayer.OnTimingListener() {
        @Override
        public void onTiming(long timing) {
            // Any nonzero timing starts the countdown with message 2, since the 1800 and 3600
            // branches send the same message as the default; only zero cancels with message 3.
            mTiming = timing;
            if (1800L == mTiming) {
                handler.sendEmptyMessage(2);
            } else if (3600L == mTiming) {
                handler.sendEmptyMessage(2);
            } else if (0L == mTiming) {
                handler.sendEmptyMessage(3);
            } else {
                handler.sendEmptyMessage(2);
            }
        }
    };

    /**
     * Lets the player's own playlist start a lesson by simulating a tap on the same list row, so
     * both paths share the item-click code that saves progress before switching.
     */
    private PlayerClickListener playerClickListener = new PlayerClickListener() {
        @Override
        public void itemPlayer(int playIndax) {
            listViewVedio.performItemClick(null, playIndax, playIndax);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_class_detail;
    }

    @Override
    protected DianBoDetailPresenter initPresenter() {
        return new DianBoDetailPresenter();
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarCompat.setStatusBarColor(this, Color.BLACK);
        StatusBarCompat.StatusBarDarkMode(this);

    }

    @Override
    protected void preInit() {
        // Missing extras fall back to 0 for the id and type and to null for the name.
        classId = getIntent().getIntExtra("classid", 0);
        className = getIntent().getStringExtra("classname");
        classType = getIntent().getIntExtra("class_type",0);
        playTimeDao = new PlayTimeDao();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

        initPlayer();
        // Starts the one-second message 0 loop; onDestroy ends it with message 1.
        handler.sendEmptyMessage(0);
        datas = new ArrayList<>();
        adapter = new FreeClassDetailAdapter(datas, mContext);
        adapter.setOnDownloadClickListener(new FreeClassDetailAdapter.OnDownloadClickListener() {
            @Override
            public void onDownloadClick(int position) {

            }
        });
        listViewVedio.setAdapter(adapter);
        listViewVedio.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the lesson already playing does nothing. Otherwise the old lesson's
                // position and duration are saved under the current lessonId first, because
                // playVedio overwrites lessonId with the new lesson's id.
                if (playIndax != position) {
                    //保存当前课节的学习记录
                    playTime = videoItemView.getCurrentPosition();
                    savePlayProgress(lessonId, playTime, videoItemView.getDuration());
                    // Reset so the newly chosen lesson starts from the beginning rather than at
                    // the old lesson's position.
                    playTime = 0;
                    videoItemView.pause();
                    playVedio(position);
                }
            }
        });
        // Issued after the adapter is attached because the success callback fills datas and
        // notifies that adapter.
        p.getDianBoDetailtData(classId, TGConfig.getDirectoryID3(), TGConfig.getUserID());
    }

    private void initPlayer() {
        // Each setter returns the player, so the options chain; the portrait height comes from the
        // dp_212 dimension.
        videoItemView.setLive(false)//设置是否为直播
                .setShowCenterControl(false)//设置中心点开始播放按钮
                .setNetChangeListener(true)//设置监听手机网络
                .setOnNetChangeListener(this)//网络变化监听
                .setScaleType("fitParent")//设置默认缩放类型
                .setOnTimming(onTimingListener)//定时关闭回调
                .setPlayerClickListener(playerClickListener)//list播放点击回调
                .setShare(true)//是否显示分享按钮
                .setPlayerWH(0, (int) getResources().getDimension(R.dimen.dp_212))//竖屏时候的大小
                .onComplete(new Runnable() {
                    @Override
                    public void run() {
                        //保存播放进度
                        savePlayProgress(lessonId, videoItemView.getDuration(), videoItemView.getDuration());
                        playTime = 0;
                        // Autoplay wraps around: with 5 lessons, finishing index 4 plays index 0,
                        // while any other index plays the next one.
                        if (playIndax == datas.size() - 1) {
                            playVedio(0);
                        } else {
                            playVedio(playIndax + 1);
                        }
                    }
                })
                .onInfo(new ZPlayer.OnInfoListener() {
                    @Override
                    public void onInfo(int what, int extra) {
                    }
                }).onError(new ZPlayer.OnErrorListener() {
            @Override
            public void onError(int what, int extra) {

            }
        })
                .setOnFullScreenListener(new ZPlayer.OnFullScreenListener() {
                    @Override
                    public void onFullScreen(boolean isFullScreen) {
                        // Entering full screen sets FLAG_FULLSCREEN and lets the window lay out
                        // beyond the screen decorations; leaving clears both flags to restore the
                        // normal layout.
                        if (isFullScreen) {
                            WindowManager.LayoutParams params = getWindow().getAttributes();
                            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                            getWindow().setAttributes(params);
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                        } else {
                            WindowManager.LayoutParams attr = getWindow().getAttributes();
                            attr.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                            getWindow().setAttributes(attr);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                        }
                    }
                });
    }

    /**
     * One handler for the five bound views, dispatched by view id.
     */
    @OnClick({R.id.free_backImage, R.id.iv_play, R.id.btn_feedback, R.id.btn_jiangyi_download,R.id.btn_share})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.free_backImage:
                onBackPressed();
                break;
            //播放免费试听
            case R.id.iv_play:
                // With no lessons loaded, a dialog says there is no course and its OK button
                // closes the activity.
                if (null == datas || datas.size() == 0) {
                    new CustomDialog.Builder(mContext, 1).setBody("暂无相关课程")
                            .setOkOnClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).creatDialog().show();
                } else {
                    playVedio(0);
                }
                break;
            case R.id.btn_feedback:
                // Feedback needs a lesson to have been played, since lessonId and the lesson name
                // come from the current index.
                if (playIndax == -1) {
                    return;
                }
                //判断登录
                if (!TGConfig.getIsLogin()) {
                    showLoginDialog();
                    return;
                }
                // Type 6 is the default and 7 is used when classType is 1; toFeedBack applies the
                // same rule on submit.
                int feedBackType = 6;
                if (classType == 1){
                    feedBackType = 7;
                }
                // The reply arrives in showFeedBackResult, which either shows the existing
                // feedback or opens the entry form.
                p.getFeedbackResult(TGConfig.getUserPhone(), lessonId, feedBackType, true);
                break;
            case R.id.btn_jiangyi_download:
                downLoadJiangyi();
                break;
            case R.id.btn_share:
                toShare();
                break;
        }
    }

    private void toShare() {
        UMShare umShare = new UMShare(this);
        // The link is the free-class share URL with the course id as its id parameter; classId 42
        // gives SHARE_FREE_CLASS followed by ?id=42.
        umShare.share(Urls.SHARE_FREE_CLASS+"?id="+classId,getResources().getString(R.string.title_share_shiting),
                getResources().getString(R.string.title_description_shiting));
    }

    /**
     * 处理屏幕旋转
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoItemView != null) {
            // Forwarded so the player can adapt its own layout to the new orientation.
            videoItemView.onConfigurationChanged(newConfig);
        }
    }

    /**
     * 播放视频
     *
     * @param playIndax
     */
    private void playVedio(int playIndax) {
        // The cover play button and the overlay hidden below are both hidden when any lesson
        // starts.
        if (ivPlay.getVisibility() == View.VISIBLE) {
            ivPlay.setVisibility(View.GONE);
        }
        // Highlight, current index and lessonId are updated before the URLs, so later saves and
        // feedback refer to this lesson.
        adapter.setSelectedItem(playIndax);
        this.playIndax = playIndax;
        lessonId = datas.get(playIndax).getLessonId();//课节ID
        // Each quality URL is the CDN prefix, then the lesson's path, then /output.m3u8; the low
        // quality URL is the one actually played.
        url = TGApplication.aliCdn + datas.get(playIndax).getLowPath() + "/output.m3u8";
        highPath = TGApplication.aliCdn + datas.get(playIndax).getHighPath() + "/output.m3u8";
        midPath = TGApplication.aliCdn + datas.get(playIndax).getMidPath() + "/output.m3u8";

        videoItemView.setIsLocal(false);
        videoItemView.setTpUrl(url);
        videoItemView.setHighUrl(highPath);
        videoItemView.setSuperURL(midPath);
        videoItemView.setUrl(url);
        freeRelative.setVisibility(View.GONE);
        // Starts at playTime, which callers set beforehand: 0 after a switch or completion, or the
        // server position when resuming.
        videoItemView.setTitle(datas.get(playIndax).getLessonName()).play(url, playTime);
        videoItemView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the player is set for background playback, the activity leaves resume and pause to
        // it, so lifecycle changes do not interrupt the video.
        if (videoItemView != null && !videoItemView.isBackstagePlay) {
            videoItemView.onResume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoItemView != null) {
            if (!videoItemView.isBackstagePlay) {
                videoItemView.onPause();
            }
            // Once a lesson has been played, progress is saved locally and posted to the server on
            // every pause, whether or not the player keeps playing in the background.
            playTime = videoItemView.getCurrentPosition();
            totalTime = videoItemView.getDuration();
            DebugUtil.i(TAG, "当前直播时间2 : " + playTime + "总时长" + totalTime);
            if (lessonId != 0) {
                savePlayProgress(lessonId, playTime, totalTime);
            }
        }
    }

    private void savePlayProgress(int clickId, int playTime, int totalTime) {
        // Unix seconds, shared by the local and the server record so both carry the same time.
        long timestamp = System.currentTimeMillis() / 1000;
        // Writes the local record first, keyed by the lesson id as a string, then builds a
        // single-record LearnRequest for the server from the same values.
        playTimeDao.insertOrUpdate(new PlayTimeBean(clickId + "", playTime, totalTime, 2, timestamp));
        //传保存播放记录的bean
        LearnRequest learnRequest = new LearnRequest(TGConfig.getUserID());
        // RecordBean takes the total before the position, the reverse of PlayTimeBean's argument
        // order, so keep the two in step when editing.
        LearnRequest.RecordBean recordBean = new LearnRequest.RecordBean(clickId, totalTime, playTime, timestamp);
        List<LearnRequest.RecordBean> recordList = new ArrayList<>();
        recordList.add(recordBean);
        learnRequest.setRecord(recordList);
        //调用服务器接口表-保存学习记录
        p.postLearningRecord(learnRequest);
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base activity is torn down. Message 1 then ends the
        // one-second loop started in initView, and a pending close-timer tick is dropped.
        videoItemView.onDestroy();
        handler.sendEmptyMessage(1);
        handler.removeMessages(2);
        super.onDestroy();
        // Releases the share SDK's reference to this activity after the base teardown.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance at a back press; the activity closes only when the
        // player does not consume it.
        if (videoItemView != null && videoItemView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 获取免费试听数据成功
     *
     * @param d
     */
    @Override
    public void showDianBoDetailtData(FreeClassDetailBean d) {
        FreeClassDetailBean.InfoBean mInfo = d.getInfo();
        // Kept for downLoadJiangyi, which treats an empty value as no handout.
        jiangYiUrl = mInfo.getJiangYiUrl();

        tvTeachers.setText("主讲老师：" + mInfo.getClassTeacher());//设置主讲老师
        tvName.setText(mInfo.getClassName());//设置课程名称

        // The player's playlist is rebuilt in the same order and carries only lesson names, so its
        // indexes match the list positions that playerClickListener taps.
        datas.clear();
        datas.addAll(mInfo.getLessonList());
        List<ZYPlayerListBean> lessons = new ArrayList<>();
        for (FreeClassDetailBean.InfoBean.LessonListBean lesson : datas) {
            ZYPlayerListBean bean = new ZYPlayerListBean();
            bean.setLessonName(lesson.getLessonName());
            lessons.add(bean);
        }
        videoItemView.setPlayerList(lessons);
        adapter.notifyDataSetChanged();
        // Auto-resume happens only when the server reports a saved index or position; index 0 with
        // position 0 leaves the cover showing. Example: index 2 and position 90 start lesson 2
        // with playTime 90000.
        if (mInfo.getPlayIndex() != 0 || mInfo.getPlayPosition() != 0) {
            //播放视频与回显
            playTime = mInfo.getPlayPosition() * 1000;
            int playIndax = mInfo.getPlayIndex();
            playVedio(playIndax);
            adapter.setSelectedItem(playIndax);
        }
    }

    @Override
    public void showFeedBackResult(FeedbackResult feedbackResult, boolean isExternal) {
        //判断错误码
        if (TextUtils.equals(feedbackResult.getMsgCode(), "001")) {
            // Only the code "001" is acted on. An existing record (isHave 1) is shown with the
            // teacher's evaluation and the earlier feedback text; otherwise the entry form opens.
            if (feedbackResult.getInfo().getIsHave() == 1) {
                //显示反馈结果的popwindow
                FeedBackPopupWindow feedBackPopupWindow = new FeedBackPopupWindow(mContext, datas.get(playIndax).getLessonName(), feedbackResult.getInfo().getTeaEvaluate(), feedbackResult.getInfo().getFeedbackContent());
                feedBackPopupWindow.show();
            } else {
                toFeedBack();
            }
        }
    }

    private void toFeedBack() {
        // The lesson name and lessonId are read from the current index when the form opens and
        // again when the user commits.
        FeedBackPopupWindow popupWindow = new FeedBackPopupWindow(mContext, datas.get(playIndax).getLessonName());
        popupWindow.setCommiterListener(new FeedBackPopupWindow.CommiterListener() {
            @Override
            public void onCommit(int star, String userFeedbackContent) {
                int type = 6;
                if (classType == 1){
                    type = 7;
                }
                // Built from the current lesson, the star rating and the text entered, then sent
                // through the presenter.
                FeedbackRequest feedbackRequest = new FeedbackRequest(type,
                        lessonId, datas.get(playIndax).getLessonName(), star, userFeedbackContent);
                p.sendFeedBack(feedbackRequest);
            }

            @Override
            public void onClose() {

            }
        });
        popupWindow.show();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onWifi() {
        // The player's network callbacks only show a toast for each state; playback is not changed
        // here.
        TGCustomToast.showInCenter("当前网络环境是WIFI");
    }

    @Override
    public void onMobile() {
        TGCustomToast.showInCenter("当前网络环境是手机网络");
    }

    @Override
    public void onDisConnect() {
        TGCustomToast.showInCenter("网络链接断开");
    }

    @Override
    public void onNoAvailable() {
        TGCustomToast.showInCenter("无网络链接");

    }

    @Override
    protected boolean isRegisterEventBus() {
        // This screen neither registers with EventBus nor hosts fragments.
        return false;
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on so the share SDK can finish handling a share started from toShare.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //下载讲义
    private void downLoadJiangyi() {
        // Checks run in order: network, then handout URL, then login; each failure shows a toast
        // or the login dialog and stops.
        if (!TGCommonUtils.isNetworkConnected(mContext)) {
            TGCustomToast.showInCenter("亲，请检查网络");
            return;
        }
        if (TextUtils.isEmpty(jiangYiUrl)){
            TGCustomToast.showInCenter("暂无讲义");
            return;
        }
        if (!TGConfig.getIsLogin()) {
            showLoginDialog();
            return;
        }
        // TGConfig maps the handout URL to the path saved by an earlier download; if that file
        // still exists, it is shared directly instead of downloaded again.
        String downPdfPath = TGConfig.getPdf(jiangYiUrl);
        File file = new File(downPdfPath);
        if (!TextUtils.isEmpty(downPdfPath) && file.exists()) {
            //分享已下载的讲义
            sendFileByApp(mContext, downPdfPath);
        } else {
            String pdfLocalPath = TGCommonUtils.createPdfDir(mContext, getResources().getString(R.string.pdfDownLoadPath)).getAbsolutePath();
            // Saved as the course name plus .pdf in the app's PDF folder; the URL doubles as the
            // task id, so onComplete can record the path under it.
            String savePath = pdfLocalPath + "/" + className + ".pdf";
            mPdfInfo = new PdfInfo();
            mPdfInfo.setId(jiangYiUrl);
            mPdfInfo.setDownUrl(jiangYiUrl);
            mPdfInfo.setSavePath(savePath);
            mPdfInfo.setListener(mListener);
            //获取单例
            mPdfDownManager = PdfDownManager.getInstance();
            //添加任务
            mPdfDownManager.startDown(mPdfInfo);
        }
    }

    /**
     * 用于监听下载
     */
    private HttpPdfOnNextListener mListener = new HttpPdfOnNextListener() {
        //进度
        public void updateProgress(long readLength, long countLength) {
        }

        /**
         * 下载开始时
         */
        @Override
        public void onStart() {
            // The dialog stays up until onComplete or onError stops it.
            startProgressDialog("文件下载中，请稍后",false);
        }

        /**
         * 下载完成时
         * @param data 下载完成
         */
        @Override
        public void onComplete(Object data) {
            PdfInfo pdfinfo = (PdfInfo) data;
            // Records the URL-to-path mapping, so the next request for the same handout finds the
            // file and skips the download.
            TGConfig.setDownPdf(pdfinfo.getId(), pdfinfo.getSavePath());//保存下载地址
            stopProgressDialog();
            String pdfLocalPath = pdfinfo.getSavePath();
            // Opens the share chooser only while this screen is in the foreground; otherwise the
            // file is just kept for a later tap.
            if (TGCommonUtils.isForeground(mContext, FreeClassDetailActivity.class.getSimpleName())) {
                sendFileByApp(mContext, pdfLocalPath);
                //停止下载
                mPdfDownManager.stopDown();
            }
        }


        /**
         * 下载出错时
         * @param e
         */
        @Override
        public void onError(Throwable e) {
            stopProgressDialog();
            if (mPdfDownManager != null && mPdfInfo != null) {
                mPdfDownManager.stopDown();
            }
        }

        @Override
        public void onNext(Object o) {

        }
    };

    private void showLoginDialog() {
        // Built once on first use and shown only when not already visible.
        if (loginDialog == null) {
            loginDialog = new LoginDialog(mContext);
        }
        if (!loginDialog.isShowing()) {
            loginDialog.show();
        }
    }

    /**
     * 根据路径分享文件
     *
     * @param context
     * @param path
     */
    public void sendFileByApp(Context context, String path) {
        File file = new File(path);
        // Does nothing when the file is absent.
        if (file.exists()) {
            Uri uri;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // From Android N on, plain file URIs can't be handed to other apps, so a FileProvider
            // content URI with the app's authority is used; older versions use the file URI
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(mContext, mContext.getResources().getString(R.string.fileProviderAuthorities), file);
            } else {
                uri = Uri.fromFile(file);
            }

            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // 设置分享内容的类型
            intent.setType("application/pdf");
            // Grants the receiving app temporary read access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // A failure to start the chooser is printed and otherwise ignored.
                context.startActivity(Intent.createChooser(intent, "分享至"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
