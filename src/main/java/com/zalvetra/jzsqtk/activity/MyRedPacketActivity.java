/*
 * Red envelope screen made of three tabs over a ViewPager, with no presenter. Each page is a
 * RedEnvelopesFragment created through BaseFragmentAdapter. getItem writes the envelope type into
 * the fragment's arguments from its position. The adapter is given three tab labels, and the
 * TabLayout is linked to the pager so tabs and pages move together.
 */
package com.zalvetra.jzsqtk.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.base.BaseFragmentAdapter;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.customView.TGTitle;
import com.zalvetra.jzsqtk.fragment.RedEnvelopesFragment;

/**
 * 我的红包
 */
public class MyRedPacketActivity extends BaseMVPActivity<IView, BasePresenter<IView>> {

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.tab_red)
    TabLayout tabRed;
    @BindView(R.id.vp_red)
    ViewPager vpRed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_red_packet;
    }

    @Override
    protected BasePresenter<IView> initPresenter() {
        // No presenter is created; this screen makes no presenter calls.
        return null;
    }

    @Override
    protected void preInit() {
    }

    @Override
    protected boolean isHasFragment() {
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        vpRed.setAdapter(new BaseFragmentAdapter<RedEnvelopesFragment>(getSupportFragmentManager(), new String[]{"可用", "已使用", "已失效"}) {
            @Override
            protected RedEnvelopesFragment initFragment() {
                return RedEnvelopesFragment.newInstance();
            }

            @Override
            public Fragment getItem(int position) {
                // super.getItem builds the fragment through initFragment.
                Fragment fragment = super.getItem(position);
                // 1 可用, 2 已使用, 3 已失效
                fragment.getArguments().putInt("red_envelopes_type", position + 1);
                return fragment;
            }
        });
        // Linking the tabs to the pager makes a tab tap switch pages, and a swipe updates the
        // selected tab.
        tabRed.setupWithViewPager(vpRed);
    }

    @Override
    protected void initListener() {
        title.setTitleListener(new BackTitleListener(this));
    }

    @Override
    protected void initData() {
    }
}
