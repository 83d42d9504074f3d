/*
 * Touch input runs through onInterceptTouchEvent and onTouchEvent, which share the pointer id,
 * start point and drag mode, and both hand the gesture to startDrag until it settles on a pull or
 * a push. During a drag, the finger distance is turned into pullDistance or pushDistance through
 * setPullDistance and setPushDistance. These two fields then drive onLayout, which offsets the
 * content and places the header and footer, and dispatchDraw, which draws a fallback dot. A
 * triggered refresh or load more holds its distance and blocks all touch handling until the
 * matching setter closes it again.
 */
package com.dorlato.yolo.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * Hosts one content child (a list) with pull-down-to-refresh at the top and push-up-to-load-more at
 * the bottom. A drag starts only when the list cannot scroll further that way; the header (or
 * footer) slides in by half the finger distance, and releasing past its height triggers onRefresh
 * (or onLoadMore). It then stays open until setRefreshing(false) / setLoadMore(false).
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    /**
     * Content moves half as far as the finger: a 100 px drag opens the header or footer by 50 px.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * The three drag modes; NONE lasts until the finger passes the touch slop in a direction the
     * list cannot scroll.
     */
    private static final int NONE = 0;
    private static final int PULL = 1;
    private static final int PUSH = 2;

    /**
     * Found once by getTarget and kept from then on, so children added or removed later do not
     * change it.
     */
    private View target;
    private View headerView;
    private View footerView;
    private OnPullRefreshListener pullListener;
    private OnPushLoadMoreListener pushListener;
    private boolean targetScrollWithLayout = true;
    private boolean refreshing;
    private boolean loadMore;
    private final int touchSlop;
    /**
     * Release threshold used when no header or footer has a measured height, e.g. 128 px at
     * density 2. It also sets the fallback dot's size.
     */
    private final int defaultTrigger;
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dragMode = NONE;
    /**
     * Only the first finger of a gesture is followed; if it disappears from a move event, that
     * event is ignored.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Reset to the finger's position when a drag starts, so the distance grows from 0 instead of
     * jumping by the slop.
     */
    private float initialY;
    /**
     * Visible height of the header strip, which is also how far the content is shifted down;
     * pushDistance is the same for the footer, shifted up.
     */
    private int pullDistance;
    private int pushDistance;

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTrigger = (int) (64 * getResources().getDisplayMetrics().density);
        progressPaint.setColor(Color.GRAY);
    }

    public void setHeaderView(View view) {
        // Replacing a header detaches the previous view, so at most one header is a child at a
        // time.
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = view;
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setFooterView(View view) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = view;
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * When true the content moves with the header/footer; when false they slide over it.
     */
    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        this.targetScrollWithLayout = targetScrollWithLayout;
        requestLayout();
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        pullListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        pushListener = listener;
    }

    /**
     * Colour of the dot drawn while pulling or pushing when no header/footer view is set.
     */
    public void setDefaultCircleProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    /**
     * Opens (true) or closes (false) the header; the listener's onRefresh is not called.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // Before the first measure pass the header height is 0, so opening it then uses
        // defaultTrigger.
        setPullDistance(refreshing ? trigger(headerView) : 0, false);
    }

    /**
     * Opens (true) or closes (false) the footer; the listener's onLoadMore is not called.
     */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
        setPushDistance(loadMore ? trigger(footerView) : 0, false);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        // The list asks this while it scrolls; the layout keeps watching so that a list scrolled back
        // to its edge can still start a pull in the same gesture. The request still goes upwards.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    private View getTarget() {
        // The first child that is neither the header nor the footer is the content, whatever order
        // the views were added in.
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) {
                    target = child;
                    break;
                }
            }
        }
        return target;
    }

    /**
     * The scrolling view that decides whether a drag is a pull/push: the content child itself or the
     * first list or scroll view inside it.
     */
    private static View findScroller(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScroller(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean canScroll(int direction) {
        View scroller = findScroller(getTarget());
        // Direction -1 asks whether the list can still scroll toward its top, 1 toward its bottom;
        // with no list inside, the content view itself is asked.
        return (scroller != null ? scroller : getTarget()).canScrollVertically(direction);
    }

    private int trigger(View view) {
        // A header measured at 80 px triggers at 80 px; a missing or zero-height view falls back
        // to defaultTrigger.
        return view != null && view.getMeasuredHeight() > 0 ? view.getMeasuredHeight() : defaultTrigger;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        View content = getTarget();
        if (content != null) {
            // The content fills the layout minus padding, while header and footer get the full
            // width and their own natural height.
            content.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (headerView != null) {
            headerView.measure(widthSpec, heightSpec);
        }
        if (footerView != null) {
            footerView.measure(widthSpec, heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        View content = getTarget();
        if (content != null) {
            // With a pull of 50 the content moves down 50 px; with a push of 30 it moves up 30 px,
            // or stays put when targetScrollWithLayout is false.
            int top = getPaddingTop() + (targetScrollWithLayout ? pullDistance - pushDistance : 0);
            content.layout(getPaddingLeft(), top, getPaddingLeft() + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (headerView != null) {
            // The header's bottom edge sits at pullDistance: an 80 px header with a pull of 50
            // spans -30 to 50, so only its lower 50 px fall inside the layout.
            headerView.layout(0, pullDistance - headerView.getMeasuredHeight(), width, pullDistance);
        }
        if (footerView != null) {
            footerView.layout(0, height - pushDistance, width, height - pushDistance + footerView.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The dot is centred in the revealed strip, with its radius capped at half the strip: with
        // defaultTrigger 128 and a pull of 40, it has radius 20 at y = 20.
        float radius = defaultTrigger / 4f;
        if (headerView == null && pullDistance > 0) {
            canvas.drawCircle(getWidth() / 2f, pullDistance / 2f, Math.min(radius, pullDistance / 2f), progressPaint);
        }
        if (footerView == null && pushDistance > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() - pushDistance / 2f, Math.min(radius, pushDistance / 2f), progressPaint);
        }
    }

    private boolean blocked() {
        // While a refresh or load more is open, no new gesture is intercepted or handled.
        return !isEnabled() || getTarget() == null || refreshing || loadMore;
    }

    /**
     * Starts a pull (down, list at its top) or a push (up, list at its bottom) once the finger has
     * moved past the touch slop.
     */
    private void startDrag(float y) {
        float dy = y - initialY;
        // A drag needs a listener for its direction; with a slop of 8, a 10 px downward move at
        // the list's top starts a pull.
        if (dy > touchSlop && pullListener != null && !canScroll(-1)) {
            dragMode = PULL;
            initialY = y;
        } else if (dy < -touchSlop && pushListener != null && !canScroll(1)) {
            dragMode = PUSH;
            initialY = y;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (blocked()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture clears the previous drag state here, whether or not a child
                // will take the touch.
                activePointerId = ev.getPointerId(0);
                initialY = ev.getY();
                dragMode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                if (dragMode == NONE) {
                    startDrag(ev.getY(index));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
        }
        // Once a drag mode is set, returning true takes the rest of the gesture away from the list
        // and sends it to onTouchEvent.
        return dragMode != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (blocked()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                initialY = ev.getY();
                dragMode = NONE;
                // This runs when no child took the down event; returning true makes sure the
                // following moves still reach this layout.
                return true;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                float y = ev.getY(index);
                if (dragMode == NONE) {
                    startDrag(y);
                }
                // A finger 150 px past initialY gives 75; with an 80 px header the pull is capped
                // at 160. Moving back past the start point closes the strip to 0 but keeps the
                // drag mode.
                int distance = (int) (Math.abs(y - initialY) * DRAG_RATE);
                if (dragMode == PULL) {
                    setPullDistance(y > initialY ? Math.min(distance, trigger(headerView) * 2) : 0, true);
                } else if (dragMode == PUSH) {
                    setPushDistance(y < initialY ? Math.min(distance, trigger(footerView) * 2) : 0, true);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Only a lift can trigger; a cancelled gesture always closes the strip.
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (dragMode == PULL) {
                    if (release && pullDistance >= trigger(headerView)) {
                        // The header snaps to its trigger height and blocks touches before
                        // onRefresh runs, so the listener sees the refreshing state already set.
                        setRefreshing(true);
                        pullListener.onRefresh();
                    } else {
                        setPullDistance(0, false);
                    }
                } else if (dragMode == PUSH) {
                    if (release && pushDistance >= trigger(footerView)) {
                        setLoadMore(true);
                        pushListener.onLoadMore();
                    } else {
                        setPushDistance(0, false);
                    }
                }
                dragMode = NONE;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                // Returning false tells the framework that this event was not consumed.
                return false;
            }
        }
        return true;
    }

    private void setPullDistance(int distance, boolean dragging) {
        if (pullListener != null && dragging) {
            // During a drag this fires on every move, even when the distance did not change,
            // telling the listener whether a release now would trigger.
            pullListener.onPullEnable(distance >= trigger(headerView));
        }
        // onPullDistance and the relayout happen only when the value really changes.
        if (distance == pullDistance) {
            return;
        }
        pullDistance = distance;
        if (pullListener != null) {
            pullListener.onPullDistance(distance);
        }
        requestLayout();
        invalidate();
    }

    private void setPushDistance(int distance, boolean dragging) {
        if (pushListener != null && dragging) {
            // Same as the pull side: reports on each move whether releasing now would start
            // onLoadMore.
            pushListener.onPushEnable(distance >= trigger(footerView));
        }
        if (distance == pushDistance) {
            return;
        }
        pushDistance = distance;
        if (pushListener != null) {
            pushListener.onPushDistance(distance);
        }
        requestLayout();
        invalidate();
    }

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }
}
