/*
 * Shows ReadProgress entries in a four-column grid and reports taps by position only. The
 * constructor inflates the layout and sets the grid manager, then setupAdapter creates an
 * ItemListAdapter, attaches it and forwards its item clicks to mOnItemClickListener. setData
 * refills the items copy and hands it to the adapter. Callers map the reported index back to their
 * own list, so it must stay in the order last passed to setData.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemListAdapter;
import unnamed.ReadProgress;
import unnamed.R2;

public final class ShortcutEntryView extends FrameLayout {

    private Context context;

    /**
     * Refilled in place on each setData rather than replaced, so the adapter always receives the
     * same list object.
     */
    private ArrayList<ReadProgress> items;

    /**
     * Null until setupAdapter runs; each use checks for it and throws if it is unset.
     */
    private ItemListAdapter adapter;

    public static final Companion companion = new Companion(null);

    private static final String TAG;

    /**
     * May be null, in which case taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public final OnItemClickListener getMOnItemClickListener() {
        return mOnItemClickListener;
    }

    public final void setMOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Must run after initLayout, because it looks up the grid from the inflated layout.
     */
    private final void setupAdapter() {
        this.adapter = new ItemListAdapter();
        RecyclerView recyclerView = (RecyclerView) findCachedView(R2.id.mRvBoardEntry);
        Intrinsics.checkNotNullExpressionValue(recyclerView, StringDecoder.decode(""));
        ItemListAdapter itemListAdapter = this.adapter;
        if (itemListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        recyclerView.setAdapter(itemListAdapter);
        ItemListAdapter adapterForListener = this.adapter;
        if (adapterForListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        adapterForListener.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(View view, int i) {
                ShortcutEntryView.OnItemClickListener onItemClickListener = ShortcutEntryView.this.getMOnItemClickListener();
                if (onItemClickListener != null) {
                    // Only the position is forwarded, not the item, so the listener must index
                    // into a list in the same order as the last setData.
                    onItemClickListener.onItemClick(i);
                }
            }
        });
    }

    public final void setData(List<ReadProgress> list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        // Clearing and then adding makes items equal to the given list; an empty list empties the
        // grid.
        this.items.clear();
        this.items.addAll(list);
        ItemListAdapter itemListAdapter = this.adapter;
        if (itemListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        itemListAdapter.replaceItems(this.items);
    }

    private final void initLayout() {
        View.inflate(this.context, R2.layout.item_shortcut_entry, this);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R2.id.mRvBoardEntry);
        Intrinsics.checkNotNullExpressionValue(recyclerView, StringDecoder.decode(""));
        // The grid lays out four entries per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this.context, 4));
    }

    public ShortcutEntryView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.context = context;
        this.items = new ArrayList<>();
        initLayout();
        setupAdapter();
    }

    private HashMap viewCache;

    public ShortcutEntryView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // The mask marks arguments left to default: bit 2 gives a null attribute set and bit 4
        // gives defStyleAttr -1.
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attributeSet, (mask & 4) != 0 ? -1 : defStyleAttr);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Receives the tapped adapter position, counted from 0.
     */
    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    static {
        String simpleName = ShortcutEntryView.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, StringDecoder.decode(""));
        TAG = simpleName;
    }

    /**
     * Memoizes findViewById per id; a null result is stored but reads back as missing, so later
     * calls retry the lookup.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        Object view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return (View) view;
    }
}
