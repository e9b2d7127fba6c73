/*
 * Drives the bookshelf screen: it shows locally stored book collections, merges in the remote
 * shelf, saves the user's checked selection, fetches recommendations and re-adds recommended
 * books. loadBookshelf shows local books first, then, only while ReaderSettings2 reports not
 * rated, pulls the remote shelf, refills collBookIds from it and appends server books absent
 * locally to the same list before showing it again. saveBookshelf reads collBookIds, so nothing is
 * appended to preferences until a remote load has filled it. Each asynchronous chain is registered
 * through addDisposable, and each view call is skipped when getView returns null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.req.RecommendBookReq;
import com.dorvavik.reader.provider.data.resp.BaseResp;
import com.dorvavik.reader.provider.model.bean.BookCollBean;
import com.dorvavik.reader.provider.model.bean.BookData;
import com.dorvavik.reader.provider.model.bean.CollBookBeanWrapper;

import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class BookShelfPresenter extends BasePresenter<BookshelfContract.BookshelfView>
        implements BookshelfContract.BookshelfPresenter {

    private static final String TAG = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);
    /**
     * Book ids from the latest remote shelf response, cleared and refilled inside loadBookshelf's
     * map step and read by saveBookshelf; empty until the first remote load completes.
     */
    private final ArrayList<String> collBookIds = new ArrayList<>();

    /**
     * Static accessors let the anonymous Function and Consumer classes below reach the private
     * list and the view through BookShelfPresenter.this.
     */
    public static final ArrayList getCollBookIds(BookShelfPresenter presenter) {
        return presenter.collBookIds;
    }

    public static final BookshelfContract.BookshelfView getViewOf(BookShelfPresenter presenter) {
        return presenter.getView();
    }

    /**
     * Acts only on checked wrappers: their ids are collected for deleteBooks, and any checked
     * wrapper whose isRecommend is true sets the flag that later triggers markRated. Unchecked
     * wrappers are ignored; an empty list still calls deleteBooks with an empty id list.
     */
    @Override
    public void saveBookshelf(ArrayList<CollBookBeanWrapper> booksWrapper) {
        Intrinsics.checkNotNullParameter(booksWrapper, StringDecoder.decode(""));
        ArrayList savedIds = new ArrayList<>();
        boolean recommended = false;
        for (CollBookBeanWrapper wrapper : booksWrapper) {
            if (wrapper.isChecked()) {
                if (BuildConfig.DEBUG) {
                    Log.d(TAG, StringDecoder.decode("") + wrapper.getBookData().getTitle()
                            + StringDecoder.decode("") + wrapper.isRecommend());
                }

                String bookId = wrapper.getBookData().getBookId();
                savedIds.add(bookId);
                if (wrapper.isRecommend()) {
                    recommended = true;
                }

                // Only ids already in the remote shelf are recorded: the id, prefixed with '#', is
                // appended to a string read from preferences and written back, e.g. read "x#a"
                // plus id "b" gives "x#a#b".
                if (this.collBookIds.contains(bookId)) {
                    if (BuildConfig.DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }

                    String logMsg = SharedPrefs.Companion.getInstance().getString(StringDecoder.decode(""), "");
                    if (BuildConfig.DEBUG) {
                        Log.d(TAG, StringDecoder.decode("") + logMsg);
                    }

                    StringBuilder builder = new StringBuilder();
                    builder.append(logMsg);
                    builder.append("#" + bookId);
                    if (BuildConfig.DEBUG) {
                        Log.d(TAG, StringDecoder.decode("") + builder);
                    }

                    SharedPrefs prefs = SharedPrefs.Companion.getInstance();
                    String collectIds = StringDecoder.decode("");
                    String ids = builder.toString();
                    Intrinsics.checkNotNull(ids, StringDecoder.decode(""));
                    prefs.putString(collectIds, ids);
                }
            }
        }

        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + booksWrapper.size() + StringDecoder.decode("") + recommended);
        }

        // Ids of all checked wrappers go to deleteBooks in a single call, with no callback.
        BookRepository.Companion.getInstance().deleteBooks((List) savedIds, null);
        // markRated runs once, after the loop, only if at least one checked wrapper was a
        // recommendation; loadBookshelf's remote step is gated on ReaderSettings2.isRated().
        if (recommended) {
            ReaderSettings2.INSTANCE.markRated();
        }
    }

    /**
     * Local collections are shown at once as wrappers with both flags false and the state view is
     * hidden before any remote work; openId and isCustomer go straight to BookShelfRepository.
     */
    @Override
    public void loadBookshelf(String openId, boolean isCustomer) {
        Intrinsics.checkNotNullParameter(openId, StringDecoder.decode(""));
        List<BookCollBean> books = BookRepository.Companion.getInstance().getBookColls();
        // Both lists are captured by the map function below, which appends to the same list
        // already handed to showBookshelf.
        ArrayList recommendList = new ArrayList<>();
        ArrayList localBookIds = new ArrayList<>();
        for (BookCollBean collBook : books) {
            localBookIds.add(collBook.getBookId());
            recommendList.add(new CollBookBeanWrapper(collBook, false, false));
        }

        BookshelfContract.BookshelfView local = getView();
        if (local != null) {
            local.showBookshelf((List) recommendList);
        }

        BookshelfContract.BookshelfView local2 = getView();
        if (local2 != null) {
            local2.hideState();
        }

        if (!ReaderSettings2.INSTANCE.isRated()) {
            if (BuildConfig.DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }

            // The remote shelf is mapped to the merged list, turned into a Single by
            // singleOrError, which fails unless the source emits exactly one item, then given
            // ApplyScheduler's scheduling before subscribing.
            Disposable disposable = BookShelfRepository.Companion.getInstance().loadBookShelf(openId, isCustomer).map((Function) new Function() {
                @Override
                public Object apply(Object o) {
                    return apply((List) o);
                }

                public final ArrayList apply(List bookShelfBeanList) {
                    Intrinsics.checkNotNullParameter(bookShelfBeanList, StringDecoder.decode(""));
                    String historyIds = SharedPrefs.Companion.getInstance().getString(StringDecoder.decode(""), "");
                    boolean hasMissingHistory = true;
                    // Split with limit 0 keeps empty pieces, which the search loop below skips.
                    List historyIdList = StringsKt.split((CharSequence) historyIds,
                            new String[]{StringDecoder.decode("")}, false, 0);
                    if (BuildConfig.DEBUG) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + historyIds);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + historyIdList);
                    }

                    // Refilled before the search so the membership checks reflect only this
                    // response.
                    BookShelfPresenter.getCollBookIds(BookShelfPresenter.this).clear();
                    for (BookCollBean collBook : (Iterable<BookCollBean>) bookShelfBeanList) {
                        BookShelfPresenter.getCollBookIds(BookShelfPresenter.this).add(collBook.getBookId());
                    }

                    if (BuildConfig.DEBUG) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("")
                                + BookShelfPresenter.getCollBookIds(BookShelfPresenter.this));
                    }

                    // Look for a saved id that is no longer on the server shelf
                    Iterator iterator = historyIdList.iterator();
                    String historyId;
                    // hasMissingHistory stays true only if some non-empty history id is absent
                    // from collBookIds; running out of ids sets it false. E.g. history ["", "a"]
                    // with server ids {a, b} gives false, while history ["d"] gives true.
                    do {
                        if (!iterator.hasNext()) {
                            hasMissingHistory = false;
                            break;
                        }
                        historyId = (String) iterator.next();
                        if (BuildConfig.DEBUG) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + historyId);
                        }
                    } while (TextUtils.isEmpty((CharSequence) historyId)
                            || BookShelfPresenter.getCollBookIds(BookShelfPresenter.this).contains(historyId));

                    if (BuildConfig.DEBUG) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + hasMissingHistory);
                    }

                    // Only server books missing from the local collection are added, with the
                    // third wrapper flag true. With a missing history id every such book is added
                    // and an empty string is written to a preference each time; otherwise books
                    // listed in history are skipped, e.g. server {a, b}, local {a}, history ["b"]
                    // adds nothing.
                    for (BookCollBean collBook : (Iterable<BookCollBean>) bookShelfBeanList) {
                        if (BuildConfig.DEBUG) {
                            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + collBook.getTitle());
                        }

                        if (!localBookIds.contains(collBook.getBookId())) {
                            if (hasMissingHistory) {
                                recommendList.add(new CollBookBeanWrapper(collBook, false, true));
                                SharedPrefs.Companion.getInstance().putString(StringDecoder.decode(""), "");
                                continue;
                            }
                            if (!historyIdList.contains(collBook.getBookId())) {
                                recommendList.add(new CollBookBeanWrapper(collBook, false, true));
                            }
                        }
                    }

                    return recommendList;
                }
            }).singleOrError().compose((SingleTransformer) ApplyScheduler.INSTANCE).subscribe((Consumer) new Consumer<ArrayList<CollBookBeanWrapper>>() {
                @Override
                public final void accept(ArrayList<CollBookBeanWrapper> booksWrapper) {
                    if (BuildConfig.DEBUG) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + booksWrapper.size());
                    }

                    BookshelfContract.BookshelfView local = BookShelfPresenter.getViewOf(BookShelfPresenter.this);
                    if (local != null) {
                        Intrinsics.checkNotNull(booksWrapper, StringDecoder.decode(""));
                        local.showBookshelf((List) booksWrapper);
                    }

                    BookshelfContract.BookshelfView local2 = BookShelfPresenter.getViewOf(BookShelfPresenter.this);
                    if (local2 != null) {
                        local2.hideState();
                    }
                }
            }, (Consumer) new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    if (BuildConfig.DEBUG) {
                        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + throwable);
                    }

                    BookshelfContract.BookshelfView local = BookShelfPresenter.getViewOf(BookShelfPresenter.this);
                    if (local != null) {
                        local.showErrorMessage(throwable.toString());
                    }

                    BookshelfContract.BookshelfView local2 = BookShelfPresenter.getViewOf(BookShelfPresenter.this);
                    if (local2 != null) {
                        local2.hideState();
                    }
                }
            });
            Intrinsics.checkNotNull(disposable, StringDecoder.decode(""));
            this.addDisposable(disposable);
        }
    }

    /**
     * Requests recommendations with the stored access token on the io scheduler and delivers
     * results on the Android main thread. Success requires code 1 and a non-empty data list; any
     * other response shows its message as a toast.
     */
    @Override
    public void loadRecommend() {
        RecommendBookReq req = new RecommendBookReq(ReaderSettings2.INSTANCE.getAccessToken(), 2, null);
        Disposable disposable = BookApi.SHARED.getInstance().getRecommendBooks(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) new Consumer() {
                    @Override
                    public void accept(Object o) {
                        accept((BaseResp) o);
                    }

                    public final void accept(BaseResp<List<BookData>> resp) {
                        if (resp.getCode() == 1 && !((Collection<BookData>) resp.getData()).isEmpty()) {
                            BookshelfContract.BookshelfView local = BookShelfPresenter.getViewOf(BookShelfPresenter.this);
                            if (local != null) {
                                local.showRecommend(resp.getData());
                            }
                        } else {
                            BookshelfContract.BookshelfView local = BookShelfPresenter.getViewOf(BookShelfPresenter.this);
                            if (local != null) {
                                local.showToast(resp.getMessage());
                            }
                        }
                    }
                }, (Consumer) new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        BookshelfContract.BookshelfView local = BookShelfPresenter.getViewOf(BookShelfPresenter.this);
                        if (local != null) {
                            // Failures show a fixed string resource rather than the throwable's
                            // text.
                            local.showToast(AppContextHolder.getContext().getString(com.zhufeng.reader.R.string.fx));
                        }
                    }
                });
        Intrinsics.checkNotNull(disposable, StringDecoder.decode(""));
        this.addDisposable(disposable);
    }

    /**
     * Acts only on wrappers whose isRecommend is true, handing their book to addToShelf with a
     * RecommendCallback; other wrappers are left untouched.
     */
    @Override
    public void removeBook(CollBookBeanWrapper wrapper) {
        Intrinsics.checkNotNullParameter(wrapper, StringDecoder.decode(""));
        if (wrapper.isRecommend()) {
            BookRepository.Companion.getInstance().addToShelf(wrapper.getBookData(),
                    (BookRepository.BookCallback) new RecommendCallback(wrapper), -1);
        }
    }

    /**
     * Holds no members; the DefaultConstructorMarker constructor only delegates to the private one
     * so the static Companion field can be built.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
