package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.FromStart;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BookChapter;
import com.dorvavik.reader.provider.model.bean.BookCollBean;
import com.dorvavik.reader.provider.model.bean.BookData;
import com.zhufeng.reader.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.AppPaths;
import unnamed.BookInfo;
import unnamed.BookRepository;
import unnamed.Navigator;
import unnamed.ReaderSettings3;
import unnamed.ReversibleListAdapter;

/**
 * Jobs 18-24, the reader: each test starts the program (launcher, home), then builds ReadActivity with the intent
 * that its caller builds. The callers' own intents put the book under the one hidden extra key "", where a later
 * extra overwrites it; the jobs' tests give the reader the book as its callers mean it (the BookCollBean, or the id
 * alone), and the error-path tests take the callers' whole intents.
 * The app keeps every setting under one hidden key that a background analytics thread also writes; {@link #quiet()}
 * lets that thread finish before a setting is written and read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class ReadActivityTest {
    private static final String KEY = StringDecoder.decode("");
    @ClassRule
    public static final ExternalResource bookServer = FromStart.bookServer();

    /** Job 18: a book given as its bean, and one given by its id alone (detail first), open on their first page. */
    @Test
    public void aBookOpensFromItsBeanOrItsIdDrawsItsFirstPageAndCachesItsChapters() {
        FromStart.home();
        ReadActivity byBean = open(withBean("b01", "The Ember Road"));
        assertEquals("The Ember Road", text(byBean, R.id.tv_read_top_title));
        assertPage(byBean, 0, 0);
        assertEquals("The Last Caravan", loader(byBean).currentPage.lines.get(0));
        assertTrue(String.join("", loader(byBean).currentPage.lines).contains("Kael had walked the Ember Road"));
        File folder = new File(AppPaths.bookCacheDir);
        assertTrue(folder.isDirectory());
        assertTrue(new File(folder, "b01" + File.separator + "The Last Caravan").isFile());

        ReadActivity byId = open(withId("b07"));
        assertEquals("Letters to the Blue House", text(byId, R.id.tv_read_top_title));
        assertPage(byId, 0, 0);
        assertEquals("Wrong Address", loader(byId).currentPage.lines.get(0));
        assertEquals(3, loader(byId).getChapters().size());
    }

    /** Job 18's shelf catalog: the store hands a shelved book's chapters on once, not again at each later save. */
    @Test
    public void theShelfStoreHandsTheCatalogOnOnce() {
        FromStart.home();
        int[] handed = {0};
        BookRepository.Companion.getInstance().getChapters("b09", new BookRepository.ChapterCallback() {
            @Override
            public void onSuccess(List<? extends BookChapter> chapters) {
                handed[0]++;
            }

            @Override
            public void onEmpty() {
                handed[0]++;
            }
        });
        FromStart.settle(300);
        BookRepository.Companion.getInstance().saveChapters("b09", Collections.emptyList());
        FromStart.settle(300);
        assertEquals(1, handed[0]);
    }

    /**
     * Job 18's error path: the shelf's own intent (Navigator.startReadingBook) puts its empty source string last
     * under the book's key, so the reader asks /novel/detail for the id "", which the server doesn't know: the
     * reader stays on its empty page, without a page loader, and does not throw.
     */
    @Test
    public void theShelfsIntentReachesTheReaderAsAnUnknownIdAndShowsTheEmptyPage() {
        FromStart.home();
        Navigator.instance.startReadingBook(true, bean("b06", "Quiet Machines"), "");
        ReadActivity reader = FromStart.followApp(ReadActivity.class);
        FromStart.settle(1500);
        assertFalse(reader.isFinishing());
        assertNull(loader(reader));
    }

    /**
     * Job 19: the default mode and the settings' cover, slide and scroll modes turn forward and back within a
     * chapter and across one, by tap and swipe (scroll: by drag). The volume keys turn pages in the modes picked in
     * the settings (the pick leaves an int under the shared key, which the keys' switch then reads as on); scroll
     * mode leaves the keys alone.
     */
    @Test
    public void eachPageModeTurnsPagesByTapSwipeAndVolumeKeys() {
        FromStart.home();
        ReadActivity reader = open(withBean("b01", "The Ember Road"));
        turnsByTapAndSwipe(reader);
        for (int mode = 0; mode < 2; mode++) {
            loader(reader).jumpToPosition(0);
            Dialog settings = chooseMode(reader, mode);
            assertEquals(mode == 0 ? DragDirection.COVER : DragDirection.SLIDE, ReaderSettings3.getInstance().getTheme());
            assertTrue(reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
            assertPage(reader, 0, 1);
            assertTrue(reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
            assertPage(reader, 0, 0);
            closeSettings(reader, settings);
            turnsByTapAndSwipe(reader);
        }

        loader(reader).jumpToPosition(0);
        Dialog settings = chooseMode(reader, 2);
        assertEquals(DragDirection.SCROLL, ReaderSettings3.getInstance().getTheme());
        assertFalse(reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        closeSettings(reader, settings);
        PageView page = reader.findViewById(R.id.read_pv_page);
        draw(page);
        drag(page, 0.9F, 0.3F);
        assertPage(reader, 0, 1);
        drag(page, 0.9F, 0.3F);
        assertEquals(1, loader(reader).getCurrentIndex());
        drag(page, 0.3F, 0.9F);
        assertEquals(0, loader(reader).getCurrentIndex());
    }

    /** Job 20: the drawer lists the chapters and reverses them, a row jumps, the seek bar and the buttons move. */
    @Test
    public void theCatalogListsReversesAndJumpsAndTheSeekBarAndButtonsMove() {
        FromStart.home();
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // a comma for the decimal mark
        ReadActivity reader;
        try {
            reader = open(withBean("b01", "The Ember Road"));
        } finally {
            Locale.setDefault(before);
        }
        reader.findViewById(R.id.read_tv_category).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        draw(reader.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        assertTrue(((DrawerLayout) reader.findViewById(R.id.read_dl_slide)).isDrawerOpen(GravityCompat.START));
        ReversibleListAdapter adapter = ReadActivity.getChapterAdapter(reader);
        List<String> listed = titles(adapter);
        assertEquals(3, listed.size());
        assertTrue(listed.contains("Ash on the Wind"));

        quiet();
        reader.findViewById(R.id.tv_read_sort).performClick();
        Collections.reverse(listed);
        assertEquals(listed, titles(adapter));
        RecyclerView rows = reader.findViewById(R.id.read_iv_category);
        rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 600, 1000);
        // the row of chapter 3 as the shared order flag maps it (the list was ordered by the flag's earlier value)
        rows.getChildAt(adapter.mapPosition(2)).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        FromStart.settle(1000);
        assertPage(reader, 2, 0);

        SeekBar bar = reader.findViewById(R.id.read_sb_chapter_progress);
        assertEquals(2, bar.getMax());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.read_ll_bottom_menu).getVisibility());
        bar.setProgress(1);
        assertEquals("33", text(reader, R.id.read_tv_page_progress));
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertPage(reader, 1, 0);
        reader.findViewById(R.id.read_tv_next_chapter).performClick();
        assertPage(reader, 2, 0);
        reader.findViewById(R.id.read_tv_pre_chapter).performClick();
        reader.findViewById(R.id.read_tv_pre_chapter).performClick();
        assertPage(reader, 0, 0);
    }

    /** Job 21: font size, page mode, style, night mode and brightness change the page and are stored. */
    @Test
    public void theSettingsChangeThePageAndAreStored() {
        FromStart.home();
        ReadActivity reader = open(withBean("b01", "The Ember Road"));
        int lineAt20 = loader(reader).currentPage.lines.get(1).length();
        quiet();
        reader.findViewById(R.id.read_tv_setting).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings instanceof unnamed.ReadSettingDialog && settings.isShowing());
        settings.findViewById(R.id.read_setting_tv_font_plus).performClick();
        assertEquals(22, ReaderSettings3.getInstance().getFontSize());
        assertTrue(loader(reader).currentPage.lines.get(1).length() < lineAt20);
        settings.findViewById(R.id.read_setting_tv_font_minus).performClick();
        settings.findViewById(R.id.read_setting_tv_font_minus).performClick();
        assertEquals(18, ReaderSettings3.getInstance().getFontSize());
        assertTrue(loader(reader).currentPage.lines.get(1).length() > lineAt20);

        quiet();
        ((SeekBar) settings.findViewById(R.id.read_setting_sb_brightness)).setProgress(200);
        assertEquals(200, ReaderSettings3.getInstance().getBrightness());
        assertEquals(200 / 255F, reader.getWindow().getAttributes().screenBrightness, 0.001F);

        RecyclerView styles = laidOut(settings, R.id.recycler_view_style);
        quiet();
        styles.getChildAt(1).performClick();
        assertFalse(ReaderSettings3.getInstance().isNightMode());
        assertEquals(color(reader, R.color.eq), ((ColorDrawable) reader.findViewById(R.id.read_abl_top_menu).getBackground()).getColor());
        closeSettings(reader, settings);

        reader.findViewById(R.id.read_tv_night_mode).performClick();
        assertTrue(ReaderSettings3.getInstance().isNightMode());
        assertEquals(reader.getString(R.string.ei), text(reader, R.id.read_tv_night_mode));
        assertEquals(color(reader, R.color.em), ((ColorDrawable) reader.findViewById(R.id.read_abl_top_menu).getBackground()).getColor());
    }

    /** Job 22: the shelf button adds the book (then closes the reader); the exit prompt's buttons leave or add. */
    @Test
    public void theShelfButtonAndTheExitPromptsTwoButtons() {
        FromStart.home();
        ReadActivity reader = open(withBean("b05", "Dust of the Outer Ring"));
        assertEquals(reader.getString(R.string.ay), text(reader, R.id.tv_read_add_shelf));
        reader.findViewById(R.id.tv_read_add_shelf).performClick();
        FromStart.settle(300);
        assertEquals(reader.getString(R.string.fo), ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString());
        assertEquals(reader.getString(R.string.ee), text(reader, R.id.tv_read_add_shelf));
        assertNotNull(BookRepository.Companion.getInstance().getBookColl("b05"));
        reader.findViewById(R.id.tv_read_add_shelf).performClick();
        assertTrue(reader.isFinishing());

        ReadActivity leaving = open(withBean("b06", "Quiet Machines"));
        leaving.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.ns).performClick();
        assertTrue(leaving.isFinishing());
        assertNull(BookRepository.Companion.getInstance().getBookColl("b06"));

        ReadActivity adding = open(withBean("b08", "The Florist's Ledger"));
        adding.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.nt).performClick();
        FromStart.settle(300);
        assertTrue(adding.isFinishing());
        assertNotNull(BookRepository.Companion.getInstance().getBookColl("b08"));
    }

    /**
     * Job 22's record, and the cache: leaving the reader saves the chapter and page reached; reopening the book by
     * its id goes back there, and reads the chapters from their cached files instead of asking for them again.
     */
    @Test
    public void theRecordIsSavedOnPauseAndReopeningRestoresItsPlaceFromTheCache() throws Exception {
        FromStart.home();
        quiet();
        ActivityController<ReadActivity> first = Robolectric.buildActivity(ReadActivity.class, withBean("b02", "Salt and Iron Crown")).setup();
        FromStart.settle(2500);
        ReadActivity reader = first.get();
        loader(reader).jumpToPosition(1);
        tap(reader.findViewById(R.id.read_pv_page), 5 / 6F, 0.5F);
        assertPage(reader, 1, 1);
        first.pause();
        FromStart.settle(300);
        BookInfo record = BookRepository.Companion.getInstance().getBookRecord("b02");
        assertEquals(2, record.getChapterCount());
        assertEquals(1, record.getWordCount());
        first.stop().destroy();

        File cached = new File(AppPaths.bookCacheDir + "b02" + File.separator + "The Salt Queen's Heir");
        String only = "Only the cached copy of this chapter holds this line.";
        Files.write(cached.toPath(), only.getBytes(StandardCharsets.UTF_8));
        ReadActivity again = open(withId("b02"));
        assertPage(again, 1, 1);
        again.findViewById(R.id.read_tv_pre_chapter).performClick();
        assertTrue(String.join("", loader(again).currentPage.lines).contains(only));
        FromStart.settle(1000);
        assertEquals(only, new String(Files.readAllBytes(cached.toPath()), StandardCharsets.UTF_8));
    }

    /** Job 23: FreeAdView shows, a page turn is metered (one count per interval) and a tap opens FreeAdDialog. */
    @Test
    public void pageTurnsAreMeteredAndTheIconOpensTheDialog() {
        FromStart.home();
        ReadActivity reader = open(withBean("b01", "The Ember Road"));
        FreeAdView meter = reader.findViewById(R.id.free_float_view);
        SeekBar progress = meter.findViewById(R.id.read_free_process);
        assertEquals(View.VISIBLE, meter.getVisibility());
        assertEquals(10, progress.getMax());
        assertEquals(0, progress.getProgress());
        tap(reader.findViewById(R.id.read_pv_page), 5 / 6F, 0.5F);
        assertEquals(1, progress.getProgress());
        tap(reader.findViewById(R.id.read_pv_page), 5 / 6F, 0.5F);
        assertEquals(1, progress.getProgress());

        meter.findViewById(R.id.iv_free_icon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FreeAdDialog && dialog.isShowing());
    }

    /**
     * Job 24: the chapter-end card draws the first book of /novel/recommend; a tap on it opens the reader for that
     * book through Navigator, whose intent puts the BookData last under the book's key, so that reader finishes as
     * the given code has it; a tap below the card turns the page.
     */
    @Test
    public void theChapterEndCardDrawsARecommendedBookThatATapOpens() {
        FromStart.home();
        ReadActivity reader = open(withBean("b04", "The Night Tram Wizard"));
        assertEquals(PageLoader.PAGE_CARD, loader(reader).currentPage.lineCount);
        PageView page = reader.findViewById(R.id.read_pv_page);
        int top = -1;
        int bottom = -1;
        for (int y = 0; y < page.getHeight(); y += 4) {
            if (loader(reader).isInSelectArea(page.getWidth() / 2, y)) {
                top = top < 0 ? y : top;
                bottom = y;
            }
        }
        assertTrue("no card drawn", top > 0);
        BookData recommended = loader(reader).getSelectedPage().getBook();
        assertNotEquals("b04", recommended.getBookId());

        tap(page, 0.5F, (top + bottom) / 2F / page.getHeight());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(recommended.getBookId(), ((BookData) started.getExtras().get(KEY)).getBookId());
        assertTrue(FromStart.followApp(ReadActivity.class).isFinishing());

        tap(page, 5 / 6F, (bottom + 40F) / page.getHeight());
        assertPage(reader, 1, 0);
    }

    // ---- driving the reader ----

    private static Intent withBean(String id, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class).putExtra(KEY, bean(id, title));
    }

    private static Intent withId(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class).putExtra(KEY, id);
    }

    public static BookCollBean bean(String id, String title) {
        BookCollBean bean = new BookCollBean();
        bean.setBookId(id);
        bean.setTitle(title);
        return bean;
    }

    private static ReadActivity open(Intent intent) {
        quiet();
        ReadActivity reader = Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
        FromStart.settle(2500);
        return reader;
    }

    private static PageLoader loader(ReadActivity reader) {
        return ReadActivity.getPageLoader(reader);
    }

    private static void assertPage(ReadActivity reader, int chapter, int page) {
        assertEquals(PageLoader.STATUS_FINISH, loader(reader).getStatus());
        assertEquals(chapter + "/" + page, loader(reader).getCurrentIndex() + "/" + loader(reader).currentPage.index);
    }

    /** At the first page of chapter 1 (two pages) of a book whose chapter 2 has one: turns within and across. */
    private static void turnsByTapAndSwipe(ReadActivity reader) {
        View page = reader.findViewById(R.id.read_pv_page);
        tap(page, 5 / 6F, 0.5F);
        assertPage(reader, 0, 1);
        tap(page, 5 / 6F, 0.5F);
        assertPage(reader, 1, 0);
        tap(page, 1 / 6F, 0.5F);
        assertPage(reader, 0, 1);
        swipe(page, 0.1F, 0.8F);
        assertPage(reader, 0, 0);
        swipe(page, 0.8F, 0.1F);
        assertPage(reader, 0, 1);
        swipe(page, 0.8F, 0.1F);
        assertPage(reader, 1, 0);
        loader(reader).jumpToPosition(0);
    }

    /** Picks the settings dialog's page mode (cover, slide, scroll) and leaves the dialog open. */
    private static Dialog chooseMode(ReadActivity reader, int position) {
        quiet();
        reader.findViewById(R.id.read_tv_setting).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        laidOut(settings, R.id.recycler_view_slide).getChildAt(position).performClick();
        return settings;
    }

    /** Closing the dialog shows the reader's menu, which the next tap on the page hides. */
    private static void closeSettings(ReadActivity reader, Dialog settings) {
        settings.dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, reader.findViewById(R.id.read_abl_top_menu).getVisibility());
        tap(reader.findViewById(R.id.read_pv_page), 0.5F, 0.5F);
        assertEquals(View.GONE, reader.findViewById(R.id.read_abl_top_menu).getVisibility());
    }

    private static RecyclerView laidOut(Dialog dialog, int id) {
        RecyclerView list = dialog.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 300);
        return list;
    }

    /** A tap at a place given in fractions of the view's size. */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        float px = x * view.getWidth();
        float py = y * view.getHeight();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** A quick horizontal swipe at mid height. */
    private static void swipe(View view, float fromX, float toX) {
        move(view, fromX, 0.5F, toX, 0.5F, 10, 5);
    }

    /** A slow vertical drag at mid width (too slow to fling). */
    private static void drag(View view, float fromY, float toY) {
        move(view, 0.5F, fromY, 0.5F, toY, 500, 20);
    }

    private static void move(View view, float fromX, float fromY, float toX, float toY, int stepMillis, int steps) {
        long now = SystemClock.uptimeMillis();
        float w = view.getWidth();
        float h = view.getHeight();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX * w, fromY * h, 0));
        for (int i = 1; i <= steps; i++) {
            float x = (fromX + (toX - fromX) * i / steps) * w;
            float y = (fromY + (toY - fromY) * i / steps) * h;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + (long) stepMillis * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + (long) stepMillis * (steps + 1), MotionEvent.ACTION_UP, toX * w, toY * h, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Draws the view as the screen would (scrolling views and the page animations advance when drawn). */
    private static void draw(View view) {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Lets every background looper (the analytics thread writes the shared settings key) run what it holds. */
    private static void quiet() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                shadowOf(looper).idle();
            }
        }
    }

    private static List<String> titles(ReversibleListAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            titles.add(((ChapterItem) adapter.getItem(i)).getTitle());
        }
        return titles;
    }

    private static String text(ReadActivity reader, int id) {
        return ((TextView) reader.findViewById(id)).getText().toString();
    }

    private static int color(ReadActivity reader, int id) {
        return ContextCompat.getColor(reader, id);
    }
}
