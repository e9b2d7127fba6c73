/*
 * Requests pages of design boards from two endpoints and shows them on the attached view.
 * requestDesignList calls getSelectedBoard and requestDesignPage calls getEndBoard. Otherwise both
 * send the id and page with a page size of 20, run on the IO scheduler, deliver on the main thread
 * and register through addDisposable. Page 1 drives the loading and error UI: loading shows before
 * the call and hides after success, and a failure shows a state. Later pages only pass content to
 * showContent on success and stay silent on failure.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.req.DesignBookReq;
import com.dorvavik.reader.provider.data.resp.BaseResp;
import com.dorvavik.reader.provider.model.bean.BookCategoryPageContent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DesignBookPresenter extends BasePresenter<DesignBookContract.View2> implements DesignBookContract.Presenter {

    private static final String TAG = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);

    @Override
    public void requestDesignList(String id,int page) {
        // Only the first page shows the loading indicator; later pages load without it.
        if (page == 1 && this.getView() != null) {
            this.getView().showLoading();
        }

        // Twenty items per page, fixed for every call. The page is passed through unchanged, and
        // page 1 is also the default that DefaultImpls supplies.
        DesignBookReq request = new DesignBookReq(id, page, 20);
        Disposable disposable = BookApi.SHARED.getInstanceLazy().getSelectedBoard(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResp<BookCategoryPageContent>>() {
                    @Override
                    public final void accept(BaseResp<BookCategoryPageContent> resp) {
                        // Code 1 is success. Content is shown for every page, but hideLoading runs
                        // only for page 1, matching the showLoading done before the call.
                        if (resp.getCode() == 1) {
                            if (DesignBookPresenter.this.getView() != null) {
                                DesignBookPresenter.this.getView().showContent(resp.getData());
                            }

                            if (page == 1 && DesignBookPresenter.this.getView() != null) {
                                DesignBookPresenter.this.getView().hideLoading();
                            }
                        } else if (page == 1 && DesignBookPresenter.this.getView() != null) {
                            // Non-success codes show state 0 only for page 1; on later pages they
                            // are dropped and the current content stays.
                            DesignBookPresenter.this.getView().showState(0);
                        }

                    }
                }, (Consumer) (new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable e) {
                        // Errors on pages after the first are ignored, so a failed load of a later
                        // page leaves the view unchanged.
                        if (page == 1) {
                            if (DesignBookPresenter.this.getView() != null) {
                                DesignBookPresenter.this.getView().showState(NetworkErrorClassifier.classifyNetworkError(e));
                            }
                        }
                    }
                }));
        this.addDisposable(disposable);
    }

    @Override
    public void requestDesignPage(String id, int page) {
        // Same first-page loading rule as requestDesignList.
        if (page == 1 && this.getView() != null) {
            this.getView().showLoading();
        }

        DesignBookReq request = new DesignBookReq(id, page, 20);
        // The endpoint is the only difference from requestDesignList; the request shape, page size
        // and UI handling are identical.
        Disposable disposable = BookApi.SHARED.getInstanceLazy().getEndBoard(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResp<BookCategoryPageContent>>() {
                    @Override
                    public final void accept(BaseResp<BookCategoryPageContent> resp) {
                        if (resp.getCode() == 1) {
                            if (DesignBookPresenter.this.getView() != null) {
                                DesignBookPresenter.this.getView().showContent(resp.getData());
                            }

                            if (page == 1 && DesignBookPresenter.this.getView() != null) {
                                DesignBookPresenter.this.getView().hideLoading();
                            }
                        } else if (page == 1 && DesignBookPresenter.this.getView() != null) {
                            DesignBookPresenter.this.getView().showState(0);
                        }

                    }
                }, (Consumer) (new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable e) {
                        if (page == 1) {
                            if (DesignBookPresenter.this.getView() != null) {
                                DesignBookPresenter.this.getView().showState(NetworkErrorClassifier.classifyNetworkError(e));
                            }
                        }
                    }
                }));
        this.addDisposable(disposable);
    }

    /**
     * Has no members. The marker constructor delegates to the private one so the static Companion
     * field can be built.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
