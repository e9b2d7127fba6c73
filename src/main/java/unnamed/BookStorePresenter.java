package unnamed;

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

    private final ahm<BookStoreResp> fetchRemoteStore() {
        if (DebugConfig.DEBUG) {
            Log.i(logTag, StringDecoder.decode("") + categoryId);
        }
        asu body = RequestParams.buildBookStoreBody(categoryId);
        ahm<BookStoreResp> request = BookApi.SHARED.getService().getBookStore(body).b(new aiq<BookStoreResp>(){

            @Override
            public final void a(BookStoreResp bookStoreResp) {
                if (DebugConfig.DEBUG) {
                    Log.i(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + BookStorePresenter.this.getCategoryId());
                }
                if (bookStoreResp.getCode() == 1) {
                    // Keep the response on disk so it can be shown when the network fails
                    String cachePath = StoragePaths.imageCacheDir + StringDecoder.decode("") + StringDecoder.decode("") + BookStorePresenter.this.getCategoryId();
                    FileUtils.writeFile(cachePath, new tm().a(bookStoreResp));
                }
            }
        }).a(new aiq<Throwable>(){

            @Override
            public final void a(Throwable throwable) {
                if (DebugConfig.DEBUG) {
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
        asu body = RequestParams.buildCardRefreshBody(cardData.getCardNo(), categoryId, offset);
        aid disposable = BookApi.SHARED.getService().refreshCard(body).b(alx.a()).a(aia.a()).a(new aiq<BCardRefresh>(){

            @Override
            public final void a(BCardRefresh refresh) {
                if (DebugConfig.DEBUG) {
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
        }, new aiq<Throwable>(){

            @Override
            public final void a(Throwable throwable) {
                if (DebugConfig.DEBUG) {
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
        aid disposable = this.fetchRemoteStore().b(alx.a()).a(aia.a()).a(new aiq<BookStoreResp>(){

            @Override
            public final void a(BookStoreResp resp) {
                if (DebugConfig.DEBUG) {
                    Log.d(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + BookStorePresenter.this.getCategoryId());
                }
                if (resp.getCode() == 1) {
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
        }, new aiq<Throwable>(){

            @Override
            public final void a(Throwable throwable) {
                if (DebugConfig.DEBUG) {
                    Log.e(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + BookStorePresenter.this.getCategoryId(), throwable);
                }
                BookStorePresenter.reloadCache(BookStorePresenter.this);
            }
        }, (ain)new ain(){

            @Override
            public final void a() {
                if (DebugConfig.DEBUG) {
                    Log.d(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + BookStorePresenter.this.getCategoryId());
                }
            }
        });
        this.addDisposable(disposable);
    }

    private final void loadCachedStore() {
        aid disposable = this.readCache().b(alx.a()).a(aia.a()).a(new aiq<BookStoreResp>(){

            @Override
            public final void a(BookStoreResp resp) {
                if (DebugConfig.DEBUG) {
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
        }, new aiq<Throwable>(){

            @Override
            public final void a(Throwable throwable) {
                if (DebugConfig.DEBUG) {
                    Log.e(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + BookStorePresenter.this.getCategoryId(), throwable);
                }
                View2 view = BookStorePresenter.getViewOf(BookStorePresenter.this);
                if (view != null) {
                    view.showState(NetworkErrorClassifier.classifyNetworkError(throwable));
                }
            }
        }, (ain)new ain(){

            @Override
            public final void a() {
                if (DebugConfig.DEBUG) {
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
        aid disposable = this.fetchRemoteStore().b(alx.a()).a(aia.a()).a(new aiq<BookStoreResp>(){

            @Override
            public final void a(BookStoreResp resp) {
                if (DebugConfig.DEBUG) {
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
                        BaseContract.View.DefaultImpls.showStateDefault$default(view, 0, 1, null);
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
        }, new aiq<Throwable>(){

            @Override
            public final void a(Throwable throwable) {
                if (DebugConfig.DEBUG) {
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
        }, (ain)new ain(){

            @Override
            public final void a() {
                if (DebugConfig.DEBUG) {
                    Log.d(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + BookStorePresenter.this.getCategoryId());
                }
            }
        });
        this.addDisposable(disposable);
    }

    private final ahm<BookStoreResp> readCache() {
        ahm observable;
        if (DebugConfig.DEBUG) {
            Log.i(logTag, StringDecoder.decode("") + categoryId);
        }
        observable = ahm.a(new aho<BookStoreResp>(){

            @Override
            public final void a(ahn<BookStoreResp> emitter) {
                BookStoreResp bookStoreResp = null;
                String cachePath = StoragePaths.imageCacheDir + StringDecoder.decode("") + StringDecoder.decode("") + BookStorePresenter.this.getCategoryId();
                String json = FileUtils.readFile(cachePath);
                if (json == null) {
                    json = "";
                }
                if (DebugConfig.DEBUG) {
                    Log.d(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + StoragePaths.imageCacheDir);
                    Log.d(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + StoragePaths.externalRootDir);
                    Log.d(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + cachePath);
                }
                try {
                    bookStoreResp = new tm().a(json, BookStoreResp.class);
                }
                catch (Exception exception) {
                    if (DebugConfig.DEBUG) {
                        Log.i(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + BookStorePresenter.this.getCategoryId());
                    }
                }
                if (bookStoreResp != null) {
                    if (DebugConfig.DEBUG) {
                        Log.i(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + BookStorePresenter.this.getCategoryId());
                    }
                    emitter.a(bookStoreResp);
                } else {
                    if (DebugConfig.DEBUG) {
                        Log.i(BookStorePresenter.companion.getTag(), StringDecoder.decode("") + BookStorePresenter.this.getCategoryId());
                    }
                    emitter.a((Throwable) new UnknownHostException());
                }
                emitter.D_();
            }
        });
        return observable;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(aog marker) {
            this();
        }

        public final String getTag() {
            return BookStorePresenter.getLogTag();
        }
    }

}
