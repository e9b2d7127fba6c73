/*
 * Uploads a ping bundle with the current time and the session start. It is skipped when an upload
 * is already running or the device is offline.
 */
package unnamed;

import android.os.Bundle;

/** Tells the server the session is alive. */
final class PingTask {

    void handle(Bundle data, AnalyticsHandler handler) {
        final EventUploader uploader = handler.getUploader();
        if (uploader.isUploading() || !NetworkUtils2.isOnline(AppServiceClient.getContext())) {
            return;
        }
        // Copies the caller's bundle so the added keys don't end up in it.
        Bundle ping = data != null ? new Bundle(data) : new Bundle();
        ping.putLong("ping", System.currentTimeMillis());
        ping.putLong("session_start", UsageTimer.getStartTime());
        // Set before the upload and cleared in the callback for any result code, so pings don't
        // overlap.
        uploader.setUploading(true);
        uploader.upload(ping, handler.getSession().getConfig(), new EventUploader.UploadCallback() {
            @Override
            public void onResult(int resultCode) {
                uploader.setUploading(false);
            }
        });
    }
}
