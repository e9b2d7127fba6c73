/*
 * Contract for a text chapter screen, nested in FloatingView so that Presenter and View2 resolve
 * directly. The presenter loads a detail, a catalog and chapter downloads by book id. The view
 * shows results or errors and hears when text is saved.
 */
package unnamed;

import com.dorvavik.reader.provider.model.bean.BookChapter;
import com.dorvavik.reader.provider.model.bean.BookDetail;

import defPackage.ChapterItem;

import java.util.List;

public interface TextChapterContract extends FloatingView {
    interface TextChapterPresenter extends Presenter<TextChapterContract.TextChapterView> {
        void loadBookDetail(String id);

        void loadChapters(String bookId);

        void downloadChapters(String bookId, List<? extends ChapterItem> chapters);
    }

    interface TextChapterView extends View2 {
        void showError();

        void showChapters(List<? extends BookChapter> chapters);

        void showBookDetail(BookDetail detail);

        void showErrorPage();

        void onTextSaved();
    }
}
