/*
 * Shows the books of one category, with filter chips that narrow the list. initData takes the
 * source and category from saved state or the intent; initPresenter requests the first load by
 * category id; the presenter answers through showBookList, showBookListPage, showState and
 * hideState. Two filter layouts are kept in step: the one held in flexBoxLayout and handed to the
 * adapter, and the one inside the flow_flex_box bar, which scrolling shows and hides; reaching the
 * bottom requests the next page. initListeners reads flexBoxLayout, which initViews creates, so
 * initViews must have run before it.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.base.widget.DataExceptionFrameLayout;
import com.dorvavik.reader.provider.model.bean.BookCategory;
import com.dorvavik.reader.provider.model.bean.BookData;
import com.dorvavik.reader.provider.model.bean.BookListCategoryData;
import com.dorvavik.reader.provider.model.bean.BookTag;
import com.zhufeng.reader.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BasePresenterActivity;
import unnamed.BaseRecyclerAdapter;
import unnamed.BookHeaderAdapter;
import unnamed.BookListContract;
import unnamed.CategoryBookListPresenter;
import unnamed.CloseEvent;
import unnamed.Navigator;
import unnamed.RxBus;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 书籍分类页
 */
public final class BookCategoryActivity extends BasePresenterActivity implements BookListContract.BookListView {
    /**
     * Created in initViews and handed to the adapter through setListener; its selection map is the
     * one that scroll-triggered page loads send to the presenter.
     */
    private CategoryFilterLayout flexBoxLayout;
    /**
     * May be null, in which case no load is requested anywhere in this class and the title is
     * cleared.
     */
    private BookCategory category;
    /**
     * Used only to find the first visible position while scrolling.
     */
    private LinearLayoutManager layoutManager;
    private BookHeaderAdapter bookAdapter;

    /**
     * Passed to Navigator when a book is opened and written back in onSaveInstanceState under
     * categoryNameKey.
     */
    private String source;

    //bundle的key
    private static String categoryNameKey = StringDecoder.decode("");
    /**
     * Extra and bundle keys shared by Launcher.start, initData and onSaveInstanceState, so the
     * writer and the reader use the same names.
     */
    private static String categoryKey = StringDecoder.decode("");

    @Override
    protected int getLayoutId() {
        return R.layout.a4;
    }

    @Override
    protected int getStyleResId() {
        return R.color.go;
    }

    /**
     * Each activity instance gets its own CategoryBookListPresenter.
     */
    @Override
    public BookListContract.BookListPresenter createPresenter() {
        return  new CategoryBookListPresenter();
    }

    /**
     * Also called from pull-to-refresh and the retry button, so each of those restarts with
     * loadBookList, which takes only the category id and no filter selection.
     */
    @Override
    protected void initPresenter() {
        super.initPresenter();

        if (category != null) {
            ((BookListContract.BookListPresenter) presenter).loadBookList(category.getCateId());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Saved state is preferred over the intent so that a recreated activity uses the values
        // written by onSaveInstanceState.
        if (savedInstanceState != null) {
            source = savedInstanceState.getString(categoryNameKey);
            category = savedInstanceState.getParcelable(categoryKey);
        } else {
            source = getIntent().getStringExtra(categoryNameKey);
            category = (BookCategory) getIntent().getParcelableExtra(categoryKey);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        ((SwipeRefreshLayout)getViewById(com.dorvavik.reader.app.R.id.swipe_refresh_category)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Shows the spinner first, then reloads; the spinner is cleared only when the
                // presenter later calls hideState or showState.
                SwipeRefreshLayout swipe_refresh_category = (SwipeRefreshLayout)getViewById(com.dorvavik.reader.app.R.id.swipe_refresh_category);
                Intrinsics.checkExpressionValueIsNotNull(swipe_refresh_category, StringDecoder.decode(""));
                swipe_refresh_category.setRefreshing(true);
                initPresenter();
            }
        } );
        ((DataExceptionFrameLayout)getViewById(com.dorvavik.reader.app.R.id.data_exception_view)).setRetryOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The error view's retry does the same as pull-to-refresh.
                SwipeRefreshLayout swipe_refresh_category = (SwipeRefreshLayout)getViewById(com.dorvavik.reader.app.R.id.swipe_refresh_category);
                Intrinsics.checkExpressionValueIsNotNull(swipe_refresh_category, StringDecoder.decode(""));
                swipe_refresh_category.setRefreshing(true);
                initPresenter();
            }
        } );
        ((TextView)getViewById(com.dorvavik.reader.app.R.id.tv_category_list_title)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Tapping the title closes the screen.
                finish();
            }
        });

        flexBoxLayout.setItemFlexBoxClickListener((CategoryFilterLayout.ItemClickListener) (new CategoryFilterLayout.ItemClickListener() {
            @Override
            public void onItemSelected() {
                // Flow: read the header filter's selection, show it as text on the bar, reload the
                // first page with it, then copy it into the bar's own filter so both show the same
                // chips.
                Map<Integer, CategoryFilterLayout.FilterItem> flexMap = getFlexBoxLayout(BookCategoryActivity.this).getFlexBoxMap();
                ((FlowLayout)getViewById(com.dorvavik.reader.app.R.id.flow_flex_box)).updateFlowText(flexMap);
                BookCategory category = getCategory(BookCategoryActivity.this);
                if (category != null) {
                    // loads with the default value of the loadMore parameter
                    BookListContract.BookListPresenter.DefaultImpls.loadBookListPageDefault(getPresenter(BookCategoryActivity.this), category.getCateId(), flexMap, false, 4, null);
                }
                ((FlowLayout)getViewById(com.dorvavik.reader.app.R.id.flow_flex_box)).getBookFlexBoxLayout().setSelectedItems(flexMap);
            }
        }));

        ((FlowLayout)getViewById(com.dorvavik.reader.app.R.id.flow_flex_box)).getBookFlexBoxLayout().setItemFlexBoxClickListener((CategoryFilterLayout.ItemClickListener) (new CategoryFilterLayout.ItemClickListener() {
            @Override
            public void onItemSelected() {
                // Mirror of the listener above: the bar's filter is the source here, and its
                // selection is copied back to the header filter.
                Map<Integer, CategoryFilterLayout.FilterItem> flexMap = ((FlowLayout)getViewById(com.dorvavik.reader.app.R.id.flow_flex_box)).getBookFlexBoxLayout().getFlexBoxMap();
                ((FlowLayout)getViewById(com.dorvavik.reader.app.R.id.flow_flex_box)).updateFlowText(flexMap);
                BookCategory category = getCategory(BookCategoryActivity.this);
                if (category != null) {
                    // loads with the default value of the loadMore parameter
                    BookListContract.BookListPresenter.DefaultImpls.loadBookListPageDefault(getPresenter(BookCategoryActivity.this), category.getCateId(), flexMap, false, 4, null);
                }
                // Without this copy the header filter keeps its old selection, and the scroll
                // listener, which sends the header filter's map, would page with stale filters.
                getFlexBoxLayout(BookCategoryActivity.this).setSelectedItems(flexMap);
            }
        }));

        ((RecyclerView)getViewById(com.dorvavik.reader.app.R.id.rv_category_list)).addOnScrollListener((RecyclerView.OnScrollListener) (new RecyclerView.OnScrollListener() {
            // Every scroll event, in either direction, ends with showBookFlexBox(false) on the
            // bar.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkParameterIsNotNull(recyclerView, StringDecoder.decode(""));
                // Only downward scrolls can trigger paging or show the bar.
                if (dy > 0) {
                    // Extent plus offset is the bottom of the viewport in scroll units; with
                    // extent 800, offset 1200 and range 2000 the sum reaches 2000, so the next
                    // page is requested with loadMore true.
                    int scrolledBottom = recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset();
                    if (scrolledBottom >= recyclerView.computeVerticalScrollRange()) {
                        BookCategory category = getCategory(BookCategoryActivity.this);
                        if (category != null) {
                            getPresenter(BookCategoryActivity.this).loadBookListPage(category.getCateId(), getFlexBoxLayout(BookCategoryActivity.this).getFlexBoxMap(), true);
                        }
                    }

                    // Once the first visible position is a book item, the sticky bar is shown if
                    // it isn't already.
                    int visiblePosition = getLayoutManager(BookCategoryActivity.this).findFirstVisibleItemPosition();
                    if (getBookAdapter(BookCategoryActivity.this).isBookItem(visiblePosition)) {
                        FlowLayout flowLayout = (FlowLayout)getViewById(com.dorvavik.reader.app.R.id.flow_flex_box);
                        Intrinsics.checkExpressionValueIsNotNull(flowLayout, StringDecoder.decode(""));
                        int vis = flowLayout.getVisibility();
                        if (vis != View.VISIBLE) {
                            FlowLayout flow_flex_box = (FlowLayout)getViewById(com.dorvavik.reader.app.R.id.flow_flex_box);
                            Intrinsics.checkExpressionValueIsNotNull(flow_flex_box, StringDecoder.decode(""));
                            flow_flex_box.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (dy < 0) {
                    // Scrolling up hides the bar only when the first visible position is 0 and its
                    // view type is 0.
                    int visiblePosition = getLayoutManager(BookCategoryActivity.this).findFirstVisibleItemPosition();
                    if (visiblePosition == 0 && getBookAdapter(BookCategoryActivity.this).getItemViewType(visiblePosition) == 0) {
                        FlowLayout flow_flex_box = (FlowLayout)getViewById(com.dorvavik.reader.app.R.id.flow_flex_box);
                        Intrinsics.checkExpressionValueIsNotNull(flow_flex_box, StringDecoder.decode(""));
                        flow_flex_box.setVisibility(View.GONE);
                    }
                }

                ((FlowLayout)getViewById(com.dorvavik.reader.app.R.id.flow_flex_box)).showBookFlexBox(false);
            }
        } ));

        // Any CloseEvent posted on the bus finishes this screen; the subscription is registered
        // through addDisposable rather than kept in a field.
        Disposable disposable = RxBus.getInstance()
                .toObservable(CloseEvent.class)
                .subscribe(new Consumer<CloseEvent>() {
                    @Override
                    public final void accept(CloseEvent closeEvent) {
                        finish();
                    }
                });

        Intrinsics.checkExpressionValueIsNotNull(disposable, StringDecoder.decode(""));
        addDisposable(disposable);
    }

    @Override
    protected void initViews() {
        super.initViews();
        TextView tv_category_list_title = (TextView)getViewById(com.dorvavik.reader.app.R.id.tv_category_list_title);
        Intrinsics.checkExpressionValueIsNotNull(tv_category_list_title, StringDecoder.decode(""));
        // Title is the category name, or empty text when there is no category.
        BookCategory bookCategory = category;
        if (bookCategory != null) {
             tv_category_list_title.setText(bookCategory.getCateName());
        } else {
            tv_category_list_title.setText(null);
        }

        // The trailing 6 and null are Kotlin's default-argument form: mask bits for the second and
        // third parameters, so the null and 0 passed there are replaced by their defaults.
        flexBoxLayout = new CategoryFilterLayout((Context) this,null, 0, 6,null);
        // The layout manager is attached before the adapter, and is also kept for the scroll
        // listener.
        layoutManager = new LinearLayoutManager((Context)this);
        RecyclerView rv_category_list = (RecyclerView)getViewById(com.dorvavik.reader.app.R.id.rv_category_list);
        Intrinsics.checkExpressionValueIsNotNull(rv_category_list, StringDecoder.decode(""));
        LinearLayoutManager manager = layoutManager;
        if (layoutManager != null) {
            rv_category_list.setLayoutManager((RecyclerView.LayoutManager) manager);
            bookAdapter = new BookHeaderAdapter(this);
            BookHeaderAdapter adapter = bookAdapter;
            if (bookAdapter != null) {
                // The header filter reaches the adapter here; it is the same instance the scroll
                // listener reads for paging.
                adapter.setListener(flexBoxLayout);
                adapter = bookAdapter;
                if (bookAdapter != null) {
                    adapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) (new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public final void onItemClick(View v, int i) {
                            // A click does nothing if the item or its book id is null; otherwise
                            // the whole item goes into a bundle next to the id and source.
                            BookData item =  getBookAdapter(BookCategoryActivity.this).getItem(i);
                            String id;
                            if (item != null){
                                id = item.getBookId();
                                if (id != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable(StringDecoder.decode(""), (Parcelable) item);
                                    Navigator.instance.startWithBundle(id, source, StringDecoder.decode(""), bundle);
                                }
                            }
                        }
                    } ));
                    rv_category_list = (RecyclerView)getViewById(com.dorvavik.reader.app.R.id.rv_category_list);
                    Intrinsics.checkExpressionValueIsNotNull(rv_category_list, StringDecoder.decode(""));
                    adapter = bookAdapter;
                    if (bookAdapter != null) {
                        // The adapter is attached last, after both of its listeners are set.
                        rv_category_list.setAdapter((RecyclerView.Adapter) adapter);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                    return;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                return;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            return;
        }
    }


    @Override
    public void showBookList(BookListCategoryData data) {
        Intrinsics.checkParameterIsNotNull(data, StringDecoder.decode(""));
        // Both filter layouts are filled before the list, so the chips match the categories and
        // tags of this response.
        bindFilters(data.getCategories(),data.getTags());

        // The page content is copied into a new list before it is handed to setBooks.
        ArrayList list = new ArrayList();
        list.addAll((Collection) data.getPageContent().getContent());
        BookHeaderAdapter bookHeaderAdapter = bookAdapter;
        if (bookAdapter != null) {
            bookHeaderAdapter.setBooks((List) list, true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
    }

    /**
     * Appends when loadMore is true; otherwise replaces the list, hides the bar and scrolls back
     * to position 0.
     */
    @Override
    public void showBookListPage(BookListCategoryData data,boolean loadMore) {
        Intrinsics.checkParameterIsNotNull(data, StringDecoder.decode(""));

        if (loadMore) {
           bookAdapter.addItems(data.getPageContent().getContent());
        } else {
            ArrayList list = new ArrayList();
            list.addAll(data.getPageContent().getContent());
            FlowLayout flowLayout = (FlowLayout)getViewById(com.dorvavik.reader.app.R.id.flow_flex_box);
            Intrinsics.checkExpressionValueIsNotNull(flowLayout, StringDecoder.decode(""));
            int vis = flowLayout.getVisibility();
            // The list goes back to the top, so the sticky bar is hidden to match.
            if (vis == View.VISIBLE) {
                FlowLayout flow_flex_box = (FlowLayout)getViewById(com.dorvavik.reader.app.R.id.flow_flex_box);
                Intrinsics.checkExpressionValueIsNotNull(flow_flex_box, StringDecoder.decode(""));
                flow_flex_box.setVisibility(View.GONE);
            }

            BookHeaderAdapter bookHeaderAdapter = bookAdapter;
            if (bookAdapter != null) {
                bookHeaderAdapter.setBooks((List) list, true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }

            ((RecyclerView)getViewById(com.dorvavik.reader.app.R.id.rv_category_list)).scrollToPosition(0);
        }
    }

    /**
     * Both filters are filled from the same lists, and then the bar's data is set from the header
     * filter's map.
     */
    private  void bindFilters(List<BookCategory> categories, List<BookTag> tags) {
        flexBoxLayout.populate(categories,tags);
        ((FlowLayout)getViewById(com.dorvavik.reader.app.R.id.flow_flex_box)).getBookFlexBoxLayout().populate(categories,tags);
        FlowLayout flow_flex_box = (FlowLayout)getViewById(com.dorvavik.reader.app.R.id.flow_flex_box);
        CategoryFilterLayout helper = flexBoxLayout;
        if (helper != null) {
            flow_flex_box.setData(helper.getFlexBoxMap());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
    }

    /**
     * Shows the list and hides the error view; pull-to-refresh is disabled while content is shown,
     * and only showState turns it back on.
     */
    @Override
    public void hideState() {
        ((DataExceptionFrameLayout)getViewById(com.dorvavik.reader.app.R.id.data_exception_view)).hideException();
        SwipeRefreshLayout swipe_refresh_category = (SwipeRefreshLayout)getViewById(com.dorvavik.reader.app.R.id.swipe_refresh_category);
        Intrinsics.checkExpressionValueIsNotNull(swipe_refresh_category, StringDecoder.decode(""));
        swipe_refresh_category.setVisibility(View.VISIBLE);
        swipe_refresh_category = (SwipeRefreshLayout)getViewById(com.dorvavik.reader.app.R.id.swipe_refresh_category);
        Intrinsics.checkExpressionValueIsNotNull(swipe_refresh_category, StringDecoder.decode(""));
        swipe_refresh_category.setEnabled(false);
        swipe_refresh_category = (SwipeRefreshLayout)getViewById(com.dorvavik.reader.app.R.id.swipe_refresh_category);
        Intrinsics.checkExpressionValueIsNotNull(swipe_refresh_category, StringDecoder.decode(""));
        swipe_refresh_category.setRefreshing(false);
    }

    @Override
    public void showState(int error) {
        BookHeaderAdapter bookHeaderAdapter = bookAdapter;
        if (bookAdapter != null) {
            // The error view replaces the list only when the adapter holds at most one item: a
            // count of 1 shows the error, while a count of 25 only stops the spinner and keeps the
            // loaded books visible.
            if (bookHeaderAdapter.getCount() <= 1) {
                SwipeRefreshLayout helper = (SwipeRefreshLayout)getViewById(com.dorvavik.reader.app.R.id.swipe_refresh_category);
                Intrinsics.checkExpressionValueIsNotNull(helper, StringDecoder.decode(""));
                helper.setVisibility(View.GONE);
                ((DataExceptionFrameLayout)getViewById(com.dorvavik.reader.app.R.id.data_exception_view)).showException(error);
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout)getViewById(com.dorvavik.reader.app.R.id.swipe_refresh_category);
                Intrinsics.checkExpressionValueIsNotNull(swipeRefresh, StringDecoder.decode(""));
                swipeRefresh.setEnabled(true);
            }

            SwipeRefreshLayout swipe_refresh_category = (SwipeRefreshLayout)getViewById(com.dorvavik.reader.app.R.id.swipe_refresh_category);
            Intrinsics.checkExpressionValueIsNotNull(swipe_refresh_category, StringDecoder.decode(""));
            swipe_refresh_category.setRefreshing(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the same keys that initData reads on recreation.
        Intrinsics.checkParameterIsNotNull(outState, StringDecoder.decode(""));
        super.onSaveInstanceState(outState);
        outState.putString(categoryNameKey, source);
        outState.putParcelable(categoryKey, (Parcelable) category);
    }

    /**
     * Static accessors used by the anonymous listeners; this one, getLayoutManager and
     * getBookAdapter throw through Intrinsics if called before initViews has set their field.
     */
    public static final CategoryFilterLayout getFlexBoxLayout(BookCategoryActivity $this) {
        CategoryFilterLayout flexBoxLayout = $this.flexBoxLayout;
        if ($this.flexBoxLayout != null) {
            return flexBoxLayout;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            return null;
        }
    }

    /**
     * Can return null; callers check it before loading.
     */
    public static final BookCategory getCategory(BookCategoryActivity $this) {
        return $this.category;
    }

    /**
     * Casts the base class's presenter field; it may be null if read before createPresenter's
     * result is assigned.
     */
    public static final BookListContract.BookListPresenter getPresenter(BookCategoryActivity $this) {
        return (BookListContract.BookListPresenter) $this.presenter;
    }

    public static final LinearLayoutManager getLayoutManager(BookCategoryActivity $this) {
        LinearLayoutManager layoutManager = $this.layoutManager;
        if ($this.layoutManager != null) {
            return layoutManager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            return null;
        }
    }

    public static final BookHeaderAdapter getBookAdapter(BookCategoryActivity $this) {
        BookHeaderAdapter bookAdapter = $this.bookAdapter;
        if ($this.bookAdapter != null) {
            return bookAdapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            return null;
        }
    }

    public static final String getSource(BookCategoryActivity $this) {
        return $this.source;
    }

    public static final String getCategoryNameKey() {
        return categoryNameKey;
    }

    public static final String getCategoryKey() {
        return categoryKey;
    }

    /**
     * Lazy id-to-view cache; a null findViewById result is stored but fails the null check, so
     * that id is looked up again on every call.
     */
    @Override
    public View getViewById(int i) {
        if (viewCache6 == null) {
            viewCache6 = new HashMap();
        }

        View view = (View) viewCache6.get(Integer.valueOf(i));
        if (view == null) {
            view = this.findViewById(i);
            viewCache6.put(Integer.valueOf(i), view);
        }

        return view;
    }

    private HashMap viewCache6;


    /**
     * 启动器
     */
    public static final BookCategoryActivity.Launcher launcher = new BookCategoryActivity.Launcher((DefaultConstructorMarker)null);

    public static final class Launcher {
        /**
         * Builds an explicit intent carrying source and category under the keys initData reads,
         * then starts this activity from the given context.
         */
        public final void start(Context context, String source, BookCategory category) {
            Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
            Intent intent = new Intent(context, BookCategoryActivity.class);
            intent.putExtra(getCategoryNameKey(), source);
            intent.putExtra(getCategoryKey(), (Parcelable) category);
            context.startActivity(intent);
        }

        private Launcher() {
        }

        /**
         * Marker overload that delegates to the private constructor; it is used by the static
         * launcher field.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        categoryNameKey = StringDecoder.decode("");
        categoryKey = StringDecoder.decode("");
    }
}
