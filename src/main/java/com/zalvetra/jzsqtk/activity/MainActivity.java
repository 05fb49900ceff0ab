/*
 * Home screen with a four-tab radio bar. Each tab is backed by one fragment from a fixed array.
 * The checked button's position among rg_main's children selects the fragment, so the child order
 * must match the array order. showFragment hides the current fragment, then shows the new one or
 * adds it the first time, and records it as current. initData asks the presenter for the latest
 * version and a notice. showVersion compares the server edition with the installed versionName and
 * offers an update dialog. showNoticePop shows the notice in a single-button dialog.
 */
package com.zalvetra.jzsqtk.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.bean.result.NoticeBean;
import com.zalvetra.jzsqtk.bean.result.VersionBeen;
import com.zalvetra.jzsqtk.customView.CustomDialog;
import com.zalvetra.jzsqtk.fragment.BuyClassFragment;
import com.zalvetra.jzsqtk.fragment.FindFragment;
import com.zalvetra.jzsqtk.fragment.HomeFragment;
import com.zalvetra.jzsqtk.fragment.MineFragment;
import com.zalvetra.jzsqtk.mvp.presenter.MainPresenter;
import com.zalvetra.jzsqtk.mvp.view.MainView;

/**
 * 主页：首页、选课、发现、我的四个标签，启动时检查新版本和公告
 */
public class MainActivity extends BaseMVPActivity<MainView, MainPresenter> implements MainView {

    @BindView(R.id.rg_main)
    RadioGroup rgMain;

    /**
     * Created once with the activity; the order (home, buy class, find, mine) must match the order
     * of the radio buttons in rg_main.
     */
    private final Fragment[] fragments = {new HomeFragment(), new BuyClassFragment(), new FindFragment(), new MineFragment()};
    /**
     * The fragment now on screen; it is null until the first showFragment call.
     */
    private Fragment current;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void preInit() {
    }

    @Override
    protected boolean isHasFragment() {
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        // Selects the first tab and shows fragments[0] directly.
        rgMain.check(R.id.rb_home);
        showFragment(fragments[0]);
    }

    @Override
    protected void initListener() {
        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked id to a child position; for example, checking the third button
                // gives index 2, which is FindFragment.
                showFragment(fragments[group.indexOfChild(group.findViewById(checkedId))]);
            }
        });
    }

    @Override
    protected void initData() {
        p.getVersion();
        p.popNotice();
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding keeps the fragments attached, so each tab keeps its state across switches.
        if (current != null) {
            transaction.hide(current);
        }
        // A fragment is added only the first time; adding one that is already added would throw
        // IllegalStateException.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_main, fragment);
        }
        // commitNow applies the change at once, so isAdded() is already true on the next switch; a
        // deferred commit could let a fast second tap add the same fragment twice.
        transaction.commitNow();
        current = fragment;
    }

    /** 首页搜题入口（fragment_home 里的 android:onClick） */
    public void openSearch(View view) {
        // Called from the layout's android:onClick, so it must stay public, return void and take a
        // single View.
        readyGo(SearchActivity.class);
    }

    @Override
    public void showVersion(VersionBeen versionBeen) {
        // Any reply other than "001" is dropped with no prompt.
        if (!"001".equals(versionBeen.getMsgCode())) {
            return;
        }
        final VersionBeen.InfoBean info = versionBeen.getInfo();
        String appVersion;
        try {
            // If the installed version can't be read, the update prompt is skipped.
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return;
        }
        if (isNewer(info.getEdition(), appVersion)) {
            updateDialog(mContext, info).setCancelText("以后再说").creatDialog().show();
        }
    }

    /** 新版本弹框，“立即更新”打开下载地址 */
    static CustomDialog.Builder updateDialog(Context context, VersionBeen.InfoBean info) {
        // Takes the context as a parameter and needs no MainActivity instance. "立即更新" opens the
        // download URL with ACTION_VIEW.
        return new CustomDialog.Builder(context, 2)
                .setTitle("发现新版本 " + info.getEdition())
                .setBody(info.getContent())
                .setOKText("立即更新")
                .setOkOnClickListener((dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getDownUrl()))));
    }

    /** 按点分的数字逐段比较，如 1.5.0 比 1.4.3 新 */
    static boolean isNewer(String server, String app) {
        // The dot is escaped because split takes a regular expression.
        String[] a = server.split("\\.");
        String[] b = app.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                // Stops at the first part that differs; for "1.5.0" against "1.4.3", part 0 is 1
                // and 1, then part 1 gives 5 > 4, so the result is true.
                return x > y;
            }
        }
        // Equal versions are not newer, so no prompt appears.
        return false;
    }

    @Override
    public void showNoticePop(NoticeBean noticeBean) {
        // The popup appears only for a "001" reply that carries a notice.
        if ("001".equals(noticeBean.getMsgCode()) && noticeBean.getInfo() != null) {
            new CustomDialog.Builder(mContext, 1)
                    .setTitle(noticeBean.getInfo().getTitle())
                    .setBody(noticeBean.getInfo().getContent())
                    .setOKText("知道了")
                    .creatDialog().show();
        }
    }
}
