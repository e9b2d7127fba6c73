/*
 * Presenter that fetches a book's detail and chapter catalog and downloads chapter texts,
 * delivering every result to the attached view on the main thread. Detail and catalog requests run
 * on the io scheduler, and their disposables go to addDisposable. The download instead keeps its
 * Subscription in a field, so a new download or detachView cancels the previous one. Chapters
 * download one after another in list order, and each successful text is written to BookRepository
 * under the book id and chapter title before the view is told. A response code of 1 counts as
 * success; any other code takes the view's error paths.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BBookChapter;
import com.dorvavik.reader.provider.model.bean.BBookDetail;
import com.dorvavik.reader.provider.model.bean.BBookTextChapter;
import com.dorvavik.reader.provider.model.bean.BookTextChapter;

import defPackage.ChapterItem;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.RequestBody;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class TextChapterPresenter
        extends BasePresenter<TextChapterContract.TextChapterView>
        implements TextChapterContract.TextChapterPresenter
{
    private static String cacheKey;
    public static final Companion Companion;

    /**
     * Subscription of the active download, set in onSubscribe and cancelled before a new download
     * starts and on detach; null until the first download subscribes.
     */
    private Subscription subscription;

    static
    {
        cacheKey = StringDecoder.decode("");
        Companion = new Companion(null);
        cacheKey = StringDecoder.decode("");
    }

    @Override
    public void loadBookDetail(String bookId)
    {
        Intrinsics.checkParameterIsNotNull(bookId, StringDecoder.decode(""));
        // The request body carries only the book id.
        RequestBody request = RequestParams.withId(bookId);
        Disposable disposable = BookApi.SHARED.getInstanceLazy().getBookDetail(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                (Consumer<BBookDetail>) new Consumer<BBookDetail>()
                {
                    @Override
                    public final void accept(BBookDetail detail) {
                        // Code 1 means the detail was returned: the view gets the data and the
                        // error page is skipped.
                        if (detail.getCode() == 1) {
                            TextChapterContract.TextChapterView view = getView();
                            if (view != null) {
                                view.showBookDetail(detail.getData());
                            }
                            return;
                        }
                        TextChapterContract.TextChapterView errorView = getView();
                        if (errorView != null) {
                            errorView.showErrorPage();
                        }
                    }
                },
                (Consumer<Throwable>) new Consumer<Throwable>()
                {
                    @Override
                    public final void accept(Throwable e)
                    {
                        // Network or parsing failures show the same error page as a non-1 code.
                        TextChapterContract.TextChapterView view = getView();
                        if (view != null)
                        {
                            view.showErrorPage();
                        }
                    }
                }
            );
        Intrinsics.checkExpressionValueIsNotNull(disposable, StringDecoder.decode(""));
        // Hands the disposable to the base presenter so it is disposed along with the presenter's
        // other requests.
        addDisposable(disposable);
    }

    @Override
    public void loadChapters(String bookId)
    {

        Intrinsics.checkParameterIsNotNull(bookId, StringDecoder.decode(""));

        // Catalog requests are built with RequestParams.of, unlike the detail request, which uses
        // withId.
        RequestBody request = RequestParams.of(bookId);

        Disposable disposable = BookApi.SHARED.getInstanceLazy().getCatalog(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BBookChapter>()
            {
                @Override
                public final void accept(BBookChapter result) {

                    if (result.getCode() == 1)
                    {
                        TextChapterContract.TextChapterView view = getView();
                        if (view != null)
                        {
                            view.showChapters(result.getData());
                        }
                    }
                    else
                    {
                        TextChapterContract.TextChapterView view1 = getView();
                        if (view1 != null)
                        {
                            // A non-1 code shows the view's state through the View2
                            // default-argument helper.
                            FloatingView.View2.DefaultImpls.showStateDefault(view1, 0, 1, null);
                        }
                    }

                    TextChapterContract.TextChapterView view2 = getView();
                    if (view2 != null)
                    {
                        // hideState is called after both branches.
                        view2.hideState();
                    }

                }
            }, new Consumer<Throwable>()
            {
                @Override
                public final void accept(Throwable e)
                {
                    TextChapterContract.TextChapterView view = getView();
                    if (view != null)
                    {
                        // An error takes the same path as a non-1 code: the default state, then
                        // hideState.
                        FloatingView.View2.DefaultImpls.showStateDefault(view, 0, 1, null);
                    }
                    TextChapterContract.TextChapterView view1 = getView();
                    if (view1 != null)
                    {
                        view1.hideState();
                    }
                }
            });
        Intrinsics.checkExpressionValueIsNotNull(disposable, StringDecoder.decode(""));
        addDisposable(disposable);
    }


    @Override
    public void downloadChapters(String bookId, List<? extends ChapterItem> chapters)
    {
        Intrinsics.checkParameterIsNotNull(bookId, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(chapters, StringDecoder.decode(""));
        Subscription currentSubscription = this.subscription;
        if (currentSubscription != null)
        {
            // Cancelling first stops any previous download before the new one is set up.
            currentSubscription.cancel();
        }

        int size = chapters.size();
        // Requests and titles are built in the same order, so the n-th response pairs with the
        // n-th title.
        ArrayList<Observable<BBookTextChapter>> observables = new ArrayList<>(chapters.size());
        ArrayDeque<String> titles = new ArrayDeque<>(chapters.size());
        for (int i = 0; i < size; i++)
        {
            ChapterItem chapterItem = chapters.get(i);
            String chapterId = chapterItem.getChapterId();
            Intrinsics.checkExpressionValueIsNotNull(chapterId, StringDecoder.decode(""));
            // Each request names the book and one chapter id.
            RequestBody request = RequestParams.pair(bookId, chapterId);
            observables.add(BookApi.SHARED.getInstanceLazy().getChapter(request));
            titles.add(chapterItem.getTitle());
        }

        // concat subscribes to each request only after the previous one completes, so chapters
        // arrive in list order; BUFFER holds items if the main thread falls behind.
        Observable.concat(observables).toFlowable(BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber()
            {
                // Title of the chapter whose response comes next; with an empty list it is null
                // and no item ever arrives.
                private String title = titles.poll();

                @Override
                public void onNext(Object item) {
                    this.handleChapter((BBookTextChapter) item);
                }

                @Override
                public void onSubscribe(Subscription subscription) {
                    Intrinsics.checkParameterIsNotNull(subscription, StringDecoder.decode(""));
                    // Requesting Integer.MAX_VALUE asks for every item up front, with no further
                    // requests needed.
                    subscription.request(Integer.MAX_VALUE);
                    // Storing the subscription lets the next download or detachView cancel this
                    // one.
                    TextChapterPresenter.this.subscription = subscription;
                }

                public void handleChapter(BBookTextChapter chapter) {
                    Intrinsics.checkParameterIsNotNull(chapter, StringDecoder.decode(""));
                    if (chapter.getCode() == 1) {
                        BookTextChapter data = chapter.getData();
                        BookRepository repository = BookRepository.Companion.getInstance();
                        String id = bookId;
                        String chapterTitle = this.title;
                        // A null chapter title makes this check throw before anything is written.
                        Intrinsics.checkExpressionValueIsNotNull(chapterTitle, StringDecoder.decode(""));
                        // The chapter body goes to the repository, keyed by book id and title,
                        // before the view hears of it.
                        repository.writeFile(id, chapterTitle, data.getContent());
                        TextChapterContract.TextChapterView view = getView();
                        if (view != null) {
                            view.onTextSaved();
                        }
                    } else {
                        TextChapterContract.TextChapterView view = getView();
                        if (view != null) {
                            view.showError();
                        }
                    }

                    // Advancing only after handling keeps the title aligned with the next
                    // response; for chapters A, B and C, once A's reply is handled the title
                    // becomes B.
                    this.title = (String) titles.poll();
                }

                @Override
                public void onError(Throwable e) {
                    Intrinsics.checkParameterIsNotNull(e, StringDecoder.decode(""));

                    // Only report when the failure came before the first chapter was handled
                    if (Intrinsics.areEqual((Object) ((ChapterItem) chapters.get(0)).getTitle(), (Object) this.title)) {
                        TextChapterContract.TextChapterView view = getView();
                        if (view != null) {
                            view.showError();
                        }
                    }

                }

                @Override
                public void onComplete() {
                }
            });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels any running download, so no later chapter is delivered to onNext after detach.
        Subscription currentSubscription = this.subscription;
        if (currentSubscription != null)
        {
            currentSubscription.cancel();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
