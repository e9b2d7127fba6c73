package defPackage;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.base.widget.DataExceptionFrameLayout;
import com.dorvavik.reader.provider.model.bean.BookCategoryPageContent;
import com.dorvavik.reader.provider.model.bean.BookData;

import java.util.HashMap;

import unnamed.AnalyticsLogger;
import unnamed.BasePresenterActivity;
import unnamed.BaseRecyclerAdapter;
import unnamed.BookHistoryFragment;
import unnamed.BuildConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DesignBookContract;
import unnamed.DesignBookPresenter;
import unnamed.FloatingView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Navigator;
import kotlin.TypeCastException;
import unnamed.R2;

public final class BookListActivity extends BasePresenterActivity implements DesignBookContract.View2 {
    private static final String TAG = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);
    private BookHistoryFragment adapter;
    private BookCategoryPageContent boardResp;
    private String boardType = "";
    private String boardId = StringDecoder.decode("");
    private String extraParam = "";
    private HashMap viewCache;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    protected DesignBookContract.Presenter initToolbar() {
        return (DesignBookContract.Presenter) new DesignBookPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R2.layout.activity_design_book_list;
    }

    @Override
    public FloatingView.Presenter createPresenter() {
        return (FloatingView.Presenter) initToolbar();
    }

    @Override
    protected int getStyleResId() {
        return R2.color.white;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        if (bundle != null) {
            this.boardType = bundle.getString(StringDecoder.decode(""));
            String string2 = bundle.getString(StringDecoder.decode(""));
            if (string2 != null) {
                this.boardId = string2;
            }
            this.extraParam = bundle.getString(StringDecoder.decode(""));
            return;
        }
        this.boardType = getIntent().getStringExtra(StringDecoder.decode(""));
        String stringExtra2 = getIntent().getStringExtra(StringDecoder.decode(""));
        if (stringExtra2 != null) {
            this.boardId = stringExtra2;
        }
        this.extraParam = getIntent().getStringExtra(StringDecoder.decode(""));
    }

    @Override
    protected void initViews() {
        super.initViews();
        AnalyticsLogger.INSTANCE.logTripleEvent(StringDecoder.decode(Intrinsics.areEqual((Object) this.boardType, (Object) StringDecoder.decode("")) ? "" : ""), this.boardId, this.extraParam);
        ((TextView) getViewById(R2.id.mTvPageTitle)).setText(Intrinsics.areEqual((Object) this.boardType, (Object) StringDecoder.decode("")) ? getString(R2.string.title_type_finished) : getString(R2.string.title_type_selected));
        setupRecyclerView();
        RecyclerView recyclerView = (RecyclerView) getViewById(R2.id.mRvBookList);
        if (recyclerView != null) {
            // Loads the next page once the list is scrolled down to its end
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    Intrinsics.checkParameterIsNotNull(view, StringDecoder.decode(""));
                    if (dy > 0 && view.computeVerticalScrollExtent() + view.computeVerticalScrollOffset()
                            >= view.computeVerticalScrollRange()) {
                        BookCategoryPageContent resp = BookListActivity.this.boardResp;
                        if (resp != null && resp.getHasNextPage()) {
                            if (Intrinsics.areEqual((Object) BookListActivity.this.boardType, (Object) StringDecoder.decode(""))) {
                                ((DesignBookContract.Presenter) BookListActivity.this.presenter).requestDesignPage(BookListActivity.this.boardId, resp.getCurrent() + 1);
                            } else {
                                ((DesignBookContract.Presenter) BookListActivity.this.presenter).requestDesignList(BookListActivity.this.boardId, resp.getCurrent() + 1);
                            }
                        }
                    }
                }
            });
        }
        BookHistoryFragment bookHistoryFragment = this.adapter;
        if (bookHistoryFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        bookHistoryFragment.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(View view, int i) {
                BookHistoryFragment itemAdapter = BookListActivity.this.adapter;
                if (itemAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                }
                BookData data = (BookData) itemAdapter.getItem(i);
                String source = Intrinsics.areEqual((Object) BookListActivity.this.boardType, (Object) StringDecoder.decode(""))
                        ? StringDecoder.decode("")
                        : StringDecoder.decode("");
                Bundle bundle = new Bundle();
                bundle.putParcelable(StringDecoder.decode(""), (Parcelable) data);
                Navigator.instance.startWithBundle(data != null ? data.getBookId() : null, BookListActivity.this.boardId, source, bundle);
            }
        });
        ((DataExceptionFrameLayout) getViewById(R2.id.mDataExceptionView)).setRetryOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (Intrinsics.areEqual((Object) BookListActivity.this.boardType, (Object) StringDecoder.decode(""))) {
                    DesignBookContract.Presenter.DefaultImpls.requestDesignPage((DesignBookContract.Presenter) BookListActivity.this.presenter, BookListActivity.this.boardId, 0, 2, null);
                } else {
                    DesignBookContract.Presenter.DefaultImpls.requestDesignList((DesignBookContract.Presenter) BookListActivity.this.presenter, BookListActivity.this.boardId, 0, 2, null);
                }
            }
        });
    }

    private final void setupRecyclerView() {
        this.adapter = new BookHistoryFragment();
        RecyclerView recyclerView = (RecyclerView) getViewById(R2.id.mRvBookList);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        RecyclerView.ItemAnimator itemAnimator = ((RecyclerView) getViewById(R2.id.mRvBookList)) != null ? ((RecyclerView) getViewById(R2.id.mRvBookList)).getItemAnimator() : null;
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            RecyclerView listView = (RecyclerView) getViewById(R2.id.mRvBookList);
            if (listView != null) {
                BookHistoryFragment bookHistoryFragment = this.adapter;
                if (bookHistoryFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                }
                listView.setAdapter(bookHistoryFragment);
                return;
            }
            return;
        }
        throw new TypeCastException(StringDecoder.decode(""));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        ((ImageView) getViewById(R2.id.mIvBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BookListActivity.this.finish();
            }
        });
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        if (Intrinsics.areEqual((Object) this.boardType, (Object) StringDecoder.decode(""))) {
            DesignBookContract.Presenter.DefaultImpls.requestDesignPage((DesignBookContract.Presenter) this.presenter, this.boardId, 0, 2, null);
        } else {
            DesignBookContract.Presenter.DefaultImpls.requestDesignList((DesignBookContract.Presenter) this.presenter, this.boardId, 0, 2, null);
        }
    }

    @Override
    public void showContent(BookCategoryPageContent boardContentResp) {
        Intrinsics.checkParameterIsNotNull(boardContentResp, StringDecoder.decode(""));
        this.boardResp = boardContentResp;
        if (boardContentResp.getCurrent() == 0) {
            BookHistoryFragment bookHistoryFragment = this.adapter;
            if (bookHistoryFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            bookHistoryFragment.replaceItems(boardContentResp.getContent());
            return;
        }
        BookHistoryFragment bookHistoryFragment2 = this.adapter;
        if (bookHistoryFragment2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        bookHistoryFragment2.addItems(boardContentResp.getContent());
    }

    @Override
    public void showState(int i) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        RecyclerView mRvBookList = (RecyclerView) getViewById(R2.id.mRvBookList);
        Intrinsics.checkExpressionValueIsNotNull((Object) mRvBookList, StringDecoder.decode(""));
        mRvBookList.setVisibility(8);
        ((DataExceptionFrameLayout) getViewById(R2.id.mDataExceptionView)).showException(i);
    }

    @Override
    public void showLoading() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        RecyclerView mRvBookList = (RecyclerView) getViewById(R2.id.mRvBookList);
        Intrinsics.checkExpressionValueIsNotNull((Object) mRvBookList, StringDecoder.decode(""));
        mRvBookList.setVisibility(8);
        ((DataExceptionFrameLayout) getViewById(R2.id.mDataExceptionView)).showException(2);
    }

    @Override
    public void hideLoading() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        RecyclerView mRvBookList = (RecyclerView) getViewById(R2.id.mRvBookList);
        Intrinsics.checkExpressionValueIsNotNull((Object) mRvBookList, StringDecoder.decode(""));
        mRvBookList.setVisibility(0);
        ((DataExceptionFrameLayout) getViewById(R2.id.mDataExceptionView)).hideException();
    }

    @Override
    public void hideState() {
    }

    @Override
    public View getViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
