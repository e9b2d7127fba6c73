package unnamed;

import okhttp3.RequestBody;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BBookChapter;
import com.dorvavik.reader.provider.model.bean.BookCollBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BookCollPresenter extends BasePresenter<ChapterDownloadContract.ChapterDownloadView> implements ChapterDownloadContract.ChapterDownloadPresenter {

    private static final String TAG = StringDecoder.decode("");
    public static final Companion companion = new Companion(null);

    @Override
    public void downloadChapter(BookInfo bookInfo, int progress) {
        if (bookInfo == null) {
            return;
        }

        BookRepository.Companion.getInstance().deleteBookRecord(bookInfo.getBookId(), new BookRepository.BookCallback() {
            @Override
            public void onSuccess() {
                if (BuildConfig.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                ChapterDownloadContract.ChapterDownloadView view = getView();
                if (view != null) {
                    view.updateProgress(progress);
                }
            }

            @Override
            public void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, StringDecoder.decode(""));
                if (BuildConfig.DEBUG) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""), error);
                }
                ChapterDownloadContract.ChapterDownloadView view = getView();
                if (view != null) {
                    view.showError(error);
                }
            }
        });
    }

    @Override
    public void cancelDownload(BookInfo bookInfo, int progress) {
        Intrinsics.checkNotNullParameter(bookInfo, StringDecoder.decode(""));
        String bookId = bookInfo.getBookId();

        RequestBody request = RequestParams.of(bookId);

        BookApi.SHARED.getInstanceLazy()
                .getCatalog(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable disposable) {
                        ChapterDownloadContract.ChapterDownloadView view = getView();
                        if (view != null) {
                            view.onComplete();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BBookChapter>() {
                    @Override
                    public final void accept(BBookChapter chapter) {
                        if (chapter.getCode() == 1) {
                            BookCollBean collBean = new BookCollBean();
                            collBean.setBookId(bookInfo.getBookId());
                            collBean.setTitle(bookInfo.getTitle());
                            collBean.setCover(bookInfo.realmGet$cover());
                            collBean.setBookChapters(chapter.getData());
                            collBean.setLastReadTime(System.currentTimeMillis());

                            BookRepository.Companion.getInstance().addToShelf(collBean, null, 0);

                            ChapterDownloadContract.ChapterDownloadView view = getView();
                            if (view != null) {
                                view.showProgress(progress);
                            }
                        } else {
                            ChapterDownloadContract.ChapterDownloadView view = getView();
                            if (view != null) {
                                view.showFailure();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        ChapterDownloadContract.ChapterDownloadView view = getView();
                        if (view != null) {
                            view.showFailure();
                        }
                    }
                });
    }

    @Override
    public void downloadChapters(List<BookInfo> bookInfos) {
        Intrinsics.checkNotNullParameter(bookInfos, StringDecoder.decode(""));

        ArrayList<String> bookIds = new ArrayList<String>();
        for (Iterator iterator = bookInfos.iterator(); iterator.hasNext(); ) {
            Object item = iterator.next();
            String id = ((BookInfo) item).getBookId();
            bookIds.add(id);
        }

        BookRepository.Companion.getInstance().deleteBookRecords(bookIds, new BookRepository.BookCallback() {
            @Override
            public void onSuccess() {
                if (BuildConfig.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                ChapterDownloadContract.ChapterDownloadView view = getView();
                if (view != null) {
                    view.showLoading();
                }
                ChapterDownloadContract.ChapterDownloadView view2 = getView();
                if (view2 != null) {
                    view2.hideLoading();
                }
            }

            @Override
            public void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, StringDecoder.decode(""));
                if (BuildConfig.DEBUG) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""), error);
                }
                ChapterDownloadContract.ChapterDownloadView view = getView();
                if (view != null) {
                    view.showMessage(error.getLocalizedMessage());
                }
                ChapterDownloadContract.ChapterDownloadView view2 = getView();
                if (view2 != null) {
                    view2.showState(NetworkErrorClassifier.classifyNetworkError(error));
                }
                ChapterDownloadContract.ChapterDownloadView view3 = getView();
                if (view3 != null) {
                    view3.hideLoading();
                }
            }
        });
    }

    @Override
    public void loadChapters() {
        List<BookInfo> books = BookRepository.Companion.getInstance().getBookRecords();

        if (books != null && (!books.isEmpty())) {
            ChapterDownloadContract.ChapterDownloadView view = getView();
            if (view != null) {
                view.showChapters(books);
            }
            ChapterDownloadContract.ChapterDownloadView view2 = getView();
            if (view2 != null) {
                view2.showEmpty();
            }
        } else {
            ChapterDownloadContract.ChapterDownloadView view3 = getView();
            if (view3 != null) {
                view3.hideLoading();
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
