/*
 * Runs one practice session. loadData asks the presenter for an intelligent-practice set or for a
 * paper's questions, and the presenter replies through showList, showBlankView or
 * showErrorMessage. showList refills mSubjects, which the pager adapter and the answer-card grid
 * both read, and starts a one-second clock that adds this session's elapsed time to the time saved
 * with the data. Answers are held in the SubjectBean objects, and the answer card, the unanswered
 * count and submit all read them through QuestionView. showRecordInfo opens the report page, and
 * closePage tells listeners to refresh and then ends the screen.
 */
package com.zalvetra.jzsqtk.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.adapter.QuestionPagerAdapter;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.bean.request.TiKuTiJiao;
import com.zalvetra.jzsqtk.bean.result.TiKuKaoShiBean;
import com.zalvetra.jzsqtk.bean.result.TiKuTiJiaoResult;
import com.zalvetra.jzsqtk.customView.CustomDialog;
import com.zalvetra.jzsqtk.customView.DefaultPage;
import com.zalvetra.jzsqtk.customView.QuestionView;
import com.zalvetra.jzsqtk.customView.TuYaView;
import com.zalvetra.jzsqtk.event.ChangeSubPagerEvent;
import com.zalvetra.jzsqtk.event.TuYaFirstEvent;
import com.zalvetra.jzsqtk.mvp.presenter.TiKuKaoShiPresenter;
import com.zalvetra.jzsqtk.mvp.view.TiKuKaoShiView;
import com.zalvetra.jzsqtk.utils.TGCommonUtils;
import com.zalvetra.jzsqtk.utils.TGConfig;
import com.zalvetra.jzsqtk.utils.TGCustomToast;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 做题：tag 为 intelligenBrush 时智能练习，否则是试卷 PaperID（operateStatus 1 继续做题，带回保存的答案）
 */
public class TiKuKaoShiActivity extends BaseMVPActivity<TiKuKaoShiView, TiKuKaoShiPresenter> implements TiKuKaoShiView {

    @BindView(R.id.btn_datika_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_datika_title)
    TextView mTvTitle;
    @BindView(R.id.tv_current_num)
    TextView mTvCurrentNum;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.bottom_line)
    View mBottomLine;
    @BindView(R.id.vp_tikukaoshi_content)
    ViewPager mVpTikukaoshiContent;
    @BindView(R.id.layout_datika)
    RelativeLayout layoutDatika;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.rlc_datika)
    RecyclerView rlc_datika;
    @BindView(R.id.tv_datika_des)
    TextView tv_datika_des;
    @BindView(R.id.tv_total_time)
    TextView tv_total_time;
    @BindView(R.id.kaoshi_title)
    RelativeLayout kaoshi_title;
    @BindView(R.id.iv_datika)
    ImageView iv_datika;
    @BindView(R.id.tv_special_titile)
    TextView tv_special_titile;
    @BindView(R.id.iv_tuya)
    ImageView iv_tuya;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.ll_top)
    RelativeLayout ll_top;
    @BindView(R.id.iv_question_mask)
    ImageView iv_question_mask;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    /**
     * Intent extra tag: intelligenBrush selects intelligent practice, moni_linian marks past
     * papers, and any other value counts as chapter practice for both the title and typeId.
     */
    private String mTag;
    private int mPaperId;
    /**
     * Sent unchanged to getPaperProblem, and used only for papers, never for intelligent practice.
     */
    private int mOperateStatus;
    /**
     * The pager adapter holds this same list, and showList refills it in place, so the answer-card
     * adapter built over it once in initView sees each new load.
     */
    private final List<TiKuKaoShiBean.SubjectBean> mSubjects = new ArrayList<>();
    private QuestionPagerAdapter mAdapter;
    private CommonAdapter<TiKuKaoShiBean.SubjectBean> mDatikaAdapter;
    private DefaultPage mDefaultPage;
    private TuYaView mTuYaView;
    /**
     * Subject whose collect toggle was last requested; showAddCollect flips the flag on this
     * object when the presenter calls it.
     */
    private TiKuKaoShiBean.SubjectBean mCollectSubject;
    /** 继续做题时保存的用时（秒）和这次开始的时刻 */
    private int mSavedTime;
    /**
     * uptimeMillis when the questions arrived; uptime stops during deep sleep, so time spent
     * asleep is not counted.
     */
    private long mStartTime;
    private final Handler mHandler = new Handler();
    /**
     * Updates the clock label and then reposts itself every 1000 ms, so a single chain runs until
     * removeCallbacks; showList removes any earlier chain before it starts a new one.
     */
    private final Runnable mTimer = new Runnable() {
        @Override
        public void run() {
            tv_total_time.setText(TGCommonUtils.formatSeconds(useTime()));
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tiku_kaoshi;
    }

    @Override
    protected TiKuKaoShiPresenter initPresenter() {
        return new TiKuKaoShiPresenter();
    }

    @Override
    protected void preInit() {
        mTag = getIntent().getStringExtra("tag");
        mPaperId = getIntent().getIntExtra("PaperID", 0);
        mOperateStatus = getIntent().getIntExtra("operateStatus", 0);
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    private boolean isBrush() {
        return "intelligenBrush".equals(mTag);
    }

    /** 与做题记录的类型一致：0 历年真题，1 其他 */
    static int typeId(String tag) {
        // Any tag other than moni_linian gives 1, including null and intelligenBrush.
        return "moni_linian".equals(tag) ? 0 : 1;
    }

    @Override
    protected void initView() {
        mTvTitle.setText(isBrush() ? "智能练习" : "moni_linian".equals(mTag) ? "历年真题" : "章节练习");
        mTuYaView = new TuYaView(mContext);
        mTuYaView.setVisibility(View.GONE);
        // Inserted at child index 1, so the doodle layer draws above the first child of fl_content
        // and below mDefaultPage, which is added next at the end. This needs fl_content to already
        // have at least one child.
        fl_content.addView(mTuYaView, 1);
        // Refresh on the placeholder page reloads through the same path as initData.
        mDefaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                loadData();
            }
        };
        fl_content.addView(mDefaultPage);
        rlc_datika.setLayoutManager(new GridLayoutManager(mContext, 5));
        mDatikaAdapter = new CommonAdapter<TiKuKaoShiBean.SubjectBean>(mContext, R.layout.item_datika, mSubjects) {
            @Override
            protected void convert(ViewHolder holder, TiKuKaoShiBean.SubjectBean subject, int position) {
                // Answered cells get white text on tg_color1 and the others tg_color3 on
                // tg_color9; the number shown is one-based.
                boolean done = QuestionView.isAnswered(subject);
                holder.setText(R.id.tv_datika_num, String.valueOf(position + 1));
                holder.setTextColor(R.id.tv_datika_num, getResources().getColor(done ? R.color.white : R.color.tg_color3));
                holder.setBackgroundRes(R.id.tv_datika_num, done ? R.color.tg_color1 : R.color.tg_color9);
            }
        };
        mDatikaAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Hides the card and jumps to the chosen question without smooth scrolling.
                layoutDatika.setVisibility(View.GONE);
                mVpTikukaoshiContent.setCurrentItem(position, false);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rlc_datika.setAdapter(mDatikaAdapter);
    }

    @Override
    protected void initListener() {
        mVpTikukaoshiContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The adapter only holds pages the ViewPager keeps alive, so a page not yet built
                // is null and the number falls back to sub-question 0.
                QuestionView page = mAdapter.getPage(position);
                showNum(position, page == null ? 0 : page.getSubPosition());
            }
        });
        // A tap anywhere on the doodle tip mask dismisses it.
        iv_question_mask.setOnClickListener(v -> iv_question_mask.setVisibility(View.GONE));
    }

    @Override
    protected void initData() {
        loadData();
    }

    private int useTime() {
        // Saved seconds plus whole seconds since the start; with 120 saved and 45.9 s elapsed,
        // this gives 120 + 45 = 165.
        return mSavedTime + (int) ((SystemClock.uptimeMillis() - mStartTime) / 1000);
    }

    private void loadData() {
        // The request goes out only when showNoLoginLayout returns true.
        if (!mDefaultPage.showNoLoginLayout()) {
            return;
        }
        if (isBrush()) {
            p.getBrushProblem(TGCommonUtils.getDeviceId(mContext), TGConfig.getUserID(), TGConfig.getDirectoryID3());
        } else {
            p.getPaperProblem(TGConfig.getUserID(), mPaperId, mOperateStatus);
        }
    }

    /** 案例题的题号带上小题，如 4-2 */
    private void showNum(int position, int sub) {
        // A question with a sub-list at position 0, sub 0 shows 1-1, and a question whose
        // getSubList is null shows just 1.
        mTvCurrentNum.setText((position + 1) + (mSubjects.get(position).getSubList() == null ? "" : "-" + (sub + 1)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeSubPagerEvent event) {
        // The event supplies only the sub-question index, and the outer number comes from the
        // pager's current item.
        showNum(mVpTikukaoshiContent.getCurrentItem(), event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TuYaFirstEvent event) {
        iv_question_mask.setVisibility(event.isFirst() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.btn_datika_back, R.id.iv_datika, R.id.iv_tuya, R.id.iv_more, R.id.tv_tijiao})
    public void onClick(View view) {
        // Back is handled before the empty check so it still works when nothing has loaded. The
        // other buttons all read mSubjects, so they do nothing until questions arrive.
        if (view.getId() == R.id.btn_datika_back) {
            onBackPressed();
            return;
        }
        if (mSubjects.isEmpty()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_datika:
                // The grid and the count are refreshed only when opening. With 10 questions and 3
                // unanswered, the label reads 已答 7/10.
                boolean show = layoutDatika.getVisibility() != View.VISIBLE;
                if (show) {
                    mDatikaAdapter.notifyDataSetChanged();
                    tv_datika_des.setText("答题卡（已答 " + (mSubjects.size() - unanswered()) + "/" + mSubjects.size() + "）");
                }
                layoutDatika.setVisibility(show ? View.VISIBLE : View.GONE);
                break;
            case R.id.iv_tuya:
                boolean on = mTuYaView.getVisibility() != View.VISIBLE;
                // clear runs on both opening and closing, so each doodle session starts blank.
                mTuYaView.clear();
                mTuYaView.setVisibility(on ? View.VISIBLE : View.GONE);
                // The flag is stored in TGConfig, so this event is posted at most once while the
                // flag stays set. onEvent(TuYaFirstEvent) then shows the tip mask.
                if (on && !TGConfig.getTuYaTipShown()) {
                    TGConfig.setTuYaTipShown(true);
                    EventBus.getDefault().post(new TuYaFirstEvent(true));
                }
                break;
            case R.id.iv_more:
                showMore(mSubjects.get(mVpTikukaoshiContent.getCurrentItem()));
                break;
            case R.id.tv_tijiao:
                int left = unanswered();
                // With everything answered, the paper is submitted without asking; otherwise a
                // dialog shows the unanswered count and submits only on OK.
                if (left == 0) {
                    submit(1);
                } else {
                    new CustomDialog.Builder(mContext, 2).setTitle("交卷").setBody("还有" + left + "道题未作答，确定交卷吗？")
                            .setOkOnClickListener((dialog, which) -> submit(1)).creatDialog().show();
                }
                break;
        }
    }

    private int unanswered() {
        int left = 0;
        for (TiKuKaoShiBean.SubjectBean subject : mSubjects) {
            if (!QuestionView.isAnswered(subject)) {
                left++;
            }
        }
        return left;
    }

    private void showMore(final TiKuKaoShiBean.SubjectBean subject) {
        String[] items = {subject.getIsCollect() == 1 ? "取消收藏" : "收藏", "纠错"};
        new AlertDialog.Builder(mContext).setItems(items, (dialog, which) -> {
            if (which == 0) {
                // The subject is remembered so the later showAddCollect call knows which flag to
                // flip.
                mCollectSubject = subject;
                p.addCollect(subject.getPaperId(), subject.getSubjectId(), typeId(mTag));
            } else {
                Intent intent = new Intent(mContext, CorrectActivity.class);
                // Both ids are sent as strings.
                intent.putExtra("SubjectID", String.valueOf(subject.getSubjectId()));
                intent.putExtra("SubjectType", String.valueOf(subject.getSubjectType()));
                startActivity(intent);
            }
        }).show();
    }

    /** isFinish 1 交卷，0 只保存进度；智能练习的 PaperId 为 0 */
    private void submit(int isFinish) {
        // useTime is read when submit runs, so time spent on a confirm dialog is included. The
        // boolean tells the presenter whether this is a final submission.
        p.tikuSubmit(new TiKuTiJiao(TGConfig.getUserID(), isBrush() ? 0 : mPaperId, TGConfig.getDirectoryID3(), typeId(mTag),
                isFinish, useTime(), QuestionView.answers(mSubjects)), isFinish == 1);
    }

    @Override
    public void onBackPressed() {
        // Order matters: an open answer card is closed first. Intelligent practice or an empty
        // list exits at once, and a paper in progress asks before saving with submit(0).
        if (layoutDatika.getVisibility() == View.VISIBLE) {
            layoutDatika.setVisibility(View.GONE);
        } else if (isBrush() || mSubjects.isEmpty()) {
            super.onBackPressed();
        } else {
            new CustomDialog.Builder(mContext, 2).setTitle("退出做题").setBody("答题进度会保存，下次可继续做题")
                    .setOKText("退出").setCancelText("继续做题")
                    .setOkOnClickListener((dialog, which) -> submit(0)).creatDialog().show();
        }
    }

    @Override
    public void showList(TiKuKaoShiBean bean) {
        mSubjects.clear();
        mSubjects.addAll(bean.getInfo().getSubjects());
        tv_special_titile.setText(bean.getInfo().getPaperName());
        mTvTotalNum.setText("/" + mSubjects.size());
        // A fresh adapter on each load drops pages cached from an earlier load.
        mAdapter = new QuestionPagerAdapter(mSubjects, false);
        mVpTikukaoshiContent.setAdapter(mAdapter);
        showNum(0, 0);
        // The clock restarts from the server's saved seconds, and removing the old callback first
        // keeps a reload from running two chains.
        mSavedTime = bean.getInfo().getUseTime();
        mStartTime = SystemClock.uptimeMillis();
        mHandler.removeCallbacks(mTimer);
        mTimer.run();
    }

    @Override
    public void showErrorMessage(String msg) {
        TGCustomToast.showInCenter(msg);
    }

    @Override
    public void closePage() {
        // Posts the plain string refresh_tag to EventBus subscribers that take a String, then
        // finishes.
        EventBus.getDefault().post("refresh_tag");
        finish();
    }

    @Override
    public void showBlankView() {
        mDefaultPage.showBlankLayout("暂无题目");
    }

    @Override
    public void showAddCollect() {
        // Only the local flag is flipped, with no reload, so the next showMore offers the opposite
        // action.
        mCollectSubject.setIsCollect(mCollectSubject.getIsCollect() == 1 ? 0 : 1);
        TGCustomToast.showInCenter(mCollectSubject.getIsCollect() == 1 ? "收藏成功" : "已取消收藏");
    }

    @Override
    public void showRecordInfo(TiKuTiJiaoResult result) {
        Intent intent = new Intent(mContext, TestReportActivity.class);
        // The report id is result.getInfo(), and the tag goes along so the report knows which kind
        // of practice this was.
        intent.putExtra("reportID", result.getInfo());
        intent.putExtra("tag", mTag);
        startActivity(intent);
        closePage();
    }

    @Override
    protected void onDestroy() {
        // Stops the self-reposting clock so it no longer updates tv_total_time after the screen is
        // destroyed.
        mHandler.removeCallbacks(mTimer);
        super.onDestroy();
    }
}
