/*
 * Explanation pages on the shared question pager, in two modes chosen by whether a reportID extra
 * is present. With one, initData asks for the report's wrong questions or all its questions;
 * without one, it asks for the questions collected in a paper. Results arrive in showjiexiList and
 * are shown with analysis, while an empty result gets a notice for its mode. The collect button
 * sends the current question's paper and subject ids together with the type id.
 */
package com.zalvetra.jzsqtk.activity;

import com.zalvetra.jzsqtk.bean.result.TiKuJiXiBean;
import com.zalvetra.jzsqtk.bean.result.TiKuKaoShiBean;
import com.zalvetra.jzsqtk.mvp.presenter.TestExplainPresenter;
import com.zalvetra.jzsqtk.mvp.view.TestExplainView;
import com.zalvetra.jzsqtk.utils.TGCommonUtils;
import com.zalvetra.jzsqtk.utils.TGConfig;

/**
 * 解析：报告的错题或全部题（extras reportID、tag，IsWhole 1 全部），或一份试卷里收藏的题（PaperID，TiKU_TYPE 标签位置）
 */
public class TestExplainActivity extends QuestionPagesActivity<TestExplainView, TestExplainPresenter> implements TestExplainView {

    private String mReportID;
    private int mIsWhole;
    private int mPaperId;
    private int mTypeId;

    @Override
    protected TestExplainPresenter initPresenter() {
        return new TestExplainPresenter();
    }

    @Override
    protected void preInit() {
        mReportID = getIntent().getStringExtra("reportID");
        mIsWhole = getIntent().getIntExtra("IsWhole", 0);
        mPaperId = getIntent().getIntExtra("PaperID", 0);
        // 报告的类型与做题记录一致：0 历年真题，1 其他
        mTypeId = mReportID == null ? getIntent().getIntExtra("TiKU_TYPE", 0) : TiKuKaoShiActivity.typeId(getIntent().getStringExtra("tag"));
    }

    @Override
    protected void initView() {
        super.initView();
        // Example: reportID with IsWhole 1 gives "全部解析", reportID with IsWhole 0 gives "错题解析", and
        // no reportID gives "我的收藏".
        title.setTitle(mReportID == null ? "我的收藏" : mIsWhole == 1 ? "全部解析" : "错题解析");
    }

    @Override
    protected void initData() {
        // Nothing is requested when showNoLoginLayout returns false.
        if (!mDefaultPage.showNoLoginLayout()) {
            return;
        }
        if (mReportID == null) {
            p.getShouCang(mPaperId, mTypeId);
        } else {
            p.getWrongSubjectsExplain(mReportID, TGConfig.getUserID(), mTypeId, mIsWhole, TGConfig.getDirectoryID3(),
                    TGCommonUtils.getDeviceId(mContext));
        }
    }

    @Override
    void collect(TiKuKaoShiBean.SubjectBean subject) {
        // The same mTypeId used for loading goes with the collect request.
        p.addCollect(subject.getPaperId(), subject.getSubjectId(), mTypeId);
    }

    @Override
    public void showWrongEmpty() {
        mDefaultPage.showBlankLayout(mReportID == null ? "没有收藏的题目" : "恭喜你，没有做错的题目");
    }

    @Override
    public void showjiexiList(TiKuJiXiBean.InfoBean info) {
        show(info.getSubjects(), true);
    }
}
