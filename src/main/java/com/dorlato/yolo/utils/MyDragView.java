/*
 * Makes a LinearLayout draggable inside its parent and reports quick touches as clicks. Each
 * constructor installs one touch listener that does all the work. A press records the view and
 * finger positions, then falls through to the click timing and the move step, as do releases. The
 * move shifts the view by the finger's raw travel while it stays inside the parent. At a side edge
 * the child arrow images slide instead, and near the bottom the up arrow gives way to the down
 * arrow.
 */
package com.dorlato.yolo.utils;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorlato.yolo.R;

public class MyDragView extends LinearLayout {
    private float newX;
    private float newY;
    private float initX;
    private float initY;
    private float initViewX;
    private float initViewY;
    private boolean inDragMode = false;
    private View arrow;
    private View arrowDown;
    View.OnClickListener onClickListener;
    /**
     * Stamped by both press and release, so a press then a release 300 ms later fires a click.
     */
    private long mLastClickTime = 0;
    /**
     * While false the view and arrows never move, but clicks still fire.
     */
    private boolean prmenetDrag = true;

    public MyDragView(Context context) {
        super(context);
        setUpView();
    }

    public MyDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpView();
    }

    public MyDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpView();
    }

    public MyDragView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUpView();
    }

    public void disableDrag() {
        prmenetDrag = false;
    }

    /**
     * The touch listener returns true and consumes every event, so clicks reach this listener from
     * the timing check rather than through setOnClickListener.
     */
    public void setCustOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void setUpView() {


        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Looked up on the first touch and kept for later events.
                if (arrow == null) arrow = findViewById(R.id.imageViewArrow);
                if (arrowDown == null) arrowDown = findViewById(R.id.imageViewArrowDown);

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        inDragMode = true;
                        initX = getX();
                        initY = getY();
                        // Raw press point, subtracted below so the view moves by the finger's
                        // travel and keeps its grip point. Raw coordinates are truncated to int.
                        initViewX = (int) event.getRawX();
                        initViewY = (int) event.getRawY();
                        // falls through
                    case MotionEvent.ACTION_UP:
                        // two touches within a second count as a click
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                            onClickListener.onClick(MyDragView.this);
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        inDragMode = false;
                        // falls through
                    case MotionEvent.ACTION_MOVE:

                        // On a press the raw travel is still zero, so newX and newY equal the
                        // current position.
                        if (!inDragMode && prmenetDrag) {

                            // For example, initX 100, finger at raw x 320 and press at raw x 280
                            // give newX 140.
                            newX = initX + (int) event.getRawX() - initViewX;
                            newY = initY + (int) event.getRawY() - initViewY;
                            ViewGroup parent = (ViewGroup) view.getParent();
                            if (newX <= 0) {
                                // Integer offset that centres the arrow; with view width 200 and
                                // arrow width 40 it is 80, so newX -30 puts the arrow at 50 and
                                // newX -100 clamps it to 0, while the view itself stays put.
                                float extraSpace = getWidth() / 2 - arrow.getWidth() / 2;
                                arrow.setX(newX + extraSpace < 0 ? 0 : newX + extraSpace);
                                arrowDown.setX(newX + extraSpace < 0 ? 0 : newX + extraSpace);
                                inDragMode = false;
                            } else if (newX >= parent.getWidth() - getWidth()) {
                                float extraSpace = getWidth() / 2 - arrow.getWidth() / 2;
                                // Overshoot past the right limit; with parent 1000, view 200 and
                                // extraSpace 80 the limit is 800, so newX 830 puts the arrow at
                                // 110 and newX 900 caps it at 160.
                                float diff = newX - (parent.getWidth() - getWidth());
                                arrow.setX(diff > extraSpace ? extraSpace * 2 : diff + extraSpace);
                                arrowDown.setX(diff > extraSpace ? extraSpace * 2 : diff + extraSpace);
                                inDragMode = false;
                            } else if (newY <= 0 || newY >= parent.getHeight() - getHeight()){
                                inDragMode = false;
                            } else {
                                arrow.setX(getWidth() / 2 - arrow.getWidth() / 2);
                                arrowDown.setX(getWidth() / 2 - arrow.getWidth() / 2);
                                // With parent height 1000 and view height 100, newY 800 or more
                                // shows the down arrow and below 600 the up arrow; between them
                                // the last choice stays.
                                if (newY >= parent.getHeight() - getHeight()*2){
                                    arrowDown.setVisibility(VISIBLE);
                                    arrow.setVisibility(GONE);
                                }
                                if (newY < parent.getHeight() - getHeight()*4){
                                    arrowDown.setVisibility(GONE);
                                    arrow.setVisibility(VISIBLE);
                                }
                                setX(newX);
                                setY(newY);
                            }
                        }
                        break;
                }
                return true;
            }
        });

    }
}
