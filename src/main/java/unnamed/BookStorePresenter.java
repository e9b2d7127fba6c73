package unnamed;

import com.google.gson.Gson;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableEmitter;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import okhttp3.RequestBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BCardRefresh;
import com.dorvavik.reader.provider.model.bean.BookData;
import com.dorvavik.reader.provider.model.bean.BookStoreResp;
import com.dorvavik.reader.provider.model.bean.CardData;

import java.net.UnknownHostException;
import java.util.List;

import unnamed.BookStoreContract.View2;

public final class BookStorePresenter
extends BasePresenter<BookStoreContract.View2>
implements BookStoreContract.Presenter {
    private static final String logPrefix = StringDecoder.decode("");
    public static final Companion companion = new Companion(null);
    private static String logTag;
    private String categoryId = StringDecoder.decode("");
    private boolean hasLoaded;

    static {
        String string = BookStorePresenter.class.getSimpleName();
        logTag = string;
    }

    private final Flowable<BookStoreResp> fetchRemoteStore() {
        if (BuildConfig.DEBUG) {
            Log.i(logTag, StringDecoder.decode("") + categoryId);
        }
        RequestBody body = RequestParams.withKey(categoryId);
        Flowable<BookStoreResp> request = BookApi.SHARED.getInstance().getHome(body).doOnNext(new Consumer<BookStoreResp>(){

            @Override
            public final void accept(BookStoreResp bookStoreResp) {
                if (BuildConfig.DEBUG) {
                    Log.i(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + BookStorePresenter.this.getCategoryId());
                }
                if (bookStoreResp.getCode() == 1) {
                    // Keep the response on disk so it can be shown when the network fails
                    String cachePath = AppPaths.imageCacheDir + StringDecoder.decode("") + StringDecoder.decode("") + BookStorePresenter.this.getCategoryId();
                    FileUtils.writeFile(cachePath, new Gson().toJson(bookStoreResp));
                }
            }
        }).doOnError(new Consumer<Throwable>(){

            @Override
            public final void accept(Throwable throwable) {
                if (BuildConfig.DEBUG) {
                    Log.e(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + BookStorePresenter.this.getCategoryId(), throwable);
                }
            }
        });
        return request;
    }

    public static final View2 getViewOf(BookStorePresenter bookStorePresenter) {
        return bookStorePresenter.getView();
    }

    public static final void setHasLoaded(BookStorePresenter bookStorePresenter, boolean hasLoaded) {
        bookStorePresenter.hasLoaded = hasLoaded;
    }

    public static final void reloadCache(BookStorePresenter bookStorePresenter) {
        bookStorePresenter.loadCachedStore();
    }

    public static final boolean getHasLoaded(BookStorePresenter bookStorePresenter) {
        return bookStorePresenter.hasLoaded;
    }

    public static final String getLogTag() {
        return logTag;
    }

    @Override
    public void onCardClick(CardData cardData, int position) {
        if (cardData == null) {
            View2 view2 = this.getView();
            if (view2 != null) {
                view2.showCards(AppContextHolder.getInstance().getString(R2.string.home_page_card_id_null), position);
            }
            return;
        }
        View2 view2 = this.getView();
        if (view2 != null) {
            view2.showCardCount(position);
        }
        int offset = cardData.getCardOffset() + cardData.getCardCount();
        RequestBody body = RequestParams.withIdAndCount(cardData.getCardNo(), categoryId, offset);
        Disposable disposable = BookApi.SHARED.getInstance().getCard(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BCardRefresh>(){

            @Override
            public final void accept(BCardRefresh refresh) {
                if (BuildConfig.DEBUG) {
                    Log.d(BookStorePresenter.companion.getTag(), StringDecoder.decode(""));
                }
                if (refresh.getCode() == 1) {
                    List<BookData> data = refresh.getData().getData();
                    if (data != null && !data.isEmpty()) {
                        int cardType = cardData.getCardType();
                        // Card types 1 and 2 need at least 4 and 5 books to be shown
                        if (cardType != 1) {
                            if (cardType != 2) {
                                View2 view = BookStorePresenter.getViewOf(BookStorePresenter.this);
                                if (view != null) {
                                    view.showCard(refresh.getData(), position);
                                }
                            } else if (data.size() < 5) {
                                View2 view = BookStorePresenter.getViewOf(BookStorePresenter.this);
                                if (view != null) {
                                    view.showCards(AppContextHolder.getInstance().getString(R2.string.tips_refresh_novels_failed), position);
                                }
                            } else {
                                View2 view = BookStorePresenter.getViewOf(BookStorePresenter.this);
                                if (view != null) {
                                    view.showCard(refresh.getData(), position);
                                }
                            }
                        } else if (data.size() < 4) {
                            View2 view = BookStorePresenter.getViewOf(BookStorePresenter.this);
                            if (view != null) {
                                view.showCards(AppContextHolder.getInstance().getString(R2.string.tips_refresh_novels_failed), position);
                            }
                        } else {
                            View2 view = BookStorePresenter.getViewOf(BookStorePresenter.this);
                            if (view != null) {
                                view.showCard(refresh.getData(), position);
                            }
                        }
                    } else {
                        View2 view = BookStorePresenter.getViewOf(BookStorePresenter.this);
                        if (view != null) {
                            view.showCards(AppContextHolder.getInstance().getString(R2.string.tips_no_more_novels), position);
                        }
                    }
                } else {
                    View2 view = BookStorePresenter.getViewOf(BookStorePresenter.this);
                    if (view != null) {
                        view.showCards(refresh.getMessage(), position);
                    }
                }
            }
        }, new Consumer<Throwable>(){

            @Override
            public final void accept(Throwable throwable) {
                if (BuildConfig.DEBUG) {
                    Log.e(BookStorePresenter.companion.getTag(), StringDecoder.decode(""), throwable);
                }
                View2 view = BookStorePresenter.getViewOf(BookStorePresenter.this);
                if (view != null) {
                    view.showCards(AppContextHolder.getInstance().getString(R2.string.tips_network_error), position);
                }
            }
        });
        this.addDisposable(disposable);
    }

    public final void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    @Override
    public void fetchBookStore() {
        View2 view2 = this.getView();
        if (view2 != null) {
            view2.resetState();
        }
        Disposable disposable = this.fetchRemoteStore().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BookStoreResp>(){

            @Override
            public final void accept(BookStoreResp resp) {
                if (BuildConfig.DEBUG) {
                    Log.d(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + BookStorePresenter.this.getCategoryId());
                }
                if (resp.getCode() == 1) {
                    BookStorePresenter.setHasLoaded(BookStorePresenter.this, true);
                    View2 view = BookStorePresenter.getViewOf(BookStorePresenter.this);
                    if (view != null) {
                        view.showBookStore(resp.getData());
                    }
                    View2 stateView = BookStorePresenter.getViewOf(BookStorePresenter.this);
                    if (stateView != null) {
                        stateView.hideState();
                    }
                } else {
                    BookStorePresenter.reloadCache(BookStorePresenter.this);
                }
            }
        }, new Consumer<Throwable>(){

            @Override
            public final void accept(Throwable throwable) {
                if (BuildConfig.DEBUG) {
                    Log.e(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + BookStorePresenter.this.getCategoryId(), throwable);
                }
                BookStorePresenter.reloadCache(BookStorePresenter.this);
            }
        }, (Action)new Action(){

            @Override
            public final void run() {
                if (BuildConfig.DEBUG) {
                    Log.d(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + BookStorePresenter.this.getCategoryId());
                }
            }
        });
        this.addDisposable(disposable);
    }

    private final void loadCachedStore() {
        Disposable disposable = this.readCache().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BookStoreResp>(){

            @Override
            public final void accept(BookStoreResp resp) {
                if (BuildConfig.DEBUG) {
                    Log.d(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + BookStorePresenter.this.getCategoryId());
                }
                if (resp.getCode() == 1) {
                    BookStorePresenter.setHasLoaded(BookStorePresenter.this, true);
                    View2 view = BookStorePresenter.getViewOf(BookStorePresenter.this);
                    if (view != null) {
                        view.showBookStore(resp.getData());
                    }
                    View2 stateView = BookStorePresenter.getViewOf(BookStorePresenter.this);
                    if (stateView != null) {
                        stateView.hideState();
                    }
                } else {
                    View2 view = BookStorePresenter.getViewOf(BookStorePresenter.this);
                    if (view != null) {
                        view.showState(1);
                    }
                }
            }
        }, new Consumer<Throwable>(){

            @Override
            public final void accept(Throwable throwable) {
                if (BuildConfig.DEBUG) {
                    Log.e(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + BookStorePresenter.this.getCategoryId(), throwable);
                }
                View2 view = BookStorePresenter.getViewOf(BookStorePresenter.this);
                if (view != null) {
                    view.showState(NetworkErrorClassifier.classifyNetworkError(throwable));
                }
            }
        }, (Action)new Action(){

            @Override
            public final void run() {
                if (BuildConfig.DEBUG) {
                    Log.d(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + BookStorePresenter.this.getCategoryId());
                }
            }
        });
        this.addDisposable(disposable);
    }

    @Override
    public void refreshCards() {
        View2 view2 = this.getView();
        if (view2 != null) {
            view2.resetState();
        }
        Disposable disposable = this.fetchRemoteStore().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BookStoreResp>(){

            @Override
            public final void accept(BookStoreResp resp) {
                if (BuildConfig.DEBUG) {
                    Log.d(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + BookStorePresenter.this.getCategoryId());
                }
                if (resp.getCode() == 1) {
                    BookStorePresenter.setHasLoaded(BookStorePresenter.this, true);
                    View2 view = BookStorePresenter.getViewOf(BookStorePresenter.this);
                    if (view != null) {
                        view.showBookStore(resp.getData());
                    }
                    View2 stateView = BookStorePresenter.getViewOf(BookStorePresenter.this);
                    if (stateView != null) {
                        stateView.hideState();
                    }
                } else if (!BookStorePresenter.getHasLoaded(BookStorePresenter.this)) {
                    View2 view = BookStorePresenter.getViewOf(BookStorePresenter.this);
                    if (view != null) {
                        FloatingView.View2.DefaultImpls.showStateDefault(view, 0, 1, null);
                    }
                } else {
                    View2 view = BookStorePresenter.getViewOf(BookStorePresenter.this);
                    if (view != null) {
                        view.showCardTitle(StringDecoder.decode("") + resp.getCode());
                    }
                    View2 stateView = BookStorePresenter.getViewOf(BookStorePresenter.this);
                    if (stateView != null) {
                        stateView.hideState();
                    }
                }
            }
        }, new Consumer<Throwable>(){

            @Override
            public final void accept(Throwable throwable) {
                if (BuildConfig.DEBUG) {
                    Log.e(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + BookStorePresenter.this.getCategoryId(), throwable);
                }
                if (!BookStorePresenter.getHasLoaded(BookStorePresenter.this)) {
                    View2 view = BookStorePresenter.getViewOf(BookStorePresenter.this);
                    if (view != null) {
                        view.showState(NetworkErrorClassifier.classifyNetworkError(throwable));
                    }
                } else {
                    View2 view = BookStorePresenter.getViewOf(BookStorePresenter.this);
                    if (view != null) {
                        String message = AppContextHolder.getInstance().getString(R2.string.tips_network_error);
                        view.showCardTitle(message);
                    }
                    View2 stateView = BookStorePresenter.getViewOf(BookStorePresenter.this);
                    if (stateView != null) {
                        stateView.hideState();
                    }
                }
            }
        }, (Action)new Action(){

            @Override
            public final void run() {
                if (BuildConfig.DEBUG) {
                    Log.d(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + BookStorePresenter.this.getCategoryId());
                }
            }
        });
        this.addDisposable(disposable);
    }

    private final Flowable<BookStoreResp> readCache() {
        Flowable observable;
        if (BuildConfig.DEBUG) {
            Log.i(logTag, StringDecoder.decode("") + categoryId);
        }
        observable = Flowable.create(new FlowableOnSubscribe<BookStoreResp>(){

            @Override
            public final void subscribe(FlowableEmitter<BookStoreResp> emitter) {
                BookStoreResp bookStoreResp = null;
                String cachePath = AppPaths.imageCacheDir + StringDecoder.decode("") + StringDecoder.decode("") + BookStorePresenter.this.getCategoryId();
                String json = FileUtils.readFile(cachePath);
                if (json == null) {
                    json = "";
                }
                if (BuildConfig.DEBUG) {
                    Log.d(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + AppPaths.imageCacheDir);
                    Log.d(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + AppPaths.externalRootDir);
                    Log.d(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + cachePath);
                }
                try {
                    bookStoreResp = new Gson().fromJson(json, BookStoreResp.class);
                }
                catch (Exception exception) {
                    if (BuildConfig.DEBUG) {
                        Log.i(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + BookStorePresenter.this.getCategoryId());
                    }
                }
                if (bookStoreResp != null) {
                    if (BuildConfig.DEBUG) {
                        Log.i(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + BookStorePresenter.this.getCategoryId());
                    }
                    emitter.onNext(bookStoreResp);
                } else {
                    if (BuildConfig.DEBUG) {
                        Log.i(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + BookStorePresenter.this.getCategoryId());
                    }
                    emitter.onError((Throwable) new UnknownHostException());
                }
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
        return observable;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTag() {
            return BookStorePresenter.getLogTag();
        }
    }

}
