/*
 * Uploads the oldest stored batch of events when the device is online and no upload is running. On
 * success it deletes the batch; on failure it bumps the batch's retry count.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import alex.analytics.events.SessionInfo;
import org.zenlatec.analytics.data.AppEvent;

final class EventHandler {

    void handle(Bundle data, final AnalyticsHandler handler) {
        final EventDatabase storage = handler.getStorage();
        final EventUploader uploader = handler.getUploader();
        // The uploader's shared flag keeps a second batch from being sent while one is in flight.
        if (uploader.isUploading() || !NetworkUtils2.isOnline(AppServiceClient.getContext())) {
            return;
        }
        SessionInfo record = storage.loadOldestRecord();
        if (record == null) {
            return;
        }
        final long recordId = record.getTimestamp();
        final List<AppEvent> events = storage.loadEventsWhere(record.getId());
        if (events.isEmpty()) {
            // A record with no events is deleted without any network call.
            storage.deleteEventById(recordId);
            return;
        }
        // Set before the asynchronous call, and the callback clears it for every result code.
        uploader.setUploading(true);
        uploader.upload(events, handler.getSession().getConfig(), new EventUploader.UploadCallback() {
            @Override
            public void onResult(int resultCode) {
                uploader.setUploading(false);
                if (resultCode == 0) {
                    // Only result 0 counts as success. Any other code keeps the events for a later
                    // attempt.
                    storage.deleteEventsAndRecord(recordId, events);
                    handler.scheduleRetry();
                } else {
                    storage.bumpRetryCount(recordId);
                }
            }
        });
    }
}
