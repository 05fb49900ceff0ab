/*
 * Report screen for one finished test. preInit reads reportID and tag, initData requests the
 * report when DefaultPage allows it, and showReport fills in the name, score, time, right and
 * wrong counts and the answer card. The card adapter reads mCard, which showReport refills in
 * place before notifying. The two explain buttons open TestExplainActivity with the same reportID
 * and tag, plus IsWhole 0 for wrong questions only or 1 for all.
 */
package com.zalvetra.jzsqtk.activity;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.bean.result.TestReportBean;
import com.zalvetra.jzsqtk.customView.DefaultPage;
import com.zalvetra.jzsqtk.customView.TGTitle;
import com.zalvetra.jzsqtk.mvp.presenter.TestReportPresenter;
import com.zalvetra.jzsqtk.mvp.view.TestReportView;
import com.zalvetra.jzsqtk.utils.TGCommonUtils;
import com.zalvetra.jzsqtk.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 测评报告（extras reportID、tag）：得分、答对答错题数、用时和答题卡
 */
public class TestReportActivity extends BaseMVPActivity<TestReportView, TestReportPresenter> implements TestReportView {

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.tv_report_name)
    TextView tvName;
    @BindView(R.id.tv_report_score)
    TextView tvScore;
    @BindView(R.id.tv_report_time)
    TextView tvTime;
    @BindView(R.id.tv_report_right)
    TextView tvRight;
    @BindView(R.id.tv_report_wrong)
    TextView tvWrong;
    @BindView(R.id.rv_report_card)
    RecyclerView rvCard;
    @BindView(R.id.tv_wrong_explain)
    TextView tvWrongExplain;
    @BindView(R.id.tv_all_explain)
    TextView tvAllExplain;

    private String mReportID;
    private String mTag;
    private DefaultPage mDefaultPage;
    /**
     * The adapter is built on this list, so it is only ever cleared and refilled, never replaced.
     */
    private final List<TestReportBean.InfoBean.CardBean> mCard = new ArrayList<>();
    private CommonAdapter<TestReportBean.InfoBean.CardBean> mCardAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_report;
    }

    @Override
    protected TestReportPresenter initPresenter() {
        return new TestReportPresenter();
    }

    @Override
    protected void preInit() {
        mReportID = getIntent().getStringExtra("reportID");
        mTag = getIntent().getStringExtra("tag");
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
        mDefaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                initData();
            }
        };
        fl_content.addView(mDefaultPage);
        // The answer card has five cells per row.
        rvCard.setLayoutManager(new GridLayoutManager(mContext, 5));
        mCardAdapter = new CommonAdapter<TestReportBean.InfoBean.CardBean>(mContext, R.layout.item_datika, mCard) {
            @Override
            protected void convert(ViewHolder holder, TestReportBean.InfoBean.CardBean card, int position) {
                // Cells are numbered from 1, so position 0 shows "1".
                holder.setText(R.id.tv_datika_num, String.valueOf(position + 1));
                // Status 0 gets tg_color3 text on a white cell; status 1 and 2 get white text on
                // tg_color1 or tg_color2.
                holder.setTextColor(R.id.tv_datika_num, getResources().getColor(card.getStatus() == 0 ? R.color.tg_color3 : R.color.white));
                holder.setBackgroundRes(R.id.tv_datika_num, card.getStatus() == 1 ? R.color.tg_color1
                        : card.getStatus() == 2 ? R.color.tg_color2 : R.color.white);
            }
        };
        rvCard.setAdapter(mCardAdapter);
    }

    @Override
    protected void initListener() {
        title.setTitleListener(new BackTitleListener(this));
        tvWrongExplain.setOnClickListener(v -> explain(0));
        tvAllExplain.setOnClickListener(v -> explain(1));
    }

    /** 解析：isWhole 1 全部题，0 只看错题 */
    private void explain(int isWhole) {
        // The tag is passed on so the explanation screen derives the same type id this screen uses
        // for its request.
        startActivity(new Intent(mContext, TestExplainActivity.class).putExtra("reportID", mReportID)
                .putExtra("tag", mTag).putExtra("IsWhole", isWhole));
    }

    @Override
    protected void initData() {
        if (mDefaultPage.showNoLoginLayout()) {
            // The request runs only when showNoLoginLayout returns true; the tag becomes a type id
            // through TiKuKaoShiActivity.typeId.
            p.getReport(TGCommonUtils.getDeviceId(mContext), mReportID, TGConfig.getDirectoryID3(),
                    TiKuKaoShiActivity.typeId(mTag), TGConfig.getUserID());
        }
    }

    @Override
    public void showReport(TestReportBean.InfoBean bean) {
        tvName.setText(bean.getPaperName());
        // Example: a score of 72 out of 100 shows "得分 72/100".
        tvScore.setText("得分 " + bean.getScore() + "/" + bean.getTotalScore());
        tvTime.setText("用时 " + TGCommonUtils.formatSeconds(bean.getUseTime()));
        tvRight.setText("答对 " + bean.getRightNum() + " 题");
        tvWrong.setText("答错 " + bean.getWrongNum() + " 题");
        mCard.clear();
        // A null card list leaves the grid empty instead of failing in addAll.
        if (bean.getCard() != null) {
            mCard.addAll(bean.getCard());
        }
        mCardAdapter.notifyDataSetChanged();
    }

    @Override
    public void showInfo(String msg) {
        // Any message from the presenter is shown on DefaultPage's blank layout.
        mDefaultPage.showBlankLayout(msg);
    }
}
