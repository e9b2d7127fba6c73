package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dorvavik.reader.app.FromStart;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BookData;
import com.zhufeng.reader.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import defPackage.BillboardActivity;
import defPackage.BookListActivity;
import defPackage.MainTabActivity;
import defPackage.OneAndFourCardView;
import defPackage.ReadActivity;

/** Jobs 4 (two store channels from /novel/home), 5 (card refresh from /novel/card) and 6 (shortcuts and books), from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class RecommendFragmentTest {
    @ClassRule
    public static final FromStart.BookServerRule bookServer = FromStart.bookServer();

    private static void restartServer(Path data) throws IOException {
        bookServer.stop();
        bookServer.start(data);
    }

    private static View channel(MainTabActivity home, int page) {
        ViewPager channels = home.findViewById(R.id.mViewPager);
        return ((TabPagerAdapter) channels.getAdapter()).getItem(page).getView();
    }

    private static List<Integer> rowTypes(View channel) {
        RecyclerView.Adapter<?> rows = ((RecyclerView) channel.findViewById(R.id.mRvMainContent)).getAdapter();
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < rows.getItemCount(); i++) {
            types.add(rows.getItemViewType(i));
        }
        return types;
    }

    /** A finger drawn down the list from its top: the spinner takes it, then calls the list's refresh listener. */
    private static void pull(SwipeRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, 5 + 60 * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 605, 0));
        assertTrue(layout.isRefreshing());
        // Robolectric ends the spinner's settling animation without View.onAnimationEnd, where the listener is called
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
    }

    private static String largeTitle(View card) {
        return ((TextView) card.findViewById(R.id.mLargeView).findViewById(R.id.mTvBookTitle)).getText().toString();
    }

    @Test
    public void bothChannelsShowTheHomeCardsAndAPullReloadsThem() throws Exception {
        MainTabActivity home = FromStart.home();
        ViewPager channels = home.findViewById(R.id.mViewPager);
        assertEquals(2, channels.getAdapter().getCount());
        // the store's layout gives the tab strip no margin: its default spaces the tabs
        assertTrue(OnScreen.find(home.findViewById(R.id.mTabIndicator), "Female").getPaddingLeft() > 0);
        for (String name : new String[] {"Female", "Male"}) {
            OnScreen.click(home.findViewById(R.id.mTabIndicator), name);
            FromStart.settle(1500);
            View page = channel(home, channels.getCurrentItem());
            // banner, shortcuts, then the server's cards: one-plus-four (2) and four-large (3)
            assertEquals(Arrays.asList(0, 1, 2, 3, 2, 3), rowTypes(page));
            for (String text : new String[] {"Categories", "Rankings", "Finished", "Selected", "Editors' choice", "Weekend reads"}) {
                assertNotNull(text, OnScreen.find(page, text));
            }
        }
        assertEquals(0, channels.getCurrentItem());

        Path changed = Files.createTempDirectory("store");
        Files.copy(Paths.get("stubs/server/data/books.json"), changed.resolve("books.json"));
        Files.copy(Paths.get("stubs/server/data/update.json"), changed.resolve("update.json"));
        Files.writeString(changed.resolve("store.json"),
                Files.readString(Paths.get("stubs/server/data/store.json")).replace("Weekend reads", "Late-night reads"));
        restartServer(changed);
        try {
            View page = channel(home, 0);
            pull(page.findViewById(R.id.mRefreshLayout));
            FromStart.settle(1500);
            assertNotNull(OnScreen.find(page, "Late-night reads"));
            assertNull(OnScreen.find(page, "Weekend reads"));
            assertFalse(((SwipeRefreshLayout) page.findViewById(R.id.mRefreshLayout)).isRefreshing());
        } finally {
            restartServer(Paths.get("stubs/server/data"));
        }
    }

    /** The home page is cached under a hidden file name that decodes to the cache folder itself, so no copy is found offline. */
    @Test
    public void offlineTheStoreFindsNoCachedCopyAndItsRetryReloadsOnceTheServerIsBack() throws Exception {
        FromStart.home();
        bookServer.stop();
        View page;
        try {
            page = channel(FromStart.home(), 1);
            assertEquals(View.GONE, page.findViewById(R.id.mRefreshLayout).getVisibility());
            assertEquals(page.getContext().getString(R.string.tips_exception_net_error),
                    ((TextView) page.findViewById(R.id.tv_exception_tip)).getText().toString());
            assertTrue(page.findViewById(R.id.tv_exception_retry).isShown());
            assertTrue(new File(AppPaths.imageCacheDir).isDirectory());
        } finally {
            bookServer.start();
        }
        page.findViewById(R.id.tv_exception_retry).performClick();
        FromStart.settle(1500);
        assertFalse(page.findViewById(R.id.ll_exception).isShown());
        assertEquals(View.VISIBLE, page.findViewById(R.id.mRefreshLayout).getVisibility());
        assertNotNull(OnScreen.find(page, "Editors' choice"));
    }

    @Test
    public void aCardRefreshBringsItsNextBooksAndKeepsThemWhenTheServerIsDown() throws Exception {
        MainTabActivity home = FromStart.home();
        View page = channel(home, 1);
        View card = page.findViewById(R.id.mRvMainContent);
        card = OnScreen.find(card, "Editors' choice");
        while (!(card instanceof OneAndFourCardView)) {
            card = (View) card.getParent();
        }
        assertEquals("The Ember Road", largeTitle(card));

        OnScreen.click(card, "Refresh");
        FromStart.settle(1500);
        assertEquals("The Night Tram Wizard", largeTitle(card));
        OnScreen.click(card, "Refresh");
        FromStart.settle(1500);
        assertEquals("Quiet Machines", largeTitle(card));

        bookServer.stop();
        try {
            OnScreen.click(card, "Refresh");
            FromStart.settle(1500);
            assertEquals(home.getString(R.string.tips_network_error), ShadowToast.getTextOfLatestToast());
            assertEquals("Quiet Machines", largeTitle(card));
            // a failed pull after the store has shown keeps the store, not the error page
            pull(page.findViewById(R.id.mRefreshLayout));
            FromStart.settle(1500);
            assertEquals(View.VISIBLE, page.findViewById(R.id.mRefreshLayout).getVisibility());
        } finally {
            bookServer.start();
        }
    }

    /**
     * Every route path is the same hidden string, so the shortcuts and the books all route to the reader (README).
     * Past that route, each intended screen opens with the intent its caller built.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void shortcutsSwitchToCategoriesOrRouteOnAndABookRoutesToTheReader() {
        MainTabActivity home = FromStart.home();
        View page = channel(home, 1);
        OnScreen.click(page, "Categories");
        FromStart.settle(300);
        assertEquals(1, ((ViewPager) home.findViewById(R.id.tab_vp)).getCurrentItem());

        Object[][] intended = {{"Rankings", BillboardActivity.class, "Most read"},
                {"Finished", BookListActivity.class, "The Ember Road"}, {"Selected", BookListActivity.class, "The Ember Road"}};
        for (Object[] shortcut : intended) {
            OnScreen.click(page, (String) shortcut[0]);
            Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ReadActivity.class.getName(), routed.getComponent().getClassName());
            Robolectric.buildActivity(ReadActivity.class, routed).setup();

            Class<? extends Activity> screen = (Class<? extends Activity>) shortcut[1];
            Activity opened = Robolectric.buildActivity(screen, new Intent(home, screen).putExtras(routed.getExtras())).setup().get();
            FromStart.settle(1500);
            assertNotNull((String) shortcut[0], OnScreen.find(opened.getWindow().getDecorView(), (String) shortcut[2]));
        }

        OnScreen.click(page, "The Ember Road");
        Intent reader = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("b01", ((BookData) reader.getParcelableExtra(StringDecoder.decode(""))).getBookId());
        Robolectric.buildActivity(ReadActivity.class, reader).setup();
    }
}
