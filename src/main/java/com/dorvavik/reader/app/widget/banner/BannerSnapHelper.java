package com.dorvavik.reader.app.widget.banner;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j;

public class BannerSnapHelper extends j {

    private OrientationHelper orientationHelper;
    private boolean reverseLayout = false;

    @Override
    public int a(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        final int pos;
        if (layoutManager.F() == 0) {
            return -1;
        }
        final View view = findSnapView(layoutManager, getOrientationHelper(layoutManager));
        if (view == null) {
            return -1;
        }
        final int currentPosition = layoutManager.d(view);
        if (currentPosition == -1) {
            return -1;
        }

        final boolean forwardDirection;
        if (layoutManager.f()) {
            forwardDirection = velocityX > 0;
        } else {
            forwardDirection = velocityY > 0;
        }
        if (forwardDirection) {
            if (currentPosition == layoutManager.F() - 1) {   //Sliding to the end
                pos = reverseLayout ? 0 : layoutManager.F() - 1;    //Set loop
            } else {
                pos = currentPosition + 1;
            }
        } else {
            pos = currentPosition;
        }
        return pos;
    }

    /**
     * Returns the child with the smallest start offset
     */
    private View findSnapView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.z();
        if (childCount == 0) {
            return null;
        }
        View closestView = null;
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.i(i);
            int distance = helper.a(child);
            if (distance < min) {
                min = distance;
                closestView = child;
            }
        }
        return closestView;
    }

    private OrientationHelper getOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        if (orientationHelper == null) {
            orientationHelper = OrientationHelper.a(layoutManager);
        }
        return orientationHelper;
    }

    public void setReverseLayout(boolean isReverse) {
        reverseLayout = isReverse;
    }
}
