/*
 * Small read-only star bar with five whole stars; setStar sets the rating from an int.
 */
package com.zalvetra.jzsqtk.customView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 只读的小星级条，显示试卷难度
 */
public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setIsIndicator(true);
        setNumStars(5);
        // A step size of 1 keeps the displayed rating on whole stars.
        setStepSize(1);
    }

    public void setStar(int star) {
        setRating(star);
    }
}
