/*
 * Every text change decides whether the right compound drawable slot holds the clear dot. A touch
 * released over the dot empties the field, and that text change removes the dot again. Only the
 * two-argument constructor exists, the one used when inflating from layout XML.
 */
package com.zalvetra.jzsqtk.customView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalvetra.jzsqtk.utils.DensityUtil;

/**
 * 输入框：有内容时右侧显示清除图标（灰色圆点），点它清空
 */
public class ClearEditText extends AppCompatEditText {
    private GradientDrawable clear;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = DensityUtil.dip2px(context, 18);
        clear = new GradientDrawable();
        clear.setShape(GradientDrawable.OVAL);
        clear.setColor(0xFFBBBBBB);
        clear.setSize(size, size);
        // setCompoundDrawables draws with the bounds already set, so without this the dot would
        // have empty bounds; onTouchEvent also reads its width from these bounds.
        clear.setBounds(0, 0, size, size);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    private void updateClearIcon() {
        // onTextChanged already runs inside the super constructor, before clear exists.
        if (clear == null) return;
        Drawable[] d = getCompoundDrawables();
        // Reads the current drawables so the left, top and bottom ones stay untouched; only the
        // right slot switches between the dot and nothing.
        setCompoundDrawables(d[0], d[1], length() > 0 ? clear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-null right slot means text is present. The hit area starts one dot-width inside
        // the right padding. Example: with width 600, right padding 20 and a 54-pixel dot, a
        // release at x 526 or more clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clear.getBounds().width()) {
            // Clearing runs onTextChanged, which removes the dot; returning true consumes the
            // release so the base class does not handle it as well.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
