/*
 * Lays out a horizontal banner row for RecyclerView. Every child gets the decorated width of item
 * 0 and is centred vertically, and the first child starts centred in the horizontal space.
 * onLayoutChildren rebuilds the row from position 0. After that, scrollHorizontallyBy hands
 * positive offsets to fillEnd and negative ones to fillStart; these add views at the leading edge,
 * clamp the offset at the adapter ends, shift all children and recycle the ones that left the
 * space. Both paths finish with scaleChildren, which sizes each child by its distance from the
 * centre, and all of them share itemSize, which the layout pass sets.
 */
package com.dorvavik.reader.app.widget.banner;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class BannerLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    /**
     * Set on each layout pass from adapter position 0. layoutChild and adjustStartItem use it as
     * the width of every slot, and scaleChildren measures distances in units of it.
     */
    private int itemSize;
    private float minScaleY = 1.0f;
    private float minScaleX = 1.0f;
    private boolean infinite = false;
    private int scrollDuration = 500;
    private final OrientationHelper orientationHelper;

    public BannerLayoutManager() {
        // A horizontal helper makes getTotalSpace the width minus left and right padding, which is
        // the span used for centring, filling and recycling.
        orientationHelper = OrientationHelper.createHorizontalHelper(this);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Children default to the full parent width and a wrapped height, but the layout still
        // places each child at itemSize wide.
        return new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Initialization layout
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {

        layoutItems(recycler, state);
    }

    /**
     * Layout Item
     */
    private void layoutItems(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, or during RecyclerView's pre-layout pass, all views are recycled and
        // nothing is laid out.
        if (getItemCount() == 0 || state.isPreLayout()) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        // Scrapping the current children lets the getViewForPosition calls below reuse them
        // instead of binding new views.
        detachAndScrapAttachedViews(recycler);


        // Compute the position of the first item
        View childOne = recycler.getViewForPosition(0);
        measureChildWithMargins(childOne, 0, 0);
        itemSize = getDecoratedMeasuredWidth(childOne);
        // Centres item 0: with 1000 px of space and an 800 px item, startX is (1000 - 800) / 2 =
        // 100.
        int startX = (orientationHelper.getTotalSpace() - orientationHelper.getDecoratedMeasurement(childOne)) / 2;
        // Adds views until the next slot would start past the space. Continuing the example, item
        // 0 covers 100..900 and item 1 covers 900..1700, so startX becomes 1700 and the loop stops
        // with two views.
        for (int index = 0; index < getItemCount() && startX <= orientationHelper.getTotalSpace(); index++) {
            View child = recycler.getViewForPosition(index);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            startX += layoutChild(child, startX);
        }
        final View lastChild = getChildAt(getChildCount() - 1);
        if (infinite && lastChild != null) {
            // Place the last item before the first one when the row overflows the end
            if (getDecoratedRight(lastChild) > orientationHelper.getTotalSpace()) {
                adjustStartItem(recycler);
            }
        }

        // Scaling runs last because it depends on each child's final horizontal position.
        scaleChildren();
    }

    /**
     * Adjustment of the first view
     */
    private void adjustStartItem(RecyclerView.Recycler recycler) {
        View childOne = getChildAt(0);
        if (childOne != null) {
            View childTwo = recycler.getViewForPosition(getItemCount() - 1);
            addView(childTwo, 0);
            measureChildWithMargins(childTwo, 0, 0);
            int top = getChildTop(childTwo);
            int left = getDecoratedLeft(childOne) - itemSize;
            layoutDecorated(childTwo, left, top, left + itemSize, top + getDecoratedMeasuredHeight(childTwo));
        }
    }

    /**
     * Layout of each item
     *
     * @param startX start layout
     * @return the width taken by the item
     */
    private int layoutChild(View child, int startX) {

        // The slot is itemSize wide whatever the child's own measured width, so every item is laid
        // out to item 0's width.
        layoutDecorated(child, startX, getChildTop(child),
                startX + itemSize, getChildTop(child) + getDecoratedMeasuredHeight(child));
        return itemSize;
    }

    @Override
    public boolean canScrollHorizontally() {
        return getItemCount() > 1;//scrolls only with more than one item
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returns the distance actually scrolled; RecyclerView treats a value smaller than dx as
        // reaching an edge.
        return scrollByOffset(dx, recycler);
    }

    /**
     * to deal with sliding
     */
    private int scrollByOffset(int dx, RecyclerView.Recycler recycler) {
        // Starts as the requested offset; the fill methods may shrink it so the row stops at the
        // first or last adapter item.
        int willScroll = dx;
        if (dx > 0) {
            willScroll = fillEnd(dx, recycler, willScroll);
        }
        if (dx < 0) {
            willScroll = fillStart(dx, recycler, willScroll);
        }
        //Enlarge or reduce the child view based on the offset
        scaleChildren();
        return willScroll;
    }

    /**
     * Fills views at the start while scrolling towards the start
     */
    private int fillStart(int dx, RecyclerView.Recycler recycler, int willScroll) {
        View firstChild;
        while (true) {
            firstChild = getChildAt(0);
            int left = getDecoratedLeft(firstChild);
            int offset = Math.abs(dx);
            // Keeps prepending while the first child's left edge, after moving right by |dx|,
            // would still lie right of the left padding and leave a gap.
            if (left + offset > getPaddingLeft()) {
                if (!infinite) {
                    // Without wrap-around, position 0 has nothing before it.
                    if (getPosition(firstChild) == 0) {
                        break;
                    }
                }

                int newPos = infinite ?
                        (getPosition(firstChild) - 1 + getItemCount()) % getItemCount() : getPosition(firstChild) - 1;

                View child = recycler.getViewForPosition(newPos);
                addView(child, 0);
                measureChildWithMargins(child, 0, 0);
                // The new child ends where the current first child begins and uses its own
                // measured width rather than itemSize.
                int left2 = getDecoratedLeft(firstChild) - getDecoratedMeasuredWidth(child);
                layoutDecorated(child, left2, getChildTop(child), left2 + getDecoratedMeasuredWidth(child),
                        getChildTop(child) + getDecoratedMeasuredHeight(child));
            } else {
                break;
            }
        }

        firstChild = getChildAt(0);
        int left = getDecoratedRight(firstChild);
        // When position 0 leads and the move would push its right edge past the space, the scroll
        // is cut so that edge lands exactly at the end. With 1000 px of space, a right edge of 900
        // and dx -300, willScroll becomes -100.
        if (getPosition(firstChild) == 0 && Math.abs(dx) + left > orientationHelper.getTotalSpace()) {
            final int firstItemLeft = left;
            willScroll = -(orientationHelper.getTotalSpace() - firstItemLeft);
        }

        // Moves every child by the possibly clamped amount; a negative willScroll shifts them
        // right.
        offsetChildrenHorizontal(-willScroll);
        for (int i = 0; i < getChildCount(); i++) {  //Recycle views that went past the end
            View child = getChildAt(i);
            // Children whose left edge now lies beyond the space are off screen and go back to the
            // recycler.
            if (getDecoratedLeft(child) > orientationHelper.getTotalSpace()) {
                removeAndRecycleView(child, recycler);
            }
        }
        return willScroll;
    }

    /**
     * Fills views at the end while scrolling towards the end
     */
    private int fillEnd(int dx, RecyclerView.Recycler recycler, int willScroll) {
        View lastChild;
        while (true) {
            lastChild = getChildAt(getChildCount() - 1);
            int right = getDecoratedRight(lastChild);
            int offset = Math.abs(dx);
            // Keeps appending while the last child's right edge, after moving left by dx, would
            // fall short of the end of the space.
            if (right - offset < orientationHelper.getTotalSpace()) {
                // to check last position
                if (!infinite) {
                    // Without wrap-around, the last adapter item ends the row.
                    if (getPosition(lastChild) == getItemCount() - 1) {
                        break;
                    }
                }
                int newPos = infinite ?
                        (getPosition(lastChild) + 1) % getItemCount() : (getPosition(lastChild) + 1);

                View child = recycler.getViewForPosition(newPos);
                addView(child);
                measureChildWithMargins(child, 0, 0);
                // The new child starts at the current last child's right edge and uses its own
                // measured width.
                int right2 = getDecoratedRight(lastChild);
                layoutDecorated(child, right2, getChildTop(child), right2 + getDecoratedMeasuredWidth(child),
                        getChildTop(child) + getDecoratedMeasuredHeight(child));
            } else {
                break;
            }
        }

        lastChild = getChildAt(getChildCount() - 1);
        int right = getDecoratedLeft(lastChild);

        // When the last item leads and its left edge would move past 0, the scroll is cut to that
        // left edge. With left 200 and dx 300, willScroll becomes 200 and the item ends up at x =
        // 0.
        if (getPosition(lastChild) == getItemCount() - 1 && right - Math.abs(dx) < 0) {
            final int lastItemLeft = right;
            willScroll = lastItemLeft;
        }

        offsetChildrenHorizontal(-willScroll);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children lying entirely left of x = 0 are recycled.
            if (getDecoratedRight(child) < 0) {
                removeAndRecycleView(child, recycler);
            }
        }
        return willScroll;
    }

    private int getInnerHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getChildTop(View childOne) {
        // Centres the child in the height inside the padding: a height of 300, padding of 10 top
        // and bottom and a child of 200 give (280 - 200) / 2 + 10 = 50.
        return (getInnerHeight() - getDecoratedMeasuredHeight(childOne)) / 2
                + getPaddingTop();
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return null;
    }

    /**
     * Scaling item
     */
    private void scaleChildren() {
        // Scaling applies only when both minimum scales are below 1; otherwise children keep their
        // current scale.
        if (minScaleY >= 1.0f || minScaleX >= 1.0f) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMidX = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f;
            float offset = orientationHelper.getTotalSpace() / 2f - childMidX;

            //The distance from the center point, measured in item widths
            float baseDistance = 1f;
            // moveRatio is the distance from the centre in item widths. With minScaleX 0.8, a
            // child one item width off centre gets a scale of 1 - 0.2 * 1 = 0.8, and one half a
            // width off gets 0.9.
            float moveRatio = Math.abs(offset) * baseDistance / itemSize;
            float diffScaleY = 1 - minScaleY;
            float diffScaleX = 1 - minScaleX;

            child.setScaleX(1 - diffScaleX * moveRatio);
            child.setScaleY(1 - diffScaleY * moveRatio);
        }
    }
}
