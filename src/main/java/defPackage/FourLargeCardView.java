/*
 * Card view showing a title bar and a vertical list of at most four books from a CardData. The
 * constructor inflates the layout, creates the adapter and then binds click listeners, in that
 * order, because each step looks up views or the adapter made by the step before. setData stores
 * the card, copies its first four books into books and hands them to the adapter. Book taps map
 * the adapter position back into books for mOnBookClickListener, and refresh taps pass the stored
 * card to mOnCardClickListener.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BookData;
import com.dorvavik.reader.provider.model.bean.CardData;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BaseRecyclerAdapter;
import unnamed.BookFinishedFragment;
import unnamed.BookListener;
import unnamed.CardListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.R2;

public final class FourLargeCardView extends FrameLayout {

    /**
     * The card from the last setData; it is null until then, so a refresh tap before any data
     * passes null to the card listener.
     */
    private CardData cardData;

    /**
     * Holds the same items as the adapter, so a click position indexes straight into it; it must
     * be refilled whenever the adapter's items change.
     */
    private ArrayList<BookData> books;

    private Context context;

    private CardListener mOnCardClickListener;

    private BookListener mOnBookClickListener;

    public static final Companion companion = new Companion(null);

    private static final String TAG;

    /**
     * Set in initAdapter and null before, which is why every use checks it and throws an
     * uninitialized-property exception.
     */
    private BookFinishedFragment adapter;

    public final BookListener getMOnBookClickListener() {
        return mOnBookClickListener;
    }

    public final void setMOnBookClickListener(BookListener bookListener) {
        mOnBookClickListener = bookListener;
    }

    public final CardListener getMOnCardClickListener() {
        return mOnCardClickListener;
    }

    public final void setMOnCardClickListener(CardListener cardListener) {
        mOnCardClickListener = cardListener;
    }

    /**
     * Runs last in the constructor because it needs the adapter that initAdapter creates.
     */
    private final void bindListeners() {
        ((CardTitleView) findCachedView(R2.id.mTitleView)).setOnRefreshClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CardListener cardListener = FourLargeCardView.this.getMOnCardClickListener();
                if (cardListener != null) {
                    cardListener.onCardChanged(cardData);
                }
            }
        });
        BookFinishedFragment bookFinishedFragment = this.adapter;
        if (bookFinishedFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        bookFinishedFragment.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(View view, int i) {
                BookListener bookListener = FourLargeCardView.this.getMOnBookClickListener();
                if (bookListener != null) {
                    // The adapter position is also the index in books. For example, a tap on the
                    // third row passes books.get(2) with index 2.
                    bookListener.onBookChanged(books.get(i), i);
                }
            }
        });
    }

    private final void initRecycler() {
        // Inflates into this view itself, so findCachedView can find the list and title children
        // afterward.
        View.inflate(this.context, R2.layout.item_card_four_large, this);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R2.id.mRvRecommend);
        Intrinsics.checkNotNullExpressionValue(recyclerView, StringDecoder.decode(""));
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
    }

    private final void initAdapter() {
        this.adapter = new BookFinishedFragment();
        RecyclerView recyclerView = (RecyclerView) findCachedView(R2.id.mRvRecommend);
        Intrinsics.checkNotNullExpressionValue(recyclerView, StringDecoder.decode(""));
        BookFinishedFragment bookFinishedFragment = this.adapter;
        if (bookFinishedFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        recyclerView.setAdapter(bookFinishedFragment);
    }

    public final void setData(CardData cardData) {
        Intrinsics.checkNotNullParameter(cardData, StringDecoder.decode(""));
        this.cardData = cardData;
        ((CardTitleView) findCachedView(R2.id.mTitleView)).setTitle(cardData.getCardName());
        books.clear();
        // The card's list is trimmed to four. For example, 7 books give the first 4 and 3 books
        // give all 3; addAll copies the elements, so later changes to books leave the card's own
        // list untouched.
        books.addAll(cardData.getData().size() > 4 ? cardData.getData().subList(0, 4) : cardData.getData());
        BookFinishedFragment bookFinishedFragment = this.adapter;
        if (bookFinishedFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // The adapter gets the trimmed list, so its positions line up with books for click
        // lookups.
        bookFinishedFragment.replaceItems(books);
        ((CardTitleView) findCachedView(R2.id.mTitleView)).setRefreshing(cardData.isRefreshing());
    }

    public FourLargeCardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.context = context;
        this.books = new ArrayList<>();
        initRecycler();
        initAdapter();
        bindListeners();
    }

    private HashMap viewCache;

    public FourLargeCardView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // The mask marks arguments left to default: bit 2 replaces the attribute set with null and
        // bit 4 replaces defStyleAttr with -1. For example, mask 6 gives (context, null, -1).
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attributeSet, (mask & 4) != 0 ? -1 : defStyleAttr);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        // The tag is the class's simple name, set once when the class loads.
        String simpleName = FourLargeCardView.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, StringDecoder.decode(""));
        TAG = simpleName;
    }

    /**
     * Looks up each view id once and memoizes the result per id. A null result is stored too, but
     * it reads back as missing, so the next call tries findViewById again.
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
