/*
 * Lists the user's study records for one question-bank type, read from the "TiKU_TYPE" argument,
 * and opens a test report when a row is tapped. initView first asks the permission dispatcher for
 * READ_PHONE_STATE to get a device id. It then builds a DefaultPage overlay, an inset divider and
 * a pull-down header. refreshData sends mDeviceId and position to the presenter, which replies
 * through showStudyRecord. That method replaces the whole list each time, so there is no paging.
 * Loading happens when the tab becomes visible with an empty list, on pull-down, and from the
 * DefaultPage retry.
 */
package com.zalvetra.jzsqtk.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.activity.TestReportActivity;
import com.zalvetra.jzsqtk.base.BaseMVPFragment;
import com.zalvetra.jzsqtk.bean.result.StudyRecordListBean;
import com.zalvetra.jzsqtk.customView.DefaultPage;
import com.zalvetra.jzsqtk.customView.PtrLayout.PtrClassicListHeader;
import com.zalvetra.jzsqtk.customView.PtrLayout.PtrClassicRefreshLayout;
import com.zalvetra.jzsqtk.mvp.presenter.StudyRecordPresenter;
import com.zalvetra.jzsqtk.mvp.view.StudyRecordView;
import com.zalvetra.jzsqtk.utils.DensityUtil;
import com.zalvetra.jzsqtk.utils.TGCommonUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Pairs this class with StudyRecordFragmentPermissionsDispatcher, which calls getDeviceId,
 * showDenied or never depending on the permission state.
 */
@RuntimePermissions
public class StudyRecordFragment extends BaseMVPFragment<StudyRecordView, StudyRecordPresenter> implements StudyRecordView {

    @BindView(R.id.fragment_consultation_ptr)
    PtrClassicRefreshLayout fragmentConsultationPtr;
    @BindView(R.id.rv_paper)
    RecyclerView rvPaper;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private int position;//题库类型，0时报告标记为moni_linian，其余为special
    private DefaultPage mLoadingStatePage;
    private CommonAdapter adapter;
    private List<StudyRecordListBean.InfoBean> mList;
    /**
     * Set only in getDeviceId, so it stays null until the permission has been granted.
     */
    private String mDeviceId;

    @Override
    public StudyRecordPresenter initPresenter() {
        return new StudyRecordPresenter();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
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
        // Loads only while the list is empty, so switching back to the tab keeps records already
        // shown.
        if (isVisible && mList.size() == 0)
            refreshData();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView() {
        // If the permission is already held, getDeviceId runs right away; otherwise the id arrives
        // later through onRequestPermissionsResult.
        StudyRecordFragmentPermissionsDispatcher.getDeviceIdWithPermissionCheck(this);
        position = getArguments().getInt("TiKU_TYPE");
        mLoadingStatePage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }
        };
        flContent.addView(mLoadingStatePage);
        rvPaper.setLayoutManager(new LinearLayoutManager(mContext));
        //分割线左右两侧的缩进
        int paddingX = DensityUtil.dip2px(mContext, 15);
        Drawable divider = ContextCompat.getDrawable(mContext, R.drawable.divider_thin);
        InsetDrawable insetDrawable = new InsetDrawable(divider, paddingX, 0, paddingX, 0);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(insetDrawable);
        rvPaper.addItemDecoration(itemDecoration);
        initWrapper();
        // Only pull-down refresh is enabled, and onLoadMoreBegin below stays empty.
        fragmentConsultationPtr.setMode(PtrFrameLayout.Mode.REFRESH);
        PtrClassicListHeader header = new PtrClassicListHeader(mContext);
        header.setLastUpdateTimeRelateObject(this);
        fragmentConsultationPtr.setHeaderView(header);
        fragmentConsultationPtr.addPtrUIHandler(header);
        fragmentConsultationPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The header is released at once; the reloaded data arrives later through
                // showStudyRecord.
                fragmentConsultationPtr.refreshComplete();
                refreshData();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

            }
        });
    }

    private void initWrapper() {
        mList = new ArrayList<>();
        // The adapter holds mList, which showStudyRecord later updates in place.
        adapter = new CommonAdapter<StudyRecordListBean.InfoBean>(mContext, R.layout.pagers_record_item, mList) {

            @Override
            protected void convert(ViewHolder holder, StudyRecordListBean.InfoBean infoBean, int position) {
                holder.setText(R.id.tv_record_title,infoBean.getPaperName());
                holder.setText(R.id.tv_time,infoBean.getCreateTime());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int i) {
                // Guards against a tap arriving while the list is empty.
                if (mList == null || mList.size() <= 0)
                    return;
                String reportID = mList.get(i).getReportID();
                Intent intent = new Intent(mContext, TestReportActivity.class);
                intent.putExtra("reportID", reportID);
                if (position == 0) {
                    intent.putExtra("tag", "moni_linian");
                } else {
                    intent.putExtra("tag", "special");
                }
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                return false;
            }

        });
        rvPaper.setAdapter(adapter);
    }

    private void refreshData() {
        // The request is sent only when showNoLoginLayout returns true.
        if (mLoadingStatePage.showNoLoginLayout()) {
            p.getStudyRecord(mDeviceId, position);
        }
    }

    @Override
    public void showStudyRecord(StudyRecordListBean bean) {
        // A "002" message code or a null info list shows the blank page and leaves the current
        // rows untouched.
        if (bean.getMsgCode().equals("002") || bean.getInfo() == null) {
            mLoadingStatePage.showBlankLayout("你还没有开始做题，抓紧做题吧！");
            return;
        }
        // Each response fully replaces the rows instead of appending to them.
        mList.clear();
        mList.addAll(bean.getInfo());
        adapter.notifyDataSetChanged();
        // An empty info list also ends on the blank page, after the adapter has been notified of
        // the cleared list.
        if (mList.size() == 0) {
            mLoadingStatePage.showBlankLayout("你还没有开始做题，抓紧做题吧！");
            return;
        }
        rvPaper.setVisibility(View.VISIBLE);
    }
    @NeedsPermission(Manifest.permission.READ_PHONE_STATE)
    void getDeviceId() {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId(); //获取智能设备唯一编号
        // Falls back to TGCommonUtils.getDeviceId when the telephony service returns no id.
        if (deviceId == null) {
            //获取android设备唯一标识符
            deviceId = TGCommonUtils.getDeviceId(mContext);
        }
        mDeviceId = deviceId;
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant result to the dispatcher, which then calls getDeviceId, showDenied or
        // never.
        StudyRecordFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @SuppressLint("WrongConstant")
    @OnPermissionDenied(Manifest.permission.READ_PHONE_STATE)
    void showDenied() {
    }

    @OnNeverAskAgain(Manifest.permission.READ_PHONE_STATE)
    void never() {
    }

    @Override
    public void initListener() {

    }

}
