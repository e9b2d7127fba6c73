package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.FromStart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhufeng.reader.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import bookserver.BookServer;

/** Job 17: the finished list, opened from the store's "Finished" shortcut, and its retry view. */
@RunWith(RobolectricTestRunner.class)
public class BookListActivityTest {
    private static Path data;
    private static BookServer server;

    /** The stand-in's data with 16 more finished books, so that the finished list has a second page of 20. */
    @BeforeClass
    public static void startServer() throws Exception {
        Path given = Paths.get("stubs/server/data");
        data = Files.createTempDirectory("finished");
        JsonObject books = JsonParser.parseString(Files.readString(given.resolve("books.json"))).getAsJsonObject();
        JsonArray list = books.getAsJsonArray("books");
        JsonObject finished = list.get(0).getAsJsonObject();
        for (int i = 1; i <= 16; i++) {
            JsonObject copy = finished.deepCopy();
            copy.addProperty("id", "f" + i);
            copy.addProperty("title", "Finished " + i);
            copy.addProperty("readers", 100 - i);
            list.add(copy);
        }
        Files.writeString(data.resolve("books.json"), books.toString());
        Files.copy(given.resolve("store.json"), data.resolve("store.json"));
        Files.copy(given.resolve("update.json"), data.resolve("update.json"));
        server = BookServer.start(8321, data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static BookListActivity openFromStart() {
        MainTabActivity home = FromStart.home();
        RecyclerView shortcuts = RouteFromStart.find(home.getWindow().getDecorView(), ShortcutEntryView.class).findViewById(R.id.mRvBoardEntry);
        return RouteFromStart.open(shortcuts.getChildAt(2), BookListActivity.class);
    }

    @Test
    public void finishedListLoadsItsNextPageAtTheEnd() {
        BookListActivity list = openFromStart();
        FromStart.settle(1500);
        assertTrue(RouteFromStart.texts(list.getWindow().getDecorView()).startsWith("[Finished books][The Ember Road]"));
        // its readers, 499,000, read in ten thousands with their unit
        assertTrue(RouteFromStart.texts(list.getWindow().getDecorView()).contains("[490K readers]"));
        RecyclerView books = list.findViewById(R.id.mRvBookList);
        assertEquals(20, books.getAdapter().getItemCount());

        books.scrollBy(0, 100000);
        FromStart.settle(1500);
        assertEquals(22, books.getAdapter().getItemCount());
        books.scrollBy(0, 100000);
        FromStart.settle(500);
        assertTrue(RouteFromStart.texts(books).endsWith("[Finished 16][A water boy on a caravan road finds tracks in the ash that nobody has seen for two hundred years.][Tomas Reed][84 readers]"));
    }

    @Test
    public void serverDownShowsTheRetryViewAndItsTapReloads() throws Exception {
        MainTabActivity home = FromStart.home();
        server.stop();
        RecyclerView shortcuts = RouteFromStart.find(home.getWindow().getDecorView(), ShortcutEntryView.class).findViewById(R.id.mRvBoardEntry);
        BookListActivity list = RouteFromStart.open(shortcuts.getChildAt(2), BookListActivity.class);
        FromStart.settle(1000);
        View retry = list.findViewById(R.id.tv_exception_retry);
        assertTrue(retry.isShown());
        assertTrue(RouteFromStart.texts(list.getWindow().getDecorView()).contains(list.getString(R.string.tips_exception_net_error)));

        server = BookServer.start(8321, data);
        retry.performClick();
        FromStart.settle(1500);
        assertTrue(list.findViewById(R.id.mRvBookList).isShown());
        assertEquals(20, ((RecyclerView) list.findViewById(R.id.mRvBookList)).getAdapter().getItemCount());
    }
}
