/*
 * Loads the discovery book list into a FindBookView, trying the local cache first and the network
 * second. loadFindBooks subscribes to DiscoveryCacheSource through TransformerWrapper and
 * RequestTransformer. A cached list goes straight to the view, and any cache failure falls through
 * to loadBooks(true). loadBooks fetches from BookApi and saves successful non-empty responses
 * through CacheWriter before results reach the main thread. It then shows the list, a message or
 * an error state. The loading flag is the only state shared between calls, and it keeps a second
 * network request from starting while one is in flight.
 */
package unnamed;

import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.data.model.FindBookBean;
import com.dorvavik.reader.provider.data.req.DiscoveryBookReq;
import com.dorvavik.reader.provider.data.resp.BaseResp;
import com.zhufeng.reader.R;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 描述：发现书籍 Presenter
 */
public final class DiscoveryPresenter extends BasePresenter<FindBookContract.FindBookView> implements FindBookContract.FindBookPresenter {

    public static final String TAG = StringDecoder.decode("");
    public static final String PAGE_TAG = StringDecoder.decode("");

    public static final Companion companion = new Companion(null);
    /**
     * Set when the network request is subscribed and cleared in both the result handler and the
     * error handler; while it is true, loadBooks returns at once.
     */
    private boolean loading;

    @Override
    public void refresh() {
        // Goes straight to the network, skipping the cache, and passes false so that failures only
        // show a message and never switch to the error state view.
        loadBooks(false);
    }

    @Override
    public void loadFindBooks() {
        Observable<List<FindBookBean>> observable = Observable.create(DiscoveryCacheSource.INSTANCE);

        observable.compose(new TransformerWrapper(RequestTransformer.INSTANCE))
                .subscribe(new Observer<List<? extends FindBookBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Intrinsics.checkNotNullParameter(d, StringDecoder.decode(""));
                        FindBookContract.FindBookView view = getView();
                        if (view != null) {
                            // onSubscribe comes before the cache read, so the view is reset before
                            // any cached list can arrive.
                            view.resetState();
                        }
                    }

                    @Override
                    public void onNext(List<? extends FindBookBean> books) {
                        handleBooks((List<FindBookBean>) books);
                    }

                    private void handleBooks(List<FindBookBean> books) {
                        Intrinsics.checkNotNullParameter(books, StringDecoder.decode(""));

                        // The stored font size is read at display time and passed along with the
                        // cached books. CacheWriter sets it to 0 after each successful cache
                        // write, and the network path also passes 0.
                        int fontSize = ReaderSettings2.INSTANCE.getFontSize();
                        if (BuildConfig.DEBUG) {
                            Log.d(StringDecoder.decode(""),
                                    StringDecoder.decode("") + fontSize);
                        }

                        FindBookContract.FindBookView view = getView();
                        if (view != null) {
                            view.showFindBooks(books, fontSize);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkNotNullParameter(e, StringDecoder.decode(""));
                        if (BuildConfig.DEBUG) {
                            Log.i(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                        }
                        // Any cache failure, including a missing or unparsable file, starts a
                        // network load with isShowOnError true, so the error state view appears
                        // when neither source yields books. The source emits either onNext or
                        // onError, never both, so this fallback only runs when no cached list was
                        // shown.
                        loadBooks(true);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * isShowOnError is true only on the fallback from loadFindBooks and false from refresh. It
     * decides whether failures also switch the view to an error state on top of the message.
     */
    private void loadBooks(boolean isShowOnError) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + loading);
        }

        // A call made while a request is in flight is dropped, not queued. For example, if refresh
        // is called twice in quick succession, the second call returns here once loading is true,
        // so only one request runs.
        if (loading) {
            return;
        }

        String channel = AppInfo3.getVersionName2();
        Intrinsics.checkNotNullExpressionValue(channel, StringDecoder.decode(""));
        String token = ReaderSettings2.INSTANCE.getAccessToken();
        DiscoveryBookReq request = new DiscoveryBookReq(channel, token);

        // doOnSubscribe sits above subscribeOn(io), so loading is set on the io thread as the
        // request starts. doOnNext with CacheWriter also comes before observeOn, so the cache file
        // is written before the response is handed to the main thread.
        Disposable disposable = BookApi.SHARED.getInstanceLazy()
                .getDiscoveryBooks(request)
                .doOnSubscribe((io.reactivex.functions.Consumer)(new io.reactivex.functions.Consumer<Disposable>() {
                    public final void accept(Disposable it) {
                        loading = true;
                    }
                }))
                .doOnNext((io.reactivex.functions.Consumer)CacheWriter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<? super BaseResp<List<FindBookBean>>>)(new Consumer() {
                    public void accept(Object response) {
                        this.handleResponse((BaseResp<List<FindBookBean>>)response);
                    }

                    private void handleResponse(BaseResp<List<FindBookBean>> resp) {
                        loading = false;

                        if (BuildConfig.DEBUG) {
                            Log.d(StringDecoder.decode(""),
                                    StringDecoder.decode("") + resp.getCode()
                                            + StringDecoder.decode("") + resp.getData().size());
                        }

                        // There are three outcomes. Code 1 with books shows them with a font size
                        // of 0 and hides the state view. Code 1 with an empty list shows a
                        // message. Any other code shows a message ending in that code; for
                        // example, a code of 5 appends 5. Only the last two add the default state
                        // view, and only when isShowOnError is true.
                        if (resp.getCode() == 1) {
                            if (resp.getData().isEmpty()) {
                                FindBookContract.FindBookView view = getView();
                                if (view != null) {
                                    view.showMessage(StringDecoder.decode(""));
                                }

                                if (isShowOnError) {
                                    FindBookContract.FindBookView stateView = getView();
                                    if (stateView != null) {
                                        FloatingView.View2.DefaultImpls.showStateDefault(stateView, 0, 1, null);
                                    }
                                }
                            } else {
                                FindBookContract.FindBookView view = getView();
                                if (view != null) {
                                    view.showFindBooks(resp.getData(), 0);
                                }

                                FindBookContract.FindBookView stateView = getView();
                                if (stateView != null) {
                                    stateView.hideState();
                                }
                            }
                        } else {
                            FindBookContract.FindBookView view = getView();
                            if (view != null) {
                                view.showMessage(StringDecoder.decode("") + resp.getCode());
                            }

                            if (isShowOnError) {
                                FindBookContract.FindBookView stateView = getView();
                                if (stateView != null) {
                                    FloatingView.View2.DefaultImpls.showStateDefault(stateView, 0, 1, null);
                                }
                            }
                        }
                    }
                }), (Consumer)(new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable error) {
                        // loading is cleared first, so a failed request never blocks later loads.
                        loading = false;
                        if (BuildConfig.DEBUG) {
                            Log.e(StringDecoder.decode(""),
                                    StringDecoder.decode(""), error);
                        }

                        // The message comes from a string resource rather than from the throwable.
                        // The throwable only feeds NetworkErrorClassifier for the state view, and
                        // only when isShowOnError is true.
                        FindBookContract.FindBookView view = getView();
                        if (view != null) {
                            String localizedMessage =
                                    AppContextHolder.getContext().getString(R.string.fx);
                            Intrinsics.checkNotNullExpressionValue(localizedMessage,
                                    StringDecoder.decode(""));
                            view.showMessage(localizedMessage);
                        }

                        if (isShowOnError) {
                            FindBookContract.FindBookView stateView = getView();
                            if (stateView != null) {
                                Intrinsics.checkNotNullExpressionValue(error,
                                        StringDecoder.decode(""));
                                stateView.showState(NetworkErrorClassifier.classifyNetworkError(error));
                            }
                        }
                    }
                }));
        Intrinsics.checkNotNullExpressionValue(disposable,
                StringDecoder.decode(""));
        // The network subscription is handed to the base class through addDisposable; the cache
        // subscription in loadFindBooks is not handed over this way.
        this.addDisposable(disposable);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
