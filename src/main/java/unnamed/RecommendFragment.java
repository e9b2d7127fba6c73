/*
 * Shows a book-store recommendation page for one category in a RecyclerView and reports analytics
 * for what the user sees and taps. The presenter pushes store data, card updates and error states
 * through the View2 callbacks, which pass them to BookStoreAdapter or the refresh and error views.
 * onPreLoad wires the list, the shortcut entries, pull-to-refresh and the click handlers. A scroll
 * listener reports card and book exposures. It is gated by userVisible, and clickedBookIds and
 * exposedPositions stop it from repeating a report; both lists are emptied whenever the page
 * becomes visible or new store data arrives.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.base.widget.DataExceptionFrameLayout;
import com.dorvavik.reader.provider.model.bean.BookData;
import com.dorvavik.reader.provider.model.bean.BookStoreData;
import com.dorvavik.reader.provider.model.bean.CardData;

import defPackage.ShortcutEntryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendFragment extends BaseLazyPresenterFragment implements BookStoreContract.View2, ExpandableListView.OnGroupClickListener {
    public static final RecommendFragmentFactory Companion = new RecommendFragmentFactory(null);
    private static final String TAG = RecommendFragment.class.getSimpleName();
    /**
     * Created on first use by getViewById, maps a view id to the View found for it, and is emptied
     * in onDestroyView.
     */
    private HashMap viewCache;
    /**
     * Stays null unless onRestoreArgs found a context; every use goes through throwNpe, so a
     * missing adapter fails at its first use.
     */
    private BookStoreAdapter adapter;
    /**
     * Replaced in onRestoreArgs by the category passed to newInstance, and sent as an extra on
     * every navigation this page starts.
     */
    private String category = StringDecoder.decode("");
    /**
     * Holds the id of each book already reported as seen in the current visible period, with a
     * null id stored as an empty string. Only the scroll listener fills it.
     */
    private ArrayList<String> clickedBookIds = new ArrayList<>();
    /**
     * Adapter positions whose card exposure recordExposure has already logged in the current
     * visible period.
     */
    private ArrayList<Integer> exposedPositions = new ArrayList<>();
    /**
     * Receives page events from the VisibleItemScrollListener set up in onPreLoad; both callbacks
     * do nothing while userVisible is false.
     */
    private final ScrollListener pageChangeListener = new ScrollListener() {
        // Reports the card at position i, then the range of its books picked from the view type,
        // the fraction f and the flag z.
        @Override
        public void onPageScrolled(int i, float f, boolean z) {
            if (RecommendFragment.this.userVisible) {
                RecommendFragment.this.recordExposure(i);
                BookStoreAdapter cardAdapter = RecommendFragment.this.adapter;
                if (cardAdapter == null) {
                    Intrinsics.throwNpe();
                }
                // i2 is the first and i3 the last book index reported for the card
                int i2;
                // Starts at 4 so that the type-2 branches which do not lower it report books up to
                // index 4.
                int i3 = 4;
                // Type 2 example: with z true and f 0.5, i3 drops to 1 and books 0 to 1 are
                // reported; with z false and f 0.5, i2 is 1 and books 1 to 4 are reported.
                switch (cardAdapter.getItemViewType(i)) {
                    case 2:
                        if (z) {
                            if (f <= 0.6f) {
                                i3 = 1;
                            }
                            i2 = 0;
                            break;
                        }
                        i2 = !(f <= 0.6f) ? 0 : 1;
                        break;
                    // Type 3 example: with z true and f 0.5, i3 is (int) 1.5 = 1, giving books 0
                    // to 1; with z false and f 0.5, i2 is 3 - (int) 2.0 = 1, giving books 1 to 3.
                    // With z true and f 1.5, i3 would be 4 and is capped to 3.
                    case 3:
                        if (z) {
                            i3 = (int) (((float) 3) * f);
                            i2 = 0;
                        } else {
                            i2 = 3 - ((int) (((float) 3) * f + 0.5));
                            i3 = 3;
                        }
                        if (i3 > 3) {
                            i3 = 3;
                        }
                        break;
                    // Any other view type reports only the first book of the card.
                    default:
                        i2 = 0;
                        i3 = 0;
                        break;
                }
                if (i2 < 0) {
                    i2 = 0;
                }
                BookStoreAdapter cardAdapter2 = RecommendFragment.this.adapter;
                if (cardAdapter2 == null) {
                    Intrinsics.throwNpe();
                }
                CardData cardData = (CardData) cardAdapter2.getCardAt(i);
                if (BuildConfig.DEBUG) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(""));
                    sb.append(cardData.getCardName());
                    sb.append(StringDecoder.decode(""));
                    sb.append(i2);
                    sb.append(StringDecoder.decode(""));
                    sb.append(i3);
                    sb.append(StringDecoder.decode(""));
                    sb.append(f);
                    sb.append(StringDecoder.decode(""));
                    sb.append(z);
                    Log.d(RecommendFragment.TAG, sb.toString());
                }
                // Walks i2 to i3 inclusive and returns at once if i2 > i3. get is not
                // range-checked, so the card must hold at least i3 + 1 books.
                int i4 = i2;
                while (true) {
                    if (i4 <= i3) {
                        BookData bookData = (BookData) cardData.getData().get(i4);
                        if (BuildConfig.DEBUG) {
                            Log.i(RecommendFragment.TAG, StringDecoder.decode("") + bookData.getTitle());
                        }
                        // Logs a book at most once per visible period; the id is added to the list
                        // whether or not it was logged.
                        if (!CollectionsKt.contains((Iterable) RecommendFragment.this.clickedBookIds, (Object) bookData.getBookId()) && RecommendFragment.this.userVisible) {
                            AnalyticsLogger.INSTANCE.logLongFieldsEvent(StringDecoder.decode(""), bookData.getBookId(), i4, StringDecoder.decode(""), cardData.getCardName());
                        }
                        ArrayList bookIds = RecommendFragment.this.clickedBookIds;
                        String bookId = bookData.getBookId();
                        if (bookId == null) {
                            bookId = "";
                        }
                        bookIds.add(bookId);
                        if (i4 != i3) {
                            i4++;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                }
            }
        }

        // Reports the selected card, then every book in it with its index in the card, using the
        // same once-per-period check as onPageScrolled.
        @Override
        public void onPageSelected(int i) {
            if (RecommendFragment.this.userVisible) {
                RecommendFragment.this.recordExposure(i);
                BookStoreAdapter cardAdapter = RecommendFragment.this.adapter;
                if (cardAdapter == null) {
                    Intrinsics.throwNpe();
                }
                CardData cardData = (CardData) cardAdapter.getCardAt(i);
                if (BuildConfig.DEBUG) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(""));
                    sb.append(cardData.getCardName());
                    sb.append(StringDecoder.decode(""));
                    sb.append(cardData.getData().size());
                    Log.d(RecommendFragment.TAG, sb.toString());
                }
                int i2 = 0;
                for (BookData bookData : cardData.getData()) {
                    if (!CollectionsKt.contains((Iterable) RecommendFragment.this.clickedBookIds, (Object) bookData.getBookId()) && RecommendFragment.this.userVisible) {
                        AnalyticsLogger.INSTANCE.logLongFieldsEvent(StringDecoder.decode(""), bookData.getBookId(), i2, StringDecoder.decode(""), cardData.getCardName());
                    }
                    ArrayList bookIds = RecommendFragment.this.clickedBookIds;
                    String bookId = bookData.getBookId();
                    if (bookId == null) {
                        bookId = "";
                    }
                    bookIds.add(bookId);
                    i2++;
                }
            }
        }
    };
    private boolean userVisible;

    /**
     * Creates RecommendFragment instances; the Companion field above is the only instance.
     */
    public static final class RecommendFragmentFactory {
        private RecommendFragmentFactory() {
        }

        public RecommendFragmentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Rejects a null category and stores it in the argument bundle that onRestoreArgs and
         * initPresenter read the category from.
         */
        public final Fragment newInstance(String str) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), str);
            Fragment recommendFragment = new RecommendFragment();
            recommendFragment.setArguments(bundle);
            return recommendFragment;
        }
    }

    /**
     * Uses createStorePresenter; initPresenter later casts the result to BookStorePresenter, so
     * the two must agree.
     */
    @Override
    public FloatingView.Presenter createPresenter() {
        return (FloatingView.Presenter) createStorePresenter();
    }

    /**
     * Marks card i as refreshing in the adapter.
     */
    @Override
    public void showCardCount(int i) {
        BookStoreAdapter bookStoreAdapter = this.adapter;
        if (bookStoreAdapter == null) {
            Intrinsics.throwNpe();
        }
        bookStoreAdapter.setCardRefreshing(true, i);
    }

    /**
     * Clears the refreshing mark on card i and logs the message str.
     */
    @Override
    public void showCards(String str, int i) {
        BookStoreAdapter bookStoreAdapter = this.adapter;
        if (bookStoreAdapter == null) {
            Intrinsics.throwNpe();
        }
        bookStoreAdapter.setCardRefreshing(false, i);
        LogUtils.log(str, new Object[0]);
    }

    /**
     * Replaces the adapter's card at position i with the new data.
     */
    @Override
    public void showCard(CardData cardData, int i) {
        Intrinsics.checkNotNullParameter(cardData, StringDecoder.decode(""));
        BookStoreAdapter bookStoreAdapter = this.adapter;
        if (bookStoreAdapter == null) {
            Intrinsics.throwNpe();
        }
        bookStoreAdapter.updateCard(cardData, i);
    }

    /**
     * Shows the pull-to-refresh layout with its spinner running, the reverse of showState.
     */
    @Override
    public void resetState() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) getViewById(R2.id.mRefreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, StringDecoder.decode(""));
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) getViewById(R2.id.mRefreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout2, StringDecoder.decode(""));
        swipeRefreshLayout2.setRefreshing(true);
    }

    /**
     * Binds new store data, then empties both dedupe lists so exposures of the new cards are
     * reported again.
     */
    @Override
    public void showBookStore(BookStoreData bookStoreData) {
        Intrinsics.checkNotNullParameter(bookStoreData, StringDecoder.decode(""));
        BookStoreAdapter bookStoreAdapter = this.adapter;
        if (bookStoreAdapter == null) {
            Intrinsics.throwNpe();
        }
        bookStoreAdapter.bindStoreData(bookStoreData);
        clearCards();
        // A one-pixel scroll makes RecyclerView dispatch onScrolled to its scroll listeners when
        // the list can move, so the exposure listener runs for the new content.
        View view = (RecyclerView) getViewById(R2.id.mRvMainContent);
        if (view != null) {
            view.scrollBy(0, 1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R2.layout.fragment_store_recommend;
    }

    /**
     * Must return a BookStorePresenter or a subclass of it, because initPresenter casts to that
     * type.
     */
    protected BookStoreContract.Presenter createStorePresenter() {
        return new BookStorePresenter();
    }

    /**
     * Builds the adapter only when a context exists. It then requires a category in the arguments
     * and throws if there is none.
     */
    @Override
    protected void onRestoreArgs(Bundle bundle) {
        super.onRestoreArgs(bundle);
        Context context = getContext();
        if (context != null) {
            Object adapterCompanion = BookStoreAdapter.Companion;
            Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
            this.adapter = new BookStoreAdapter(context);
        }
        Bundle arguments = getArguments();
        String string = arguments != null ? arguments.getString(StringDecoder.decode(""), StringDecoder.decode("")) : null;
        if (string == null) {
            Intrinsics.throwNpe();
        }
        this.category = string;
    }

    /**
     * userVisible gates all exposure reporting; becoming visible starts a new period with empty
     * dedupe lists.
     */
    @Override
    protected void onVisibilityChanged(boolean z) {
        super.onVisibilityChanged(z);
        this.userVisible = z;
        if (this.userVisible) {
            clearCards();
        }
    }

    /**
     * Empties both dedupe lists so that books and cards are reported again.
     */
    private final void clearCards() {
        this.clickedBookIds.clear();
        this.exposedPositions.clear();
    }

    /**
     * Logs the card at position i once per visible period, using the adapter's card index for it,
     * then records i in exposedPositions.
     */
    private final void recordExposure(int i) {
        if (BuildConfig.DEBUG) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(i);
            sb.append(StringDecoder.decode(""));
            sb.append(this.exposedPositions.contains(Integer.valueOf(i)));
            Log.d(TAG, sb.toString());
        }
        if (!this.exposedPositions.contains(Integer.valueOf(i)) && this.userVisible) {
            AnalyticsLogger instance = AnalyticsLogger.INSTANCE;
            String decode = StringDecoder.decode("");
            BookStoreAdapter bookStoreAdapter = this.adapter;
            if (bookStoreAdapter == null) {
                Intrinsics.throwNpe();
            }
            String cardName = ((CardData) bookStoreAdapter.getCardAt(i)).getCardName();
            BookStoreAdapter bookStoreAdapter2 = this.adapter;
            if (bookStoreAdapter2 == null) {
                Intrinsics.throwNpe();
            }
            instance.logLongFieldEvent(decode, cardName, bookStoreAdapter2.toCardIndex(i), StringDecoder.decode(""));
            if (BuildConfig.DEBUG) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(StringDecoder.decode(""));
                sb2.append(i);
                Log.d(TAG, sb2.toString());
            }
            this.exposedPositions.add(Integer.valueOf(i));
        }
    }

    /**
     * Sets up the list, the shortcut entries, pull-to-refresh and the click handlers; it needs the
     * adapter created in onRestoreArgs.
     */
    @Override
    protected void onPreLoad(Bundle bundle) {
        super.onPreLoad(bundle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = (RecyclerView) getViewById(R2.id.mRvMainContent);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, StringDecoder.decode(""));
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView2 = (RecyclerView) getViewById(R2.id.mRvMainContent);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, StringDecoder.decode(""));
        recyclerView2.setAdapter(this.adapter);
        RecyclerView recyclerView3 = (RecyclerView) getViewById(R2.id.mRvMainContent);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView3, StringDecoder.decode(""));
        // Throws if the list has no animator. Change animations are then turned off, so a card
        // updated through updateCard is rebound in place without a cross-fade.
        RecyclerView.ItemAnimator itemAnimator = recyclerView3.getItemAnimator();
        if (itemAnimator == null) {
            String decode = StringDecoder.decode("");
            throw new TypeCastException(decode);
        }
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        // The listener gets the same layout manager the list uses and forwards page events to
        // pageChangeListener.
        VisibleItemScrollListener scrollListener = new VisibleItemScrollListener((LinearLayoutManager) linearLayoutManager, true);
        scrollListener.setListener(this.pageChangeListener);
        ((RecyclerView) getViewById(R2.id.mRvMainContent)).addOnScrollListener((RecyclerView.OnScrollListener) scrollListener);
        // The four shortcut entries are built with 1 to 4 as their third argument, and these
        // values are what the click switch below dispatches on.
        final List arrayList = new ArrayList();
        int i = R2.drawable.book_store_icon_category;
        String string = getString(R2.string.home_page_entry_category);
        Intrinsics.checkExpressionValueIsNotNull(string, StringDecoder.decode(""));
        arrayList.add(new ReadProgress(i, string, 1, null));
        i = R2.drawable.book_store_icon_board;
        string = getString(R2.string.home_page_entry_board);
        Intrinsics.checkExpressionValueIsNotNull(string, StringDecoder.decode(""));
        arrayList.add(new ReadProgress(i, string, 2, null));
        i = R2.drawable.book_store_icon_finish;
        string = getString(R2.string.home_page_entry_finish);
        Intrinsics.checkExpressionValueIsNotNull(string, StringDecoder.decode(""));
        arrayList.add(new ReadProgress(i, string, 3, null));
        i = R2.drawable.book_store_icon_concentration;
        string = getString(R2.string.home_page_entry_design);
        Intrinsics.checkExpressionValueIsNotNull(string, StringDecoder.decode(""));
        arrayList.add(new ReadProgress(i, string, 4, null));
        BookStoreAdapter bookStoreAdapter = this.adapter;
        if (bookStoreAdapter == null) {
            Intrinsics.throwNpe();
        }
        bookStoreAdapter.setRankItems(arrayList);
        BookStoreAdapter bookStoreAdapter2 = this.adapter;
        if (bookStoreAdapter2 == null) {
            Intrinsics.throwNpe();
        }
        bookStoreAdapter2.setItemClickListener(new ShortcutEntryView.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Looks up the tapped entry by index in the captured list and branches on its
                // getOffset value.
                switch (((ReadProgress) arrayList.get(i)).getOffset()) {
                    case 1:
                        RxBus.getInstance().post(new TextHolder(RecommendFragment.this.category));
                        return;
                    case 2:
                        // The flag passed tells whether the current category equals a fixed
                        // string.
                        Navigator.instance.startWithFlag(TextUtils.equals(RecommendFragment.this.category, StringDecoder.decode("")), StringDecoder.decode(""));
                        return;
                    case 3:
                        Navigator.instance.startWithThreeExtras(StringDecoder.decode(""), RecommendFragment.this.category, StringDecoder.decode(""));
                        return;
                    case 4:
                        Navigator.instance.startWithThreeExtras(StringDecoder.decode(""), RecommendFragment.this.category, StringDecoder.decode(""));
                        return;
                    case 5:
                        LogUtils.log(StringDecoder.decode(""), new Object[0]);
                        return;
                    default:
                        return;
                }
            }
        });
        ((SwipeRefreshLayout) getViewById(R2.id.mRefreshLayout)).setColorSchemeColors(getResources().getColor(R2.color.colorAccent));
        ((SwipeRefreshLayout) getViewById(R2.id.mRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // A pull-to-refresh asks the presenter to reload the cards.
            @Override
            public final void onRefresh() {
                ((BookStoreContract.Presenter) RecommendFragment.this.presenter).refreshCards();
            }
        });
        BookStoreAdapter bookStoreAdapter3 = this.adapter;
        if (bookStoreAdapter3 == null) {
            Intrinsics.throwNpe();
        }
        // Book taps open the book with it attached as a Parcelable and log the tap; card taps go
        // to the presenter.
        bookStoreAdapter3.setCardClickListener(new BookStoreAdapter.OnCardActionListener() {
            @Override
            public void onBookClick(BookData bookData, int i, String str) {
                Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
                // Taps with a null book or a null book id are ignored.
                if (bookData != null) {
                    String bookId = bookData.getBookId();
                    if (bookId != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(StringDecoder.decode(""), (Parcelable) bookData);
                        Navigator.instance.startWithBundle(bookId, RecommendFragment.this.category, StringDecoder.decode(""), bundle);
                        AnalyticsLogger.INSTANCE.logLongFieldsEvent(StringDecoder.decode(""), bookId, i, StringDecoder.decode(""), str);
                    }
                }
            }

            @Override
            public void onCardClick(CardData cardData, int i) {
                ((BookStoreContract.Presenter) RecommendFragment.this.presenter).onCardClick(cardData, i);
            }
        });
    }

    /**
     * Only logs the title; nothing on screen changes.
     */
    @Override
    public void showCardTitle(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        LogUtils.log(str, new Object[0]);
    }

    /**
     * The retry button on the error view hides the error and fetches the store data again.
     */
    @Override
    protected void onFirstLoad() {
        super.onFirstLoad();
        ((DataExceptionFrameLayout) getViewById(R2.id.mDataExceptionView)).setRetryOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ((DataExceptionFrameLayout) RecommendFragment.this.getViewById(R2.id.mDataExceptionView)).hideException();
                ((BookStoreContract.Presenter) RecommendFragment.this.presenter).fetchBookStore();
            }
        });
    }

    /**
     * Casts the presenter, sets its category from the arguments, copies that category to the
     * adapter as its source name and starts the first fetch. The adapter must already exist.
     */
    @Override
    protected void initPresenter() {
        super.initPresenter();
        FloatingView.Presenter basePresenter = this.presenter;
        if (basePresenter == null) {
            throw new TypeCastException(StringDecoder.decode(""));
        }
        BookStorePresenter bookStorePresenter = (BookStorePresenter) basePresenter;
        Bundle arguments = getArguments();
        String string;
        // Falls back to a fixed default when there are no arguments or no stored value.
        if (arguments == null || (string = arguments.getString(StringDecoder.decode(""), StringDecoder.decode(""))) == null) {
            string = StringDecoder.decode("");
        }
        bookStorePresenter.setCategoryId(string);
        BookStoreAdapter bookStoreAdapter = this.adapter;
        if (bookStoreAdapter == null) {
            Intrinsics.throwNpe();
        }
        bookStoreAdapter.setSourceName(bookStorePresenter.getCategoryId());
        ((BookStoreContract.Presenter) this.presenter).fetchBookStore();
    }

    /**
     * Stops the spinner, hides the list area and shows the error view for state i.
     */
    @Override
    public void showState(int i) {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) getViewById(R2.id.mRefreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, StringDecoder.decode(""));
        swipeRefreshLayout.setRefreshing(false);
        SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) getViewById(R2.id.mRefreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout2, StringDecoder.decode(""));
        swipeRefreshLayout2.setVisibility(View.GONE);
        LogUtils.log(getString(R2.string.tips_network_error), new Object[0]);
        ((DataExceptionFrameLayout) getViewById(R2.id.mDataExceptionView)).showException(i);
    }

    /**
     * Hides the error view and shows the list area again with the spinner stopped.
     */
    @Override
    public void hideState() {
        ((DataExceptionFrameLayout) getViewById(R2.id.mDataExceptionView)).hideException();
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) getViewById(R2.id.mRefreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, StringDecoder.decode(""));
        swipeRefreshLayout.setRefreshing(false);
        SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) getViewById(R2.id.mRefreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout2, StringDecoder.decode(""));
        swipeRefreshLayout2.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Caches each lookup by id. It returns null without caching while the fragment has no view, so
     * a later call can still find the view.
     */
    @Override
    public View getViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Drops cached views so that lookups after the view is rebuilt do not return views from the
     * destroyed layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Returning false leaves group clicks to the list's default handling.
     */
    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long j) {
        return false;
    }
}
