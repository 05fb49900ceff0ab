/*
 * Shows a tabbed page that hosts one BuyClassSecondFragment per tab title inside a ViewPager, with
 * a TabLayout kept in step with the pager. All the setup happens in initView; the other lifecycle
 * hooks are left empty, and no presenter is created. The fragment registers with EventBus and asks
 * for statistics through the base class flags.
 */
package com.zalvetra.jzsqtk.fragment;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.base.BaseFragmentAdapter;
import com.zalvetra.jzsqtk.base.BaseMVPFragment;
import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.utils.TabLayoutUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyClassFragment extends BaseMVPFragment {


    @BindView(R.id.ta_buyclass)
    TabLayout ta_buyclass;
    @BindView(R.id.vp_buyclass)
    ViewPager vp_buyclass;
    private static BuyClassFragment mBuyClassFragment;
    private BaseFragmentAdapter adapter;

    @Override
    protected void initView() {
        // These titles label the tabs and are handed to the adapter with the child fragment
        // manager, so the pages are nested fragments.
        final String[] titles = new String[]{"一级建造师", "二级建造师"};
        // initFragment supplies a new BuyClassSecondFragment whenever the adapter asks for a page.
        adapter = new BaseFragmentAdapter<BuyClassSecondFragment>(getChildFragmentManager(), titles) {
            @Override
            protected BuyClassSecondFragment initFragment() {
                return new BuyClassSecondFragment();
            }
        };

        vp_buyclass.setAdapter(adapter);
        // 这一行代码保证了即使不在对应的Tab页面，即使ViewPager左右切换了，数据也不会丢失
        vp_buyclass.setOffscreenPageLimit(adapter.getCount());
        vp_buyclass.setCurrentItem(0);
        // setupWithViewPager is called after setAdapter, so the TabLayout builds its tabs from the
        // adapter's page titles and follows page swipes.
        ta_buyclass.setupWithViewPager(vp_buyclass);
        TabLayoutUtils.setTabWidth(ta_buyclass, 25);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public BasePresenter initPresenter() {
        // Returns null because this container page has no presenter of its own.
        return null;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true makes the base class register this fragment with EventBus, so onEvent
        // receives String events on the main thread.
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_buy_class;
    }

    @Override
    protected boolean isNeedStatistics() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }
}
