/*
 * Inflates the subclass layout, binds it with ButterKnife, creates and attaches a presenter,
 * optionally registers with EventBus, then runs initView, initListener and initData in that order.
 * Resume and pause, the ViewPager user-visible hint and show/hide changes all feed one private
 * gate, dispatchVisible. That gate reports onFragmentFirstVisible and onFragmentVisibleChange only
 * once the view exists and only when visibility actually flips. onDestroyView undoes the setup in
 * reverse.
 */
package com.zalvetra.jzsqtk.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvetra.jzsqtk.utils.TGCustomToast;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 基类：布局、绑定、Presenter，并在页面可见性变化时回调
 * onFragmentFirstVisible / onFragmentVisibleChange（ViewPager 标签页和 show/hide 切换都适用）
 */
public abstract class BaseMVPFragment<V extends IView, P extends BasePresenter<V>> extends Fragment implements IView {

    protected P p;
    protected Context mContext;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    private boolean viewCreated;
    /**
     * Set to false once and never reset, so onFragmentFirstVisible runs once per fragment
     * instance, even if its view is destroyed and created again.
     */
    private boolean firstVisible = true;
    private boolean visible;

    protected abstract int getLayoutResource();

    public abstract P initPresenter();

    protected abstract boolean isRegisterEventBus();

    protected abstract boolean isNeedStatistics();

    protected abstract void initView();

    protected abstract void initData();

    public abstract void initListener();

    protected abstract void onFragmentFirstVisible();

    protected abstract void onFragmentVisibleChange(boolean isVisible);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResource(), container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        p = initPresenter();
        if (p != null) {
            // The cast is unchecked; a subclass is expected to implement V itself.
            p.attachView((V) this);
        }
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
        initListener();
        initData();
        // Set last, so no visibility callback reaches the subclass before initView, initListener
        // and initData have run; the onResume that follows does the first dispatch.
        viewCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts as visible only when the hint is on and the fragment is not hidden; a page
        // resumed off screen keeps its hint false and is not reported.
        dispatchVisible(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint can arrive before the fragment is resumed; it is not dispatched here but is read
        // later by onResume through getUserVisibleHint.
        if (isResumed()) {
            dispatchVisible(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden);
        }
    }

    /**
     * Example: when a ViewPager moves from page A to page B, A's false hint flips visible from
     * true to false and calls onFragmentVisibleChange(false). B, on its first showing, gets
     * onFragmentFirstVisible and then onFragmentVisibleChange(true). A repeated value returns
     * early.
     */
    private void dispatchVisible(boolean isVisible) {
        if (!viewCreated || visible == isVisible) {
            return;
        }
        visible = isVisible;
        if (isVisible && firstVisible) {
            firstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(isVisible);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Reset so that a recreated view is reported visible again at its next onResume.
        visible = false;
        stopProgressDialog();
        if (p != null) {
            p.detachView();
        }
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Keeps one dialog per fragment and updates its message and cancelable flag on each call; it
     * uses mContext, so it needs onAttach to have run.
     */
    protected void startProgressDialog(String msg, boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    protected void stopProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showProgress(String msg, boolean cancelable) {
        startProgressDialog(msg, cancelable);
    }

    @Override
    public void cancleProgress() {
        stopProgressDialog();
    }

    @Override
    public void onError(String msg) {
        TGCustomToast.showInCenter(msg);
    }
}
