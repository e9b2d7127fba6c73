/*
 * Static helpers that size and space banner item views. setupItemView narrows an item to the
 * parent width minus a margin on each side. setItemMargin sets left and right margins by the
 * item's place in the list, plus equal top and bottom margins.
 */
package com.dorvavik.reader.app.widget.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BannerUtils {
    private static int defaultMargin = 40;      //Sliding to the outer withdrawal gap, defaults to 40px

    public static void setupItemView(ViewGroup parent, View item, int withdrawMargin) {
        // The item's layout params must already be RecyclerView.LayoutParams, or the cast throws
        // ClassCastException.
        RecyclerView.LayoutParams outParams = (RecyclerView.LayoutParams) item.getLayoutParams();
        if (withdrawMargin <= 0) {
            withdrawMargin = defaultMargin;
        }
        // With a 1080 px parent and a margin of 0, the fallback of 40 gives a width of 1080 - 80 =
        // 1000.
        outParams.width = parent.getWidth() - withdrawMargin * 2;
        item.setLayoutParams(outParams);
    }

    /**
     * Set the internal item spacing from
     *
     * @param view
     * @param position
     * @param itemCount
     * @param innerMargin
     * @param margin top and bottom margin
     */
    public static void setItemMargin(View view, int position, int itemCount, int innerMargin, int margin) {
        int leftMargin = innerMargin;
        int rightMargin = innerMargin;
        // With innerMargin 40, one item gets 40/40 and two items get 40/20 then 0/40. Three or
        // more get 40/10 for the first, 10/10 in the middle and 10/40 for the last. Division
        // truncates, so an innerMargin of 30 gives quarters of 7.
        if (itemCount == 1) {
            // both sides keep innerMargin
        } else if (itemCount == 2) {
            if (position == 0) {
                leftMargin = innerMargin;
                rightMargin = innerMargin / 2;
            } else {
                leftMargin = 0;
                rightMargin = innerMargin;
            }
        } else {
            if (position == 0) {
                leftMargin = innerMargin;
                rightMargin = innerMargin / 4;
            } else if (position == itemCount - 1) {
                leftMargin = innerMargin / 4;
                rightMargin = innerMargin;
            } else {
                leftMargin = innerMargin / 4;
                rightMargin = innerMargin / 4;
            }
        }

        ViewGroup.MarginLayoutParams outParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Params are written back only when a margin differs, since setLayoutParams requests a new
        // layout.
        if (outParams.leftMargin != leftMargin || outParams.topMargin != margin
                || outParams.rightMargin != rightMargin || outParams.bottomMargin != margin) {
            outParams.setMargins(leftMargin, margin, rightMargin, margin);
            view.setLayoutParams(outParams);
        }
    }
}
