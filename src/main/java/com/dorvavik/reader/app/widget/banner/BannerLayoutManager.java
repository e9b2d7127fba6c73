package com.dorvavik.reader.app.widget.banner;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class BannerLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    private int itemSize;
    private float minScaleY = 1.0f;
    private float minScaleX = 1.0f;
    private boolean infinite = false;
    private int scrollDuration = 500;
    private final OrientationHelper orientationHelper;

    public BannerLayoutManager() {
        orientationHelper = OrientationHelper.a(this);
    }

    @Override
    public RecyclerView.LayoutParams a() {
        return new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Initialization layout
     */
    @Override
    public void c(RecyclerView.Recycler recycler, RecyclerView.State state) {

        layoutItems(recycler, state);
    }

    /**
     * Layout Item
     */
    private void layoutItems(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (F() == 0 || state.a()) {
            c(recycler);
            return;
        }
        a(recycler);


        // Compute the position of the first item
        View childOne = recycler.c(0);
        a_(childOne, 0, 0);
        itemSize = f(childOne);
        int startX = (orientationHelper.f() - orientationHelper.e(childOne)) / 2;
        for (int index = 0; index < F() && startX <= orientationHelper.f(); index++) {
            View child = recycler.c(index);
            b(child);
            a_(child, 0, 0);
            startX += layoutChild(child, startX);
        }
        final View lastChild = i(z() - 1);
        if (infinite && lastChild != null) {
            // Place the last item before the first one when the row overflows the end
            if (j(lastChild) > orientationHelper.f()) {
                adjustStartItem(recycler);
            }
        }

        scaleChildren();
    }

    /**
     * Adjustment of the first view
     */
    private void adjustStartItem(RecyclerView.Recycler recycler) {
        View childOne = i(0);
        if (childOne != null) {
            View childTwo = recycler.c(F() - 1);
            b(childTwo, 0);
            a_(childTwo, 0, 0);
            int top = getChildTop(childTwo);
            int left = h(childOne) - itemSize;
            a(childTwo, left, top, left + itemSize, top + g(childTwo));
        }
    }

    /**
     * Layout of each item
     *
     * @param startX start layout
     * @return the width taken by the item
     */
    private int layoutChild(View child, int startX) {

        a(child, startX, getChildTop(child),
                startX + itemSize, getChildTop(child) + g(child));
        return itemSize;
    }

    @Override
    public boolean f() {
        return F() > 1;//scrolls only with more than one item
    }

    @Override
    public int a(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollByOffset(dx, recycler);
    }

    /**
     * to deal with sliding
     */
    private int scrollByOffset(int dx, RecyclerView.Recycler recycler) {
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
            firstChild = i(0);
            int left = h(firstChild);
            int offset = Math.abs(dx);
            if (left + offset > getPaddingLeft()) {
                if (!infinite) {
                    if (d(firstChild) == 0) {
                        break;
                    }
                }

                int newPos = infinite ?
                        (d(firstChild) - 1 + F()) % F() : d(firstChild) - 1;

                View child = recycler.c(newPos);
                b(child, 0);
                a_(child, 0, 0);
                int left2 = h(firstChild) - f(child);
                a(child, left2, getChildTop(child), left2 + f(child),
                        getChildTop(child) + g(child));
            } else {
                break;
            }
        }

        firstChild = i(0);
        int left = j(firstChild);
        if (d(firstChild) == 0 && Math.abs(dx) + left > orientationHelper.f()) {
            final int firstItemLeft = left;
            willScroll = -(orientationHelper.f() - firstItemLeft);
        }

        j(-willScroll);
        for (int i = 0; i < z(); i++) {  //Recycle views that went past the end
            View child = i(i);
            if (h(child) > orientationHelper.f()) {
                a(child, recycler);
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
            lastChild = i(z() - 1);
            int right = j(lastChild);
            int offset = Math.abs(dx);
            if (right - offset < orientationHelper.f()) {
                // to check last position
                if (!infinite) {
                    if (d(lastChild) == F() - 1) {
                        break;
                    }
                }
                int newPos = infinite ?
                        (d(lastChild) + 1) % F() : (d(lastChild) + 1);

                View child = recycler.c(newPos);
                b(child);
                a_(child, 0, 0);
                int right2 = j(lastChild);
                a(child, right2, getChildTop(child), right2 + f(child),
                        getChildTop(child) + g(child));
            } else {
                break;
            }
        }

        lastChild = i(z() - 1);
        int right = h(lastChild);

        if (d(lastChild) == F() - 1 && right - Math.abs(dx) < 0) {
            final int lastItemLeft = right;
            willScroll = lastItemLeft;
        }

        j(-willScroll);

        for (int i = 0; i < z(); i++) {
            View child = i(i);
            if (j(child) < 0) {
                a(child, recycler);
            }
        }
        return willScroll;
    }

    private int getInnerHeight() {
        return D() - getPaddingTop() - getPaddingBottom();
    }

    private int getChildTop(View childOne) {
        return (getInnerHeight() - g(childOne)) / 2
                + getPaddingTop();
    }

    @Override
    public PointF d(int targetPosition) {
        return null;
    }

    /**
     * Scaling item
     */
    private void scaleChildren() {
        if (minScaleY >= 1.0f || minScaleX >= 1.0f) {
            return;
        }
        for (int i = 0; i < z(); i++) {
            View child = i(i);
            float childMidX = (j(child) + h(child)) / 2f;
            float offset = orientationHelper.f() / 2f - childMidX;

            //The distance from the center point, measured in item widths
            float baseDistance = 1f;
            float moveRatio = Math.abs(offset) * baseDistance / itemSize;
            float diffScaleY = 1 - minScaleY;
            float diffScaleX = 1 - minScaleX;

            child.setScaleX(1 - diffScaleX * moveRatio);
            child.setScaleY(1 - diffScaleY * moveRatio);
        }
    }
}
