/*
 * Shows one ranking board as a vertical list of books inside a lazily loaded presenter fragment.
 * Companion.newInstance packs the arguments, and onPreLoad reads them back and creates the list
 * adapter. onFirstLoad wires item clicks to navigation, and initPresenter asks the presenter for
 * page 1. The presenter calls back through showState, hideLoading and showContent, where page 1
 * replaces the list and later pages are appended. Views are looked up through a per-fragment cache
 * that onDestroyView empties.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.base.widget.DataExceptionFrameLayout;
import com.dorvavik.reader.provider.model.bean.BookCategoryPageContent;
import com.dorvavik.reader.provider.model.bean.BookData;

import java.util.HashMap;

public final class BillboardContentFragment extends BaseLazyPresenterFragment implements BoardContentContract.View2 {

    private static final String TAG = StringDecoder.decode("");
    private static final String ARG_BOARD_ID = StringDecoder.decode("");
    private static final String ARG_CATEGORY_ID = StringDecoder.decode("");
    private static final String ARG_SORT_TYPE = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);
    /**
     * Created in onPreLoad. Each later use throws an uninitialized-property exception while it is
     * still null, so onPreLoad must run before onFirstLoad and showContent.
     */
    private BookRankFragment adapter;
    /**
     * Maps view ids to the views found for them. It is built on the first lookup and cleared when
     * the view hierarchy is destroyed.
     */
    private HashMap viewCache;
    private String boardId;
    private String categoryId;
    private String sortType;
    private String extra;
    private BookCategoryPageContent content;

    public BillboardContentFragment() {
        super();
        this.boardId = StringDecoder.decode("");
        this.categoryId = "";
        this.sortType = "";
        this.extra = "";
    }

    @Override
    protected int getLayoutId() {
        return R2.layout.fragment_billboard_content;
    }

    @Override
    public FloatingView.Presenter createPresenter() {
        return (FloatingView.Presenter) this.createBoardPresenter();
    }

    protected BoardContentContract.Presenter createBoardPresenter() {
        return (BoardContentContract.Presenter) (new BoardContentPresenter());
    }

    @Override
    protected void onPreLoad(Bundle bundle) {
        super.onPreLoad(bundle);
        Bundle args = this.getArguments();
        // String.valueOf turns a null result into the text "null". So when the fragment has no
        // arguments, each of these fields holds that literal string, not an empty one.
        this.boardId = String.valueOf(args != null ? args.getString(ARG_BOARD_ID, StringDecoder.decode("")) : null);
        args = this.getArguments();
        this.categoryId = String.valueOf(args != null ? args.getString(ARG_CATEGORY_ID, "") : null);
        args = this.getArguments();
        this.sortType = String.valueOf(args != null ? args.getString(ARG_SORT_TYPE, "") : null);
        args = this.getArguments();
        this.extra = String.valueOf(args != null ? args.getString(StringDecoder.decode(""), "") : null);
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + this.getArguments() + StringDecoder.decode("") + this.boardId + StringDecoder.decode("") + this.categoryId + StringDecoder.decode("") + this.sortType);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this.getContext());
        RecyclerView recyclerView = (RecyclerView) this.getViewById(R2.id.mRvBoardContent);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, StringDecoder.decode(""));
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) manager);
        // The adapter flag is true only when sortType equals one of the two board title string
        // resources. Any other sort type, including an empty one, gives false.
        this.adapter = new BookRankFragment(Intrinsics.areEqual((Object) this.sortType, (Object) this.getString(R2.string.board_title_good)) || Intrinsics.areEqual((Object) this.sortType, (Object) this.getString(R2.string.board_title_increase)));
        RecyclerView contentView = (RecyclerView) this.getViewById(R2.id.mRvBoardContent);
        Intrinsics.checkExpressionValueIsNotNull(contentView, StringDecoder.decode(""));
        BookRankFragment rankAdapter = this.adapter;
        if (rankAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        contentView.setAdapter((RecyclerView.Adapter) rankAdapter);
    }

    @Override
    protected void onFirstLoad() {
        super.onFirstLoad();
        BookRankFragment rankAdapter = this.adapter;
        if (rankAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        rankAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) (new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(View view, int position) {
                // The item is looked up by its adapter position when the click happens, so it
                // follows any list replacement made by showContent.
                Object bookData = adapter.getItem(position);
                BookData book = (BookData) bookData;
                Bundle args = new Bundle();
                // The whole item goes into the bundle as a Parcelable, while its id and the board
                // id travel as separate arguments. A null item yields a null book id.
                args.putParcelable(StringDecoder.decode(""), (Parcelable) bookData);
                Navigator navigator = Navigator.instance;
                String bookId = book != null ? book.getBookId() : null;
                navigator.startWithBundle(bookId, boardId, StringDecoder.decode(""), args);
            }
        }));
    }

    @Override
    protected void initPresenter() {
        // Only the first page is requested here. Page 1 is the value showContent treats as a fresh
        // list.
        super.initPresenter();
        ((BoardContentContract.Presenter) this.presenter).loadContent(this.boardId, this.categoryId, 1);
    }

    @Override
    public void hideState() {
    }

    @Override
    public void resetState() {
        ((DataExceptionFrameLayout) this.getViewById(R2.id.mDataExceptionView)).showException(2);
    }

    @Override
    public void showState(int state) {
        ((DataExceptionFrameLayout) this.getViewById(R2.id.mDataExceptionView)).showException(state);
    }

    @Override
    public void hideLoading() {
        ((DataExceptionFrameLayout) this.getViewById(R2.id.mDataExceptionView)).hideException();
    }

    @Override
    public void showContent(BookCategoryPageContent data) {
        Intrinsics.checkParameterIsNotNull(data, StringDecoder.decode(""));
        this.content = data;
        // Page 1 replaces the items and any other page appends. For example, pages 1, 2 and 3
        // leave the first page's items followed by the second's and the third's, and a repeated
        // page 2 would append its items twice.
        if (data.getCurrent() == 1) {
            BookRankFragment rankAdapter = this.adapter;
            if (rankAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }

            rankAdapter.replaceItems(data.getContent());
        } else {
            BookRankFragment rankAdapter = this.adapter;
            if (rankAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }

            rankAdapter.addItems(data.getContent());
        }

    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after the parent tears the view down, so lookups against a newly created view do
        // not return views from the old hierarchy.
        this.clearViewCache();
    }

    @Override
    public View getViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(id);
        View view = cached;
        if (cached == null) {
            View root = this.getView();
            // Before the root view exists, nothing is cached and null is returned, so a later call
            // can still find the view.
            if (root == null) {
                return null;
            } else {
                view = root.findViewById(id);
                // The findViewById result is stored even when it is null. A missing id therefore
                // keeps returning null from the cache until the cache is cleared.
                this.viewCache.put(id, view);
                return view;
            }
        } else {
            return view;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Packs the four values into a new fragment's arguments Bundle. Each Intrinsics check
         * throws if its value is null, so callers must pass empty strings rather than nulls.
         */
        public final Fragment newInstance(String boardId, String categoryId, String sortType, String extra) {
            Intrinsics.checkParameterIsNotNull(boardId, StringDecoder.decode(""));
            Intrinsics.checkParameterIsNotNull(categoryId, StringDecoder.decode(""));
            Intrinsics.checkParameterIsNotNull(sortType, StringDecoder.decode(""));
            Intrinsics.checkParameterIsNotNull(extra, StringDecoder.decode(""));
            BillboardContentFragment fragment = new BillboardContentFragment();
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), boardId);
            bundle.putString(StringDecoder.decode(""), categoryId);
            bundle.putString(StringDecoder.decode(""), sortType);
            bundle.putString(StringDecoder.decode(""), extra);

            fragment.setArguments(bundle);
            return (Fragment) fragment;
        }
    }
}
