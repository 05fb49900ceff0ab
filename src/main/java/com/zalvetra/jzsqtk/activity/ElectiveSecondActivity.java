/*
 * Shows a paged list of courses for a directory id and elective id taken from Intent extras, with
 * pull-down to reload and pull-up to fetch the next page. Every load goes through refreshData to
 * BuyClassPresenter.getElectiveListData, and results come back in showClassListData. The fields
 * direct, pageIndex and loadMore are shared between request and reply. A caller sets direct and
 * pageIndex before refreshData; the reply reads direct to choose replace or append, then sets
 * loadMore from the server's total count. Tapping a row opens HtmlActivity on a course page for
 * that row's package.
 */
package com.zalvetra.jzsqtk.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.adapter.ChoseClassSecondaryAdapter;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.bean.result.BuyClassResult;
import com.zalvetra.jzsqtk.customView.DefaultPage;
import com.zalvetra.jzsqtk.customView.PtrLayout.PtrClassicListFooter;
import com.zalvetra.jzsqtk.customView.PtrLayout.PtrClassicListHeader;
import com.zalvetra.jzsqtk.customView.PtrLayout.PtrClassicRefreshLayout;
import com.zalvetra.jzsqtk.customView.TGTitle;
import com.zalvetra.jzsqtk.http.Urls;
import com.zalvetra.jzsqtk.mvp.presenter.BuyClassPresenter;
import com.zalvetra.jzsqtk.mvp.view.BuyClassView;
import com.zalvetra.jzsqtk.utils.DensityUtil;
import com.zalvetra.jzsqtk.utils.TGConfig;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

/**
 * 描述：选课二级界面
 */
public class ElectiveSecondActivity extends BaseMVPActivity<BuyClassView, BuyClassPresenter> implements BuyClassView {

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    /**
     * Added into fl_content in initView; its refresh hook reloads page one.
     */
    private DefaultPage defaultPage;

    @BindView(R.id.fragment_consultation_ptr)
    PtrClassicRefreshLayout fragmentConsultationPtr;

    private ArrayList<BuyClassResult.InfoBean> datas;
    private ChoseClassSecondaryAdapter adapter;
    private BuyClassResult.InfoBean item;
    /**
     * Both default to 0 when the launching Intent omits them.
     */
    private int mDirectoryId, mElectiveId;
    /**
     * Used only as values for direct; showClassListData checks for PULL_DOWN alone.
     */
    private static final int PULL_DOWN = 2, PULL_UP = 1;
    private int pageIndex = 1;
    /**
     * Starts true so the first pull-up may request page 2; every reply recomputes it.
     */
    private boolean loadMore = true;
    /**
     * Must be set before each refreshData call, because the reply uses it to decide whether to
     * clear the list first.
     */
    private int direct;


    private String mTitle;

    @Override
    protected BuyClassPresenter initPresenter() {
        return new BuyClassPresenter();
    }

    @Override
    protected void preInit() {

        Intent intent = getIntent();
        mDirectoryId = intent.getIntExtra("directory_id", 0);
        mTitle = intent.getStringExtra("PARAS_TITLE");
        mElectiveId = intent.getIntExtra("ElectiveId", 0);
    }

    @Override
    protected void initView() {
        title.setTitle(mTitle);
        defaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                direct = PULL_DOWN;
                pageIndex = 1;
                refreshData();
            }
        };
        fl_content.addView(defaultPage);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.divider_thin);
        // The divider is inset 15dp on the left and right, so it does not span the full row width.
        int margin = DensityUtil.dip2px(this,15);
        InsetDrawable insetDrawable = new InsetDrawable(dividerDrawable, margin, 0, margin, 0);
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(insetDrawable);
        recyclerview.addItemDecoration(divider);

        datas = new ArrayList<>();

        adapter = new ChoseClassSecondaryAdapter(datas, this);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new ChoseClassSecondaryAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the same list the adapter displays, so it picks the tapped
                // row.
                item = datas.get(position);

                Intent mIntent = new Intent(mContext, HtmlActivity.class);
                // The URL is the mobile web base and course path, followed directly by the package
                // id, then fixed source and apptype parameters and the user table id as uid.
                mIntent.putExtra("webview_url",  Urls.MWEB_BASE_URL + Urls.PAY_COURSEDETAILS
                        + item.getPackageId()
                        + "&source=3"
                        + "&apptype=1" + "&uid=" + TGConfig.getUserTableId());
                startActivity(mIntent);
            }
        });

        // 刷新控件初始化
        fragmentConsultationPtr.setMode(PtrFrameLayout.Mode.BOTH);
        //底部上拉加载更多
        PtrClassicListFooter footer = new PtrClassicListFooter(mContext);
        footer.setLastUpdateTimeRelateObject(this);
        fragmentConsultationPtr.setFooterView(footer);
        fragmentConsultationPtr.addPtrUIHandler(footer);
        //头部刷新头
        PtrClassicListHeader header = new PtrClassicListHeader(mContext);
        header.setLastUpdateTimeRelateObject(this);
        fragmentConsultationPtr.setHeaderView(header);
        fragmentConsultationPtr.addPtrUIHandler(header);

        fragmentConsultationPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
                // The indicator is closed at once, before any data arrives, so it never waits for
                // the request.
                fragmentConsultationPtr.refreshComplete();
                direct = PULL_UP;
                // When the last reply reached the total count, the page number is not advanced and
                // only a toast is shown.
                if (loadMore) {
                    ++pageIndex;
                    refreshData();
                } else {
                    Toast.makeText(mContext, "到底了~~", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Pull-down always restarts at page 1, whatever loadMore holds.
                fragmentConsultationPtr.refreshComplete();
                direct = PULL_DOWN;
                pageIndex = 1;

                refreshData();
            }
        });

    }

    @Override
    protected void initData() {

        // The first load takes the pull-down path, so the list starts from an empty state.
        direct = PULL_DOWN;
        pageIndex = 1;
        refreshData();
    }

    @Override
    protected void initListener() {
        title.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {

            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    private void refreshData() {
        // A request is sent only when DefaultPage.showNoLoginLayout returns true; otherwise
        // nothing loads and pageIndex keeps any increment already made.
        if (defaultPage.showNoLoginLayout()) {
            p.getElectiveListData(pageIndex, mDirectoryId, mElectiveId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xuan_ke;
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    public void showClassListData(BuyClassResult result) {
        if (direct == PULL_DOWN) {//全部刷新，清空集合
            datas.clear();
        }
        // Pull-up replies are appended to the rows already shown.
        datas.addAll(result.getInfo());
        // Example: with a total of 25 and 10 rows per reply, pages 1 and 2 leave 10 and 20 rows,
        // so loadMore stays true; page 3 brings 25 and turns it off.
        if (datas.size() >= result.getTotalCount()) {
            loadMore = false;
        } else {
            loadMore = true;
        }
        adapter.notifyDataSetChanged();

        recyclerview.setVisibility(View.VISIBLE);
    }
}
