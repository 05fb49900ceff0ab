/*
 * Lists buyable class packages for one directory in a RecyclerView that supports pull-to-refresh
 * and paged loading. A pull-down, or the fragment becoming visible, resets to page 1. A pull-up
 * moves to the next page while loadMore allows it. Both paths go through refreshData to the
 * presenter, which answers in showClassListData. That method reads the shared direct field to
 * decide whether to replace or append rows, then updates the DefaultPage state and loadMore.
 * Tapping a row opens ElectiveSecondActivity for elective packages and a course web page for the
 * rest.
 */
package com.zalvetra.jzsqtk.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.activity.ElectiveSecondActivity;
import com.zalvetra.jzsqtk.activity.HtmlActivity;
import com.zalvetra.jzsqtk.adapter.ChoseClassAdapter;
import com.zalvetra.jzsqtk.base.BaseMVPFragment;
import com.zalvetra.jzsqtk.bean.result.BuyClassResult;
import com.zalvetra.jzsqtk.customView.DefaultPage;
import com.zalvetra.jzsqtk.customView.PtrLayout.PtrClassicListFooter;
import com.zalvetra.jzsqtk.customView.PtrLayout.PtrClassicListHeader;
import com.zalvetra.jzsqtk.customView.PtrLayout.PtrClassicRefreshLayout;
import com.zalvetra.jzsqtk.http.Urls;
import com.zalvetra.jzsqtk.mvp.presenter.BuyClassPresenter;
import com.zalvetra.jzsqtk.mvp.view.BuyClassView;
import com.zalvetra.jzsqtk.utils.DensityUtil;
import com.zalvetra.jzsqtk.utils.TGConfig;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class BuyClassSecondFragment extends BaseMVPFragment<BuyClassView, BuyClassPresenter> implements
        BuyClassView {

    @BindView(R.id.grid_view)
    RecyclerView gridView;
    @BindView(R.id.fragment_consultation_ptr)
    PtrClassicRefreshLayout fragmentConsultationPtr;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    /**
     * An overlay added to fl_content that switches between the blank state and the list. Its
     * refresh hook reruns refreshData with the current page and direction.
     */
    private DefaultPage defaultPage;

    private ChoseClassAdapter mAdapter;
    private int mDirectoryId;//建造系列类型
    protected static final int PULL_UP = 1;// 上拉
    protected static final int PULL_DOWN = 2;// 下拉
    /**
     * Must be set before refreshData, because showClassListData reads it later. PULL_DOWN replaces
     * the list and PULL_UP appends to it.
     */
    private int direct;// 查询列表的方向
    /**
     * Recomputed after every response by comparing the list size with the server's totalCount.
     * While it is false, a pull-up only shows a toast.
     */
    private boolean loadMore = true;//是否加在更多
    /**
     * Page numbers start at 1. A pull-up advances the page and a pull-down resets it.
     */
    private int pageIndex = 1;
    private ArrayList<BuyClassResult.InfoBean> datas = new ArrayList<BuyClassResult.InfoBean>();
    private BuyClassResult.InfoBean item;

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void initListener() {
    }

    @Override
    public BuyClassPresenter initPresenter() {
        return new BuyClassPresenter();
    }

    @Override
    protected boolean isNeedStatistics() {
        return false;
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Every time the page becomes visible it reloads from page 1, so returning to a tab
        // replaces the list instead of appending to it.
        if (isVisible) {
            direct = PULL_DOWN;
            pageIndex = 1;
            refreshData();
        }
    }

    private void refreshData() {
        // The request is only sent when showNoLoginLayout() returns true.
        if (defaultPage.showNoLoginLayout()) {
            p.getElectiveListData(pageIndex, mDirectoryId, 0);
        }
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        // Arguments must already be set when initView runs. A TiKU_TYPE of 1 selects directory 4;
        // any other value selects 3.
        mDirectoryId = arguments.getInt("TiKU_TYPE") == 1 ? 4 : 3;

        defaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                BuyClassSecondFragment.this.refreshData();
            }
        };
        fl_content.addView(defaultPage);
        // 列表初始化
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getContext());
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        gridView.setLayoutManager(layoutmanager);
        Drawable divider = ContextCompat.getDrawable(mContext, R.drawable.divider_thin);
        // Insets the divider by 15dp on both the left and the right, so the lines stop short of
        // the row edges.
        InsetDrawable insetDrawable = new InsetDrawable(divider, DensityUtil.dip2px(mContext, 15), 0
                , DensityUtil.dip2px(mContext, 15), 0);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(insetDrawable);
        gridView.addItemDecoration(itemDecoration);
        mAdapter = new ChoseClassAdapter(datas, getContext());
        gridView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ChoseClassAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes datas, the list given to the adapter. The tapped row is kept in
                // the item field.
                item = datas.get(position);
                if (item.getLevelType() == 1) {//1整个班是选修班
                    Intent it = new Intent(mContext, ElectiveSecondActivity.class);
                    it.putExtra("ElectiveId", item.getElectiveId());
                    it.putExtra("directory_id", mDirectoryId);
                    it.putExtra("PARAS_TITLE", item.getPackageName());
                    startActivity(it);
                } else {//普通班打开课程详情网页
                    Intent intent = new Intent(mContext, HtmlActivity.class);
                    // The package id is appended straight after the details path, followed by
                    // fixed source and apptype values and the current user id.
                    String url = Urls.MWEB_BASE_URL + Urls.PAY_COURSEDETAILS + item.getPackageId() + "&source=3"
                            + "&apptype=1" + "&uid=" + TGConfig.getUserTableId();
                    intent.putExtra("webview_url", url);
                    startActivity(intent);
                }


            }
        });
        // 刷新初始化
        fragmentConsultationPtr.setMode(PtrFrameLayout.Mode.BOTH);

        PtrClassicListFooter mFooter = new PtrClassicListFooter(mContext);
        mFooter.setLastUpdateTimeRelateObject(this);
        fragmentConsultationPtr.setFooterView(mFooter);
        fragmentConsultationPtr.addPtrUIHandler(mFooter);
        PtrClassicListHeader mHeader = new PtrClassicListHeader(mContext);
        mHeader.setLastUpdateTimeRelateObject(this);

        fragmentConsultationPtr.setHeaderView(mHeader);
        fragmentConsultationPtr.addPtrUIHandler(mHeader);
        fragmentConsultationPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
                // The indicator is dismissed at once, without waiting for the response.
                fragmentConsultationPtr.refreshComplete();
                direct = PULL_UP;
                // When no more pages remain, pageIndex is left as it is and only the toast is
                // shown.
                if (loadMore) {
                    pageIndex += 1;
                    refreshData();
                } else {
                    Toast.makeText(mContext, "到底了~~", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                fragmentConsultationPtr.refreshComplete();
                direct = PULL_DOWN;
                pageIndex = 1;
                refreshData();
            }

        });

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_elective;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showClassListData(BuyClassResult result) {
        // On a pull-down, the old rows are cleared first so the response replaces the list. On a
        // pull-up, the existing rows are kept and the new ones appended.
        if (direct == PULL_DOWN) {
            datas.clear();
            if (result.getInfo() == null) {
                defaultPage.showBlankLayout("暂无数据");
            } else {
                defaultPage.showSuccessLayout();
            }
        }
        if (result.getInfo() != null) {
            datas.addAll(result.getInfo());
        }
        // The final state depends on the combined list. For example, a pull-up that returns null
        // info while rows already exist still shows the list.
        if (datas.size() <= 0) {
            defaultPage.showBlankLayout("暂无数据");
        } else {
            defaultPage.showSuccessLayout();
        }
        // For example, with totalCount 25, holding 20 rows keeps loadMore true, and reaching 25
        // rows sets it to false.
        if (datas.size() >= result.getTotalCount()) {
            loadMore = false;
        } else {
            loadMore = true;
        }

        // The whole data set is redrawn because the list may have been cleared and refilled, not
        // just extended.
        mAdapter.notifyDataSetChanged();
        gridView.setVisibility(View.VISIBLE);

    }
}
