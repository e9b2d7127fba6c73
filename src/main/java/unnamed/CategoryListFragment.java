/*
 * Shows a two-column grid of book categories for one gender value taken from the fragment
 * arguments. initPresenter turns on the swipe spinner and asks the presenter to loadCategories for
 * that gender. Results come back through showCategories, which stores the list and refills the
 * adapter, or through showState, which swaps the grid for an error view. Pull-to-refresh and the
 * error view's retry button both rerun initPresenter. Tapping a cell starts BookCategoryActivity
 * with the gender and the category at that position, and logs an analytics event that includes the
 * text set by setSelectedCategory.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.base.widget.DataExceptionFrameLayout;
import com.dorvavik.reader.provider.model.bean.BookCategory;
import com.zhufeng.reader.R;

import defPackage.BookCategoryActivity;

import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryListFragment extends BaseLazyPresenterFragment<BookCategoryContract.CategoryPresenter> implements BookCategoryContract.CategoryView {

    /**
     * Arguments key written by newInstance and read back in onPreLoad; the static block assigns it
     * twice, and the second decoded value is the one in force.
     */
    private static String argKey;

    public static final Companion FACTORY;

    private BookCategoryAdapter adapter;

    /**
     * Last list passed to showCategories; null until then, which the item click handler tolerates.
     */
    private List<BookCategory> categories;

    private String gender = StringDecoder.decode("");

    private HashMap viewCache;

    /**
     * Category text set from outside through setSelectedCategory and returned by resetState for
     * the analytics event; empty until set.
     */
    private String selectedCategory = "";

    static {
        argKey = StringDecoder.decode("");
        FACTORY = new Companion(null);
        argKey = StringDecoder.decode("");
    }

    /**
     * Returns selectedCategory unchanged; the item click handler uses it as one analytics field.
     */
    public final String resetState() {
        return this.selectedCategory;
    }

    public final void setSelectedCategory(String category) {
        Intrinsics.checkParameterIsNotNull(category, StringDecoder.decode(""));
        this.selectedCategory = category;
    }

    protected BookCategoryContract.CategoryPresenter newPresenter() {
        return new CategoryPresenter();
    }

    @Override
    public BookCategoryContract.CategoryPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b4;
    }

    /**
     * Hides the error view, shows the grid again (0 is View.VISIBLE) and stops the refresh
     * spinner.
     */
    @Override
    public void hideState() {
        ((DataExceptionFrameLayout) getViewById(com.dorvavik.reader.app.R.id.data_exception_gender)).hideException();
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) getViewById(com.dorvavik.reader.app.R.id.swipe_refresh_gender);
        Intrinsics.checkExpressionValueIsNotNull((Object) swipeRefreshLayout, StringDecoder.decode(""));
        swipeRefreshLayout.setVisibility(0);
        SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) getViewById(com.dorvavik.reader.app.R.id.swipe_refresh_gender);
        Intrinsics.checkExpressionValueIsNotNull((Object) swipeRefreshLayout2, StringDecoder.decode(""));
        swipeRefreshLayout2.setRefreshing(false);
    }

    /**
     * Entry point for each load: shows the spinner and the grid, then requests categories for the
     * current gender. The refresh and retry listeners call it again, so each reload also reruns
     * super.initPresenter.
     */
    @Override
    protected void initPresenter() {
        super.initPresenter();
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) getViewById(com.dorvavik.reader.app.R.id.swipe_refresh_gender);
        Intrinsics.checkExpressionValueIsNotNull((Object) swipeRefreshLayout, StringDecoder.decode(""));
        swipeRefreshLayout.setRefreshing(true);
        SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) getViewById(com.dorvavik.reader.app.R.id.swipe_refresh_gender);
        Intrinsics.checkExpressionValueIsNotNull((Object) swipeRefreshLayout2, StringDecoder.decode(""));
        swipeRefreshLayout2.setVisibility(0);
        ((BookCategoryContract.CategoryPresenter) this.presenter).loadCategories(this.gender);
    }

    @Override
    protected void onFirstLoad() {
        super.onFirstLoad();
        // The adapter must exist before showCategories runs; until this line that method throws
        // UninitializedPropertyAccessException.
        this.adapter = new BookCategoryAdapter();
        BookCategoryAdapter bookCategoryAdapter = this.adapter;
        if (bookCategoryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        bookCategoryAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(View view, int position) {
                // If no list has arrived yet, the category is null, and both the launcher and the
                // analytics call receive null.
                List<BookCategory> list = categories;
                BookCategory category;
                if (list != null) {
                    category = list.get(position);
                } else {
                    category = null;
                }
                BookCategoryActivity.Launcher starter = BookCategoryActivity.launcher;
                Intrinsics.checkExpressionValueIsNotNull((Object) view, StringDecoder.decode(""));
                Context context = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull((Object) context, StringDecoder.decode(""));
                starter.start(context, gender, category);
                // Logs four fields: a decoded event name, the gender, the selected category text
                // from resetState, and the tapped category's name or null.
                AnalyticsLogger.INSTANCE.logFourFieldEvent(StringDecoder.decode(""), gender, resetState(),
                        category != null ? category.getCateName() : null);
            }
        });
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), R.drawable.ed, R.drawable.eb);
        RecyclerView recyclerView = (RecyclerView) getViewById(com.dorvavik.reader.app.R.id.recycler_view_gender);
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, StringDecoder.decode(""));
        // Two columns per row; the divider decoration above takes its two drawables from
        // resources.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ((RecyclerView) getViewById(com.dorvavik.reader.app.R.id.recycler_view_gender)).addItemDecoration((RecyclerView.ItemDecoration) dividerItemDecoration);
        RecyclerView recyclerView2 = (RecyclerView) getViewById(com.dorvavik.reader.app.R.id.recycler_view_gender);
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView2, StringDecoder.decode(""));
        BookCategoryAdapter bookCategoryAdapter2 = this.adapter;
        if (bookCategoryAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        recyclerView2.setAdapter(bookCategoryAdapter2);
        ((SwipeRefreshLayout) getViewById(com.dorvavik.reader.app.R.id.swipe_refresh_gender)).setColorSchemeColors(getResources().getColor(R.color.b2));
        ((SwipeRefreshLayout) getViewById(com.dorvavik.reader.app.R.id.swipe_refresh_gender)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                CategoryListFragment.this.initPresenter();
            }
        });
        ((DataExceptionFrameLayout) getViewById(com.dorvavik.reader.app.R.id.data_exception_gender)).setRetryOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CategoryListFragment.this.initPresenter();
            }
        });
    }

    @Override
    protected void onPreLoad(Bundle bundle) {
        super.onPreLoad(bundle);
        Bundle args = getArguments();
        // A missing arguments bundle gives the text null rather than the decoded default, because
        // the null reaches String.valueOf; a bundle without the key gives the default.
        this.gender = String.valueOf(args != null ? args.getString(argKey, StringDecoder.decode("")) : null);
    }

    @Override
    public void showCategories(List<BookCategory> list) {
        Intrinsics.checkParameterIsNotNull(list, StringDecoder.decode(""));
        // Keeps the list for the click handler, which indexes it by position, before handing the
        // same list to the adapter.
        this.categories = list;
        BookCategoryAdapter bookCategoryAdapter = this.adapter;
        if (bookCategoryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        bookCategoryAdapter.replaceItems(list);
    }

    /**
     * Error path: hides the grid (8 is View.GONE), lets the error view show the given state code,
     * and stops the spinner; hideState reverses the first two steps.
     */
    @Override
    public void showState(int state) {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) getViewById(com.dorvavik.reader.app.R.id.swipe_refresh_gender);
        Intrinsics.checkExpressionValueIsNotNull((Object) swipeRefreshLayout, StringDecoder.decode(""));
        swipeRefreshLayout.setVisibility(8);
        ((DataExceptionFrameLayout) getViewById(com.dorvavik.reader.app.R.id.data_exception_gender)).showException(state);
        SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) getViewById(com.dorvavik.reader.app.R.id.swipe_refresh_gender);
        Intrinsics.checkExpressionValueIsNotNull((Object) swipeRefreshLayout2, StringDecoder.decode(""));
        swipeRefreshLayout2.setRefreshing(false);
    }

    /**
     * Same per-id cache as in AboutFragment: a miss asks the root view, no root returns null
     * uncached, and onDestroyView clears the map.
     */
    @Override
    public View getViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Clears cached views so a recreated view does not receive views from the destroyed one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final String getArgKey() {
        return argKey;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores gender under argKey as read at call time, so it uses the value left by the static
         * block, which onPreLoad reads back.
         */
        public final CategoryListFragment newInstance(String gender) {
            Intrinsics.checkParameterIsNotNull(gender, StringDecoder.decode(""));
            Bundle bundle = new Bundle();
            bundle.putString(CategoryListFragment.getArgKey(), gender);
            CategoryListFragment fragment = new CategoryListFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
