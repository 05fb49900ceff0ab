/*
 * Hosts one of three list screens chosen by the TiKU_TYPE extra. The title comes from TITLES, and
 * each of the two tabs gets a new StudyRecordFragment for type 3 or an ErrorListFragment
 * otherwise. BaseFragmentAdapter writes each tab's position into the fragment's arguments, so each
 * fragment receives tab 0 or 1. No presenter or EventBus is used.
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
import com.zalvetra.jzsqtk.fragment.ErrorListFragment;
import com.zalvetra.jzsqtk.fragment.StudyRecordFragment;

/**
 * 我的错题（TiKU_TYPE 1）、我的收藏（2）、做题记录（3），各分历年真题和章节练习两个标签
 */
public class ViewPagerActivity extends BaseMVPActivity<IView, BasePresenter<IView>> {
    private static final String[] TITLES = {"我的错题", "我的收藏", "做题记录"};

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.ta_buyclass)
    TabLayout tabLayout;
    @BindView(R.id.vp_buyclass)
    ViewPager viewPager;

    private int mType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_pager;
    }

    @Override
    protected BasePresenter<IView> initPresenter() {
        // With a null presenter, the base class skips attaching and detaching.
        return null;
    }

    @Override
    protected void preInit() {
        // Defaults to 1, and TITLES[mType - 1] needs the value to be 1, 2 or 3.
        mType = getIntent().getIntExtra("TiKU_TYPE", 1);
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
        title.setTitle(TITLES[mType - 1]);
        // ErrorListFragment 从本页的 intent 读 TiKU_TYPE（错题或收藏）
        viewPager.setAdapter(new BaseFragmentAdapter<Fragment>(getSupportFragmentManager(), new String[]{"历年真题", "章节练习"}) {
            @Override
            protected Fragment initFragment() {
                // initFragment is called once per tab that needs a fragment, so each tab gets its
                // own instance.
                return mType == 3 ? new StudyRecordFragment() : new ErrorListFragment();
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {
        title.setTitleListener(new BackTitleListener(this));
    }

    @Override
    protected void initData() {
    }
}
