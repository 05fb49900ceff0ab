/*
 * Builds a QuestionView for each question when the ViewPager asks for it, and keeps the live pages
 * in a SparseArray by position so callers can reach a page through getPage. It holds the caller's
 * list rather than a copy, and the list's size is the page count.
 */
package com.zalvetra.jzsqtk.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zalvetra.jzsqtk.bean.result.TiKuKaoShiBean;
import com.zalvetra.jzsqtk.customView.QuestionView;

import java.util.List;

/**
 * 一页一道题（QuestionView）；analysis 为 true 时是解析模式
 */
public class QuestionPagerAdapter extends PagerAdapter {
    private final List<TiKuKaoShiBean.SubjectBean> subjects;
    private final boolean analysis;
    /**
     * Filled in instantiateItem and emptied in destroyItem, so it holds only the pages the
     * ViewPager currently keeps.
     */
    private final SparseArray<QuestionView> pages = new SparseArray<>();

    public QuestionPagerAdapter(List<TiKuKaoShiBean.SubjectBean> subjects, boolean analysis) {
        this.subjects = subjects;
        this.analysis = analysis;
    }

    /** 该位置已建好的页（当前页和它两边的页），没有时为 null */
    public QuestionView getPage(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return subjects.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page view is also its own key object, so identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        QuestionView page = new QuestionView(container.getContext(), subjects.get(position), analysis);
        container.addView(page);
        pages.put(position, page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        pages.remove(position);
    }
}
