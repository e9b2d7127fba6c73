/*
 * Loads a page of board content over the network and passes the result to the attached view.
 * loadContent builds a request, runs it on the IO scheduler, delivers on the Android main thread
 * and registers the subscription through addDisposable. The third argument acts as a first-request
 * flag. Only when it is 1 is the view reset, loading hidden or an error state shown; for other
 * values a successful reply only updates content.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.req.BoardContentReq;
import com.dorvavik.reader.provider.data.resp.BaseResp;
import com.dorvavik.reader.provider.model.bean.BookCategoryPageContent;

public final class BoardContentPresenter extends BasePresenter<BoardContentContract.View2> implements BoardContentContract.Presenter {

    public static final String TAG = StringDecoder.decode("");
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    @Override
    public void loadContent(String id, String mId, int bookId) {
        // The reset happens before the request is sent, so a value of 1 clears the view at once
        // even if the call later fails.
        if (bookId == 1) {
            BoardContentContract.View2 view = this.getView();
            if (view != null) {
                view.resetState();
            }
        }

        // The first two arguments are passed in the opposite order to the parameter list (mId,
        // then id). The final 50 is fixed for every call.
        BoardContentReq request = new BoardContentReq(mId, id, bookId, 50);
        Disposable disposable = BookApi.SHARED.getInstanceLazy().getBoardContent(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResp<BookCategoryPageContent>>() {
                    @Override
                    public final void accept(BaseResp<BookCategoryPageContent> resp) {
                        // Code 1 counts as success. Any other code shows state 0 only when bookId
                        // is 1 and is ignored otherwise.
                        if (resp.getCode() == 1) {
                            BoardContentContract.View2 view = BoardContentPresenter.this.getView();
                            if (view != null) {
                                view.showContent(resp.getData());
                            }

                            if (bookId == 1) {
                                view = BoardContentPresenter.this.getView();
                                if (view != null) {
                                    view.hideLoading();
                                }
                            }
                        } else if (bookId == 1) {
                            BoardContentContract.View2 view = BoardContentPresenter.this.getView();
                            if (view != null) {
                                view.showState(0);
                            }
                        }

                    }
                }, (Consumer) new Consumer<Throwable>() {
                     @Override
                     public final void accept(Throwable throwable) {
                        // For bookId 1 the throwable is turned into a view state by
                        // NetworkErrorClassifier; for any other value the error is dropped and the
                        // current content stays.
                        if (bookId == 1) {
                            BoardContentContract.View2 view = BoardContentPresenter.this.getView();
                            if (view != null) {
                                 view.showState(NetworkErrorClassifier.classifyNetworkError(throwable));
                                }
                        }
                     }
                });
        this.addDisposable(disposable);
    }

    /**
     * Has no members. The public constructor taking a DefaultConstructorMarker delegates to the
     * private one so the static Companion field can be created.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
