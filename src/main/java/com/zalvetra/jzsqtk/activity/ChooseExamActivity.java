/*
 * Lists exam levels and their subjects in one flat list and saves the subject the user taps.
 * initData asks the presenter for the directory only when the default page allows it, and
 * showDirectory flattens the reply into items. A tap on a subject finds its level, stores both in
 * TGConfig, posts an EventBus event and closes the screen with RESULT_OK.
 */
package com.zalvetra.jzsqtk.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.bean.result.DirectoryListBean;
import com.zalvetra.jzsqtk.customView.DefaultPage;
import com.zalvetra.jzsqtk.customView.TGTitle;
import com.zalvetra.jzsqtk.mvp.presenter.ChooseExamPresenter;
import com.zalvetra.jzsqtk.mvp.view.ChooseExamView;
import com.zalvetra.jzsqtk.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择考试：级别和科目
 */
public class ChooseExamActivity extends BaseMVPActivity<ChooseExamView, ChooseExamPresenter> implements ChooseExamView {

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private DefaultPage defaultPage;
    /**
     * Top-level entries of the last reply. It stays null until showDirectory runs, and the click
     * handler uses it to find a subject's level.
     */
    private List<DirectoryListBean.InfoBean> levels;
    /**
     * Backing list of the adapter. It is refilled in place so the adapter keeps the same
     * reference, and each level row is followed by its subjects.
     */
    private List<DirectoryListBean.InfoBean> items = new ArrayList<>();
    private CommonAdapter<DirectoryListBean.InfoBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_exam;
    }

    @Override
    protected ChooseExamPresenter initPresenter() {
        return new ChooseExamPresenter();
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
        // The default page's refresh calls initData again, so a retry goes through the same show()
        // check.
        defaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                initData();
            }
        };
        fl_content.addView(defaultPage);

        adapter = new CommonAdapter<DirectoryListBean.InfoBean>(mContext, R.layout.item_text, items) {
            @Override
            protected void convert(ViewHolder holder, DirectoryListBean.InfoBean item, int position) {
                TextView textView = holder.getView(R.id.tv_text);
                textView.setText(item.getDirectoryName());
                // 级别灰字，所选科目蓝字
                int color = item.getChildList() != null ? R.color.tg_color6 : item.getDirectoryID() == TGConfig.getDirectoryID3() ? R.color.tg_color1 : R.color.tg_color3;
                textView.setTextColor(getResources().getColor(color));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // 点级别行不起作用
                for (DirectoryListBean.InfoBean level : levels) {
                    // Scans every level for the one whose child list contains the tapped row.
                    // Level rows are in no child list, so they match nothing.
                    if (level.getChildList().contains(items.get(position))) {
                        choose(level, items.get(position));
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        title.setTitleListener(new BackTitleListener(this));
    }

    @Override
    protected void initData() {
        if (defaultPage.show()) {
            p.getDirectory();
        }
    }

    @Override
    public void showDirectory(DirectoryListBean directoryListBean) {
        // Example: levels A[a1, a2] and B[b1] give the items A, a1, a2, B, b1, which is five rows.
        levels = directoryListBean.getInfo();
        items.clear();
        for (DirectoryListBean.InfoBean level : levels) {
            items.add(level);
            // Every level needs a non-null child list, because addAll on null throws.
            items.addAll(level.getChildList());
        }
        adapter.notifyDataSetChanged();
    }

    private void choose(DirectoryListBean.InfoBean level, DirectoryListBean.InfoBean subject) {
        // The choice and the chosen flag are stored before "EVENT_TAG_CHOOSE_EXAM_FINISH" is
        // posted, so the new values are already in TGConfig when anyone is told. Only then does
        // the screen return RESULT_OK and close.
        saveExam(level, subject);
        TGConfig.setHasChooseExam(true);
        EventBus.getDefault().post("EVENT_TAG_CHOOSE_EXAM_FINISH");
        setResult(RESULT_OK);
        finish();
    }

    /** 保存所选的级别和科目，以及这一级别的科目列表 */
    static void saveExam(DirectoryListBean.InfoBean level, DirectoryListBean.InfoBean subject) {
        TGConfig.setDirectoryID2(level.getDirectoryID());
        TGConfig.setDirectoryID3(subject.getDirectoryID());
        TGConfig.setDirectoryName3(subject.getDirectoryName());
        TGConfig.setDirectoryList3(level.getChildList());
    }
}
