/*
 * Paged list of the user's messages inside a pull layout that only loads more. All loaded pages
 * pile up in mList, which backs the adapter. Each load-more pull increments pageIndex and requests
 * again while loadMore is true; otherwise it shows a "到底了~~" toast. showMessageList replaces the
 * list on page 1 and appends on later pages, shows a blank layout when nothing is loaded, and
 * recalculates loadMore from the server's total count. Every request is gated by
 * defaultPage.showNoLoginLayout().
 */
package com.zalvetra.jzsqtk.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.bean.result.MessageBean;
import com.zalvetra.jzsqtk.customView.DefaultPage;
import com.zalvetra.jzsqtk.customView.PtrLayout.PtrClassicListFooter;
import com.zalvetra.jzsqtk.customView.PtrLayout.PtrClassicRefreshLayout;
import com.zalvetra.jzsqtk.customView.TGTitle;
import com.zalvetra.jzsqtk.mvp.presenter.MessagePresenter;
import com.zalvetra.jzsqtk.mvp.view.MessageView;
import com.zalvetra.jzsqtk.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 */
public class MyMessageListActivity extends BaseMVPActivity<MessageView, MessagePresenter> implements MessageView {
    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.rv_paper)
    RecyclerView rvMessage;
    @BindView(R.id.fragment_consultation_ptr)
    PtrClassicRefreshLayout ptrLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    /**
     * Holds every loaded page; it is handed to the adapter in initView and followed by
     * notifyDataSetChanged after each change.
     */
    private final List<MessageBean.InfoBean> mList = new ArrayList<>();
    private CommonAdapter<MessageBean.InfoBean> adapter;
    private DefaultPage defaultPage;
    /**
     * Becomes false once the loaded count reaches the server's total.
     */
    private boolean loadMore = true;
    /**
     * Page numbers start at 1; page 1 is the one that clears earlier results.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paper_list;
    }

    @Override
    protected MessagePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void preInit() {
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
        title.setTitle("我的消息");
        defaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }
        };
        fl_content.addView(defaultPage);

        rvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CommonAdapter<MessageBean.InfoBean>(mContext, R.layout.pagers_record_item, mList) {
            @Override
            protected void convert(ViewHolder holder, MessageBean.InfoBean bean, int position) {
                holder.setText(R.id.tv_record_title, bean.getTitle());
                holder.setText(R.id.tv_time, bean.getCreateTime() + "\n" + bean.getContent());
            }
        };
        rvMessage.setAdapter(adapter);

        // LOAD_MORE mode makes only the footer pull active, which is why onRefreshBegin is empty.
        ptrLayout.setMode(PtrFrameLayout.Mode.LOAD_MORE);
        PtrClassicListFooter footer = new PtrClassicListFooter(mContext);
        ptrLayout.setFooterView(footer);
        ptrLayout.addPtrUIHandler(footer);
        ptrLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The pull is completed at once, before any request, so the footer closes whether
                // or not more data follows.
                ptrLayout.refreshComplete();
                if (loadMore) {
                    // The index is advanced before the request, so refreshData asks for the next
                    // page.
                    pageIndex++;
                    refreshData();
                } else {
                    Toast.makeText(mContext, "到底了~~", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        title.setTitleListener(new BackTitleListener(this));
    }

    @Override
    protected void initData() {
        refreshData();
    }

    private void refreshData() {
        // A request is sent only when showNoLoginLayout() returns true.
        if (defaultPage.showNoLoginLayout()) {
            p.getMessageList(TGConfig.getUserID(), pageIndex);
        }
    }

    @Override
    public void showMessageList(MessageBean messageBean) {
        if (!"001".equals(messageBean.getMsgCode())) {
            // A failed reply shows the error and leaves the list as it was.
            onError(messageBean.getErrMsg());
            return;
        }
        // Page 1 replaces the current items; later pages are appended.
        if (pageIndex == 1) {
            mList.clear();
        }
        if (messageBean.getInfo() != null) {
            mList.addAll(messageBean.getInfo());
        }
        if (mList.isEmpty()) {
            defaultPage.showBlankLayout("暂无消息");
            return;
        }
        // With a total of 25 and 10 items per page, the counts 10 and 20 keep loadMore true, and
        // 25 sets it false, so the next pull only shows the toast.
        loadMore = mList.size() < messageBean.getTotalCount();
        adapter.notifyDataSetChanged();
        // The list is made visible only after data has loaded.
        rvMessage.setVisibility(View.VISIBLE);
    }
}
