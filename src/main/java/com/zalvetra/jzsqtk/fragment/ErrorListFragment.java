/*
 * Tab fragment listing the papers that contain wrong or collected questions. initView reads the
 * tab from the fragment arguments and the wrong-or-collected mode from the host activity's intent,
 * adds a DefaultPage overlay and builds the adapter over mList. Each time the fragment becomes
 * visible, load checks network and login through the overlay and only then calls the presenter.
 * showMyWrongList replaces the list contents and shows the blank state when the result is empty.
 * Tapping a paper opens the explanation or redo screen with the paper id and the tab.
 */
package com.zalvetra.jzsqtk.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.activity.TestExplainActivity;
import com.zalvetra.jzsqtk.activity.TiWrongExerciseActivity;
import com.zalvetra.jzsqtk.base.BaseMVPFragment;
import com.zalvetra.jzsqtk.bean.result.ErrorListBean;
import com.zalvetra.jzsqtk.customView.DefaultPage;
import com.zalvetra.jzsqtk.mvp.presenter.ErrorListPresenter;
import com.zalvetra.jzsqtk.mvp.view.ErrorListView;
import com.zalvetra.jzsqtk.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的错题 / 我的收藏（activity 的 TiKU_TYPE 1 / 2）的一个标签（参数 TiKU_TYPE 0 历年真题，1 章节练习）：
 * 有这类题的试卷（第一页），每次显示时重新加载；点开错题重做或收藏的题
 */
public class ErrorListFragment extends BaseMVPFragment<ErrorListView, ErrorListPresenter> implements ErrorListView {

    @BindView(R.id.rv_paper)
    RecyclerView rvPaper;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private int mTab;
    /**
     * True when the activity's TiKU_TYPE is 2. It selects the request, the item text, the screen
     * opened on tap and the empty message.
     */
    private boolean mCollect;
    private DefaultPage mDefaultPage;
    private final List<ErrorListBean.InfoBean> mList = new ArrayList<>();
    private CommonAdapter<ErrorListBean.InfoBean> mAdapter;

    @Override
    public ErrorListPresenter initPresenter() {
        return new ErrorListPresenter();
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
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView() {
        mTab = getArguments().getInt("TiKU_TYPE");
        // A missing extra defaults to 1, which means wrong-question mode.
        mCollect = requireActivity().getIntent().getIntExtra("TiKU_TYPE", 1) == 2;
        // The overlay's reload button calls load again, which repeats the network and login
        // checks.
        mDefaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                load();
            }
        };
        flContent.addView(mDefaultPage);
        rvPaper.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonAdapter<ErrorListBean.InfoBean>(mContext, R.layout.pagers_record_item, mList) {
            @Override
            protected void convert(ViewHolder holder, ErrorListBean.InfoBean bean, int position) {
                holder.setText(R.id.tv_record_title, bean.getPaperName());
                holder.setText(R.id.tv_time, (mCollect ? "收藏 " : "错题 ") + bean.getCount() + " 道");
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Collected questions open TestExplainActivity and wrong questions open
                // TiWrongExerciseActivity. The tab is passed along as TiKU_TYPE.
                startActivity(new Intent(mContext, mCollect ? TestExplainActivity.class : TiWrongExerciseActivity.class)
                        .putExtra("PaperID", mList.get(position).getPaperId()).putExtra("TiKU_TYPE", mTab));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvPaper.setAdapter(mAdapter);
    }

    private void load() {
        // showNoLoginLayout returns true only when the device is online and the user is logged in.
        // Otherwise the overlay stays up and no request is sent.
        if (mDefaultPage.showNoLoginLayout()) {
            p.getList(mCollect, TGConfig.getDirectoryID3(), TGConfig.getUserID(), mTab);
        }
    }

    @Override
    public void showMyWrongList(ErrorListBean bean) {
        // Clearing first keeps repeated reloads from stacking duplicate entries in the shared
        // list.
        mList.clear();
        mList.addAll(bean.getInfo());
        mAdapter.notifyDataSetChanged();
        rvPaper.setVisibility(View.VISIBLE);
        // An empty result shows the blank-state message over the list.
        if (mList.isEmpty()) {
            mDefaultPage.showBlankLayout(mCollect ? "还没有收藏的题目" : "还没有错题，继续加油！");
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // The list is fetched again every time the tab becomes visible, not only the first time.
        if (isVisible) {
            load();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initListener() {
    }
}
