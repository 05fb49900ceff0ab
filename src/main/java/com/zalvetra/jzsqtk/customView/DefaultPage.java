/*
 * Status overlay that inflates one message and one button and switches state by rewriting both.
 * show checks connectivity, and showNoLoginLayout builds on show and then checks login. Both
 * return whether the caller may go on to load data. Subclasses supply refresh, which the
 * no-network button calls.
 */
package com.zalvetra.jzsqtk.customView;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.activity.SMSLoginActivity;
import com.zalvetra.jzsqtk.utils.TGCommonUtils;
import com.zalvetra.jzsqtk.utils.TGConfig;

/**
 * 页面状态层，盖在内容之上：无网络（重新加载调用 refresh）、未登录、空数据；内容正常时隐藏自己
 */
public abstract class DefaultPage extends FrameLayout {
    private TextView tvMsg;
    private Button btnAction;

    public DefaultPage(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_default_page, this);
        tvMsg = findViewById(R.id.tv_default_msg);
        btnAction = findViewById(R.id.btn_default_action);
        // It starts hidden and appears only when a show method finds a problem or when
        // showBlankLayout is called.
        setVisibility(GONE);
    }

    /** 重新加载数据 */
    public abstract void refresh();

    /** 有网络时隐藏并返回 true；没有网络时显示重新加载页并返回 false */
    public boolean show() {
        if (!TGCommonUtils.isNetworkConnected(getContext())) {
            showLayout(getContext().getString(R.string.default_no_network_title), "重新加载");
            btnAction.setOnClickListener(v -> refresh());
            return false;
        }
        showSuccessLayout();
        return true;
    }

    /** 同 show()，另外未登录时显示去登录页并返回 false */
    public boolean showNoLoginLayout() {
        // Login is checked only when there is a network, so the no-network state takes priority
        // over not logged in.
        if (!show()) {
            return false;
        }
        if (!TGConfig.getIsLogin()) {
            showLayout("您还没有登录，登录后查看", "去登录");
            btnAction.setOnClickListener(v ->
                    getContext().startActivity(new Intent(getContext(), SMSLoginActivity.class)));
            return false;
        }
        return true;
    }

    public void showBlankLayout(String msg) {
        showLayout(msg, null);
    }

    public void showSuccessLayout() {
        setVisibility(GONE);
    }

    private void showLayout(String msg, String action) {
        tvMsg.setText(msg);
        btnAction.setText(action);
        // A null action, as from showBlankLayout, hides the button, so a listener set by an
        // earlier state cannot be tapped.
        btnAction.setVisibility(action == null ? GONE : VISIBLE);
        setVisibility(VISIBLE);
    }
}
