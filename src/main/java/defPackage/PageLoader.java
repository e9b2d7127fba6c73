package defPackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import com.dorvavik.reader.provider.model.bean.BookCollBean;
import com.zhufeng.reader.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.BookInfo;
import unnamed.BookRepository;
import unnamed.DensityUtils;
import unnamed.DisplayUtils;
import unnamed.ReaderSettings3;

// Splits the chapter texts of a book into pages, draws them into the PageView's bitmaps and keeps the reading position.
public abstract class PageLoader {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FINISH = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_EMPTY = 4;
    // ReadingProgress.lineCount of a page that carries the recommended-book card (BookRef index 3)
    static final int PAGE_CARD = 3;

    BookCollBean collBook;
    List<ChapterItem> chapterList = new ArrayList<>();
    boolean isChapterListPrepared;
    Callback pageChangeListener;
    ChapterCallback chapterCallback;
    int chapterPos;
    int pageStatus = STATUS_LOADING;
    ReadingProgress currentPage;
    public boolean showEndAd;

    private final PageView pageView;
    private final Context context;
    private final BookCardRenderer cardRenderer;
    private List<ReadingProgress> prePageList;
    private List<ReadingProgress> curPageList;
    private List<ReadingProgress> nextPageList;
    private boolean chapterOpen;
    private int pendingPagePos;
    private int notifiedChapterPos = -1;
    // state before a page turn, restored when the turn is cancelled
    private ReadingProgress cancelPage;
    private int cancelChapterPos;
    private List<ReadingProgress> cancelPrePageList;
    private List<ReadingProgress> cancelCurPageList;
    private List<ReadingProgress> cancelNextPageList;
    private String bookId;
    private FreeAdView freeAdView;
    private DragDirection pageMode;
    private PageStyle pageStyle;
    private boolean nightMode;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint tipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private int textColor;
    private int bgColor;
    private int textSize;
    private int titleSize;
    private final int marginWidth;
    private final int marginHeight;
    private int displayWidth;
    private int displayHeight;
    private int visibleWidth;
    private int visibleHeight;
    private int batteryLevel = 100;
    private float startY;
    private float dragDy;
    private boolean closed;

    public PageLoader(PageView pageView, BookCollBean collBook) {
        this.pageView = pageView;
        this.context = pageView.getContext();
        this.collBook = collBook;
        this.bookId = collBook != null ? collBook.getBookId() : null;
        ReaderSettings3 settings = ReaderSettings3.getInstance();
        this.pageMode = settings.getTheme();
        this.pageStyle = settings.getPageStyle();
        this.nightMode = settings.isNightMode();
        this.marginWidth = (int) DensityUtils.dpToPx(15.0F, this.context);
        this.marginHeight = (int) DensityUtils.dpToPx(28.0F, this.context);
        this.titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.tipPaint.setTextSize(DensityUtils.spToPx(12.0F, this.context));
        this.applyTextSize((int) DensityUtils.spToPx((float) settings.getFontSize(), this.context));
        this.cardRenderer = new BookCardRenderer(this.context, this);
        this.cardRenderer.setPageHost(this);
        if (this.bookId != null) {
            this.cardRenderer.setChannelId(this.bookId);
        }
        this.applyStyle(this.nightMode ? PageStyle.NIGHT : this.pageStyle);
        this.chapterCallback = new ChapterCallback() {
            @Override
            public void onChaptersReady(String bookId) {
                PageLoader.this.restorePosition(bookId);
            }
        };
    }

    // builds chapterList from collBook's chapters and opens the current chapter
    public abstract void loadChapters(String bookId);

    // the chapter's text, or null when it is not cached yet
    protected abstract BufferedReader openChapter(ChapterItem chapter) throws Exception;

    protected abstract boolean isChapterCached(ChapterItem chapter);

    public final void setCallback(Callback callback) {
        this.pageChangeListener = callback;
        if (this.isChapterListPrepared && callback != null) {
            callback.onChaptersLoaded(this.chapterList);
            callback.onChapterCountChanged(this.chapterList.size());
        }
    }

    public final void setFreeAdView(final FreeAdView freeAdView) {
        this.freeAdView = freeAdView;
        freeAdView.setOnFreeAdListener(new FreeAdListener() {
            @Override
            public void onFreeAdChange() {
                PageLoader.this.pageView.redrawPage();
            }
        });
    }

    public final List<ChapterItem> getChapters() {
        return this.chapterList;
    }

    public final int getCurrentIndex() {
        return this.chapterPos;
    }

    public final int getStatus() {
        return this.pageStatus;
    }

    public final BookCollBean getBookBean() {
        return this.collBook;
    }

    public final BookCollBean getBookCollBean() {
        return this.collBook;
    }

    public final void setBookId(String bookId) {
        this.refreshChapters(bookId);
    }

    public final void refreshChapters(String bookId) {
        this.bookId = bookId;
        if (bookId != null) {
            this.cardRenderer.setChannelId(bookId);
        }
        this.loadChapters(bookId);
    }

    final boolean isChapterOpen() {
        return this.chapterOpen;
    }

    // opens chapterPos at the pending page once the chapter list and the view size are known
    final void openCurrentChapter() {
        if (!this.isChapterListPrepared || this.closed || this.displayWidth == 0 || this.displayHeight == 0) {
            return;
        }
        if (this.onCurrentPage()) {
            int pos = Math.max(0, Math.min(this.pendingPagePos, this.curPageList.size() - 1));
            this.currentPage = this.curPageList.get(pos);
            this.chapterOpen = true;
            this.pendingPagePos = 0;
        } else {
            this.currentPage = new ReadingProgress();
        }
        this.notifyChapterChange();
        this.pageView.showPage(false);
    }

    // loads the pages of chapterPos into curPageList and sets pageStatus
    boolean onCurrentPage() {
        if (this.chapterList.isEmpty()) {
            this.curPageList = null;
            this.pageStatus = STATUS_EMPTY;
            return false;
        }
        this.chapterPos = Math.max(0, Math.min(this.chapterPos, this.chapterList.size() - 1));
        this.curPageList = this.loadPageList(this.chapterPos);
        return this.curPageList != null;
    }

    // moves to the previous chapter
    boolean onPrevPage() {
        if (this.chapterPos - 1 < 0) {
            return false;
        }
        this.chapterPos--;
        this.nextPageList = this.curPageList;
        this.curPageList = this.prePageList != null ? this.prePageList : this.loadPageList(this.chapterPos);
        this.prePageList = null;
        return this.curPageList != null;
    }

    // moves to the next chapter
    boolean onNextPage() {
        if (this.chapterPos + 1 >= this.chapterList.size()) {
            return false;
        }
        this.chapterPos++;
        this.prePageList = this.curPageList;
        this.curPageList = this.nextPageList != null ? this.nextPageList : this.loadPageList(this.chapterPos);
        this.nextPageList = null;
        return this.curPageList != null;
    }

    private List<ReadingProgress> loadPageList(int index) {
        if (index < 0 || index >= this.chapterList.size()) {
            return null;
        }
        ChapterItem chapter = this.chapterList.get(index);
        if (!this.isChapterCached(chapter)) {
            this.pageStatus = STATUS_LOADING;
            return null;
        }
        BufferedReader reader = null;
        try {
            reader = this.openChapter(chapter);
            if (reader == null) {
                this.pageStatus = STATUS_LOADING;
                return null;
            }
            List<ReadingProgress> pages = this.paginate(chapter, reader);
            this.pageStatus = STATUS_FINISH;
            return pages;
        } catch (Exception e) {
            this.pageStatus = STATUS_ERROR;
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    // wraps the title and the paragraphs to the visible width and fills pages top-down
    private List<ReadingProgress> paginate(ChapterItem chapter, BufferedReader reader) throws IOException {
        List<String> lines = new ArrayList<>();
        List<Boolean> paragraphEnds = new ArrayList<>();
        String title = chapter.getTitle() != null ? chapter.getTitle() : "";
        this.wrap(title, this.titlePaint, lines, paragraphEnds);
        int titleLines = lines.size();
        String paragraph;
        while ((paragraph = reader.readLine()) != null) {
            paragraph = paragraph.replace('\u3000', ' ').trim();
            if (!paragraph.isEmpty()) {
                this.wrap("\u3000\u3000" + paragraph, this.textPaint, lines, paragraphEnds);
            }
        }

        List<ReadingProgress> pages = new ArrayList<>();
        ReadingProgress page = this.newPage(0, title);
        float y = 0.0F;
        for (int i = 0; i < lines.size(); i++) {
            boolean isTitle = i < titleLines;
            int size = isTitle ? this.titleSize : this.textSize;
            if (y + size > this.visibleHeight && !page.lines.isEmpty()) {
                pages.add(page);
                page = this.newPage(pages.size(), title);
                y = 0.0F;
            }
            page.lines.add(lines.get(i));
            if (isTitle) {
                page.offset++;
            }
            y += size + (isTitle ? this.titleSize / 3 : this.textSize / 2);
            if (paragraphEnds.get(i)) {
                y += isTitle ? this.titleSize : this.textSize / 2;
            }
        }
        // the recommended-book card goes below the last lines, or on a page of its own
        if (DisplayUtils.isCardEnabled(PAGE_CARD)) {
            if (y + DisplayUtils.getCardWidth(this.context, PAGE_CARD) > this.visibleHeight) {
                pages.add(page);
                page = this.newPage(pages.size(), title);
            }
            page.lineCount = PAGE_CARD;
        }
        pages.add(page);
        return pages;
    }

    private ReadingProgress newPage(int index, String title) {
        ReadingProgress page = new ReadingProgress();
        page.index = index;
        page.content = title;
        return page;
    }

    private void wrap(String text, TextPaint paint, List<String> lines, List<Boolean> paragraphEnds) {
        String rest = text;
        while (rest.length() > 0) {
            int count = Math.max(1, paint.breakText(rest, true, (float) this.visibleWidth, null));
            lines.add(rest.substring(0, count));
            rest = rest.substring(count);
            paragraphEnds.add(rest.length() == 0);
        }
    }

    private void restorePosition(String bookId) {
        if (this.chapterOpen || bookId == null) {
            return;
        }
        BookInfo record = BookRepository.Companion.getInstance().getBookRecord(bookId);
        if (record != null && !this.chapterList.isEmpty()) {
            this.chapterPos = Math.max(0, Math.min(record.getChapterCount() - 1, this.chapterList.size() - 1));
            this.pendingPagePos = record.getWordCount();
        }
    }

    // writes the reading record (the history row): chapter and page reached, progress in percent
    public final void savePosition(boolean inShelf) {
        if (!this.isChapterListPrepared || this.collBook == null || this.bookId == null || this.chapterList.isEmpty()) {
            return;
        }
        BookInfo record = new BookInfo();
        record.setBookId(this.bookId);
        record.setTitle(this.orEmpty(this.collBook.getTitle()));
        record.setAuthor(this.orEmpty(this.collBook.getAuthorName()));
        record.setCover(this.orEmpty(this.collBook.getCover()));
        record.setCategory(this.orEmpty(this.collBook.getMajorCateName()));
        record.setIntro(this.orEmpty(this.collBook.getBriefIntro()));
        record.setChapterCount(this.chapterPos + 1);
        record.setWordCount(this.currentPage != null ? this.currentPage.index : 0);
        record.setStatus((this.chapterPos + 1) * 100 / this.chapterList.size());
        record.setUpdateTime(System.currentTimeMillis());
        record.setFinished(inShelf);
        BookRepository.Companion.getInstance().saveBookRecord(record, null);
    }

    private String orEmpty(String value) {
        return value != null ? value : "";
    }

    public final void setDisplaySize(int width, int height) {
        this.displayWidth = width;
        this.displayHeight = height;
        this.visibleWidth = width - this.marginWidth * 2;
        this.visibleHeight = height - this.marginHeight * 2;
        this.cardRenderer.setCardLeft(this.marginWidth);
        this.cardRenderer.setCardRight(width);
        this.pageView.setPageMode(this.pageMode, this.marginHeight);
        this.repaginate();
    }

    // pages the current chapter again (size, text size), keeping the page reached
    private void repaginate() {
        if (this.chapterOpen && this.currentPage != null) {
            this.pendingPagePos = this.currentPage.index;
        }
        this.prePageList = null;
        this.nextPageList = null;
        this.chapterOpen = false;
        this.openCurrentChapter();
    }

    public void update(boolean refresh) {
        if (refresh) {
            this.repaginate();
        } else {
            this.pageView.redrawPage();
        }
    }

    // the battery level from ReadActivity's receiver
    public final void setFontSize(int level) {
        this.batteryLevel = level;
        this.pageView.showPage(true);
    }

    // the clock ticked: redraws the tips
    public final void refresh() {
        this.pageView.showPage(true);
    }

    public final void reload() {
        this.update(true);
    }

    // the chapter download failed
    public final void reloadChapter() {
        this.pageStatus = STATUS_ERROR;
        this.pageView.redrawPage();
    }

    public final void setTextSize(int textSize) {
        this.applyTextSize(textSize);
        this.update(true);
    }

    private void applyTextSize(int size) {
        this.textSize = size;
        this.titleSize = size + (int) DensityUtils.spToPx(4.0F, this.context);
        this.textPaint.setTextSize((float) this.textSize);
        this.titlePaint.setTextSize((float) this.titleSize);
    }

    // a day style chosen in the settings also leaves night mode
    public final void setPageStyle(PageStyle style) {
        this.pageStyle = style;
        this.nightMode = false;
        ReaderSettings3.getInstance().setPageStyle(style);
        ReaderSettings3.getInstance().setNightMode(false);
        this.applyStyle(style);
        this.pageView.redrawPage();
    }

    public final void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        ReaderSettings3.getInstance().setNightMode(nightMode);
        this.applyStyle(nightMode ? PageStyle.NIGHT : this.pageStyle);
        this.pageView.redrawPage();
    }

    public final void setSlideType(DragDirection mode) {
        this.pageMode = mode;
        ReaderSettings3.getInstance().setTheme(mode);
        this.pageView.setPageMode(mode, this.marginHeight);
        this.pageView.redrawPage();
    }

    private void applyStyle(PageStyle style) {
        this.textColor = ContextCompat.getColor(this.context, style.getFontColorRes());
        this.bgColor = ContextCompat.getColor(this.context, style.getBgColorRes());
        this.textPaint.setColor(this.textColor);
        this.titlePaint.setColor(this.textColor);
        this.tipPaint.setColor(this.textColor);
        this.cardRenderer.applyTheme(style);
        this.pageView.setPageStyle(style);
        this.pageView.setBgColor(this.bgColor);
    }

    public final boolean hasPreChapter() {
        if (this.chapterPos - 1 < 0) {
            return false;
        }
        this.jumpToPosition(this.chapterPos - 1);
        return true;
    }

    public final boolean hasNextChapter() {
        if (this.chapterPos + 1 >= this.chapterList.size()) {
            return false;
        }
        this.jumpToPosition(this.chapterPos + 1);
        return true;
    }

    public final void jumpToPosition(int position) {
        if (this.chapterList.isEmpty()) {
            return;
        }
        this.chapterPos = Math.max(0, Math.min(position, this.chapterList.size() - 1));
        this.pendingPagePos = 0;
        this.prePageList = null;
        this.curPageList = null;
        this.nextPageList = null;
        this.chapterOpen = false;
        this.openCurrentChapter();
    }

    // volume keys
    public final boolean prevPage() {
        return this.pageView.prevPage();
    }

    public final boolean nextPage() {
        return this.pageView.nextPage();
    }

    private boolean canTurnPage() {
        if (!this.isChapterListPrepared || this.closed) {
            return false;
        }
        if (this.pageStatus == STATUS_ERROR) {
            this.pageStatus = STATUS_LOADING;
        }
        return true;
    }

    private void saveCancelState() {
        this.cancelPage = this.currentPage;
        this.cancelChapterPos = this.chapterPos;
        this.cancelPrePageList = this.prePageList;
        this.cancelCurPageList = this.curPageList;
        this.cancelNextPageList = this.nextPageList;
    }

    final boolean prev() {
        if (!this.canTurnPage()) {
            return false;
        }
        if (this.pageStatus == STATUS_FINISH && this.currentPage != null && this.currentPage.index > 0 && this.curPageList != null) {
            this.saveCancelState();
            this.currentPage = this.curPageList.get(this.currentPage.index - 1);
            this.pageView.showPrevPage();
            this.notifyPageChange();
            return true;
        }
        if (this.chapterPos - 1 < 0) {
            return false;
        }
        this.saveCancelState();
        if (this.onPrevPage()) {
            this.currentPage = this.curPageList.get(this.curPageList.size() - 1);
        } else {
            this.currentPage = new ReadingProgress();
        }
        this.pageView.showPrevPage();
        this.notifyChapterChange();
        this.notifyPageChange();
        return true;
    }

    final boolean next() {
        if (!this.canTurnPage()) {
            return false;
        }
        if (this.pageStatus == STATUS_FINISH && this.currentPage != null && this.curPageList != null && this.currentPage.index + 1 < this.curPageList.size()) {
            this.saveCancelState();
            this.currentPage = this.curPageList.get(this.currentPage.index + 1);
            this.pageView.showNextPage();
            this.notifyPageChange();
            return true;
        }
        if (this.chapterPos + 1 >= this.chapterList.size()) {
            return false;
        }
        this.saveCancelState();
        if (this.onNextPage()) {
            this.currentPage = this.curPageList.get(0);
        } else {
            this.currentPage = new ReadingProgress();
        }
        this.pageView.showNextPage();
        this.notifyChapterChange();
        this.notifyPageChange();
        return true;
    }

    // the page turn was given up: back to the page (and chapter) it started from
    final void onFlipComplete() {
        if (this.cancelPage == null) {
            return;
        }
        boolean chapterChanged = this.cancelChapterPos != this.chapterPos;
        this.chapterPos = this.cancelChapterPos;
        this.prePageList = this.cancelPrePageList;
        this.curPageList = this.cancelCurPageList;
        this.nextPageList = this.cancelNextPageList;
        this.currentPage = this.cancelPage;
        this.pageStatus = this.curPageList != null ? STATUS_FINISH : STATUS_LOADING;
        this.cancelPage = null;
        if (chapterChanged) {
            this.notifyChapterChange();
        }
    }

    private void notifyChapterChange() {
        if (this.notifiedChapterPos != this.chapterPos && this.pageChangeListener != null) {
            this.notifiedChapterPos = this.chapterPos;
            this.pageChangeListener.onChapterChange(this.chapterPos);
        }
    }

    private void notifyPageChange() {
        this.cardRenderer.reset();
        if (this.pageChangeListener != null && this.currentPage != null) {
            this.pageChangeListener.onPageChange(this.currentPage.index);
        }
        if (this.freeAdView != null) {
            this.freeAdView.onReadTick();
        }
    }

    private boolean isLastPage() {
        return this.chapterPos == this.chapterList.size() - 1 && this.currentPage != null && this.curPageList != null
                && this.currentPage.index == this.curPageList.size() - 1;
    }

    // -1 on the book's last page; the ad page kinds of the ad network are not produced
    public final Integer getPageType() {
        return this.isLastPage() ? Integer.valueOf(-1) : null;
    }

    public final Integer getTurnState() {
        return this.getPageType();
    }

    public final void setStartPoint(float x, float y) {
        this.startY = y;
        this.dragDy = 0.0F;
    }

    public final void setEndPoint(float x, float y) {
        this.dragDy = y - this.startY;
    }

    final boolean isInSelectArea(int x, int y) {
        return this.currentPage != null && this.currentPage.lineCount == PAGE_CARD
                && this.cardRenderer.hitTestDrag((float) x, (float) y, this.dragDy, this.pageMode);
    }

    final BookRef getSelectedPage() {
        return this.cardRenderer.getCardData();
    }

    // the card's cover arrived: show the bitmap it was drawn into
    public final void refreshPage() {
        this.pageView.postInvalidate();
    }

    final void drawPage(Bitmap bitmap, boolean isUpdate) {
        if (bitmap != null) {
            this.render(bitmap, isUpdate);
            this.pageView.invalidate();
        }
    }

    final void drawCurrentPage(Bitmap bitmap) {
        this.drawPage(bitmap, false);
    }

    final void drawPageAnim(Bitmap bitmap, boolean isUpdate, boolean quiet) {
        if (bitmap != null) {
            this.render(bitmap, isUpdate);
            if (!quiet) {
                this.pageView.postInvalidate();
            }
        }
    }

    // isUpdate: only the tips below the text change (clock, battery)
    private void render(Bitmap bitmap, boolean isUpdate) {
        Canvas canvas = new Canvas(bitmap);
        if (isUpdate) {
            Paint clear = new Paint();
            clear.setColor(this.bgColor);
            canvas.drawRect(0.0F, (float) (this.displayHeight - this.marginHeight), (float) this.displayWidth, (float) this.displayHeight, clear);
            this.drawTips(canvas);
        } else {
            this.drawContent(canvas);
        }
    }

    private void drawContent(Canvas canvas) {
        canvas.drawColor(this.bgColor);
        this.drawTips(canvas);
        if (this.pageStatus != STATUS_FINISH || this.currentPage == null) {
            int message;
            if (this.pageStatus == STATUS_ERROR) {
                message = R.string.read_status_error;
            } else if (this.pageStatus == STATUS_EMPTY) {
                message = R.string.read_status_empty;
            } else {
                message = R.string.read_status_loading;
            }
            String text = this.context.getString(message);
            canvas.drawText(text, (this.displayWidth - this.textPaint.measureText(text)) / 2.0F, (float) (this.displayHeight / 2), this.textPaint);
            return;
        }
        ReadingProgress page = this.currentPage;
        float top = (float) this.marginHeight;
        for (int i = 0; i < page.lines.size(); i++) {
            boolean isTitle = i < page.offset;
            TextPaint paint = isTitle ? this.titlePaint : this.textPaint;
            int size = isTitle ? this.titleSize : this.textSize;
            String line = page.lines.get(i);
            top += size;
            canvas.drawText(line, (float) this.marginWidth, top, paint);
            top += isTitle ? this.titleSize / 3 : this.textSize / 2;
            if (line.length() > 0 && i + 1 < page.lines.size() && page.lines.get(i + 1).startsWith("\u3000\u3000")) {
                top += isTitle ? this.titleSize : this.textSize / 2;
            }
        }
        this.cardRenderer.reset();
        if (page.lineCount == PAGE_CARD) {
            this.cardRenderer.applyTheme(this.nightMode ? PageStyle.NIGHT : this.pageStyle);
            this.cardRenderer.draw(canvas, PAGE_CARD, top + this.textSize / 2, (float) this.displayHeight);
        }
    }

    // chapter title above the text; page number, battery and time below it
    private void drawTips(Canvas canvas) {
        float tipTop = (float) this.marginHeight / 2.0F + this.tipPaint.getTextSize() / 2.0F;
        float tipBottom = (float) this.displayHeight - (float) this.marginHeight / 2.0F + this.tipPaint.getTextSize() / 2.0F;
        if (this.currentPage != null && this.currentPage.content != null && this.currentPage.index > 0) {
            canvas.drawText(this.currentPage.content, (float) this.marginWidth, tipTop, this.tipPaint);
        }
        if (this.pageStatus == STATUS_FINISH && this.currentPage != null && this.curPageList != null) {
            canvas.drawText((this.currentPage.index + 1) + "/" + this.curPageList.size(), (float) this.marginWidth, tipBottom, this.tipPaint);
        }
        String status = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()) + "  " + this.batteryLevel + "%";
        canvas.drawText(status, this.displayWidth - this.marginWidth - this.tipPaint.measureText(status), tipBottom, this.tipPaint);
    }

    public final void release() {
        this.closed = true;
        this.cardRenderer.cancelLoading();
        this.prePageList = null;
        this.curPageList = null;
        this.nextPageList = null;
        this.currentPage = null;
    }

    public interface Callback {
        void onChapterChange(int position);

        void requestChapters(List<? extends ChapterItem> chapters);

        void onChaptersLoaded(List<? extends ChapterItem> chapters);

        void onChapterCountChanged(int count);

        void onPageChange(int page);
    }

    public interface ChapterCallback {
        void onChaptersReady(String bookId);
    }

    public interface FreeAdListener {
        void onFreeAdChange();
    }
}
