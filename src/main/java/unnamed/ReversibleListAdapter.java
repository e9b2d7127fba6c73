package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.StringDecoder;

import defPackage.ChapterItem;

import java.util.ArrayList;
import java.util.List;

public final class ReversibleListAdapter extends BaseRecyclerAdapter<ChapterItem> {
    private int scrollPosition;

    public final int getScrollPosition() {
        return this.scrollPosition;
    }

    public final void setScrollPosition(int position) {
        this.scrollPosition = this.mapPosition(position);
        this.notifyDataChanged();
    }

    public final void setPositionReversed(int position) {
        this.scrollPosition = this.mapPosition(position);
        List<ChapterItem> items = this.items;
        aoj.a(items, StringDecoder.decode(""));
        BookListHelper.reverse(items);
        this.notifyDataChanged();
    }

    public final void scrollToPosition(RecyclerView recyclerView) {
        aoj.b(recyclerView, StringDecoder.decode(""));
        recyclerView.b(this.scrollPosition);
    }

    @Override
    public void replaceItems(List items) {
        aoj.b(items, StringDecoder.decode(""));
        List list = ReaderUtils.instance.deepCopyList(items);
        if (list == null) {
            throw new NullCheckException(StringDecoder.decode(""));
        }

        ArrayList reversible = (ArrayList) list;
        if (!ReaderUtils.isSettingEnabled()) {
            BookListHelper.reverse((List) reversible);
        }

        super.replaceItems((List) reversible);
    }

    // Maps between adapter and display positions when the list is shown reversed
    public final int mapPosition(int position) {
        return !ReaderUtils.isSettingEnabled() ? this.items.size() - 1 - position : position;
    }

    @Override
    protected ItemViewDelegate<ChapterItem> createDelegate(int viewType) {
        return (ItemViewDelegate) (new FilterLabelBinder(this));
    }
}
