/*
 * Tracker builds a one-entry Bundle holding a detail string under a key from StringDecoder. It
 * also sends an event id with such a Bundle to ReportFacade. The outer class only namespaces
 * Tracker.
 */
package unnamed;

import android.os.Bundle;

import com.dorvavik.reader.app.StringDecoder;

public final class Analytics3 {

    private Analytics3() {
    }

    public static final class Tracker {

        private Tracker() {
        }

        public static Bundle buildDetail(String detail) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), detail);
            return bundle;
        }

        public static void track(int eventId, Bundle detail) {
            ReportFacade.reportEventWithExtras(eventId, detail);
        }
    }
}
