/*
 * Recycler adapter for chapter items that shows them in reverse order whenever
 * ReaderUtils.isSettingEnabled() is false. replaceItems stores a deep copy, reversed in that mode.
 * mapPosition converts positions so scrollPosition points at the intended item, and
 * scrollToPosition moves a RecyclerView to it.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.StringDecoder;

import defPackage.ChapterItem;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TypeCastException;

public final class ReversibleListAdapter extends BaseRecyclerAdapter<ChapterItem> {
    private int scrollPosition;

    public final int getScrollPosition() {
        return this.scrollPosition;
    }

    public final void setScrollPosition(int position) {
        // mapPosition reads the current item count, so items should be loaded before a position is
        // set.
        this.scrollPosition = this.mapPosition(position);
        this.notifyDataSetChanged();
    }

    public final void setPositionReversed(int position) {
        this.scrollPosition = this.mapPosition(position);
        List<ChapterItem> items = this.items;
        Intrinsics.checkExpressionValueIsNotNull(items, StringDecoder.decode(""));
        // Reverses the stored items in place; the position was mapped against the count before the
        // reversal.
        CollectionsKt.reverse(items);
        this.notifyDataSetChanged();
    }

    public final void scrollToPosition(RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, StringDecoder.decode(""));
        recyclerView.scrollToPosition(this.scrollPosition);
    }

    @Override
    public void replaceItems(List items) {
        Intrinsics.checkParameterIsNotNull(items, StringDecoder.decode(""));
        // Working on a deep copy keeps the caller's list from being reordered.
        List list = ReaderUtils.instance.deepCopyList(items);
        if (list == null) {
            throw new TypeCastException(StringDecoder.decode(""));
        }

        ArrayList reversible = (ArrayList) list;
        if (!ReaderUtils.isSettingEnabled()) {
            CollectionsKt.reverse((List) reversible);
        }

        super.replaceItems((List) reversible);
    }

    // Maps between adapter and display positions when the list is shown reversed
    public final int mapPosition(int position) {
        // Example: with 10 items and the setting off, position 2 maps to 7 and 7 maps back to 2;
        // with the setting on, positions pass through unchanged.
        return !ReaderUtils.isSettingEnabled() ? this.items.size() - 1 - position : position;
    }

    @Override
    protected ItemViewDelegate<ChapterItem> createDelegate(int viewType) {
        return (ItemViewDelegate) (new FilterLabelBinder(this));
    }
}
