/*
 * Rate-limits one overlay activity. A single shared instance tracks whether the overlay is showing
 * and when it last opened. Both methods are synchronized, so two threads can't pass the check
 * together.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import defPackage.OverlayActivity;

public final class OverlayController {
    public static final OverlayController INSTANCE = new OverlayController();

    private boolean showing;
    private long lastShownAt;

    private OverlayController() {
    }

    /** Opens the pop-up unless it is up already or was shown less than the configured interval ago. */
    public final synchronized void showOverlay(Context context) {
        long now = System.currentTimeMillis();
        long interval = ReaderConfig2.Companion.getInstance().getIntervalSeconds() * 1000L;
        // With a 600-second interval, a call 300 s after the last show returns early; the very
        // first call passes because lastShownAt is 0, and nothing opens while showing stays set
        // until removeOverlay.
        if (showing || (lastShownAt != 0L && now - lastShownAt < interval)) {
            return;
        }
        Intent intent = new Intent(context, OverlayActivity.class);
        // NEW_TASK is required to start an activity from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        showing = true;
        lastShownAt = now;
    }

    public final synchronized void removeOverlay() {
        showing = false;
    }
}
