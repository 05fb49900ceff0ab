/*
 * Dialog that shows a received gift. The constructor inflates the layout, looks up its views and
 * makes the close text dismiss the dialog. The setters fill in the money, name, description and
 * button text. The get button does nothing until setOnClickListener_get is called, and it does not
 * dismiss the dialog by itself.
 */
package com.zalvetra.jzsqtk.customView;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.zalvetra.jzsqtk.R;

/**
 * 领取礼包成功的弹窗：金额、礼包名、说明和一个按钮
 */
public class GiftsDialog extends AppCompatDialog {
    private TextView tvMoney;
    private TextView tvName;
    private TextView tvDec;
    private Button btnGet;

    public GiftsDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_gifts);
        tvMoney = findViewById(R.id.tv_gifts_money);
        tvName = findViewById(R.id.tv_gifts_name);
        tvDec = findViewById(R.id.tv_gifts_dec);
        btnGet = findViewById(R.id.btn_gifts_get);
        findViewById(R.id.tv_gifts_close).setOnClickListener(v -> dismiss());
    }

    /**
     * Takes a CharSequence, so styled text with spans can be passed as well as plain strings.
     */
    public void setGiftsMoney(CharSequence money) {
        tvMoney.setText(money);
    }

    public void setGiftsName(CharSequence name) {
        tvName.setText(name);
    }

    public void setGiftsDec(String dec) {
        tvDec.setText(dec);
    }

    public void setBtnGetText(String text) {
        btnGet.setText(text);
    }

    public void setOnClickListener_get(View.OnClickListener listener) {
        btnGet.setOnClickListener(listener);
    }
}
