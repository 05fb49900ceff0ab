/*
 * Keeps one RadioButton checked at a time, even when the buttons sit inside LinearLayout children
 * of the group. When a LinearLayout is added, each RadioButton directly inside it gets a click
 * handler. That handler checks the button, unchecks the others and reports the button's id to the
 * stored listener. Buttons are wired only at the moment the LinearLayout is added, so buttons
 * added to it later get no handler.
 */
package com.zalvetra.jzsqtk.media.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 自定义RadioGroup布局，支持嵌套在LinearLayout中的多个按钮选中效果
 */
public class PlayerRadioGroup extends RadioGroup {

    /**
     * The override keeps the listener here and never passes it to the base RadioGroup. Only the
     * click handlers below report changes.
     */
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public PlayerRadioGroup(Context context) {
        super(context);
    }
    public PlayerRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mOnCheckedChangeListener = listener;
    }


    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {

         // Only direct LinearLayout children are scanned, and only the RadioButtons directly
         // inside them.
         if(child instanceof LinearLayout){
             LinearLayout l= (LinearLayout) child;
             final int count=l.getChildCount();

             for(int i=0;i<count;i++){
                 View view=l.getChildAt(i);
                 if(view instanceof RadioButton){
                     final  RadioButton button= (RadioButton) view;
                     // This replaces any click listener the button already had.
                     button.setOnClickListener(new OnClickListener() {

                         @Override
                         public void onClick(View view) {
                             // Checks first, then clears the rest, then notifies. By the time the
                             // listener runs, this button is the only one checked.
                             button.setChecked(true);
                             checkRadioButton(button);
                             if (mOnCheckedChangeListener != null) {
                                 mOnCheckedChangeListener
                                         .onCheckedChanged(PlayerRadioGroup.this, button.getId());
                             }
                         }
                     });
                 }
             }
         }
        // The child is still added normally. A RadioButton added directly is left to the base
        // RadioGroup's own handling.
        super.addView(child, index, params);
    }

    /**
     * Walks the direct children and one level inside each LinearLayout, and unchecks every
     * RadioButton except the given one. Buttons are compared by reference, and deeper buttons are
     * not touched.
     */
    private void checkRadioButton(RadioButton raBtn){
        int count=getChildCount();
        for(int i=0;i<count;i++){
            View view =getChildAt(i);
            if(view instanceof RadioButton){
                RadioButton radio= (RadioButton) view;
                if(radio!=raBtn){
                    radio.setChecked(false);
                }
            }
            if(view instanceof LinearLayout){
                LinearLayout l= (LinearLayout) view;
                final int count2=l.getChildCount();
                for(int j=0;j<count2;j++){
                    View view2=l.getChildAt(j);
                    if(view2 instanceof RadioButton){
                        RadioButton radio= (RadioButton) view2;
                        if(radio!=raBtn){
                            radio.setChecked(false);
                        }
                    }
                }
            }
        }
    }
}
