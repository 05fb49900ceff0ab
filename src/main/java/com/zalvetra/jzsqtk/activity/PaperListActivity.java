/*
 * Shows a paged list of exam papers for the special given by the "special_id" extra. Pull-down
 * reloads from page 1 and pull-up appends the next page. Each row's button either opens the exam
 * screen or submits the paper and opens its report. refreshData asks the presenter for a page, and
 * the callbacks showPaperList, showJiaoJuan and showPrizeState feed mList, the report screen and a
 * gift dialog. pageIndex, loadMore and mList are shared between the pull handlers and
 * showPaperList, and a "refresh_tag" EventBus event triggers a reload.
 */
package com.zalvetra.jzsqtk.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.bean.result.PaperListBean;
import com.zalvetra.jzsqtk.bean.result.PrizeStateBean;
import com.zalvetra.jzsqtk.bean.result.TiKuResult;
import com.zalvetra.jzsqtk.customView.DefaultPage;
import com.zalvetra.jzsqtk.customView.GiftsDialog;
import com.zalvetra.jzsqtk.customView.PtrLayout.PtrClassicListFooter;
import com.zalvetra.jzsqtk.customView.PtrLayout.PtrClassicListHeader;
import com.zalvetra.jzsqtk.customView.PtrLayout.PtrClassicRefreshLayout;
import com.zalvetra.jzsqtk.customView.RatingBar;
import com.zalvetra.jzsqtk.customView.TGTitle;
import com.zalvetra.jzsqtk.mvp.presenter.PaperListPresenter;
import com.zalvetra.jzsqtk.mvp.view.PaperListView;
import com.zalvetra.jzsqtk.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：试卷列表
 */

public class PaperListActivity extends BaseMVPActivity<PaperListView, PaperListPresenter> implements PaperListView {
    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.rv_paper)
    RecyclerView rvPaper;
    @BindView(R.id.fragment_consultation_ptr)
    PtrClassicRefreshLayout fragmentConsultationPtr;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    /**
     * Adapter bound to mList; showPaperList mutates that same list in place, so mList must never
     * be reassigned after initWrapper.
     */
    private CommonAdapter commonAdapter;
    private List<PaperListBean.InfoBean> mList;
    private DefaultPage mLoadingStatePage;
    /**
     * Set by showPaperList once the loaded rows reach the server's total count; while false,
     * pull-up only shows a toast and requests nothing.
     */
    private boolean loadMore = true;
    /**
     * 1-based page number sent with every list request; pull-down resets it to 1, pull-up
     * increments it, and showPaperList clears the list only when it is 1.
     */
    private int pageIndex = 1;
    /**
     * 2 selects the first title, the "moni_linian" tag and the red-packet gift; 4 selects the
     * other gift; any other value gets the second title and tag and no gift.
     */
    private int specialID;
    private GiftsDialog mGiftsDialog;
    /**
     * Filled by showPrizeState and spliced into the gift text when specialID is 2.
     */
    private int redValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paper_list;
    }

    @Override
    protected PaperListPresenter initPresenter() {
        return new PaperListPresenter();
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void preInit() {
        Intent intent = getIntent();
        // Falls back to 0 when the extra is absent, which counts as the non-2 case everywhere.
        specialID = intent.getIntExtra("special_id", 0);
    }

    @Override
    protected void initView() {
        if (specialID == 2) {
            title.setTitle("历年真题");
        } else {
            title.setTitle("章节练习");
        }

        // Loading and empty-state overlay; its retry action re-runs refreshData with the current
        // pageIndex.
        mLoadingStatePage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }
        };
        fl_content.addView(mLoadingStatePage);

        rvPaper.setLayoutManager(new LinearLayoutManager(mContext));
        // Must run before any presenter reply, since showPaperList writes into mList and notifies
        // commonAdapter.
        initWrapper();

        // BOTH enables both pull-down (onRefreshBegin) and pull-up (onLoadMoreBegin) on the same
        // layout.
        fragmentConsultationPtr.setMode(PtrFrameLayout.Mode.BOTH);
        PtrClassicListFooter ptrClassicFooter = new PtrClassicListFooter(mContext);
        ptrClassicFooter.setLastUpdateTimeRelateObject(this);
        fragmentConsultationPtr.setFooterView(ptrClassicFooter);
        fragmentConsultationPtr.addPtrUIHandler(ptrClassicFooter);

        PtrClassicListHeader ptrClassicHeader = new PtrClassicListHeader(mContext);
        ptrClassicHeader.setLastUpdateTimeRelateObject(this);
        fragmentConsultationPtr.setHeaderView(ptrClassicHeader);
        fragmentConsultationPtr.addPtrUIHandler(ptrClassicHeader);
        fragmentConsultationPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The pull indicator is closed at once, so it is not held open until the request
                // returns.
                fragmentConsultationPtr.refreshComplete();
                // Without more pages, pageIndex stays unchanged so a later pull-down or retry
                // still loads valid pages.
                if (loadMore) {
                    pageIndex++;
                    refreshData();
                } else {
                    Toast.makeText(mContext, "到底了~~", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                fragmentConsultationPtr.refreshComplete();
                // Restarting at page 1 makes showPaperList replace the list rather than append.
                pageIndex = 1;
                refreshData();
            }
        });
    }

    private void initWrapper() {
        mList = new ArrayList<>();
        commonAdapter = new CommonAdapter<PaperListBean.InfoBean>(mContext, R.layout.item_paper, mList) {
            @Override
            protected void convert(ViewHolder holder, final PaperListBean.InfoBean infoBean, int position) {
                // btnStatus picks both the button style below and the click action; statuses 1 to
                // 3 share one style but differ on click.
                final int operateStatus = infoBean.getBtnStatus();
                holder.setText(R.id.tv_paper_name, infoBean.getPaperTitle());
                holder.setText(R.id.btn_start, infoBean.getBtnText());
                switch (operateStatus) {
                    case 0:
                        holder.setTextColor(R.id.btn_start, getResources().getColor(R.color.tg_color7));
                        holder.setBackgroundRes(R.id.btn_start, R.drawable.select_button_start);
                        break;
                    case 1:
                    case 2:
                    case 3:
                        holder.setTextColor(R.id.btn_start, getResources().getColor(R.color.tg_color5));
                        holder.setBackgroundRes(R.id.btn_start, R.drawable.shape_button_start);
                        break;
                }

                holder.setOnClickListener(R.id.btn_start, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("PaperID", infoBean.getPaperId());
                        bundle.putString("tag", paperTag());
                        // 0 and 3 open the exam with operateStatus 0, 1 opens it with
                        // operateStatus 1, and 2 submits the paper instead of opening it.
                        switch (operateStatus) {
                            case 0:
                            case 3:
                                bundle.putInt("operateStatus", 0);
                                readyGo(TiKuKaoShiActivity.class, bundle);
                                break;
                            case 1:
                                bundle.putInt("operateStatus", 1);
                                readyGo(TiKuKaoShiActivity.class, bundle);
                                break;
                            case 2:
                                // Submit the paper and open its report
                                if (mLoadingStatePage.show()) {
                                    int paperId = infoBean.getPaperId();
                                    // The presenter answers through showJiaoJuan, which opens the
                                    // report for this paper.
                                    p.jiaojuan(String.valueOf(paperId));
                                }
                                break;
                        }
                    }
                });
                RatingBar ratingBar = holder.getView(R.id.rating_bar);
                // Degree comes straight from the item and sets how many stars the custom RatingBar
                // fills.
                ratingBar.setStar(infoBean.getDegree());
            }
        };
        rvPaper.setAdapter(commonAdapter);
    }

    /**
     * Runs on the main thread because it touches views; any event string other than "refresh_tag"
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (event.equals("refresh_tag")) {
            // Goes through the pull-down path, so the list reloads from page 1.
            fragmentConsultationPtr.autoRefresh();
        }
    }

    private void refreshData() {
        // The request is sent only when showNoLoginLayout returns true; the result comes back in
        // showPaperList.
        if (mLoadingStatePage.showNoLoginLayout()) {
            p.getPaperList(specialID, TGConfig.getDirectoryID3(), pageIndex, TGConfig.getUserID());
        }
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
    protected void initData() {
        // Two independent requests: the first page of papers and the prize state, whose reply may
        // open the gift dialog.
        refreshData();
        p.getPrizeState(TGConfig.getUserPhone());
    }

    @Override
    public void showPaperList(PaperListBean paperListBean) {
        // A "002" code shows the empty page, but the rest of the method still runs on the returned
        // info.
        if (paperListBean.getMsgCode().equals("002")) {
            mLoadingStatePage.showBlankLayout("暂无考题");
        }
        // Page 1 replaces the rows; any later page appends to what is already shown.
        if (pageIndex == 1) {
            mList.clear();
        }
        mList.addAll(paperListBean.getInfo());
        commonAdapter.notifyDataSetChanged();
        if (mList.size() == 0) {
            mLoadingStatePage.showBlankLayout("暂无考题");
        } else {
            // Example: totalCount 25 and 25 rows loaded gives loadMore false; 20 of 25 leaves it
            // true for another pull-up.
            if (mList.size() >= paperListBean.getTotalCount()) {
                loadMore = false;
            } else {
                loadMore = true;
            }
            rvPaper.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void exitLogin(String msg) {

    }

    private void showGiftsDialog() {
        // The gift for a special is shown at most once, because its completion flag is set while
        // the dialog is built.
        if ((specialID == 2 && TGConfig.getHasTask2Completed()) || (specialID == 4 && TGConfig.getHasTask3Completed())) {
            return;
        }
        // Created lazily and reused for later calls.
        if (mGiftsDialog == null) {
            mGiftsDialog = new GiftsDialog(mContext);
        }
        // Any other specialID has no gift, so no dialog is shown.
        switch (specialID) {
            case 2:
                // Example: redValue 20 gives "获得¥20元…"; the two-character prefix plus "¥" puts the
                // digits at 3 to 5, which are enlarged and bolded.
                String temp = String.valueOf(redValue);
                SpannableString moneyText = new SpannableString("获得¥" + temp + "元全场通用红包");
                moneyText.setSpan(new RelativeSizeSpan(1.46f), 3, 3 + temp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                moneyText.setSpan(new StyleSpan(Typeface.BOLD), 3, 3 + temp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mGiftsDialog.setGiftsMoney(moneyText);

                // Same text without the two-character prefix, so the digits start at offset 1
                // instead of 3.
                SpannableString nameText = new SpannableString("¥" + temp + "元全场通用红包");
                nameText.setSpan(new RelativeSizeSpan(1.46f), 1, 1 + temp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                nameText.setSpan(new StyleSpan(Typeface.BOLD), 1, 1 + temp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mGiftsDialog.setGiftsName(nameText);
                // Stored before the dialog is shown, so the early return above skips it on later
                // prize-state replies.
                TGConfig.setHasTask2Completed(true);
                break;
            case 4:
                SpannableString moneyText1 = new SpannableString("获得¥888元建造师独家通关资料包");
                // Fixed amount; indices 3 to 6 cover the digits "888" in this string.
                moneyText1.setSpan(new RelativeSizeSpan(1.46f), 3, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                moneyText1.setSpan(new StyleSpan(Typeface.BOLD), 3, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mGiftsDialog.setGiftsMoney(moneyText1);

                SpannableString nameText2 = new SpannableString("¥888元建造师独家通关资料包");
                nameText2.setSpan(new RelativeSizeSpan(1.46f), 1, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                nameText2.setSpan(new StyleSpan(Typeface.BOLD), 1, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mGiftsDialog.setGiftsName(nameText2);
                TGConfig.setHasTask3Completed(true);
                break;
            default:
                return;
        }
        // Shared tail for cases 2 and 4; the default branch has already returned, so a dialog is
        // never half-filled.
        mGiftsDialog.setGiftsDec("红包可在活动页面领取");
        mGiftsDialog.setBtnGetText("去领取");
        mGiftsDialog.setOnClickListener_get(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mGiftsDialog.dismiss();
                readyGo(TripleGiftsActivity.class);
            }
        });
        mGiftsDialog.show();
    }

    @Override
    public void showJiaoJuan(TiKuResult tiKuResult) {
        Intent intent = new Intent(mContext, TestReportActivity.class);
        intent.putExtra("reportID", tiKuResult.getExtData());
        intent.putExtra("tag", paperTag());
        startActivity(intent);
    }

    /** 历年真题（specialID 2）的试卷用 moni_linian，其余用 zhangjie_lianxi */
    private String paperTag() {
        return specialID == 2 ? "moni_linian" : "zhangjie_lianxi";
    }

    @Override
    public void showPrizeState(PrizeStateBean prizeStateBean) {
        // Reads the red value from the table entry at index 1, then decides whether to show the
        // gift dialog.
        redValue = prizeStateBean.getInfo().getTable().get(1).getRedValue();
        showGiftsDialog();
    }
}
