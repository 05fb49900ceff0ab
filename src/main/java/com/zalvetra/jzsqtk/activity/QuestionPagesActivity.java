/*
 * Base for the pager screens that show one question per page. A subclass loads questions and
 * passes them to show, or to add for later pages. The base keeps the subjects list, the ViewPager
 * adapter and the counter and collect labels in step. A DefaultPage laid over fl_content sits on
 * top of the pager, and its refresh calls initData again. Each page change refreshes the counter,
 * the collect button passes the current question to collect, and showAddCollect flips the stored
 * state once the server confirms.
 */
package com.zalvetra.jzsqtk.activity;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.adapter.QuestionPagerAdapter;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.TiKuKaoShiBean;
import com.zalvetra.jzsqtk.customView.DefaultPage;
import com.zalvetra.jzsqtk.customView.TGTitle;
import com.zalvetra.jzsqtk.utils.TGCustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析、错题重做和搜题共用：一页一道题，tv_num 显示第几道 / 共几道（total 更大时用 total），
 * tv_collect（搜题没有）收藏当前的题；DefaultPage 盖在题目上，重新加载调用 initData
 */
abstract class QuestionPagesActivity<V extends IView, P extends BasePresenter<V>> extends BaseMVPActivity<V, P> {

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @Nullable
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.vp_question)
    ViewPager vpQuestion;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * The adapter is built on this same list and the list is changed in place, so
     * notifyDataSetChanged is enough after appending.
     */
    final List<TiKuKaoShiBean.SubjectBean> subjects = new ArrayList<>();
    /**
     * Count reported by the server; the counter shows the larger of this and the number loaded.
     */
    int total;
    DefaultPage mDefaultPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_explain;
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
        flContent.addView(mDefaultPage);
        vpQuestion.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNum(position);
            }
        });
    }

    @Override
    protected void initListener() {
        title.setTitleListener(new BackTitleListener(this) {
            @Override
            public void onRight() {
                onTitleRight();
            }
        });
        if (tvCollect != null) {
            tvCollect.setOnClickListener(v -> {
                // Before anything is loaded, getCurrentItem would index an empty list, so the
                // click does nothing.
                if (!subjects.isEmpty()) {
                    collect(subjects.get(vpQuestion.getCurrentItem()));
                }
            });
        }
    }

    /**
     * Empty hook for the title bar's right action; SearchActivity overrides it to start a search.
     */
    void onTitleRight() {
    }

    /**
     * Empty hook; TestExplainActivity overrides it to send the collect request.
     */
    void collect(TiKuKaoShiBean.SubjectBean subject) {
    }

    void show(List<TiKuKaoShiBean.SubjectBean> list, boolean analysis) {
        subjects.clear();
        subjects.addAll(list);
        // A new adapter puts the pager back on its first page, so the counter is reset to position
        // 0 as well.
        vpQuestion.setAdapter(new QuestionPagerAdapter(subjects, analysis));
        showNum(0);
    }

    void add(List<TiKuKaoShiBean.SubjectBean> list) {
        subjects.addAll(list);
        // getAdapter is set only by show, so add must come after show for the same screen.
        vpQuestion.getAdapter().notifyDataSetChanged();
        showNum(vpQuestion.getCurrentItem());
    }

    void showNum(int position) {
        // Example: position 2 with 20 loaded and total 57 shows "3/57"; with total 0 it shows
        // "3/20".
        tvNum.setText((position + 1) + "/" + Math.max(total, subjects.size()));
        if (tvCollect != null) {
            tvCollect.setText(subjects.get(position).getIsCollect() == 1 ? "取消收藏" : "收藏");
        }
    }

    /** 收藏或取消成功后切换当前题的状态 */
    public void showAddCollect() {
        TiKuKaoShiBean.SubjectBean subject = subjects.get(vpQuestion.getCurrentItem());
        // The state is toggled locally between 1 and 0 instead of reloading the list, and showNum
        // then updates the button label.
        subject.setIsCollect(subject.getIsCollect() == 1 ? 0 : 1);
        TGCustomToast.showInCenter(subject.getIsCollect() == 1 ? "收藏成功" : "已取消收藏");
        showNum(vpQuestion.getCurrentItem());
    }

}
