/*
 * Presenter for a book detail screen that makes three kinds of request through BookApi's shared
 * instance: it loads a book's detail, loads recommended books, and fetches a book's catalog before
 * storing the book on the shelf through BookRepository. Each request runs on an io thread and
 * delivers its result on the Android main thread. A response code of 1 counts as success, and any
 * other code or an error moves the attached view to an empty, default or classified error state.
 * Every view call reads getView first and is skipped when it returns null, so results that arrive
 * after the view is gone are dropped.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.dorvavik.reader.provider.data.req.RecommendBookReq;
import com.dorvavik.reader.provider.data.resp.BaseResp;
import com.dorvavik.reader.provider.model.bean.BBookChapter;
import com.dorvavik.reader.provider.model.bean.BBookDetail;
import com.dorvavik.reader.provider.model.bean.BookCollBean;
import com.dorvavik.reader.provider.model.bean.BookData;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

import com.dorvavik.reader.app.StringDecoder;

public final class BookDetailPresenter extends BasePresenter<BookDetailContract.BookDetailView> implements BookDetailContract.BookDetailPresenter {
    @Override
    public void loadBookDetailById(String str) {
        // A null id is rejected before any request is built; fetchBookDetail does the actual work.
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        fetchBookDetail(str);
    }

    @Override
    public void addToBookshelf(BookCollBean bookCollBean) {
        // A null bean is ignored, so no request is made and the view is not touched.
        if (bookCollBean != null) {
            RequestBody buildCatalogParams = RequestParams.of(bookCollBean.getBookId());
            // The first subscribeOn puts the catalog request on an io thread. The later
            // subscribeOn(mainThread) is where subscription starts, so the doOnSubscribe callback
            // calls showLoading on the main thread.
            BookApi.SHARED.getInstanceLazy().getCatalog(buildCatalogParams).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable disposable) {
                    BookDetailContract.BookDetailView view = BookDetailPresenter.this.getView();
                    if (view != null) {
                        view.showLoading();
                    }
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BBookChapter>() {
                @Override
                public final void accept(BBookChapter bBookChapter) {
                    if (bBookChapter.getCode() == 1) {
                        // On success, the fetched chapter list and the current time are written
                        // into the bean before it goes to the shelf, so the stored entry carries
                        // both.
                        bookCollBean.setBookChapters(bBookChapter.getData());
                        bookCollBean.setLastReadTime(System.currentTimeMillis());
                        BookRepository.Companion.getInstance().addToShelf(bookCollBean, null, -1);
                        BookDetailContract.BookDetailView view = BookDetailPresenter.this.getView();
                        if (view != null) {
                            view.hideLoadingState();
                            return;
                        }
                        return;
                    }
                    // Any code other than 1 shows the empty state instead of hiding the loader,
                    // and the book is not stored.
                    BookDetailContract.BookDetailView view2 = BookDetailPresenter.this.getView();
                    if (view2 != null) {
                        view2.showEmpty();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable th) {
                    // A failed catalog request also ends in the empty state, and the book is not
                    // added to the shelf.
                    BookDetailContract.BookDetailView view = BookDetailPresenter.this.getView();
                    if (view != null) {
                        view.showEmpty();
                    }
                }
            });
        }
    }

    private final void fetchBookDetail(String str) {
        RequestBody buildBookDetailParams = RequestParams.withId(str);
        Disposable subscribe = BookApi.SHARED.getInstanceLazy().getBookDetail(buildBookDetailParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BBookDetail>() {
            @Override
            public final void accept(BBookDetail bBookDetail) {
                // On code 1, the detail data is shown first and then the state overlay is hidden.
                // Each step reads getView again in case it has become null in between.
                if (bBookDetail.getCode() == 1) {
                    BookDetailContract.BookDetailView view = BookDetailPresenter.this.getView();
                    if (view != null) {
                        view.showBookDetail(bBookDetail.getData());
                    }
                    BookDetailContract.BookDetailView view2 = BookDetailPresenter.this.getView();
                    if (view2 != null) {
                        view2.hideState();
                        return;
                    }
                    return;
                }
                BookDetailContract.BookDetailView view3 = BookDetailPresenter.this.getView();
                if (view3 != null) {
                    // Non-success codes get the default state. The mask argument 1 makes the
                    // helper use the default for its first parameter, so the 0 passed here is
                    // ignored.
                    FloatingView.View2.DefaultImpls.showStateDefault(view3, 0, 1, null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                BookDetailContract.BookDetailView view = BookDetailPresenter.this.getView();
                if (view != null) {
                    Intrinsics.checkNotNullExpressionValue(th, StringDecoder.decode(""));
                    // NetworkErrorClassifier maps the throwable to a state value, which the view
                    // then shows.
                    view.showState(NetworkErrorClassifier.classifyNetworkError(th));
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, StringDecoder.decode(""));
        // The returned Disposable is passed to the base presenter's addDisposable.
        addDisposable(subscribe);
    }

    @Override
    public void loadBooks(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        // The recommendation request is built from both arguments, with a fixed 1 between them.
        RecommendBookReq recommendBookReq = new RecommendBookReq(str, 1, str2);
        Disposable subscribe = BookApi.SHARED.getInstanceLazy().getRecommendBooks(recommendBookReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                // The raw Consumer receives Object, so this bridge casts to BaseResp and forwards
                // to the typed overload below.
                accept((BaseResp) obj);
            }

            public final void accept(BaseResp<List<BookData>> baseResp) {
                // Books are shown only when the code is 1 and the list has at least one entry. An
                // empty list or any other code just hides the loading indicator, and the view gets
                // no list.
                if (baseResp.getCode() == 1 && !baseResp.getData().isEmpty()) {
                    BookDetailContract.BookDetailView view = BookDetailPresenter.this.getView();
                    if (view != null) {
                        view.showBooks(baseResp.getData());
                        return;
                    }
                    return;
                }
                BookDetailContract.BookDetailView view2 = BookDetailPresenter.this.getView();
                if (view2 != null) {
                    view2.hideLoading();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                BookDetailContract.BookDetailView view = BookDetailPresenter.this.getView();
                if (view != null) {
                    // A failed request is handled the same way as an empty result: the loading
                    // indicator is hidden and nothing is shown.
                    view.hideLoading();
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, StringDecoder.decode(""));
        addDisposable(subscribe);
    }
}
