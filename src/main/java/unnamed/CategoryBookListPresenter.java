/*
 * Presenter for a categorised book list that loads a first listing and then further pages filtered
 * by a set of chosen filter items. Two pieces of mutable state persist across calls: the current
 * page number and whether the server reported a next page. Both are read and changed on the main
 * thread, where results are observed. A paged load moves the page counter first and then builds
 * the request from the filters. If the response fails or an error occurs, the counter moves back
 * so the next try asks for the same page. Responses with code 1 are shown and update hasMore;
 * other codes put the view into a default or classified error state.
 */
package unnamed;

import android.util.Log;

import com.dorvavik.reader.provider.model.bean.BBookListCategory;

import defPackage.CategoryFilterLayout;

import java.util.Map;

import com.dorvavik.reader.app.StringDecoder;
import com.google.gson.JsonArray;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

public final class CategoryBookListPresenter extends BasePresenter<BookListContract.BookListView> implements BookListContract.BookListPresenter {
    public static final Companion Companion = new Companion(null);
    /**
     * The log line in loadBookListPage is written only when BuildConfig.DEBUG is true.
     */
    private static final boolean DEBUG = BuildConfig.DEBUG;
    public static final String TAG = StringDecoder.decode("");
    /**
     * Number of the last requested page, starting at 1. Only loadBookListPage changes it.
     */
    private int page = 1;
    /**
     * Set from the hasNextPage flag of each successful response. While it is false, load-more
     * calls return without making a request.
     */
    private boolean hasMore = true;

    @Override
    public void loadBookList(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        // The request is built from the id alone by RequestParams.ofDefaults, and this call does
        // not change page.
        RequestBody buildBookListParams = RequestParams.ofDefaults(str);
        Disposable subscribe = BookApi.SHARED.getInstanceLazy().getBookList(buildBookListParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BBookListCategory>() {
            @Override
            public final void accept(BBookListCategory bBookListCategory) {
                if (bBookListCategory.getCode() == 1) {
                    BookListContract.BookListView view = CategoryBookListPresenter.this.getView();
                    if (view != null) {
                        view.showBookList(bBookListCategory.getData());
                    }
                    BookListContract.BookListView view2 = CategoryBookListPresenter.this.getView();
                    if (view2 != null) {
                        view2.hideState();
                    }
                    // hasMore is updated from the same response after the view calls, so a
                    // following load-more call knows whether another page exists.
                    CategoryBookListPresenter.this.hasMore = bBookListCategory.getData().getPageContent().getHasNextPage();
                    return;
                }
                BookListContract.BookListView view3 = CategoryBookListPresenter.this.getView();
                if (view3 != null) {
                    FloatingView.View2.DefaultImpls.showStateDefault(view3, 0, 1, null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                BookListContract.BookListView view = CategoryBookListPresenter.this.getView();
                if (view != null) {
                    Intrinsics.checkNotNullExpressionValue(th, StringDecoder.decode(""));
                    view.showState(NetworkErrorClassifier.classifyNetworkError(th));
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, StringDecoder.decode(""));
        addDisposable(subscribe);
    }

    @Override
    public void loadBookListPage(String str, Map<Integer, CategoryFilterLayout.FilterItem> map, boolean z) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(map, StringDecoder.decode(""));
        // z marks a load-more call. If more pages exist the counter advances, for example from 2
        // to 3; if not, the call ends here with only a debug log. Any other call restarts from
        // page 1.
        if (z) {
            if (!this.hasMore) {
                if (DEBUG) {
                    Log.d(TAG, StringDecoder.decode(""));
                    return;
                }
                return;
            }
            this.page++;
        } else {
            this.page = 1;
        }
        // Each of the four filter values stays null unless a matching entry sets it, and a null
        // value is passed to RequestParams.full as is.
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        // The map key selects which filter parameter the item's id fills.
        for (Map.Entry<Integer, CategoryFilterLayout.FilterItem> entry : map.entrySet()) {
            // Entries whose id equals the decoded constant are skipped, and so are keys outside 0
            // to 3.
            if (!Intrinsics.areEqual(entry.getValue().getId(), StringDecoder.decode(""))) {
                int intValue = entry.getKey().intValue();
                if (intValue == 0) {
                    str4 = entry.getValue().getId();
                } else if (intValue == 1) {
                    str2 = entry.getValue().getId();
                } else if (intValue == 2) {
                    // For key 2, the id is wrapped as a one-element JSON array string instead of
                    // being passed bare.
                    JsonArray stringArray = new JsonArray();
                    stringArray.add(entry.getValue().getId());
                    str5 = stringArray.toString();
                } else if (intValue == 3) {
                    str3 = entry.getValue().getId();
                }
            }
        }
        // Argument order differs from the key order. Key 1 goes second, key 2 third, key 0 fifth
        // and key 3 sixth, with the page number fourth.
        RequestBody buildBookListPageParams = RequestParams.full(str, str2, str5, Integer.valueOf(this.page), str4, str3);
        Disposable subscribe = BookApi.SHARED.getInstanceLazy().getBookList(buildBookListPageParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BBookListCategory>() {
            @Override
            public final void accept(BBookListCategory bBookListCategory) {
                if (bBookListCategory.getCode() == 1) {
                    BookListContract.BookListView view = CategoryBookListPresenter.this.getView();
                    if (view != null) {
                        // z is passed through so the view can tell an appended page from a fresh
                        // first page.
                        view.showBookListPage(bBookListCategory.getData(), z);
                    }
                    BookListContract.BookListView view2 = CategoryBookListPresenter.this.getView();
                    if (view2 != null) {
                        view2.hideState();
                    }
                    CategoryBookListPresenter.this.hasMore = bBookListCategory.getData().getPageContent().getHasNextPage();
                    return;
                }
                BookListContract.BookListView view3 = CategoryBookListPresenter.this.getView();
                if (view3 != null) {
                    FloatingView.View2.DefaultImpls.showStateDefault(view3, 0, 1, null);
                }
                // A failed load-more rolls the counter back, for example from 3 to 2, so a retry
                // requests page 3 again. A fresh load stays on page 1.
                if (z) {
                    CategoryBookListPresenter categoryBookListPresenter = CategoryBookListPresenter.this;
                    categoryBookListPresenter.page--;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                // Errors roll the counter back in the same way before the error state is shown.
                if (z) {
                    CategoryBookListPresenter categoryBookListPresenter = CategoryBookListPresenter.this;
                    categoryBookListPresenter.page--;
                }
                BookListContract.BookListView view = CategoryBookListPresenter.this.getView();
                if (view != null) {
                    Intrinsics.checkNotNullExpressionValue(th, StringDecoder.decode(""));
                    view.showState(NetworkErrorClassifier.classifyNetworkError(th));
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, StringDecoder.decode(""));
        addDisposable(subscribe);
    }

    /**
     * Empty holder exposed through the outer class's Companion field; the marker constructor only
     * delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
