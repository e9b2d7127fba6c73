package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BookData;
import com.dorvavik.reader.provider.model.bean.CardData;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BaseRecyclerAdapter;
import unnamed.BookListener;
import unnamed.BookSubscribeFragment;
import unnamed.CardListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.R2;

public final class OneAndFourCardView extends FrameLayout {

    private CardData cardData;

    private ArrayList<BookData> books;

    private Context context;

    private CardListener mOnCardClickListener;

    private BookListener mOnBookClickListener;

    public static final Companion companion = new Companion(null);

    private static final String TAG;

    private BookSubscribeFragment adapter;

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

    private final void bindListeners() {
        ((BookRecommendLargeView) findCachedView(R2.id.mLargeView)).setMOnBookClickListener(new BookListener() {
            @Override
            public void onBookChanged(BookData bookData, int i) {
                BookListener bookListener = OneAndFourCardView.this.getMOnBookClickListener();
                if (bookListener != null) {
                    bookListener.onBookChanged(bookData, 0);
                }
            }
        });
        BookSubscribeFragment bookSubscribeFragment = this.adapter;
        if (bookSubscribeFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // The large view holds the first book, so grid positions are shifted by one
        bookSubscribeFragment.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(View view, int i) {
                BookListener bookListener = OneAndFourCardView.this.getMOnBookClickListener();
                if (bookListener != null) {
                    bookListener.onBookChanged(books.get(i), i + 1);
                }
            }
        });
        ((CardTitleView) findCachedView(R2.id.mTitleView)).setOnRefreshClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CardListener cardListener = OneAndFourCardView.this.getMOnCardClickListener();
                if (cardListener != null) {
                    cardListener.onCardChanged(cardData);
                }
            }
        });
    }

    private final void initAdapter() {
        this.adapter = new BookSubscribeFragment();
        RecyclerView recyclerView = (RecyclerView) findCachedView(R2.id.mRvSmallView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, StringDecoder.decode(""));
        BookSubscribeFragment bookSubscribeFragment = this.adapter;
        if (bookSubscribeFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        recyclerView.setAdapter(bookSubscribeFragment);
    }

    private final void initLayout() {
        View.inflate(this.context, R2.layout.item_card_one_plus_four, this);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R2.id.mRvSmallView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, StringDecoder.decode(""));
        recyclerView.setLayoutManager(new GridLayoutManager(this.context, 4));
    }

    public final void setData(CardData cardData) {
        Intrinsics.checkNotNullParameter(cardData, StringDecoder.decode(""));
        this.cardData = cardData;
        this.books.clear();
        ((CardTitleView) findCachedView(R2.id.mTitleView)).setTitle(cardData.getCardName());
        if (cardData.getCardCount() > 0) {
            ((BookRecommendLargeView) findCachedView(R2.id.mLargeView)).setData(cardData.getData().get(0));
            ArrayList arrayList = new ArrayList(cardData.getData().size() > 5 ? cardData.getData().subList(0, 5) : cardData.getData());
            arrayList.remove(0);
            BookSubscribeFragment bookSubscribeFragment = this.adapter;
            if (bookSubscribeFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            bookSubscribeFragment.replaceItems(arrayList);
            this.books.addAll(arrayList);
            BookRecommendLargeView bookRecommendLargeView = (BookRecommendLargeView) findCachedView(R2.id.mLargeView);
            Intrinsics.checkNotNullExpressionValue(bookRecommendLargeView, StringDecoder.decode(""));
            bookRecommendLargeView.setVisibility(0);
        } else {
            this.adapter.replaceItems(new ArrayList());
            BookRecommendLargeView bookRecommendLargeView = (BookRecommendLargeView) findCachedView(R2.id.mLargeView);
            Intrinsics.checkNotNullExpressionValue(bookRecommendLargeView, StringDecoder.decode(""));
            bookRecommendLargeView.setVisibility(8);
        }
        ((CardTitleView) findCachedView(R2.id.mTitleView)).setRefreshing(cardData.isRefreshing());
    }

    public OneAndFourCardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.context = context;
        this.books = new ArrayList<>();
        initLayout();
        initAdapter();
        bindListeners();
    }

    private HashMap viewCache;

    public OneAndFourCardView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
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
        String simpleName = OneAndFourCardView.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, StringDecoder.decode(""));
        TAG = simpleName;
    }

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
