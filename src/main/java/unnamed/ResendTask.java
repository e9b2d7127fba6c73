/*
 * Resends stored analytics events: it reads an optional EventRecord from the message Bundle, picks
 * matching events through it, or all loaded events when absent, and hands them to
 * ResetTask.uploadEvents.
 */
package unnamed;

import android.os.Bundle;

import alex.analytics.events.EventRecord;
import com.dorvavik.reader.app.StringDecoder;

import org.zenlatec.analytics.data.AppEvent;

import java.util.List;

final class ResendTask {

    void handle(Bundle data, AnalyticsHandler handler) {
        // A null Bundle or a missing parcelable leads to the fallback that loads events straight
        // from storage.
        EventRecord record = data != null ? (EventRecord) data.getParcelable(StringDecoder.decode("")) : null;
        EventDatabase storage = handler.getStorage();
        List<AppEvent> events = record != null
                ? record.queryEvents(storage, String.valueOf(AppStateStore.QUERY_LIMIT.getValue()))
                : storage.loadEvents(true);
        ResetTask.uploadEvents(handler, events);
    }
}
