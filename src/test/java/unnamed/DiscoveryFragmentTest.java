package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.FromStart;
import com.zhufeng.reader.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import defPackage.MainTabActivity;
import defPackage.ReadActivity;

/** Job 9: the discovery tab's cards, its video card, a tap on a book and the refresh card. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {
    @ClassRule
    public static final FromStart.BookServerRule bookServer = FromStart.bookServer();

    @Test
    public void cardsLoadTheVisibleVideoCardPlaysItsClipABookOpensAndTheRefreshCardReloads() throws Exception {
        MainTabActivity main = FromStart.home();
        ((RadioGroup) main.findViewById(R.id.radio_group)).getChildAt(2).performClick();
        DiscoveryFragment discovery = fragment(main, DiscoveryFragment.class);
        RecyclerView cards = discovery.getView().findViewById(com.dorvavik.reader.app.R.id.mRvContent);
        DiscoveryAdapter adapter = (DiscoveryAdapter) cards.getAdapter();
        until("the cards", () -> adapter.getItemCount() > 1);
        // Five promoted books: the video one is a video card, the fourth gives way to the one-time card, the refresh card ends the row.
        int[] types = new int[adapter.getItemCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = adapter.getItemViewType(i);
        }
        assertArrayEquals(new int[]{1, 4, 1, 2, 1, 3}, types);

        swipeTo(cards, 1);
        DiscoveryVideoHolder video = (DiscoveryVideoHolder) cards.findViewHolderForAdapterPosition(1);
        ShadowVideoView player = shadowOf(video.getVideoView());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertEquals(bookServer.server().url() + "media/p2.mp4", player.getVideoURIString());
        HttpURLConnection clip = (HttpURLConnection) new URL(player.getVideoURIString()).openConnection();
        assertEquals(200, clip.getResponseCode());
        assertEquals("video/mp4", clip.getContentType());
        try (InputStream in = clip.getInputStream()) {
            assertEquals("ftyp", new String(Arrays.copyOfRange(in.readAllBytes(), 4, 8), "US-ASCII"));
        }

        swipeTo(cards, 0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((BookListHolder) cards.findViewHolderForAdapterPosition(0)).getCardView().performClick();
        assertEquals(ReadActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The row stopping on the refresh card reloads at once, so the reload may already have brought the row back.
        cards.smoothScrollToPosition(adapter.getItemCount() - 1);
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        // The reload starts one promotion further on: the video card comes first, and the row is back at its start.
        until("the reloaded cards", () -> adapter.getItemViewType(0) == 4);
        FromStart.settle(100);
        assertEquals(0, ((LinearLayoutManager) cards.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /** Scrolls the row until the card at the position is the one card in full view, as a swipe and its snap end. */
    static void swipeTo(RecyclerView cards, int position) {
        cards.smoothScrollToPosition(position);
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        LinearLayoutManager layout = (LinearLayoutManager) cards.getLayoutManager();
        assertEquals(position, layout.findFirstCompletelyVisibleItemPosition());
        assertEquals(position, layout.findLastCompletelyVisibleItemPosition());
    }

    /** Lets the app work until the condition holds, for at most ten seconds. */
    public static void until(String what, BooleanSupplier condition) {
        for (int waited = 0; !condition.getAsBoolean(); waited += 50) {
            if (waited > 10000) {
                throw new AssertionError("no " + what + " within ten seconds");
            }
            FromStart.settle(50);
        }
    }

    public static <T extends Fragment> T fragment(MainTabActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
