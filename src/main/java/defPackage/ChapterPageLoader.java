/*
 * Turns a book's chapter beans into ChapterItems, reads chapter text from cached files, and asks
 * the page-change listener to fetch uncached chapters near the reading position. loadChapters must
 * run first because it fills chapterList, sets isChapterListPrepared, fires the listener callbacks
 * and opens the current chapter if none is open. Each page-turn override calls PageLoader first
 * and then uses pageStatus to choose a window of chapters to preload. Every window goes through
 * cacheRange, which clamps the bounds and requests only chapters whose cache file is missing.
 */
package defPackage;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BookChapter;
import com.dorvavik.reader.provider.model.bean.BookCollBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import unnamed.CacheFiles;
import unnamed.AppPaths;

public class ChapterPageLoader extends PageLoader {
    private static final String tag = StringDecoder.decode("");

    public ChapterPageLoader(PageView pageView,
                             BookCollBean collBean) {
        super(pageView, collBean);
    }

    /**
     * Copies the book id, the title and the stringified chapter id into new items, in bean order.
     * bookName, position and size keep their defaults.
     */
    private List<ChapterItem> buildChapters(List<BookChapter> beanList, String bookId) {
        List<ChapterItem> list = new ArrayList<>(beanList.size());
        for (BookChapter chapter : beanList) {
            ChapterItem chapterItem = new ChapterItem();
            chapterItem.bookId = bookId;
            chapterItem.title = chapter.getChapterTitle();
            chapterItem.chapterId = String.valueOf(chapter.getChapterId());
            list.add(chapterItem);

        }
        return list;
    }

    /**
     * 加载章节列表
     */
    @Override
    public void loadChapters(String bookId) {
        // If the book has no chapter list, the loader stays unprepared and no callbacks fire.
        if (collBook.getBookChapters() == null) {
            return;
        }

        chapterList = buildChapters(collBook.getBookChapters(), bookId);

        isChapterListPrepared = true;

        // 目录加载完成的操作
        if (pageChangeListener != null) {
            pageChangeListener.onChaptersLoaded(chapterList);
            pageChangeListener.onChapterCountChanged(chapterList.size());
        }

        // There is no null check here, so chapterCallback has to be set before loadChapters is
        // called.
        chapterCallback.onChaptersReady(bookId);

        if (!isChapterOpen()) {
            openCurrentChapter();
        }
    }

    @Override
    protected BufferedReader openChapter(ChapterItem indexChapter) throws Exception {
        // The book id is appended directly to AppPaths.bookCacheDir, so that path must end with
        // its own separator. The title plus a decoded suffix then names the file.
        File file = new File(AppPaths.bookCacheDir
                + collBook.getBookId() + File.separator + indexChapter.title + StringDecoder.decode(""));

        if (file.exists()) {
            FileReader reader = new FileReader(file);
            return new BufferedReader(reader);
        } else {
            // A missing cache file yields null rather than an exception.
            return null;
        }
    }

    @Override
    protected boolean isChapterCached(ChapterItem chapter) {
        // Uses the same book id and title that openChapter puts into the file path.
        return CacheFiles.cacheFileExists(collBook.getBookId(), chapter.title);
    }

    @Override
    boolean onPrevPage() {
        boolean hasPrev = super.onPrevPage();
        // pageStatus 2 preloads behind the reader and 1 preloads around the current chapter; any
        // other value preloads nothing.
        if (pageStatus == 2) {
            preloadPrevious();
        } else if (pageStatus == 1) {
            preloadCurrent();
        }
        return hasPrev;
    }

    @Override
    boolean onCurrentPage() {
        boolean result = super.onCurrentPage();
        if (pageStatus == 1) {
            preloadCurrent();
        }
        return result;
    }

    @Override
    boolean onNextPage() {
        boolean hasNext = super.onNextPage();
        if (pageStatus == 2) {
            preloadNext();
        } else if (pageStatus == 1) {
            preloadCurrent();
        }
        return hasNext;
    }

    /**
     * Window runs from chapterPos-2 to chapterPos, inclusive. At chapterPos 1 the start clamps to
     * 0, which gives chapters 0 to 1.
     */
    private void preloadPrevious() {
        if (pageChangeListener != null) {
            int start = chapterPos - 2;
            if (start < 0) {
                start = 0;
            }
            int end = chapterPos;
            cacheRange(start, end);
        }
    }

    /**
     * Covers one chapter on each side of the current one. At position 5 of 10 that is chapters 4
     * to 6; at 0 it is 0 to 1; at 9 the end clamps to 9, giving 8 to 9.
     */
    private void preloadCurrent() {
        if (pageChangeListener != null) {
            int start = chapterPos;
            // Because of short-circuit evaluation, start is decremented only when chapterPos is
            // not 0.
            if (chapterPos != 0 && --start < 0) {
                start = 0;
            }
            int end = chapterPos;
            if (chapterPos < chapterList.size()) {
                ++end;
                if (end >= chapterList.size()) {
                    end = chapterList.size() - 1;
                }
            }

            cacheRange(start, end);
        }
    }

    /**
     * Covers the next two chapters. At position 8 of 10, start is 9 and end clamps from 10 to 9;
     * at position 9, start is 10, which is past the list, so nothing is requested.
     */
    private void preloadNext() {
        if (pageChangeListener != null) {
            int start = chapterPos + 1;
            int end = start + 1;
            if (start >= chapterList.size()) {
                return;
            }

            if (end >= chapterList.size()) {
                end = chapterList.size() - 1;
            }
            cacheRange(start, end);
        }
    }

    /**
     * Both ends are inclusive and clamped to the list. pageChangeListener is used without a check,
     * so it relies on each caller having tested it for null. If start ends up greater than end,
     * the loop adds nothing and no request is sent.
     */
    private void cacheRange(final int start, final int end) {
        int realStart = start;
        int realEnd = end;
        if (realStart < 0) {
            realStart = 0;
        }
        if (realEnd >= chapterList.size()) {
            realEnd = chapterList.size() - 1;
        }
        // 缓存章节
        List<ChapterItem> temp = new ArrayList<>();
        for (int i = realStart; i <= realEnd; ++i) {
            ChapterItem chapter = chapterList.get(i);
            if (!isChapterCached(chapter)) {
                temp.add(chapter);
            }
        }
        if (!temp.isEmpty()) {
            pageChangeListener.requestChapters(temp);
        }
    }

    @Override
    public void update(boolean refresh) {
        super.update(refresh);
        if (collBook != null) {
            boolean prepared = this.isChapterListPrepared;
        }
    }
}
