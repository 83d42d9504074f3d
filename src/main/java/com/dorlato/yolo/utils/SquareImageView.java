/*
 * Image view whose height is measured under the same constraint as its width.
 */
package com.dorlato.yolo.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // Passing the width spec twice replaces the height's own constraint, so an exact width
        // yields an equal height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
