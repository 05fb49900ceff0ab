/*
 * Bottom popup for rating a lesson. The base constructor inflates the layout and wires the close
 * and commit buttons. The four-argument constructor reuses it, then locks the widgets and hides
 * commit so an earlier rating is only displayed. commit passes the stars and trimmed text to the
 * CommiterListener before dismissing, while close calls onClose first. show requires the Context
 * to be an Activity, because it anchors the popup to that Activity's decor view.
 */
package com.zalvetra.jzsqtk.customView;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.utils.TGCustomToast;

/**
 * 课节反馈弹窗：打星、写意见后提交；传入以前的评分和内容时只做展示
 */
public class FeedBackPopupWindow extends PopupWindow {
    private final Context context;
    private final RatingBar ratingBar;
    private final EditText etContent;
    private CommiterListener listener;

    public FeedBackPopupWindow(Context context, String lessonName) {
        // The final true makes the popup focusable, which the EditText needs before it can receive
        // typed input.
        super(LayoutInflater.from(context).inflate(R.layout.pop_feedback, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tv_feedback_lesson)).setText(lessonName);
        ratingBar = view.findViewById(R.id.rb_feedback);
        etContent = view.findViewById(R.id.et_feedback);
        view.findViewById(R.id.tv_feedback_close).setOnClickListener(v -> {
            if (listener != null) listener.onClose();
            dismiss();
        });
        view.findViewById(R.id.btn_feedback_commit).setOnClickListener(v -> commit());
        setAnimationStyle(R.style.anim_bottom_popup_window);
    }

    /** 展示已提交的反馈 */
    public FeedBackPopupWindow(Context context, String lessonName, int star, String content) {
        this(context, lessonName);
        ratingBar.setRating(star);
        ratingBar.setIsIndicator(true);
        etContent.setText(content);
        etContent.setEnabled(false);
        getContentView().findViewById(R.id.btn_feedback_commit).setVisibility(View.GONE);
    }

    private void commit() {
        // The cast drops any fractional part, so 3.5 becomes 3. A result of 0 means no star was
        // chosen, which blocks the commit with a toast.
        int star = (int) ratingBar.getRating();
        if (star == 0) {
            TGCustomToast.showInCenter("请给本节课打分");
            return;
        }
        // The listener is optional; without one the popup still closes.
        if (listener != null) listener.onCommit(star, etContent.getText().toString().trim());
        dismiss();
    }

    public void setCommiterListener(CommiterListener listener) {
        this.listener = listener;
    }

    public void show() {
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public interface CommiterListener {
        void onCommit(int star, String text);

        void onClose();
    }
}
