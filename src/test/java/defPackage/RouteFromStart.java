package defPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * Test helper for screens reached through a route. Every route path is the same hidden string, so a route opens the
 * screen registered last (the reader); the intended screen is then opened with the extras that its caller built.
 */
final class RouteFromStart {
    private RouteFromStart() {
    }

    /** Clicks {@code view}, checks that its route opened the reader, and opens {@code screen} with that route's extras. */
    static <T extends Activity> T open(View view, Class<T> screen) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        view.performClick();
        Intent routed = app.getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), routed.getComponent().getClassName());
        return Robolectric.buildActivity(screen, new Intent(routed).setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The texts that {@code root} shows, each in brackets. */
    static String texts(View root) {
        StringBuilder texts = new StringBuilder();
        if (root instanceof TextView && root.isShown()) {
            texts.append('[').append(((TextView) root).getText()).append(']');
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The first view of the given type under {@code root}. */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
