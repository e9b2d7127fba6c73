/*
 * Chooses where a fling in the banner settles, moving at most one item. findTargetSnapPosition
 * takes the child with the smallest decorated start from findSnapView. It then moves one position
 * forward for a positive velocity or stays on that child otherwise. The horizontal
 * OrientationHelper it measures with is created on first use and kept.
 */
package com.dorvavik.reader.app.widget.banner;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

public class BannerSnapHelper extends LinearSnapHelper {

    /**
     * Created from the first layout manager seen and reused for every later call.
     */
    private OrientationHelper orientationHelper;
    private boolean reverseLayout = false;

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        final int pos;
        // Returning -1 (RecyclerView.NO_POSITION) means there is no snap target for this fling.
        if (layoutManager.getItemCount() == 0) {
            return -1;
        }
        final View view = findSnapView(layoutManager, getOrientationHelper(layoutManager));
        if (view == null) {
            return -1;
        }
        final int currentPosition = layoutManager.getPosition(view);
        if (currentPosition == -1) {
            return -1;
        }

        final boolean forwardDirection;
        // When canScrollHorizontally is false, as it is for a single item in BannerLayoutManager,
        // the vertical velocity decides the direction.
        if (layoutManager.canScrollHorizontally()) {
            forwardDirection = velocityX > 0;
        } else {
            forwardDirection = velocityY > 0;
        }
        // A forward fling targets the next position. At the last item it targets position 0 only
        // when reverseLayout is set; otherwise it stays on the last item.
        if (forwardDirection) {
            if (currentPosition == layoutManager.getItemCount() - 1) {   //Sliding to the end
                pos = reverseLayout ? 0 : layoutManager.getItemCount() - 1;    //Set loop
            } else {
                pos = currentPosition + 1;
            }
        } else {
            // Any other fling, including one with zero velocity, snaps back to the current
            // leftmost child.
            pos = currentPosition;
        }
        return pos;
    }

    /**
     * Returns the child with the smallest start offset
     */
    private View findSnapView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        // Picks the child whose decorated start is smallest, which is the leftmost child rather
        // than the one nearest the centre. With no children it returns null.
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }
        View closestView = null;
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int distance = helper.getDecoratedStart(child);
            if (distance < min) {
                min = distance;
                closestView = child;
            }
        }
        return closestView;
    }

    private OrientationHelper getOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        if (orientationHelper == null) {
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return orientationHelper;
    }

    public void setReverseLayout(boolean isReverse) {
        reverseLayout = isReverse;
    }
}
