/*
 * Finger-drawing layer that keeps every stroke in one Path. A down event starts a new stroke, any
 * other touch event extends it with a straight line, and every event triggers a redraw. clear
 * empties the path.
 */
package com.zalvetra.jzsqtk.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.utils.DensityUtil;

/**
 * 涂鸦层：盖在题目上用手指画线，clear() 擦掉
 */
public class TuYaView extends View {
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TuYaView(Context context) {
        super(context);
        paint.setColor(getResources().getColor(R.color.tg_color2));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtil.dip2px(context, 3));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            path.moveTo(event.getX(), event.getY());
        } else {
            // Move and up events both add a point, so each stroke ends where the finger lifts.
            path.lineTo(event.getX(), event.getY());
        }
        invalidate();
        // Returning true consumes every touch, so views underneath get none while this layer
        // covers them.
        return true;
    }

    public void clear() {
        path.reset();
        invalidate();
    }
}
