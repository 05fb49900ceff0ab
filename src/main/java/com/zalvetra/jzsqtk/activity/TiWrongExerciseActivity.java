/*
 * Redoes the wrong questions of one paper on the question-page screen provided by the parent
 * class. initData asks the presenter for them, showWrongExerciseData shows them and starts timing,
 * and the title's right button submits the answers as a finished paper with TypeId REDO. Time runs
 * only from when the data arrived, with no saved time added.
 */
package com.zalvetra.jzsqtk.activity;

import android.os.SystemClock;

import com.zalvetra.jzsqtk.bean.request.TiKuTiJiao;
import com.zalvetra.jzsqtk.bean.result.TiKuKaoShiBean;
import com.zalvetra.jzsqtk.customView.QuestionView;
import com.zalvetra.jzsqtk.mvp.presenter.TiWrongExercisePresenter;
import com.zalvetra.jzsqtk.mvp.view.TiWrongExerciseView;
import com.zalvetra.jzsqtk.utils.TGConfig;
import com.zalvetra.jzsqtk.utils.TGCustomToast;

import java.util.List;

/**
 * 错题重做（extras PaperID，TiKU_TYPE 标签位置）：重做一份试卷的错题后交卷，答对的题移出错题本
 */
public class TiWrongExerciseActivity extends QuestionPagesActivity<TiWrongExerciseView, TiWrongExercisePresenter> implements TiWrongExerciseView {
    /** 交卷时表示错题重做的 TypeId */
    private static final int REDO = 9;

    private int mPaperId;
    private int mTypeId;
    private long mStartTime;

    @Override
    protected TiWrongExercisePresenter initPresenter() {
        return new TiWrongExercisePresenter();
    }

    @Override
    protected void preInit() {
        mPaperId = getIntent().getIntExtra("PaperID", 0);
        // The TiKU_TYPE extra defaults to 0 and is passed unchanged to getWrongProblem and
        // addCollect.
        mTypeId = getIntent().getIntExtra("TiKU_TYPE", 0);
    }

    @Override
    protected void initView() {
        super.initView();
        title.setTitle("错题重做");
        title.setRightText("交卷");
    }

    @Override
    protected void initData() {
        if (mDefaultPage.showNoLoginLayout()) {
            p.getWrongProblem(TGConfig.getDirectoryID3(), TGConfig.getUserID(), mPaperId, mTypeId);
        }
    }

    @Override
    void onTitleRight() {
        List<TiKuTiJiao.AnswerBean> answers = QuestionView.answers(subjects);
        // An empty answer list stops submission with a prompt, and nothing is sent.
        if (answers.isEmpty()) {
            TGCustomToast.showInCenter("请先作答");
            return;
        }
        // Whole seconds since the questions were shown; 75.4 s elapsed gives 75.
        int useTime = (int) ((SystemClock.uptimeMillis() - mStartTime) / 1000);
        p.tikuSubmit(new TiKuTiJiao(TGConfig.getUserID(), mPaperId, TGConfig.getDirectoryID3(), REDO, 1, useTime, answers));
    }

    @Override
    void collect(TiKuKaoShiBean.SubjectBean subject) {
        // Unlike the practice screen, the type sent here is the TiKU_TYPE extra rather than a
        // value derived from a tag.
        p.addCollect(subject.getPaperId(), subject.getSubjectId(), mTypeId);
    }

    @Override
    public void showWrongExerciseData(TiKuKaoShiBean bean) {
        show(bean.getInfo().getSubjects(), false);
        mStartTime = SystemClock.uptimeMillis();
    }

    @Override
    public void showBlankView() {
        mDefaultPage.showBlankLayout("这份试卷没有错题了");
    }

    @Override
    public void showExitLogin(String msg) {
        exitLogin(msg);
    }

    @Override
    public void showCommitSuccess() {
        TGCustomToast.showInCenter("已交卷，答对的题已移出错题本");
        // Closes the screen right after the toast.
        finish();
    }
}
