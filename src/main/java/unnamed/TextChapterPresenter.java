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

public final class TextChapterPresenter
        extends BasePresenter<TextChapterContract.TextChapterView>
        implements TextChapterContract.TextChapterPresenter
{
    private static String cacheKey;
    public static final Companion Companion;

    private bdv subscription;

    static
    {
        cacheKey = StringDecoder.decode("");
        Companion = new Companion(null);
        cacheKey = StringDecoder.decode("");
    }

    @Override
    public void loadBookDetail(String bookId)
    {
        aoj.b(bookId, StringDecoder.decode(""));
        BookRequest request = RequestParams.detailRequest(bookId);
        aid disposable = BookApi.SHARED.getInstanceLazy().getBookDetail(request)
            .b(alx.a())
            .a(aia.a())
            .a(
                (aiq<BBookDetail>) new aiq<BBookDetail>()
                {
                    @Override
                    public final void a(BBookDetail detail) {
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
                (aiq<Throwable>) new aiq<Throwable>()
                {
                    @Override
                    public final void a(Throwable e)
                    {
                        TextChapterContract.TextChapterView view = getView();
                        if (view != null)
                        {
                            view.showErrorPage();
                        }
                    }
                }
            );
        aoj.a(disposable, StringDecoder.decode(""));
        addDisposable(disposable);
    }

    @Override
    public void loadChapters(String bookId)
    {

        aoj.b(bookId, StringDecoder.decode(""));

        BookRequest request = RequestParams.chapterRequest(bookId);

        aid disposable = BookApi.SHARED.getInstanceLazy().getCatalog(request)
            .b(alx.a())
            .a(aia.a()).a(new aiq<BBookChapter>()
            {
                @Override
                public final void a(BBookChapter result) {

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
                            FloatingView.View2.DefaultImpls.showStateDefault(view1, 0, 1, null);
                        }
                    }

                    TextChapterContract.TextChapterView view2 = getView();
                    if (view2 != null)
                    {
                        view2.hideState();
                    }

                }
            }, new aiq<Throwable>()
            {
                @Override
                public final void a(Throwable e)
                {
                    TextChapterContract.TextChapterView view = getView();
                    if (view != null)
                    {
                        FloatingView.View2.DefaultImpls.showStateDefault(view, 0, 1, null);
                    }
                    TextChapterContract.TextChapterView view1 = getView();
                    if (view1 != null)
                    {
                        view1.hideState();
                    }
                }
            });
        aoj.a(disposable, StringDecoder.decode(""));
        addDisposable(disposable);
    }


    @Override
    public void downloadChapters(String bookId, List<? extends ChapterItem> chapters)
    {
        aoj.b(bookId, StringDecoder.decode(""));
        aoj.b(chapters, StringDecoder.decode(""));
        bdv currentSubscription = this.subscription;
        if (currentSubscription != null)
        {
            currentSubscription.e();
        }

        int size = chapters.size();
        ArrayList<aht<BBookTextChapter>> observables = new ArrayList<>(chapters.size());
        ArrayDeque<String> titles = new ArrayDeque<>(chapters.size());
        for (int i = 0; i < size; i++)
        {
            ChapterItem chapterItem = chapters.get(i);
            String chapterId = chapterItem.getChapterId();
            aoj.a(chapterId, StringDecoder.decode(""));
            BookRequest request = RequestParams.textChapterRequest(bookId, chapterId);
            observables.add(BookApi.SHARED.getInstanceLazy().getChapter(request));
            titles.add(chapterItem.getTitle());
        }

        aht.a(observables)
            .b(alx.a())
            .a(aia.a()).a(new bdu()
            {
                private String title = titles.poll();

                @Override
                public void b_(Object item) {
                    this.handleChapter((BBookTextChapter) item);
                }

                @Override
                public void a(bdv subscription) {
                    aoj.b(subscription, StringDecoder.decode(""));
                    subscription.a(Integer.MAX_VALUE);
                    TextChapterPresenter.this.subscription = subscription;
                }

                public void handleChapter(BBookTextChapter chapter) {
                    aoj.b(chapter, StringDecoder.decode(""));
                    if (chapter.getCode() == 1) {
                        BookTextChapter data = chapter.getData();
                        BookRepository repository = BookRepository.Companion.getInstance();
                        String id = bookId;
                        String chapterTitle = this.title;
                        aoj.a(chapterTitle, StringDecoder.decode(""));
                        repository.saveChapter(id, chapterTitle, data.getContent());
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

                    this.title = (String) titles.poll();
                }

                @Override
                public void a(Throwable e) {
                    aoj.b(e, StringDecoder.decode(""));

                    // Only report when the failure came before the first chapter was handled
                    if (aoj.a((Object) ((ChapterItem) chapters.get(0)).getTitle(), (Object) this.title)) {
                        TextChapterContract.TextChapterView view = getView();
                        if (view != null) {
                            view.showError();
                        }
                    }

                }

                @Override
                public void a() {
                }
            });
    }

    @Override
    public void detachView() {
        super.detachView();
        bdv currentSubscription = this.subscription;
        if (currentSubscription != null)
        {
            currentSubscription.e();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(aog marker) {
            this();
        }
    }
}
