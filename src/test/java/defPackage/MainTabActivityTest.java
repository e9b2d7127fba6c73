package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dorvavik.reader.app.FromStart;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.ReaderSettings2;

/** Job 2's deep link (AppStartTest has the tabs, their restore and the back presses). */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {
    @ClassRule
    public static final ExternalResource bookServer = FromStart.bookServer();

    /**
     * The link's scheme and its query names are hidden strings, all "": a link of that form resolves to home, and its
     * type, read from the first query value, names neither the reader nor the book detail, so it opens nothing (README).
     */
    @Test
    public void aViewLinkResolvesToHomeWhichTakesItInPlaceOfReopeningTheLastBook() {
        FromStart.home();
        ReaderSettings2.INSTANCE.setLastBookId("b03");
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("?=b05&=b05")).addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(link, 0);
        assertEquals(1, found.size());
        assertEquals(MainTabActivity.class.getName(), found.get(0).activityInfo.name);

        Robolectric.buildActivity(MainTabActivity.class, link.setClassName(app, found.get(0).activityInfo.name)).setup();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
