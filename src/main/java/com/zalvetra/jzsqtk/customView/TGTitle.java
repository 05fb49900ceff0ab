/*
 * Title bar inflated from layout_tg_title. Its title, right text and back-button visibility come
 * from XML attributes and can be changed later through the setters. Back and right clicks both go
 * to one TitleListener; until a listener is set, both clicks do nothing.
 */
package com.zalvetra.jzsqtk.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvetra.jzsqtk.R;

/**
 * 标题栏：返回按钮、标题文字、可选的右侧文字按钮（布局里的 tg_right_text）
 */
public class TGTitle extends RelativeLayout {
    private TextView tvTitle;
    private TextView right;
    private TitleListener listener;

    public TGTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.tg_color1);
        LayoutInflater.from(context).inflate(R.layout.layout_tg_title, this);
        tvTitle = findViewById(R.id.tg_title_text);
        TextView back = findViewById(R.id.tg_title_back);
        right = findViewById(R.id.tg_title_right);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TGTitle);
        tvTitle.setText(a.getString(R.styleable.TGTitle_android_text));
        // A missing tg_right_text attribute gives null, so the right view shows no text.
        right.setText(a.getString(R.styleable.TGTitle_tg_right_text));
        // The back button shows unless tg_show_back is set to false.
        back.setVisibility(a.getBoolean(R.styleable.TGTitle_tg_show_back, true) ? VISIBLE : GONE);
        // The TypedArray is recycled after all values are read and must not be used afterwards.
        a.recycle();
        back.setOnClickListener(v -> {
            if (listener != null) listener.onBack();
        });
        right.setOnClickListener(v -> {
            if (listener != null) listener.onRight();
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setRightText(String text) {
        right.setText(text);
    }

    public void setTitleListener(TitleListener listener) {
        this.listener = listener;
    }

    public interface TitleListener {
        void onBack();

        void onRight();
    }
}
