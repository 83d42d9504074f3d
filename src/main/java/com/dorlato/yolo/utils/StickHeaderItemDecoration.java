package com.dorlato.yolo.utils;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws the header of the first visible item pinned over the top of the list. When the next header
 * row reaches the pinned one, it pushes the pinned header up and out.
 */
public class StickHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderInterface mListener;
    private View headerView;
    private int headerLayout;

    public StickHeaderItemDecoration(StickyHeaderInterface listener) {
        mListener = listener;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }
        int topChildPosition = parent.getChildAdapterPosition(topChild);
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = mListener.getHeaderPositionForItem(topChildPosition);
        View header = getHeaderView(headerPosition, parent);
        mListener.bindHeaderData(header, headerPosition);
        fixLayoutSize(parent, header);

        View childInContact = getChildInContact(parent, header.getBottom());
        if (childInContact != null) {
            int position = parent.getChildAdapterPosition(childInContact);
            if (position != RecyclerView.NO_POSITION && mListener.isHeader(position)) {
                moveHeader(c, header, childInContact);
                return;
            }
        }
        header.draw(c);
    }

    /**
     * The header view is inflated once per layout id and reused for every draw.
     */
    private View getHeaderView(int headerPosition, RecyclerView parent) {
        int layout = mListener.getHeaderLayout(headerPosition);
        if (headerView == null || layout != headerLayout) {
            headerView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            headerLayout = layout;
        }
        return headerView;
    }

    private void moveHeader(Canvas c, View currentHeader, View nextHeader) {
        c.save();
        c.translate(0, nextHeader.getTop() - currentHeader.getHeight());
        currentHeader.draw(c);
        c.restore();
    }

    /**
     * The child whose span crosses the pinned header's bottom edge, or null.
     */
    private View getChildInContact(RecyclerView parent, int contactPoint) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getBottom() > contactPoint && child.getTop() <= contactPoint) {
                return child;
            }
        }
        return null;
    }

    /**
     * The header is never attached, so it is measured to the list width and laid out at the top.
     */
    private void fixLayoutSize(ViewGroup parent, View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), params.width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), params.height);
        view.measure(childWidthSpec, childHeightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public interface StickyHeaderInterface {

        /**
         * Adapter position of the header row that item belongs to.
         */
        int getHeaderPositionForItem(int itemPosition);

        int getHeaderLayout(int headerPosition);

        void bindHeaderData(View header, int headerPosition);

        boolean isHeader(int itemPosition);
    }
}
