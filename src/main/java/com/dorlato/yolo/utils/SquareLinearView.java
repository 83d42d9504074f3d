/*
 * Linear layout whose height is measured under the same constraint as its width.
 */
package com.dorlato.yolo.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinearView extends LinearLayout {

    public SquareLinearView(Context context) {
        super(context);
    }

    public SquareLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLinearView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // Passing the width spec twice replaces the height's own constraint, so an exact width
        // yields an equal height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
