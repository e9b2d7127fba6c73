/*
 * Shows a list of BookInfo entries supplied by a presenter and forwards user actions on them back
 * to it. onCreate reads a required book id, used only for an analytics event in initData.
 * initViews creates the ItemFactoryAdapter and attaches it to the RecyclerView. initPresenter and
 * every onResume call loadChapters on the presenter (a BookCollPresenter from buildPresenter),
 * which answers through the ChapterDownloadView callbacks below. Anonymous listeners reach the
 * activity's state through the static getPresenter and getAdapter accessors. Every method that
 * reads the adapter field throws UninitializedPropertyAccessException if it runs before
 * setupRecyclerView.
 */
package defPackage;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.base.widget.DataExceptionFrameLayout;
import com.zhufeng.reader.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AnalyticsLogger;
import unnamed.BaseRecyclerAdapter;
import unnamed.BasePresenterActivity;
import unnamed.BookCollPresenter;
import unnamed.BookInfo;
import unnamed.ChapterItemView;
import unnamed.BookRepository;
import unnamed.ChapterDownloadContract;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FloatingView;
import unnamed.ItemFactoryAdapter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LogUtils;
import unnamed.Navigator;
import kotlin.TypeCastException;
import unnamed.ToastUtils;

public final class ReadHistoryActivity extends BasePresenterActivity implements ChapterDownloadContract.ChapterDownloadView {
    private static final String TAG = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);
    /**
     * Set only in setupRecyclerView; everything else reads it through null checks that throw when
     * it is unset.
     */
    private ItemFactoryAdapter adapter;
    private HashMap viewCache;
    private String bookId = "";

    /**
     * This is an unchecked cast of the inherited presenter field, so any other presenter type
     * fails here with ClassCastException.
     */
    public static final ChapterDownloadContract.ChapterDownloadPresenter getPresenter(ReadHistoryActivity activity) {
        return (ChapterDownloadContract.ChapterDownloadPresenter) activity.presenter;
    }

    /**
     * Gives the anonymous listeners access to the adapter, with the same uninitialized-property
     * check the instance methods use.
     */
    public static final ItemFactoryAdapter getAdapter(ReadHistoryActivity activity) {
        ItemFactoryAdapter adapter = activity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return adapter;
    }

    /**
     * Has no members. The public constructor taking a DefaultConstructorMarker only delegates to
     * the private one, which is how the single static instance is created.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public FloatingView.Presenter createPresenter() {
        // The ChapterDownloadPresenter from buildPresenter is cast to the base presenter type.
        // This holds only if BookCollPresenter also implements FloatingView.Presenter; otherwise
        // it throws ClassCastException.
        return (FloatingView.Presenter) buildPresenter();
    }

    /**
     * Removes the item at position from the adapter, asks the RecyclerView to refresh that slot,
     * and switches to the state view once nothing is left. For example, with one item,
     * updateProgress(0) empties the list and so calls hideLoading.
     */
    @Override
    public void updateProgress(int position) {
        ItemFactoryAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        ItemFactoryAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // The item is fetched by index before removal, so position must lie within the current
        // list size or get throws.
        adapter.removeItem(adapter2.getItems().get(position));
        ItemFactoryAdapter adapter3 = this.adapter;
        if (adapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        adapter3.notifyItemChanged(position);
        ItemFactoryAdapter adapter4 = this.adapter;
        if (adapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Once the last item is gone, hideLoading hides the list and the clear button instead of
        // leaving an empty list on screen.
        if (adapter4.getItems().isEmpty()) {
            hideLoading();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The extra is read after super.onCreate returns and is required: a missing extra makes
        // checkNotNullExpressionValue throw.
        String stringExtra = getIntent().getStringExtra(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(stringExtra, StringDecoder.decode(""));
        this.bookId = stringExtra;
    }

    @Override
    protected int getStyleResId() {
        return R.color.go;
    }

    @Override
    public void showError(Throwable e) {
        // Beyond the null check the throwable is ignored, and only a fixed message is logged.
        Intrinsics.checkNotNullParameter(e, StringDecoder.decode(""));
        LogUtils.log(StringDecoder.decode(""), new Object[0]);
    }

    @Override
    public void showProgress(int position) {
        // Shows a toast, marks the book at position as finished, and rebinds only that row.
        // Because change animations are off, the row updates in place.
        ToastUtils.showToast((Context) this, getString(R.string.fo));
        ItemFactoryAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        BookInfo book = adapter.getItems().get(position);
        book.setFinished(true);
        ItemFactoryAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        adapter2.notifyItemChanged(position);
    }

    @Override
    public void showFailure() {
        LogUtils.log(StringDecoder.decode(""), new Object[0]);
    }

    @Override
    public void hideLoading() {
        // Disables and hides the clear button, hides the list and the spinner (8 is View.GONE),
        // and shows the exception view with type 0.
        TextView mTvClear = (TextView) getViewById(com.dorvavik.reader.app.R.id.mTvClear);
        Intrinsics.checkNotNullExpressionValue(mTvClear, StringDecoder.decode(""));
        mTvClear.setEnabled(false);
        TextView mTvClear2 = (TextView) getViewById(com.dorvavik.reader.app.R.id.mTvClear);
        Intrinsics.checkNotNullExpressionValue(mTvClear2, StringDecoder.decode(""));
        mTvClear2.setVisibility(8);
        RecyclerView mRvReadHistory = (RecyclerView) getViewById(com.dorvavik.reader.app.R.id.mRvReadHistory);
        Intrinsics.checkNotNullExpressionValue(mRvReadHistory, StringDecoder.decode(""));
        mRvReadHistory.setVisibility(8);
        ProgressBar mPbLoading = (ProgressBar) getViewById(com.dorvavik.reader.app.R.id.mPbLoading);
        Intrinsics.checkNotNullExpressionValue(mPbLoading, StringDecoder.decode(""));
        mPbLoading.setVisibility(8);
        ((DataExceptionFrameLayout) getViewById(com.dorvavik.reader.app.R.id.data_exception_view)).showException(0);
    }

    @Override
    public void showEmpty() {
        // Does the reverse of hideLoading: enables and shows the clear button and the list (0 is
        // View.VISIBLE), hides the spinner, and hides the exception view.
        TextView mTvClear = (TextView) getViewById(com.dorvavik.reader.app.R.id.mTvClear);
        Intrinsics.checkNotNullExpressionValue(mTvClear, StringDecoder.decode(""));
        mTvClear.setEnabled(true);
        TextView mTvClear2 = (TextView) getViewById(com.dorvavik.reader.app.R.id.mTvClear);
        Intrinsics.checkNotNullExpressionValue(mTvClear2, StringDecoder.decode(""));
        mTvClear2.setVisibility(0);
        RecyclerView mRvReadHistory = (RecyclerView) getViewById(com.dorvavik.reader.app.R.id.mRvReadHistory);
        Intrinsics.checkNotNullExpressionValue(mRvReadHistory, StringDecoder.decode(""));
        mRvReadHistory.setVisibility(0);
        ProgressBar mPbLoading = (ProgressBar) getViewById(com.dorvavik.reader.app.R.id.mPbLoading);
        Intrinsics.checkNotNullExpressionValue(mPbLoading, StringDecoder.decode(""));
        mPbLoading.setVisibility(8);
        ((DataExceptionFrameLayout) getViewById(com.dorvavik.reader.app.R.id.data_exception_view)).hideException();
    }

    @Override
    public void showLoading() {
        ItemFactoryAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Here "loading" means emptying the adapter by swapping in a new empty list; the progress
        // bar is not touched.
        adapter.replaceItems((List) new ArrayList());
    }

    @Override
    public void showMessage(String str) {
        // Messages are only logged, never shown to the user.
        LogUtils.log(str, new Object[0]);
    }

    @Override
    public void showChapters(List<? extends BookInfo> list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        ItemFactoryAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Replaces every row with the presenter's list. The wildcard list is cast to
        // List<BookInfo>, with no copy made in this method.
        adapter.replaceItems((List<BookInfo>) list);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run here, because every listener and view callback reads the adapter this creates.
        setupRecyclerView();
    }

    private final void setupRecyclerView() {
        this.adapter = new ItemFactoryAdapter();
        RecyclerView mRvReadHistory = (RecyclerView) getViewById(com.dorvavik.reader.app.R.id.mRvReadHistory);
        Intrinsics.checkNotNullExpressionValue(mRvReadHistory, StringDecoder.decode(""));
        // LinearLayoutManager built with only a context lays rows out vertically.
        mRvReadHistory.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(this));
        RecyclerView mRvReadHistory2 = (RecyclerView) getViewById(com.dorvavik.reader.app.R.id.mRvReadHistory);
        Intrinsics.checkNotNullExpressionValue(mRvReadHistory2, StringDecoder.decode(""));
        RecyclerView.ItemAnimator itemAnimator = mRvReadHistory2.getItemAnimator();
        // If the RecyclerView has no item animator, the method throws TypeCastException without
        // attaching the adapter. An animator that is not a SimpleItemAnimator throws
        // ClassCastException at the cast.
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            RecyclerView mRvReadHistory3 = (RecyclerView) getViewById(com.dorvavik.reader.app.R.id.mRvReadHistory);
            Intrinsics.checkNotNullExpressionValue(mRvReadHistory3, StringDecoder.decode(""));
            ItemFactoryAdapter adapter2 = this.adapter;
            if (adapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            // The adapter is attached only after change animations are disabled, so
            // notifyItemChanged rebinds rows without a cross-fade.
            mRvReadHistory3.setAdapter((RecyclerView.Adapter) adapter2);
            return;
        }
        throw new TypeCastException(StringDecoder.decode(""));
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The analytics event carries bookId, which onCreate takes from the intent.
        AnalyticsLogger.INSTANCE.logEventAltTwo(StringDecoder.decode(""), this.bookId);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        ((ImageView) getViewById(com.dorvavik.reader.app.R.id.mIvBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReadHistoryActivity.this.finish();
            }
        });
        // Clearing the whole history asks for confirmation in a custom dialog
        ((TextView) getViewById(com.dorvavik.reader.app.R.id.mTvClear)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder((Context) ReadHistoryActivity.this);
                View dialogView = View.inflate((Context) ReadHistoryActivity.this, R.layout.aw, null);
                builder.setView(dialogView);
                // Cancellation by back press or an outside tap is turned off, so the dialog closes
                // only through one of its two buttons.
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                Intrinsics.checkNotNullExpressionValue(dialog, StringDecoder.decode(""));
                Window window = dialog.getWindow();
                // getWindow can return null, so the background is set only when a window exists.
                if (window != null) {
                    window.setBackgroundDrawableResource(R.color.gc);
                }
                ((TextView) dialogView.findViewById(R.id.mq)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View cancelView) {
                        dialog.dismiss();
                    }
                });
                ((TextView) dialogView.findViewById(R.id.mt)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View confirmView) {
                        // Confirming passes the adapter's whole current item list to
                        // downloadChapters and then closes the dialog.
                        ChapterDownloadContract.ChapterDownloadPresenter presenter = ReadHistoryActivity.getPresenter(ReadHistoryActivity.this);
                        List<BookInfo> list = ReadHistoryActivity.getAdapter(ReadHistoryActivity.this).getItems();
                        Intrinsics.checkNotNullExpressionValue(list, StringDecoder.decode(""));
                        presenter.downloadChapters(list);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        ItemFactoryAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Registers a ChapterItemView action listener on the adapter. Its onItemClick forwards the
        // row to cancelDownload, and its onActionClick starts reading that book.
        adapter2.setOnItemLongClickListener((ChapterItemView.OnItemActionListener) new ChapterItemView.OnItemActionListener() {
            @Override
            public void onItemClick(BookInfo book, int position) {
                Intrinsics.checkNotNullParameter(book, StringDecoder.decode(""));
                // Passes both the book and its row position, so the presenter can answer later
                // through updateProgress or showProgress with the same index.
                ReadHistoryActivity.getPresenter(ReadHistoryActivity.this).cancelDownload(book, position);
            }

            @Override
            public void onActionClick(BookInfo book, int position) {
                Intrinsics.checkNotNullParameter(book, StringDecoder.decode(""));
                String id = book.getBookId();
                // Resolves the book's collection in BookRepository by the entry's id and hands it
                // to the navigator, with true as the first argument.
                Navigator.instance.startReadingBook(true, BookRepository.Companion.getInstance().getBookColl(id), StringDecoder.decode(""));
            }
        });
        ItemFactoryAdapter adapter3 = this.adapter;
        if (adapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        adapter3.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(View view, int position) {
                // A plain tap resolves the entry at the tapped position and opens it by its book
                // id.
                Navigator.instance.startWithPair(((BookInfo) ReadHistoryActivity.getAdapter(ReadHistoryActivity.this).getItems().get(position)).getBookId(), StringDecoder.decode(""));
            }
        });
        ItemFactoryAdapter adapter4 = this.adapter;
        if (adapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // A long press offers to delete the single history entry
        adapter4.setOnItemLongClickListener((BaseRecyclerAdapter.OnItemLongClickListener) new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public final boolean onItemLongClick(View view, final int position) {
                // Shows a standard confirmation dialog. The negative button has a null listener,
                // so it only closes the dialog.
                new AlertDialog.Builder((Context) ReadHistoryActivity.this)
                        .setTitle((CharSequence) ReadHistoryActivity.this.getResources().getString(R.string.fg))
                        .setMessage((CharSequence) StringDecoder.decode(""))
                        .setPositiveButton((CharSequence) ReadHistoryActivity.this.getResources().getString(R.string.f7),
                        (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        // The item is read when the positive button is pressed, using the position
                        // captured at the long press, so it reflects the list as it stands at that
                        // moment.
                        ReadHistoryActivity.getPresenter(ReadHistoryActivity.this).downloadChapter((BookInfo) ReadHistoryActivity.getAdapter(ReadHistoryActivity.this).getItems().get(position), position);
                    }
                }).setNegativeButton((CharSequence) ReadHistoryActivity.this.getResources().getString(R.string.f4), null).show();
                // Returning true reports the long press as handled.
                return true;
            }
        });
    }

    protected ChapterDownloadContract.ChapterDownloadPresenter buildPresenter() {
        // Builds a new presenter on each call; createPresenter depends on it returning a
        // ChapterDownloadPresenter.
        return new BookCollPresenter();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        ((ChapterDownloadContract.ChapterDownloadPresenter) this.presenter).loadChapters();
    }

    @Override
    public void showState(int errorType) {
        ((DataExceptionFrameLayout) getViewById(com.dorvavik.reader.app.R.id.data_exception_view)).showException(errorType);
    }

    @Override
    public void hideState() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((ChapterDownloadContract.ChapterDownloadPresenter) this.presenter).loadChapters();
    }

    // Caches views looked up by id
    @Override
    public View getViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // get(i) boxes i to an Integer, which matches the keys stored by put.
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public void onComplete() {
    }
}
