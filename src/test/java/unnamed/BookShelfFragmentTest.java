/*
 * Covers the bookshelf tab: the books saved on the shelf, the recommended books from the server
 * and the single recommended book, a local book whose file is missing, and edit mode with select,
 * select all, delete and the upload of the shelf. Each test gets its own server on port 8321,
 * started in @Before and stopped in @After. The repository's shelf is emptied both before and
 * after each test, because it outlives each test's application. openShelf resets a shared
 * preference, switches to the shelf tab and waits for the server's results. bookView scrolls the
 * grid so that the row it clicks has a bound view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.FromStart;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.app.ViewIds;
import com.dorvavik.reader.provider.model.bean.BookCollBean;
import com.dorvavik.reader.provider.model.bean.CollBookBeanWrapper;
import com.zhufeng.reader.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import bookserver.BookServer;
import defPackage.MainTabActivity;
import defPackage.ReadActivity;
import defPackage.ReadActivityTest;

/**
 * Job 10 (the shelf: saved, recommended and server-recommended books) and job 11 (shelf editing and its upload).
 * The stand-in keeps each client's uploaded shelf, so each test has a fresh one; the local store is emptied around each.
 */
@RunWith(RobolectricTestRunner.class)
public class BookShelfFragmentTest {
    private BookServer server;

    @Before
    public void startServer() throws Exception {
        // Emptying the shelf before the server starts means no shelf left by another test class
        // leaks into this test's results.
        emptyTheStore();
        server = BookServer.start(8321);
    }

    @After
    public void stopServerAndEmptyTheStore() {
        // The server is null when a test has already stopped it, so stopping it again is skipped.
        if (server != null) {
            server.stop();
        }
        emptyTheStore();
    }

    /** The local store outlives each test's application, with what other test classes saved in it. */
    private static void emptyTheStore() {
        // Every shelf entry is deleted, with no callback passed.
        for (BookCollBean book : BookRepository.Companion.getInstance().getBookColls()) {
            BookRepository.Companion.getInstance().deleteBookColl(book, null);
        }
        // The pause lets the deletions finish before the next test or the server start.
        FromStart.settle(100);
    }

    @Test
    public void theShelfShowsSavedAndServerRecommendedBooksAndTheRecommendedBookAndABookOpensTheReader() {
        // The book is saved before home opens, so the shelf includes it when it first loads.
        save(ReadActivityTest.bean("b02", "Salt and Iron Crown"));
        MainTabActivity main = FromStart.home();
        BookShelfFragment shelf = openShelf(main);

        View recommended = shelf.getView().findViewById(ViewIds.Id.mLlMiddleView);
        assertEquals(View.VISIBLE, recommended.getVisibility());
        assertEquals("The Ember Road", ((TextView) recommended.findViewById(R.id.mTvBookTitle)).getText().toString());
        List<CollBookBeanWrapper> books = BookShelfFragment.getAdapter(shelf).getBooks();
        // In titles(), a star marks a recommended book. Salt and Iron Crown is the saved book and
        // has no star, while the three server books each have one. The first adapter entry is left
        // out of this check.
        assertEquals("[Salt and Iron Crown, The Ember Road*, Letters to the Blue House*, A Season at Greywater Hall*]",
                titles(books.subList(1, books.size())));

        // Clearing the queued starts means the next lookup shows only what the book click started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        bookView(shelf, 1).performClick();
        assertEquals(ReadActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLocalBookWhoseFileIsGoneOffersDeletionAndIsRemoved() {
        BookCollBean lost = ReadActivityTest.bean("b04", "The Night Tram Wizard");
        // The book is marked local, and its path points at a file the test never creates. Opening
        // it therefore leads to the missing-file dialog instead of the reader.
        lost.setLocal(true);
        lost.setCover(new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.txt").getPath());
        save(lost);
        MainTabActivity main = FromStart.home();
        BookShelfFragment shelf = openShelf(main);
        assertEquals("The Night Tram Wizard", BookShelfFragment.getAdapter(shelf).getBooks().get(1).getBookData().getTitle());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        bookView(shelf, 1).performClick();
        // No activity starts; a dialog appears instead.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The book file is missing. Remove it from the shelf?",
                ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the first dialog brings up a second one, and the next line confirms that one
        // as well before the book is removed.
        FromStart.settle(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FromStart.settle(300);

        // The book must be gone from both the repository and the list the adapter shows.
        assertNull(BookRepository.Companion.getInstance().getBookColl("b04"));
        for (CollBookBeanWrapper book : BookShelfFragment.getAdapter(shelf).getBooks()) {
            assertFalse("b04".equals(book.getBookData().getBookId()));
        }
    }

    @Test
    public void editingSelectsSelectsAllAndDeletesWithTheTabBarHiddenAndUploadsTheShelf() {
        save(ReadActivityTest.bean("b02", "Salt and Iron Crown"));
        MainTabActivity main = FromStart.home();
        BookShelfFragment shelf = openShelf(main);
        View tabBar = main.findViewById(R.id.radio_group);
        TextView delete = shelf.getView().findViewById(ViewIds.Id.mTvDelete);
        TextView selectAll = shelf.getView().findViewById(ViewIds.Id.mTvSwitchAll);

        // Entering edit mode hides the tab bar and shows the edit top bar. Delete stays disabled
        // until something is selected.
        shelf.getView().findViewById(ViewIds.Id.mTvEdit).performClick();
        FromStart.settle(100);
        assertEquals(View.GONE, tabBar.getVisibility());
        assertEquals(View.VISIBLE, shelf.getView().findViewById(ViewIds.Id.mRlTopViewEdit).getVisibility());
        assertFalse(delete.isEnabled());

        bookView(shelf, 0).performClick();
        // The delete label counts the selection. One click gives 1, select all gives 4, and a
        // second select-all click deselects everything, giving 0 and the "Select all" label again.
        assertEquals("Delete (1)", delete.getText().toString());
        assertTrue(delete.isEnabled());
        selectAll.performClick();
        FromStart.settle(100);
        assertEquals("Delete (4)", delete.getText().toString());
        assertEquals("Deselect all", selectAll.getText().toString());
        selectAll.performClick();
        FromStart.settle(100);
        assertEquals("Delete (0)", delete.getText().toString());
        assertEquals("Select all", selectAll.getText().toString());

        bookView(shelf, 0).performClick();
        delete.performClick();
        // The stand-in holds the uploaded entry as this client's shelf.
        DiscoveryFragmentTest.until("the upload", () -> post(server.url() + "novel/queryRecomBookShelf", "{\"\":\"\"}")
                .contains("\"bookId\":\"b02\""));
        // After the delete and its upload, the tab bar is back and b02 is gone locally. The
        // remaining list holds the three recommended titles.
        assertEquals(View.VISIBLE, tabBar.getVisibility());
        assertNull(BookRepository.Companion.getInstance().getBookColl("b02"));
        assertEquals("[The Ember Road*, Letters to the Blue House*, A Season at Greywater Hall*]",
                titles(BookShelfFragment.getAdapter(shelf).getBooks().subList(1, 4)));
    }

    @Test
    public void withTheServerDownADeleteStillCompletesAndTheRetryFileCannotBeWritten() {
        save(ReadActivityTest.bean("b02", "Salt and Iron Crown"));
        MainTabActivity main = FromStart.home();
        BookShelfFragment shelf = openShelf(main);
        // With the server stopped and the field set to null, @After skips stopping it again.
        server.stop();
        server = null;

        shelf.getView().findViewById(ViewIds.Id.mTvEdit).performClick();
        bookView(shelf, 0).performClick();
        shelf.getView().findViewById(ViewIds.Id.mTvDelete).performClick();
        // The longer wait gives the failing upload time to finish before the checks run.
        FromStart.settle(1500);

        assertNull(BookRepository.Companion.getInstance().getBookColl("b02"));
        // Even though the upload fails, the book is deleted and edit mode ends, bringing the tab
        // bar back.
        assertEquals(View.VISIBLE, main.findViewById(R.id.radio_group).getVisibility());
        // The retry file's hidden name is "", so its path is the cache folder itself: the folder stays, nothing is written.
        assertTrue(new File(AppPaths.imageCacheDir + StringDecoder.decode("")).isDirectory());
    }

    private static BookShelfFragment openShelf(MainTabActivity main) {
        // The shelf asks the server for its books only while the shared hidden key doesn't hold true. On a device a
        // session start writes false there last; here the app's singletons and clock outlive each test's application.
        SharedPrefs.Companion.getInstance().putBoolean(StringDecoder.decode(""), false);
        ((RadioGroup) main.findViewById(R.id.radio_group)).getChildAt(3).performClick();
        // These waits poll until the server's recommended books and the single recommended book
        // have both reached the fragment, so every test starts from a fully loaded shelf.
        BookShelfFragment shelf = DiscoveryFragmentTest.fragment(main, BookShelfFragment.class);
        DiscoveryFragmentTest.until("server-recommended books", () -> BookShelfFragment.getAdapter(shelf).countRecommended() > 0);
        DiscoveryFragmentTest.until("the recommended book", () -> BookShelfFragment.getRecommendBook(shelf) != null);
        return shelf;
    }

    private static View bookView(BookShelfFragment shelf, int position) {
        RecyclerView grid = shelf.getView().findViewById(ViewIds.Id.mRvContent);
        // findViewHolderForAdapterPosition gives null for a position that has no bound view.
        // Scrolling there and settling first makes sure the holder exists.
        grid.scrollToPosition(position);
        FromStart.settle(100);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void save(BookCollBean book) {
        BookRepository.Companion.getInstance().insertBookColl(book, null);
    }

    private static String titles(List<CollBookBeanWrapper> books) {
        List<String> titles = new ArrayList<>();
        for (CollBookBeanWrapper book : books) {
            // The star suffix lets a single string check both the order of the books and which
            // ones are recommended.
            titles.add(book.getBookData().getTitle() + (book.isRecommend() ? "*" : ""));
        }
        return titles.toString();
    }

    private static String post(String url, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // setDoOutput makes HttpURLConnection send the body as a POST.
            connection.setDoOutput(true);
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // The IOException is wrapped in an unchecked exception, so the polling lambda that
            // calls post needs no checked-exception handling.
            throw new UncheckedIOException(e);
        }
    }
}
