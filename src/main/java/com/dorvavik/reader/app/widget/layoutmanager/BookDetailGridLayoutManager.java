/*
 * A GridLayoutManager that lays out its spans normally but refuses vertical scrolling.
 */
package com.dorvavik.reader.app.widget.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class BookDetailGridLayoutManager extends GridLayoutManager {

    public BookDetailGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
    /**
     * Returning false here stops the RecyclerView from scrolling its rows vertically itself.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
