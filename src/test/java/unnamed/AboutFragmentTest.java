package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorvavik.reader.app.FromStart;
import com.dorvavik.reader.app.R;
import com.dorvavik.reader.app.StringDecoder;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import defPackage.MainTabActivity;
import defPackage.ReadActivity;

/** Job 12: the Mine tab shows its rows, and each row routes through the Navigator. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {
    @ClassRule
    public static final ExternalResource bookServer = FromStart.bookServer();

    @Test
    public void theMineTabShowsItsRowsAndEachRowRoutesThroughTheSharedPath() {
        View mine = openMine(FromStart.home());
        assertEquals("Reading history", rowText(mine, R.id.ll_my_history));
        assertEquals("Feedback", rowText(mine, R.id.ll_my_advise));
        assertEquals("About ", rowText(mine, R.id.ll_my_about));
        assertEquals("Check for updates", rowText(mine, R.id.ll_check_update));
        // The app name and version that the home screen hands the tab are hidden strings.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_my_version).getVisibility());

        for (int row : new int[]{R.id.ll_my_history, R.id.ll_my_advise, R.id.ll_my_about}) {
            Intent route = clickRow(mine, row);
            // Every route path is the same hidden string, so the activity registered last answers each one.
            assertEquals(ReadActivity.class.getName(), route.getComponent().getClassName());
            assertTrue(route.hasExtra(StringDecoder.decode("")));
        }
    }

    /** Opens the Mine tab from the tab bar and gives its view. */
    public static View openMine(MainTabActivity main) {
        ((RadioGroup) main.findViewById(com.zhufeng.reader.R.id.radio_group)).getChildAt(4).performClick();
        FromStart.settle(500);
        return DiscoveryFragmentTest.fragment(main, AboutFragment.class).getView();
    }

    /** Clicks a row and gives the intent that its route started. */
    public static Intent clickRow(View mine, int row) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        mine.findViewById(row).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String rowText(View mine, int row) {
        StringBuilder text = new StringBuilder();
        android.view.ViewGroup group = mine.findViewById(row);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView && group.getChildAt(i).isShown()) {
                text.append(((TextView) group.getChildAt(i)).getText());
            }
        }
        return text.toString();
    }
}
