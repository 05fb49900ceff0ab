/*
 * Shows the signed-in user's live classes as a one-column list and opens LiveActivity for a tapped
 * row. The init hooks build a DefaultPage placeholder inside fl_content, and then refreshData asks
 * the presenter for the list, but only when the placeholder's show() returns true. showLiveClass
 * renders the reply. It falls back to the blank layout unless the code is "001" and the info list
 * has items. The placeholder's refresh callback re-enters refreshData, so a retry follows the same
 * path as the first load.
 */
package com.zalvetra.jzsqtk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.bean.result.LiveClassResult;
import com.zalvetra.jzsqtk.customView.DefaultPage;
import com.zalvetra.jzsqtk.customView.TGTitle;
import com.zalvetra.jzsqtk.mvp.presenter.LiveClassPresenter;
import com.zalvetra.jzsqtk.mvp.view.LiveClassView;
import com.zalvetra.jzsqtk.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 直播课列表：时间、老师和状态，点击进入直播间
 */
public class LiveClassActivity extends BaseMVPActivity<LiveClassView, LiveClassPresenter> implements LiveClassView {

    /**
     * Indexed directly by the server's live status, so that status must be 0, 1 or 2; for example,
     * status 1 picks the second label.
     */
    private static final String[] STATUS = {"未开始", "直播中", "看回放"};

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.rv_paper)
    RecyclerView rvLive;

    private DefaultPage defaultPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paper_list;
    }

    @Override
    protected LiveClassPresenter initPresenter() {
        return new LiveClassPresenter();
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
        title.setTitle("直播课");
        // Anonymous DefaultPage whose refresh callback runs refreshData again, reusing the same
        // gate and request.
        defaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }
        };
        flContent.addView(defaultPage);
        rvLive.setLayoutManager(new LinearLayoutManager(mContext));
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
        // The request goes out only when show() returns true; otherwise nothing is asked and the
        // list stays as it is.
        if (defaultPage.show()) {
            p.getLiveClass(TGConfig.getUserID());
        }
    }

    @Override
    public void showLiveClass(LiveClassResult result) {
        // Checking the code first means a failed reply never reaches the adapter; a "001" reply
        // with an empty info list also ends here with "暂无直播课".
        if (!"001".equals(result.getMsgCode()) || result.getInfo().isEmpty()) {
            defaultPage.showBlankLayout("暂无直播课");
            return;
        }
        // A new adapter is built for each successful result, so every reload replaces the whole
        // list.
        rvLive.setAdapter(new CommonAdapter<LiveClassResult.InfoBean>(mContext, R.layout.item_text, result.getInfo()) {
            @Override
            protected void convert(ViewHolder holder, final LiveClassResult.InfoBean bean, int position) {
                holder.setText(R.id.tv_text, bean.getLiveName() + "\n" + bean.getStartTime() + "  "
                        + bean.getTeacherName() + "  " + STATUS[bean.getLiveStatus()]);
                // The bean is captured per row, so each click sends that row's id, name and URL
                // under the keys "LiveId", "LiveName" and "LiveUrl", which LiveActivity must read
                // with the same names.
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(mContext, LiveActivity.class)
                        .putExtra("LiveId", bean.getLiveId()).putExtra("LiveName", bean.getLiveName())
                        .putExtra("LiveUrl", bean.getLiveUrl())));
            }
        });
        // The list is made visible only on this success path.
        rvLive.setVisibility(View.VISIBLE);
    }
}
