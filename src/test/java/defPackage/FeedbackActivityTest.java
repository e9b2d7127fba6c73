/*
 * Drives the feedback screen, reached from the Mine tab's advice row, against the class-wide book
 * server. Each test checks the server's stored feedback count, the toast and whether the activity
 * finishes.
 */
package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dorvavik.reader.app.FromStart;
import com.dorvavik.reader.app.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AboutFragmentTest;
import unnamed.DiscoveryFragmentTest;

/** Job 14: feedback from the Mine tab's row goes to the stand-in, which answers success; empty content is refused. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @ClassRule
    public static final FromStart.BookServerRule bookServer = FromStart.bookServer();

    @Test
    public void feedbackWithContentAndContactReachesTheServerShowsTheToastAndCloses() {
        FeedbackActivity feedback = openFeedback();
        // The count is compared as a difference because the server rule is static and keeps
        // feedback sent by the other test.
        int before = bookServer.server().feedback().size();
        ((EditText) feedback.findViewById(R.id.mEtFeedbackContent)).setText("The night mode is too dark.");
        ((EditText) feedback.findViewById(R.id.mEtFeedbackContact)).setText("reader@example.org");
        feedback.findViewById(R.id.mBtnSubmit).performClick();
        // Finishing is the sign that the server's answer arrived; the settle after it lets the
        // toast post.
        DiscoveryFragmentTest.until("the answer", feedback::isFinishing);
        FromStart.settle(100);

        assertEquals(before + 1, bookServer.server().feedback().size());
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void emptyContentIsRefusedBeforeAnyRequest() {
        FeedbackActivity feedback = openFeedback();
        int before = bookServer.server().feedback().size();
        // Clears earlier toasts so the null check below sees only this test's.
        ShadowToast.reset();
        ((EditText) feedback.findViewById(R.id.mEtFeedbackContact)).setText("reader@example.org");
        feedback.findViewById(R.id.mBtnSubmit).performClick();
        // A full second gives any request time to reach the server, so an unchanged count means
        // none was sent.
        FromStart.settle(1000);

        assertEquals(before, bookServer.server().feedback().size());
        // The loading view stays gone because the empty content is refused before any loading
        // starts.
        assertEquals(android.view.View.GONE, feedback.findViewById(R.id.mLoadingView).getVisibility());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(feedback.isFinishing());
    }

    private static FeedbackActivity openFeedback() {
        // Goes home, opens the Mine tab, clicks the advice row, then opens the activity that click
        // started.
        return AboutActivityTest.open(AboutFragmentTest.clickRow(AboutFragmentTest.openMine(FromStart.home()), R.id.ll_my_advise),
                FeedbackActivity.class);
    }
}
