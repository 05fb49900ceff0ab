/*
 * Shows one category of red envelopes (usable, used or expired) as a paged list, picked by the
 * "red_envelopes_type" argument. initView sets up a DefaultPage overlay in fl_content, an adapter
 * over the shared list, and a pull-up footer for loading more. refreshData maps the tab type to a
 * request type and asks the presenter for page pageIndex. The presenter's reply comes back through
 * showdata, which replaces the list on page 1 and appends to it on later pages, then sets loadMore
 * by comparing the list size with the total. Becoming visible or receiving the exam-change event
 * resets paging to page 1 and reloads.
 */
package com.zalvetra.jzsqtk.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.activity.HtmlActivity;
import com.zalvetra.jzsqtk.base.BaseMVPFragment;
import com.zalvetra.jzsqtk.bean.result.RedEnvelopesBean;
import com.zalvetra.jzsqtk.customView.DefaultPage;
import com.zalvetra.jzsqtk.customView.PtrLayout.PtrClassicListFooter;
import com.zalvetra.jzsqtk.customView.PtrLayout.PtrClassicRefreshLayout;
import com.zalvetra.jzsqtk.mvp.presenter.RedEnvelopesPresenter;
import com.zalvetra.jzsqtk.mvp.view.RedEnvelopesView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedEnvelopesFragment extends BaseMVPFragment<RedEnvelopesView,RedEnvelopesPresenter> implements RedEnvelopesView{
    @BindView(R.id.fragment_consultation_ptr)
    PtrClassicRefreshLayout fragmentConsultationPtr;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.tv_Instructions)
    TextView tv_Instructions;
    @BindView(R.id.rl_suoming)
    RelativeLayout rl_suoming;
    @BindView(R.id.red_recyclerview)
    RecyclerView red_recyclerview;
    int pageIndex = 1;//当前页
    /**
     * Set only by showdata: false once the loaded count reaches the server total, so the next
     * pull-up shows a toast instead of fetching another page.
     */
    private boolean loadMore = true;
    private int mType;//1可用红包，2已使用，3已失效
    private CommonAdapter adapter;
    private DefaultPage defaultPage;
    /**
     * The adapter reads from this list, and showdata changes it in place and then notifies the
     * adapter, so the list must not be reassigned after initView.
     */
    private List<RedEnvelopesBean.InfoBean> list;
    @Override
    protected boolean isRegisterEventBus() {
        // Returning true registers the fragment on the event bus, which is what lets onEvent
        // receive posted strings.
        return true;
    }

    @Override
    public RedEnvelopesPresenter initPresenter() {
        return new RedEnvelopesPresenter();
    }
    public static RedEnvelopesFragment newInstance(){
        return new RedEnvelopesFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msgEvent) {
        // Only an exact match on this string resets paging; any other posted string is ignored.
        if (msgEvent.equals("EVENT_TAG_CHOOSE_EXAM_FINISH")) {//切换题库时
            pageIndex = 1;
            refreshData();
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Every time the tab becomes visible it reloads from page 1, so pages appended earlier are
        // replaced.
        if (isVisible){
            pageIndex = 1;
            refreshData();
        }
    }
    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Needs an arguments bundle carrying red_envelopes_type, and newInstance does not supply
        // one; a missing key yields 0, which matches no styling or blank-message case.
        mType = getArguments().getInt("red_envelopes_type");
        // The DefaultPage retry hook re-requests the current pageIndex.
        defaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }
        };
        fl_content.addView(defaultPage);
        red_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
         list = new ArrayList<>();
        // The list is created first because the adapter keeps a reference to it.
        adapter = getAdapter(mType);
        red_recyclerview.setAdapter(adapter);
        //初始化上拉刷新
        fragmentConsultationPtr.setMode(PtrFrameLayout.Mode.LOAD_MORE);
        //初始化PtrClassicListFooter
        PtrClassicListFooter footer = new PtrClassicListFooter(mContext);
        footer.setLastUpdateTimeRelateObject(this);
        fragmentConsultationPtr.setFooterView(footer);
        fragmentConsultationPtr.addPtrUIHandler(footer);
        fragmentConsultationPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The footer is released at once; the loaded page shows up later through showdata.
                fragmentConsultationPtr.refreshComplete();
                if (loadMore) {
                    // Example: after page 1 returned 10 of 25 items, loadMore is true, so this
                    // pull asks for page 2.
                    pageIndex = pageIndex + 1;
                    refreshData();
                } else {
                    Toast.makeText(mContext, "到底了~~", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Only 1, 2 and 3 set a background and money color.
     */
    private CommonAdapter getAdapter(int type) {
        // Each row reads its data from list by position, and type is captured when the adapter is
        // built, so every row in this fragment gets the same styling.
        return new CommonAdapter(mContext,R.layout.pagers_redenvelopes_item,list) {

            @Override
            protected void convert(ViewHolder viewHolder, Object o, int position) {
                RelativeLayout rl_item = viewHolder.getView(R.id.rl_item);
                TextView tv_money = viewHolder.getView(R.id.tv_money);
                TextView tv_yuan = viewHolder.getView(R.id.tv_yuan);
                TextView tv_title = viewHolder.getView(R.id.tv_title);
                TextView tv_data = viewHolder.getView(R.id.tv_data);
                TextView tv_des = viewHolder.getView(R.id.tv_des);
                RedEnvelopesBean.InfoBean infoBean = list.get(position);
                tv_money.setText(""+infoBean.getAccount());
                tv_title.setText(infoBean.getRemark());
                tv_data.setText("有效期："+infoBean.getTimetext());
                tv_des.setText(infoBean.getXiangmu());
                switch (type){
                    case 1:
                        rl_item.setBackground(mContext.getResources().getDrawable(R.drawable.red_vialble));
                        tv_money.setTextColor(mContext.getResources().getColor(R.color.tg_color2));
                        tv_yuan.setTextColor(mContext.getResources().getColor(R.color.tg_color2));
                        break;
                    case 2:
                        rl_item.setBackground(mContext.getResources().getDrawable(R.drawable.red_used));
                        tv_money.setTextColor(mContext.getResources().getColor(R.color.tg_color11));
                        tv_yuan.setTextColor(mContext.getResources().getColor(R.color.tg_color11));
                        break;
                    case 3:
                        rl_item.setBackground(mContext.getResources().getDrawable(R.drawable.red_overdue));
                        tv_money.setTextColor(mContext.getResources().getColor(R.color.tg_color11));
                        tv_yuan.setTextColor(mContext.getResources().getColor(R.color.tg_color11));
                        break;
                }
            }
        };
    }

    @Override
    public void initListener() {

    }
    private void refreshData(){
        // The request is sent only when defaultPage.show() returns true.
        if (defaultPage.show()){
            //请求参数：可用为1，已使用为3，已失效为2
            int type = 1;
            // Any mType outside 1 to 3 keeps the default of 1 and so asks for usable envelopes.
            switch (mType){
                case 1:
                    type = 1;
                    break;
                case 2:
                    type = 3;
                    break;
                case 3:
                    type = 2;
                    break;
            }
            // The result arrives through showdata, which uses pageIndex to decide between
            // replacing and appending.
            p.getRedEnvelopesList(type,pageIndex);
        }
    }

    @Override
    public void showdata(List<RedEnvelopesBean.InfoBean> infoBeans, int total) {
        // A null result shows the blank page and leaves list and loadMore unchanged.
        if (infoBeans == null){
            showEmptyDataView();
            return;
        }
        // Page 1 replaces the contents and later pages append. Example: pages of 10 give sizes 10,
        // then 20.
        if (pageIndex == 1)list.clear();
        list.addAll(infoBeans);
        // An empty list after the merge shows the blank page, and the adapter is not notified.
        if (list.size() == 0){
            showEmptyDataView();
            return;
        }
        // Example: with total 25 and pages of 10, sizes 10, 20 and 25 set loadMore to true, true
        // and then false.
        if (list.size() >= total) {
            loadMore = false;
        } else {
            loadMore = true;
        }
        adapter.notifyDataSetChanged();
        // The list and the instructions bar are shown only on this path; the blank-data path does
        // not hide them.
        red_recyclerview.setVisibility(View.VISIBLE);
        rl_suoming.setVisibility(View.VISIBLE);
    }

    private void showEmptyDataView() {
        // An mType outside 1 to 3 shows no blank message.
        if (mType == 1)
            defaultPage.showBlankLayout("竟然一点红包都没有");
        else if (mType == 2)
            defaultPage.showBlankLayout("您还没有已经使用的红包");
        else if (mType == 3)
            defaultPage.showBlankLayout("您还没有已失效的红包");
    }
    @OnClick({R.id.tv_Instructions})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_Instructions ://红包说明
                // Opens the red-envelope instructions page in HtmlActivity, passing its address
                // under the "webview_url" extra.
                Intent intent = new Intent(mContext,HtmlActivity.class);
                intent.putExtra("webview_url", "http://m.edu-site.example/bk/bk_redeDes.html");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_redenvelopes;
    }
    @Override
    protected boolean isNeedStatistics() {
        return false;
    }

}
