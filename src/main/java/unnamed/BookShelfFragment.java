/*
 * Drives the bookshelf screen: a three-column grid of saved books, a single recommended book above
 * it, and an edit mode in which books are checked and deleted. The presenter pushes data in
 * through showRecommend and showBookshelf, which fill recommendBook and the adapter, while the
 * click handlers wired in onFirstLoad read both back. The adapter field is created only in
 * setupRecyclerView, so every later read through getAdapter throws if that setup ran without a
 * context. Edit mode is entered and left by clicks on the edit and exit texts, made either by the
 * user or by BooleanFlag events from RxBus. Views are looked up through getViewById, which caches
 * them until onDestroyView.
 */
package unnamed;

import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.app.ViewIds;
import com.dorvavik.reader.provider.model.bean.BookCollBean;
import com.dorvavik.reader.provider.model.bean.BookData;
import com.dorvavik.reader.provider.model.bean.CollBookBeanWrapper;

import defPackage.RecommendBookView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.StringCompanionObject;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class BookShelfFragment extends BaseLazyPresenterFragment implements BookshelfContract.BookshelfView {
    /**
     * Log tag used by the logging calls in this class, each of which runs only in debug builds.
     */
    private static final String TAG = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);
    /**
     * Created only in setupRecyclerView, and only when a context is available; while it is null,
     * every read through getAdapter or the local checks throws an uninitialized-property
     * exception.
     */
    private BookCollAdapter adapter;
    /**
     * Maps view ids to views for getViewById; created lazily and emptied in onDestroyView, so that
     * views of a destroyed hierarchy are not handed out again.
     */
    private HashMap viewCache15;
    /**
     * Set in setupRecyclerView only when both the adapter and the item animator exist;
     * showBookshelf later feeds it the adapter's count of recommended entries.
     */
    private GridScrollListener scrollListener;
    /**
     * First entry of the last recommendation list, or null; it decides whether the middle view may
     * be shown, and it supplies the book id for navigation and analytics.
     */
    private BookData recommendBook;
    /**
     * Records whether every book is checked, not whether editing is on: the switch-all text flips
     * it, onAllCheckedChanged mirrors the adapter, exit resets it to false, and
     * refreshSelectAllText picks its label from it.
     */
    private boolean editMode;

    @Override
    public FloatingView.Presenter createPresenter() {
        // Delegates to the protected resetState, so a subclass can supply another presenter by
        // overriding that one method.
        return resetState();
    }

    protected BookshelfContract.BookshelfPresenter resetState() {
        return new BookShelfPresenter();
    }

    @Override
    protected void onPreLoad(Bundle bundle) {
        super.onPreLoad(bundle);
        // The grid, its adapter and the scroll listener are built here, before onFirstLoad and
        // showBookshelf use the adapter and listener fields.
        setupRecyclerView();
        ((RecommendBookView) getViewById(ViewIds.Id.mRecommendBook)).setMOnDisplayListener(new PageEventListener() {
            @Override
            public void onPageSelected(int position) {
                // Logs the same fixed three-string event each time the recommendation view reports
                // a selection.
                AnalyticsLogger.INSTANCE.logTripleEventAltThree(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onPageScrolled(int position) {
                // Logs the recommended book's id, or null while no recommendation has arrived,
                // together with a zero numeric field.
                AnalyticsLogger.INSTANCE.logLongFieldsEvent(StringDecoder.decode(""), getRecommendBook(BookShelfFragment.this) != null ? getRecommendBook(BookShelfFragment.this).getBookId() : null, 0L, StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        });
    }

    @Override
    protected void onRestoreArgs(Bundle bundle) {
        super.onRestoreArgs(bundle);

        // Each RefreshEvent reloads the shelf with the current access token and false, whereas the
        // first load in initPresenter passes true.
        Disposable disposable = RxBus.getInstance().toObservable(RefreshEvent.class)
                .subscribe(new Consumer<RefreshEvent>() {
                    @Override
                    public final void accept(RefreshEvent it) {
                        BookshelfContract.BookshelfPresenter presenter = getPresenter(BookShelfFragment.this);
                        presenter.loadBookshelf(ReaderSettings2.INSTANCE.getAccessToken(), false);
                    }
                });

        Intrinsics.checkNotNullExpressionValue(disposable, StringDecoder.decode(""));
        addDisposable(disposable);

        // A BooleanFlag event simulates a tap on the edit or exit text, so outside toggles run the
        // same handlers as a user tap, including the one-entry guard on edit.
        Disposable disposable1 = RxBus.getInstance().toObservable(BooleanFlag.class)
                .subscribe(new Consumer<BooleanFlag>() {
                    @Override
                    public final void accept(BooleanFlag it) {
                        if (it.isEnabled()) {
                            ((TextView) getViewById(ViewIds.Id.mTvEdit)).performClick();
                        }
                        else {
                            ((TextView) getViewById(ViewIds.Id.mTvExit)).performClick();
                        }

                    }
                });

        Intrinsics.checkNotNullExpressionValue(disposable1, StringDecoder.decode(""));
        addDisposable(disposable1);
    }

    /**
     * Lays out the RecyclerView, adds the divider, attaches the adapter, turns off change
     * animations and installs the scroll listener, in that order. A missing context leaves the
     * adapter null and ends at the uninitialized-property throw; a null item animator ends in a
     * TypeCastException.
     */
    private final void setupRecyclerView() {
        Context context = getContext();
        if (context != null) {
            Object tag = BookCollAdapter.TAG;
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            adapter = new BookCollAdapter(context);
        }

        Context context1 = getContext();
        // The span count is 3, so adapter position 4 lands in the second row, second column.
        GridLayoutManager manager = new GridLayoutManager(context1, 3);

        RecyclerView view = (RecyclerView) getViewById(ViewIds.Id.mRvContent);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        view.setLayoutManager((RecyclerView.LayoutManager) manager);

        RecyclerView view1 = (RecyclerView) getViewById(ViewIds.Id.mRvContent);
        Context context2 = getContext();
        view1.addItemDecoration((RecyclerView.ItemDecoration) (new DividerItemDecoration2(context2)));

        RecyclerView view2 = (RecyclerView) getViewById(ViewIds.Id.mRvContent);
        Intrinsics.checkNotNullExpressionValue(view2, StringDecoder.decode(""));
        BookCollAdapter adapter = this.adapter;
        if (adapter != null) {
            view2.setAdapter((RecyclerView.Adapter) adapter);
            RecyclerView view3 = (RecyclerView) getViewById(ViewIds.Id.mRvContent);
            Intrinsics.checkNotNullExpressionValue(view3, StringDecoder.decode(""));
            RecyclerView.ItemAnimator itemAnimator = view3.getItemAnimator();
            // With change animations off, a change notification redraws the cell in place instead
            // of cross-fading the old and new content.
            if (itemAnimator != null) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
                this.scrollListener = new GridScrollListener(manager, true);
                GridScrollListener scrollListener = this.scrollListener;
                if (scrollListener != null) {
                    scrollListener.setCallback(new PageEventListener() {
                        @Override
                        public void onPageSelected(int position) {
                            AnalyticsLogger.INSTANCE.logTripleEventAltThree(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        }

                        @Override
                        public void onPageScrolled(int position) {
                            // Reads the book at the reported position from the adapter's current
                            // list, so the listener must report positions inside that list.
                            AnalyticsLogger.INSTANCE.logLongFieldEvent(StringDecoder.decode(""), ((CollBookBeanWrapper) getAdapter(BookShelfFragment.this).getBooks().get(position)).getBookData().getBookId(), position, StringDecoder.decode(""));
                        }
                    });
                    view2 = (RecyclerView) getViewById(ViewIds.Id.mRvContent);
                    if (scrollListener != null) {
                        view2.addOnScrollListener((RecyclerView.OnScrollListener) scrollListener);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                }
            } else {
                String s = StringDecoder.decode("");
                throw new TypeCastException(s);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
    }

    /**
     * Static accessors like this one let the anonymous listeners reach fragment state; this one
     * casts the base class's presenter field to the bookshelf contract.
     */
    public static final BookshelfContract.BookshelfPresenter getPresenter(BookShelfFragment fragment) {
        return (BookshelfContract.BookshelfPresenter) fragment.presenter;
    }

    /**
     * Throws rather than returning null when setupRecyclerView did not create the adapter.
     */
    public static final BookCollAdapter getAdapter(BookShelfFragment fragment) {
        BookCollAdapter adapter = fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return adapter;
    }

    @Override
    protected void onFirstLoad() {
        super.onFirstLoad();
        ((RecommendBookView) getViewById(ViewIds.Id.mRecommendBook)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Passes the whole recommended book as a parcelable extra, plus its id and the
                // access token; with no recommendation both the extra and the id are null.
                Bundle bundle = new Bundle();
                bundle.putParcelable(StringDecoder.decode(""), (Parcelable) getRecommendBook(BookShelfFragment.this));
                Navigator.instance.startWithBundle(getRecommendBook(BookShelfFragment.this) != null ? getRecommendBook(BookShelfFragment.this).getBookId() : null, ReaderSettings2.INSTANCE.getAccessToken(), StringDecoder.decode(""), bundle);
                AnalyticsLogger b1 = AnalyticsLogger.INSTANCE;
                String s = StringDecoder.decode("");
                BookData f1 = getRecommendBook(BookShelfFragment.this);
                b1.logLongFieldsEvent(s, f1 != null ? f1.getBookId() : null, 0L, StringDecoder.decode(""), StringDecoder.decode(""));
            }
        });
        BookCollAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Grid cell clicks: local books are checked on disk before opening, while other books open
        // directly.
        adapter.setItemClickListener(new BookCollAdapter.OnBookClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));

                Object o1 = getAdapter(BookShelfFragment.this)
                        .getBooks()
                        .get(position);

                Intrinsics.checkNotNullExpressionValue(o1, StringDecoder.decode(""));
                final CollBookBeanWrapper bookWrapper = (CollBookBeanWrapper) o1;

                if (bookWrapper.getBookData().isLocal()) {
                    // A local book can only be opened while its file is still present and not empty
                    String cover = bookWrapper.getBookData().getCover();
                    // The path checked on disk is the value stored as the book's cover.
                    File file = new File(cover);
                    if (file.exists() && file.length() != 0L) {
                        Navigator.instance.startReadingBook(true, ((CollBookBeanWrapper) getAdapter(BookShelfFragment.this).getBooks().get(position)).getBookData(), StringDecoder.decode(""));
                    }
                    else {
                        // When the file is missing or empty, the dialog's positive button leads to
                        // showDeleteDialog for the same book, and the negative button only closes
                        // the dialog.
                        Context context = BookShelfFragment.this.getContext();
                        String s = context != null ? context.getString(com.zhufeng.reader.R.string.c3) : null;
                        Context context1 = BookShelfFragment.this.getContext();
                        if (context1 == null) {
                            // Without a context, as when the fragment is detached, throwNpe ends
                            // the click here.
                            Intrinsics.throwNpe();
                        }
                        new AlertDialog.Builder(context1)
                                .setTitle((CharSequence) BookShelfFragment.this.getResources().getString(com.zhufeng.reader.R.string.fg))
                                .setMessage((CharSequence) s)
                                .setPositiveButton((CharSequence) BookShelfFragment.this.getResources().getString(com.zhufeng.reader.R.string.f7), new DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(DialogInterface dialog, int which) {
                                        showDeleteDialog(BookShelfFragment.this, bookWrapper.getBookData());
                                    }

                                })
                                .setNegativeButton((CharSequence) BookShelfFragment.this.getResources().getString(com.zhufeng.reader.R.string.f4), (DialogInterface.OnClickListener) null).show();
                    }
                }
                else {

                    // Opens the book at the clicked position, passes its wrapper to the
                    // presenter's removeBook, and logs an extra event only for entries marked as
                    // recommended.
                    Navigator.instance.startReadingBook(true, ((CollBookBeanWrapper) getAdapter(BookShelfFragment.this).getBooks().get(position)).getBookData(), StringDecoder.decode(""));
                    getPresenter(BookShelfFragment.this).removeBook(bookWrapper);

                    if (((CollBookBeanWrapper) getAdapter(BookShelfFragment.this).getBooks().get(position)).isRecommend()) {
                        AnalyticsLogger.INSTANCE.logLongFieldsEvent(StringDecoder.decode(""),
                                ((CollBookBeanWrapper) getAdapter(BookShelfFragment.this).getBooks().get(position)).getBookData().getBookId(), position,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""));

                    }

                }
            }

            @Override
            public void onItemChildClick(View view, int position) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                // A click on a child view inside a cell only posts a HomeTabEvent on the RxBus.
                RxBus.getInstance().post(new HomeTabEvent());
            }
        });

        ((TextView) getViewById(ViewIds.Id.mTvEdit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // With exactly one entry in the adapter, the tap only logs a message and edit mode
                // is not entered; with any other count, the adapter mode, the bars and a posted
                // ToggleFlag(true) all switch on.
                if (getAdapter(BookShelfFragment.this).getBooks().size() == 1) {
                    LogUtils.log(BookShelfFragment.this.getString(com.zhufeng.reader.R.string.fp), new Object[0]);
                }
                else {
                    getAdapter(BookShelfFragment.this).setEditMode(true);
                    BookShelfFragment.setEditing(BookShelfFragment.this, true);
                    RxBus.getInstance().post(new ToggleFlag(true));
                }
            }
        });
        ((TextView) getViewById(ViewIds.Id.mTvExit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Resets everything edit mode touched, including the select-all flag and its
                // label, so the next entry starts with select-all off.
                getAdapter(BookShelfFragment.this).setEditMode(false);
                BookShelfFragment.setEditing(BookShelfFragment.this, false);
                BookShelfFragment.setEditModeFlag(BookShelfFragment.this, false);
                BookShelfFragment.updateSelectAllText(BookShelfFragment.this);
                RxBus.getInstance().post(new ToggleFlag(false));
            }
        });

        ((TextView) getViewById(ViewIds.Id.mTvSwitchAll)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // Flips the select-all flag and applies it to every book: from false it
                        // checks all of them and the label changes, and a second tap unchecks all.
                        BookShelfFragment.setEditModeFlag(BookShelfFragment.this, BookShelfFragment.isEditMode(BookShelfFragment.this) ^ true);
                        getAdapter(BookShelfFragment.this).setAllChecked(BookShelfFragment.isEditMode(BookShelfFragment.this));
                        BookShelfFragment.updateSelectAllText(BookShelfFragment.this);
                    }
                });

        ((ImageView) getViewById(ViewIds.Id.mIvReadHistory)).setOnClickListener(ReadHistoryClickListener.INSTANCE);

        BookCollAdapter selectionAdapter = this.adapter;
        if (selectionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        selectionAdapter.setSelectionListener(new BookCollAdapter.OnSelectionChangeListener() {
            @Override
            public void onCountChanged(int count) {
                TextView view = (TextView) getViewById(ViewIds.Id.mTvDelete);
                Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
                // The delete button is enabled only when at least one book is checked; its label
                // is the b2 format string filled with the count, so 3 checked books fill it with
                // 3.
                view.setEnabled(count > 0);
                TextView deleteView = (TextView) getViewById(ViewIds.Id.mTvDelete);
                Intrinsics.checkNotNullExpressionValue(deleteView, StringDecoder.decode(""));

                StringCompanionObject formatter = StringCompanionObject.INSTANCE;
                String string = BookShelfFragment.this.getResources().getString(com.zhufeng.reader.R.string.b2);
                Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
                Object[] os = {count};
                String s = String.format(string, Arrays.copyOf(os, os.length));
                Intrinsics.checkNotNullExpressionValue(s, StringDecoder.decode(""));
                deleteView.setText(s);
            }

            @Override
            public void onAllCheckedChanged(boolean allChecked) {
                // Keeps the select-all flag and label in step when checking or unchecking single
                // books makes the whole list checked or not.
                BookShelfFragment.setEditModeFlag(BookShelfFragment.this, allChecked);
                BookShelfFragment.updateSelectAllText(BookShelfFragment.this);
            }
        });
        ((TextView) getViewById(ViewIds.Id.mTvDelete)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {

                        // The presenter receives the full list before removeCheckedBooks drops the
                        // checked entries from the adapter; the simulated exit tap then leaves
                        // edit mode.
                        BookshelfContract.BookshelfPresenter presenter = getPresenter(BookShelfFragment.this);
                        presenter.saveBookshelf(getAdapter(BookShelfFragment.this).getBooks());
                        getAdapter(BookShelfFragment.this).removeCheckedBooks();
                        getAdapter(BookShelfFragment.this).notifyDataSetChanged();
                        ((TextView) getViewById(ViewIds.Id.mTvExit)).performClick();
                    }
                });

    }

    @Override
    protected void initPresenter() {
        super.initPresenter();

        ((BookshelfContract.BookshelfPresenter) this.presenter).loadRecommend();

        // The recommendation is requested before the shelf, which loads with true here and with
        // false on later refresh events.
        BookshelfContract.BookshelfPresenter presenter = (BookshelfContract.BookshelfPresenter) this.presenter;
        presenter.loadBookshelf(ReaderSettings2.INSTANCE.getAccessToken(),
                true);
    }

    /**
     * Shows the az string while every book is checked and the b3 string otherwise.
     */
    private final void refreshSelectAllText() {
        TextView view = (TextView) getViewById(ViewIds.Id.mTvSwitchAll);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        String hint = editMode ? getString(com.zhufeng.reader.R.string.az) : getString(com.zhufeng.reader.R.string.b3);

        view.setText((CharSequence) hint);
    }

    @Override
    public void showRecommend(List<BookData> books) {
        Intrinsics.checkNotNullParameter(books, StringDecoder.decode(""));
        // firstOrNull keeps only the first recommendation; with an empty list recommendBook
        // becomes null, and the check below throws after the middle view has already been made
        // visible.
        recommendBook = CollectionsKt.firstOrNull(books);

        LinearLayout middleView = (LinearLayout) getViewById(ViewIds.Id.mLlMiddleView);
        Intrinsics.checkNotNullExpressionValue(middleView, StringDecoder.decode(""));
        middleView.setVisibility(View.VISIBLE);

        BookData f1 = this.recommendBook;
        if(f1 == null) {
            Intrinsics.throwNpe();
        }
        ((RecommendBookView) getViewById(ViewIds.Id.mRecommendBook)).setData(f1);
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE. When editing is true, the normal bar and the middle
     * view are GONE and the edit bar and delete button are VISIBLE; when it is false, the normal
     * bar is VISIBLE, the edit bar and delete button are GONE, and the middle view is VISIBLE only
     * when a recommendation exists.
     */
    private final void updateTopBars(boolean editing) {
        boolean viewVisible = editing || editing;
        int visible = 0;
        int invisible = 8;

        int bookViewVis = 0;
        int recommendViewVis = invisible;

        if (viewVisible) {
            bookViewVis = viewVisible ? invisible : visible;
            recommendViewVis = viewVisible ? visible : invisible;
        }

        RelativeLayout p1 = (RelativeLayout) getViewById(ViewIds.Id.mRlTopViewNormal);
        Intrinsics.checkNotNullExpressionValue(p1, StringDecoder.decode(""));
        p1.setVisibility(bookViewVis);

        RelativeLayout p2 = (RelativeLayout) getViewById(ViewIds.Id.mRlTopViewEdit);
        Intrinsics.checkNotNullExpressionValue(p2, StringDecoder.decode(""));
        p2.setVisibility(recommendViewVis);

        if (recommendBook != null) {
            LinearLayout middleView = (LinearLayout) getViewById(ViewIds.Id.mLlMiddleView);
            Intrinsics.checkNotNullExpressionValue(middleView, StringDecoder.decode(""));
            middleView.setVisibility(bookViewVis);
        } else {
            LinearLayout middleView = (LinearLayout) getViewById(ViewIds.Id.mLlMiddleView);
            Intrinsics.checkNotNullExpressionValue(middleView, StringDecoder.decode(""));
            middleView.setVisibility(View.GONE);
        }

        TextView deleteView = (TextView) getViewById(ViewIds.Id.mTvDelete);
        Intrinsics.checkNotNullExpressionValue(deleteView, StringDecoder.decode(""));
        deleteView.setVisibility(recommendViewVis);
    }

    @Override
    public void showBookshelf(List<CollBookBeanWrapper> books) {
        // Replaces the adapter's list, then sets the scroll listener's visible threshold to the
        // number of recommended entries that the adapter reports for the new list.
        Intrinsics.checkNotNullParameter(books, StringDecoder.decode(""));

        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + books.size());
            for (CollBookBeanWrapper b : books) {
                Log.d(TAG, StringDecoder.decode("") + b.getBookData().getTitle()
                        + StringDecoder.decode("") + b.getBookData().getLastReadTime());
            }
        }

        BookCollAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        adapter.setBooks(books);
        GridScrollListener scrollListener = this.scrollListener;
        if (scrollListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        scrollListener.setVisibleThreshold(adapter.countRecommended());
    }

    /**
     * Bridge that lets the missing-file dialog in the click listener open the private delete
     * dialog.
     */
    public static final void showDeleteDialog(BookShelfFragment fragment, BookCollBean bean) {
        fragment.showDeleteDialogFor(bean);
    }

    @Override
    public void showErrorMessage(String error) {
        Intrinsics.checkNotNullParameter(error, StringDecoder.decode(""));
        // The error text is not shown; only debug builds log a fixed message.
        if (BuildConfig.DEBUG) Log.d(TAG, StringDecoder.decode(""));
    }

    @Override
    public void showToast(String info) {
        // Ignores the info text and only hides the recommendation area.
        LinearLayout middleView = (LinearLayout) getViewById(ViewIds.Id.mLlMiddleView);
        Intrinsics.checkNotNullExpressionValue(middleView, StringDecoder.decode(""));
        middleView.setVisibility(View.GONE);
    }

    @Override
    public void showState(int state) {
    }

    @Override
    protected int getLayoutId() {
        return com.zhufeng.reader.R.layout.b2;
    }

    /**
     * Asks for the overlay permission at most once per interval: the time of the last request is
     * read from SharedPrefs, and a request is made only when that many days have passed and the
     * permission is missing.
     */
    private final void checkOverlayPermission() {
        if (BuildConfig.DEBUG) Log.d(TAG, StringDecoder.decode(""));
        int intervalDays = ReaderSettings.COMPANION.createInstance().getPageSize();
        SharedPrefs kv = SharedPrefs.companion.getInstance();

        // The stored time defaults to 0, so with no earlier request the check passes. With an
        // intervalDays of 3, the threshold is 3 × 24 × 3600 × 1000 = 259,200,000 ms; the long cast
        // comes first, so the product cannot overflow an int.
        long withinThresh = kv.getLong(StringDecoder.decode(""), 0L);
        // Do not ask again while the last request is younger than the configured number of days
        if (System.currentTimeMillis() - withinThresh < (long) intervalDays * 24L * 3600L * 1000L) {
            if (BuildConfig.DEBUG) Log.d(TAG, StringDecoder.decode("") + intervalDays
                    + StringDecoder.decode(""));
            return;
        }

        // ROMs matched by RomPermissionUtils are checked through AppOpsChecker; on other ROMs, API
        // 23 and later use Settings.canDrawOverlays, and older versions never trigger a request.
        if (RomPermissionUtils.isRomMatch()) {
            if (BuildConfig.DEBUG) {
                Context debugContext = getContext();
                if (debugContext == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkNotNullExpressionValue(debugContext, StringDecoder.decode(""));
                Log.d(TAG, StringDecoder.decode("")
                        + AppOpsChecker.INSTANCE.isFloatingPermissionGranted(debugContext));
            }

            Context context = getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            if (!AppOpsChecker.INSTANCE.isFloatingPermissionGranted(context)) {
                this.requestOverlayPermission();
            }
        } else if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(getContext())) {
            this.requestOverlayPermission();
        }

    }

    /**
     * Records the request time as soon as the settings screen opens, so checkOverlayPermission
     * waits a full interval before asking again, whether or not the permission was granted.
     */
    private final void requestOverlayPermission() {
        PermissionGuide.INSTANCE.openPermissionSettings(getActivity());
        SharedPrefs.companion.getInstance().putLong(StringDecoder.decode(""), System.currentTimeMillis());
    }

    /**
     * On confirm, it deletes the file at the cover path if the box is checked, then removes the
     * collection entry and the reading record through BookRepository and drops the book from the
     * adapter; cancel does nothing.
     */
    private final void showDeleteDialogFor(final BookCollBean bean) {
        View view = LayoutInflater.from(this.getContext()).inflate(com.zhufeng.reader.R.layout.ax, null);
        // Tapping the text beside the check box toggles it through CheckBoxToggleListener.
        final CheckBox checkBox = (CheckBox) view.findViewById(com.zhufeng.reader.R.id.c_);
        ((TextView) view.findViewById(com.zhufeng.reader.R.id.mv)).setOnClickListener(new CheckBoxToggleListener(checkBox));
        Context context = this.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }

        new AlertDialog.Builder(context)
                .setTitle((CharSequence) this.getString(com.zhufeng.reader.R.string.b1))
                .setView(view)
                .setPositiveButton((CharSequence) this.getResources().getString(com.zhufeng.reader.R.string.f7), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        Intrinsics.checkNotNullExpressionValue(checkBox, StringDecoder.decode(""));
                        // The check box asks whether the local file is deleted as well
                        if (checkBox.isChecked()) {
                            // The progress dialog is shown and dismissed inside this same click
                            // handler, around the file deletion.
                            ProgressDialog dialog = new ProgressDialog(BookShelfFragment.this.getContext());
                            dialog.setMessage((CharSequence) BookShelfFragment.this.getString(com.zhufeng.reader.R.string.b0));
                            dialog.show();
                            File file = new File(bean.getCover());
                            if (file.exists()) {
                                file.delete();
                            }

                            dialog.dismiss();
                        }

                        // deleteBookColl reports through BookDeleteCallback, which only logs in
                        // debug builds; deleteBookRecord gets no callback, and the adapter entry
                        // is removed right after both calls return.
                        BookRepository.Companion.getInstance().deleteBookColl(bean, new BookDeleteCallback());

                        BookRepository.Companion.getInstance().deleteBookRecord(bean.getBookId(), null);

                        getAdapter(BookShelfFragment.this).removeBook(bean);
                    }
                })
                .setNegativeButton((CharSequence) this.getResources().getString(com.zhufeng.reader.R.string.f4), (DialogInterface.OnClickListener) null)
                .show();
    }

    public static final BookData getRecommendBook(BookShelfFragment fragment) {
        return fragment.recommendBook;
    }

    @Override
    protected void onVisibilityChanged(boolean visibility) {
        super.onVisibilityChanged(visibility);
        // Re-sends the display event each time the fragment becomes visible while the
        // recommendation area is shown; the null checks cover getViewById finding no root view.
        if (visibility) {
            LinearLayout middleView = (LinearLayout) getViewById(ViewIds.Id.mLlMiddleView);
            if (middleView != null && middleView.getVisibility() == View.VISIBLE) {
                RecommendBookView recommendView = (RecommendBookView) getViewById(ViewIds.Id.mRecommendBook);
                if (recommendView != null) {
                    recommendView.dispatchDisplay();
                }
            }

        }
    }

    @Override
    protected void lazyLoad(Bundle bundle) {
        super.lazyLoad(bundle);
        // The overlay permission check runs on lazy load rather than when the fragment is created.
        this.checkOverlayPermission();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache15;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void hideState() {
    }

    @Override
    public View getViewById(int id) {
        // Each id is searched once and then served from the map. A null result from findViewById
        // is stored too, but a stored null reads as a miss, so the search repeats on the next
        // call; with no root view, null is returned and nothing is stored.
        if (this.viewCache15 == null) {
            this.viewCache15 = new HashMap();
        }

        View cached = (View) this.viewCache15.get(id);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            cached = root.findViewById(id);
            this.viewCache15.put(id, cached);
        }

        return cached;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here stops views of the destroyed hierarchy from being returned after
        // a new view is created.
        this.clearViewCache();
    }

    public static final void setEditing(BookShelfFragment fragment, boolean editing) {
        fragment.updateTopBars(editing);
    }

    /**
     * Sets only the select-all flag; each caller follows it with updateSelectAllText so that the
     * label matches.
     */
    public static final void setEditModeFlag(BookShelfFragment fragment, boolean value) {
        fragment.editMode = value;
    }

    public static final boolean isEditMode(BookShelfFragment fragment) {
        return fragment.editMode;
    }

    public static final void updateSelectAllText(BookShelfFragment fragment) {
        fragment.refreshSelectAllText();
    }

    /**
     * Holds no members; the constructor taking the marker only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
