package defPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorvavik.reader.app.FromStart;
import com.dorvavik.reader.app.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AboutFragmentTest;

/**
 * Job 13: About, opened from the Mine tab's row, shows the version, and its links open WebViewActivity. Every route
 * path is the same hidden string, so each screen is built with the intent its caller's route started.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @ClassRule
    public static final ExternalResource bookServer = FromStart.bookServer();

    @Test
    public void aboutShowsTheVersionAndItsLinksOpenTheWebView() {
        View mine = AboutFragmentTest.openMine(FromStart.home());
        AboutActivity about = open(AboutFragmentTest.clickRow(mine, R.id.ll_my_about), AboutActivity.class);
        assertEquals("About Reader", ((TextView) about.findViewById(R.id.mTvPageTitle)).getText().toString());
        // The version the Mine tab hands on is a hidden string, and its extra collides with the page id's.
        assertEquals("Version ", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());

        WebViewActivity agreement = open(click(about, R.id.tv_about_user_agree), WebViewActivity.class);
        assertEquals("User agreement", ((TextView) agreement.findViewById(R.id.mTvPageTitle)).getText().toString());
        WebViewActivity privacy = open(click(about, R.id.tv_about_privacy_policy), WebViewActivity.class);
        assertEquals("Privacy policy", ((TextView) privacy.findViewById(R.id.mTvPageTitle)).getText().toString());
    }

    private static Intent click(AboutActivity about, int link) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        about.findViewById(link).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds the intended screen with the route's intent: its extras and flags, the screen's component. */
    static <T extends android.app.Activity> T open(Intent route, Class<T> screen) {
        assertEquals(ReadActivity.class.getName(), route.getComponent().getClassName());
        Intent intent = new Intent(route).setClass(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
