/*
 * Base class for the app's screens. onCreate runs hooks in a fixed order: subclasses read extras,
 * then get bound views and an attached presenter, then build views, listeners and data. onDestroy
 * undoes those steps. The class also gives every screen shared IView handling for progress, errors
 * and forced logout, and tracks each live instance in AppManager.
 */
package com.zalvetra.jzsqtk.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvetra.jzsqtk.activity.SMSLoginActivity;
import com.zalvetra.jzsqtk.app.AppManager;
import com.zalvetra.jzsqtk.utils.TGConfig;
import com.zalvetra.jzsqtk.utils.TGCustomToast;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity 基类：模板方法依次为 preInit、布局、绑定、Presenter、initView、initListener、initData
 */
public abstract class BaseMVPActivity<V extends IView, P extends BasePresenter<V>> extends AppCompatActivity implements IView {

    protected P p;
    protected Context mContext;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    protected abstract int getLayoutId();

    protected abstract P initPresenter();

    protected abstract void preInit();

    protected abstract boolean isHasFragment();

    protected abstract boolean isRegisterEventBus();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    /** 需要改状态栏颜色的页面重写 */
    protected void setStatusBarColor() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getInstance().addActivity(this);
        // preInit runs before the layout exists, so it may read intent extras but not touch views.
        preInit();
        setContentView(getLayoutId());
        setStatusBarColor();
        // Binding happens before initView so the @BindView fields are already set when it runs.
        unbinder = ButterKnife.bind(this);
        p = initPresenter();
        if (p != null) {
            // The cast is unchecked, so a subclass must itself implement its V.
            p.attachView((V) this);
        }
        // Registering before initData means events posted during loading are delivered. EventBus
        // throws on register if the class declares no @Subscribe method.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopProgressDialog();
        if (p != null) {
            p.detachView();
        }
        // isRegisterEventBus must return the same value here as it did in onCreate.
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        AppManager.getInstance().removeActivity(this);
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void startProgressDialog(String msg, boolean cancelable) {
        // No dialog is shown for a finishing screen.
        if (isFinishing()) {
            return;
        }
        // One dialog is created lazily and reused, with its message and cancelable flag updated on
        // each call.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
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

    /** 登录失效（"100"）：提示后回到验证码登录 */
    public void exitLogin(String msg) {
        TGCustomToast.showInCenter(msg);
        // The login flag is cleared before the login screen opens, and this screen then finishes.
        TGConfig.setIsLogin(false);
        readyGo(SMSLoginActivity.class);
        finish();
    }
}
