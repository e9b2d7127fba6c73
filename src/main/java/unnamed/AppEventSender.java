/*
 * Takes an event record out of a Bundle, looks up the queued events stored under the record's
 * name, and when that queue holds at least one event, writes it back to storage and asks the
 * handler to schedule a retry.
 */
package unnamed;

import android.os.Bundle;

import com.dorvavik.reader.app.StringDecoder;

import alex.analytics.events.EventQueue;
import alex.analytics.events.EventRecord;

final class AppEventSender {

    void handle(Bundle data, AnalyticsHandler handler) {
        EventRecord record = data.getParcelable(StringDecoder.decode(""));
        if (record == null) {
            return;
        }
        EventDatabase storage = handler.getStorage();
        EventQueue queue = storage.loadEventBundle(record.getName(), false);
        if (queue != null && queue.getTotal() > 0) {
            storage.insertEventBundle(queue);
            handler.scheduleRetry();
        }
    }
}
