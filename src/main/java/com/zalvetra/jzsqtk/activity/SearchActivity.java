/*
 * Question search screen built on the shared pager. The title bar's right action reads the
 * keyword, resets to page 1 and calls initData, which requests that page while DefaultPage is
 * shown. showSearchData records the total and then replaces the list, shows an empty notice, or
 * appends a later page. A second page listener requests the next page when the user reaches the
 * last loaded question.
 */
package com.zalvetra.jzsqtk.activity;

import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.bean.result.TiKuKaoShiBeanOld;
import com.zalvetra.jzsqtk.mvp.model.SearchModel;
import com.zalvetra.jzsqtk.mvp.presenter.SearchPresenter;
import com.zalvetra.jzsqtk.mvp.view.SearchView;
import com.zalvetra.jzsqtk.utils.TGCustomToast;

/**
 * 搜题（标题栏右侧“搜索”）：题目里含关键词的题，显示答案和解析；翻到已加载的最后一道时加载下一页
 */
public class SearchActivity extends QuestionPagesActivity<SearchView, SearchPresenter> implements SearchView {
    @BindView(R.id.et_keyword)
    EditText etKeyword;

    /**
     * Stays null until the first search, so initData does nothing when it is called through
     * DefaultPage refresh before any search.
     */
    private String mKeyword;
    private int mPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected SearchPresenter initPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected void preInit() {
    }

    @Override
    protected void initListener() {
        super.initListener();
        vpQuestion.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int size = subjects.size();
                // 下一页还没请求过时才请求
                if (position == size - 1 && size < total && size == mPage * SearchModel.PAGE_SIZE) {
                    mPage++;
                    initData();
                }
            }
        });
    }

    @Override
    void onTitleRight() {
        String keyword = etKeyword.getText().toString().trim();
        if (keyword.isEmpty()) {
            showErrorMessage("请输入要搜索的内容");
            return;
        }
        mKeyword = keyword;
        mPage = 1;
        initData();
    }

    @Override
    protected void initData() {
        // A request is made only when a keyword exists and mDefaultPage.show() returns true.
        if (mKeyword != null && mDefaultPage.show()) {
            p.getSearchDate(mPage, mKeyword);
        }
    }

    @Override
    public void showSearchData(TiKuKaoShiBeanOld bean) {
        total = bean.getTotalCount();
        // Later pages are appended and keep the current position; a first page replaces the list
        // through show, with analysis shown.
        if (mPage > 1) {
            add(bean.getInfo());
        } else if (bean.getInfo().isEmpty()) {
            // The counter is cleared here because showNum is never reached for an empty first
            // page.
            tvNum.setText("");
            mDefaultPage.showBlankLayout("没有找到相关的题目");
        } else {
            show(bean.getInfo(), true);
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        TGCustomToast.showInCenter(msg);
    }
}
