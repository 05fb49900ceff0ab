/*
 * Supplies the tabs for a ViewPager: the titles array sets the tab count and labels, and each
 * page's fragment comes from the subclass's initFragment.
 */
package com.zalvetra.jzsqtk.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * 标签页适配器：每页由 initFragment 创建，并带上参数 TiKU_TYPE = 所在位置
 */
public abstract class BaseFragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final String[] titles;

    public BaseFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    protected abstract T initFragment();

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the manager has no fragment yet for this
        // position.
        T fragment = initFragment();
        // Existing arguments are kept and only TiKU_TYPE is set, so the second tab gets TiKU_TYPE
        // 1.
        Bundle bundle = fragment.getArguments() == null ? new Bundle() : fragment.getArguments();
        bundle.putInt("TiKU_TYPE", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
