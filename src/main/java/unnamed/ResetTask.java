/*
 * Uploads stored analytics events and deletes them from storage only after the upload succeeds.
 */
package unnamed;

import android.os.Bundle;

import org.zenlatec.analytics.data.AppEvent;

import java.util.List;

final class ResetTask {

    void handle(Bundle data, AnalyticsHandler handler) {
        uploadEvents(handler, handler.getStorage().loadEvents(true));
    }

    static void uploadEvents(final AnalyticsHandler handler, final List<AppEvent> events) {
        final EventUploader uploader = handler.getUploader();
        // Does nothing for a null or empty list, or while another upload is still in progress, so
        // two uploads don't overlap.
        if (events == null || events.isEmpty() || uploader.isUploading()) {
            return;
        }
        // The flag is set before starting and cleared in the callback, whatever the result.
        uploader.setUploading(true);
        uploader.upload(events, handler.getSession().getConfig(), new EventUploader.UploadCallback() {
            @Override
            public void onResult(int resultCode) {
                uploader.setUploading(false);
                // Only result code 0 deletes the sent events; any other code leaves them stored
                // for a later attempt.
                if (resultCode == 0) {
                    EventDatabase storage = handler.getStorage();
                    for (AppEvent event : events) {
                        storage.deleteEventById(event.getId());
                    }
                }
            }
        });
    }
}
