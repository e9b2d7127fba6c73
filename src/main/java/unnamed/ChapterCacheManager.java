/*
 * Regroups stored analytics logs into size-limited bundles for each channel, then uploads the
 * newest stored record. downloadChapters is the entry point. It does nothing while the uploader
 * reports an upload in progress or the device is offline. If any events are stored, it rebatches
 * every channel, and then it calls cacheCurrentChapter. cacheCurrentChapter sends the newest
 * record's logs to the uploader, and its callback clears the uploader's uploading flag for every
 * result code.
 */
package unnamed;

import alex.analytics.events.LogBatch;
import alex.analytics.events.SessionInfo;
import com.dorvavik.reader.app.StringDecoder;
import org.zenlatec.analytics.data.LogData;

import java.util.ArrayList;
import java.util.List;

public class ChapterCacheManager {
    public void downloadChapters(AnalyticsHandler handler, String channelName) {
        if (!handler.getUploader().isUploading()) {
            if (NetworkUtils2.isOnline(AppServiceClient.getContext())) {
                EventDatabase storage = handler.getStorage();
                if (storage.countEvents() > 0) {
                    if (channelName == null) {
                        downloadAll(storage);
                    } else {
                        // A named channel is rebatched after all the other channels. If the name
                        // matches no channel, it is still rebatched once.
                        downloadPrimary(storage, channelName);
                    }
                }
                cacheCurrentChapter(handler);
            }
        }
    }

    private void downloadAll(EventDatabase storage) {
        EventChannel[] values = EventChannel.values();
        for (EventChannel channel : values) {
            saveBatches(storage, channel.getKey());
        }
    }

    private void downloadPrimary(EventDatabase storage, String channelName) {
        for (EventChannel channel : EventChannel.values()) {
            if (!channel.getKey().equals(channelName)) {
                saveBatches(storage, channel.getKey());
            }
        }
        saveBatches(storage, channelName);
    }

    /**
     * Splits a channel's loaded logs into LogBatch bundles of at most BATCH_SIZE entries and
     * inserts each one. For example, with count 7 and batchSize 3, bundles of 3 and 3 are written
     * inside the loop, and the leftover 1 is written after it. Only the first getCount() entries
     * of the log list are read. A batchSize of 0 makes the modulo throw ArithmeticException.
     */
    private void saveBatches(EventDatabase storage, String channelName) {
        LogBatch loadLogBundle = storage.loadLogBundle(channelName, false);
        List<LogData> logs = loadLogBundle.getLogs();
        int batchSize = (int) AppStateStore.BATCH_SIZE.getValue();
        int count = loadLogBundle.getCount();
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < count; i++) {
            arrayList.add(logs.get(i));
            int next = i + 1;
            if (next % batchSize == 0) {
                LogBatch loadLogBundle2 = new LogBatch();
                loadLogBundle2.setLogs(arrayList);
                loadLogBundle2.setName(channelName);
                loadLogBundle2.setCount(arrayList.size());
                storage.insertLogBundle(loadLogBundle2);
                arrayList = new ArrayList();
            }
        }
        // Without this step, a tail shorter than batchSize would never be inserted.
        if (arrayList.size() > 0) {
            LogBatch loadLogBundle3 = new LogBatch();
            loadLogBundle3.setLogs(arrayList);
            loadLogBundle3.setName(channelName);
            loadLogBundle3.setCount(arrayList.size());
            storage.insertLogBundle(loadLogBundle3);
        }
    }

    /**
     * Handles only the newest record. When it has no logs, or a count of zero, the record is
     * deleted by its timestamp and nothing is uploaded.
     */
    public void cacheCurrentChapter(AnalyticsHandler handler) {
        EventDatabase storage = handler.getStorage();
        EventUploader uploader = handler.getUploader();
        final SessionInfo loadNewestRecord = storage.loadNewestRecord();
        if (loadNewestRecord != null) {
            final long timestamp = loadNewestRecord.getTimestamp();
            final LogBatch loadLogs = storage.loadLogs(loadNewestRecord.getId());
            if (loadLogs == null || loadLogs.getCount() <= 0) {
                storage.deleteLogById(timestamp);
                return;
            }
            uploader.upload(loadLogs, handler, loadNewestRecord.getTag(), loadNewestRecord.getType(), new EventUploader.UploadCallback() {
                @Override
                public void onResult(int resultCode) {
                    // Code 0 deletes the uploaded logs and the record. A restart is scheduled only
                    // when that deletion succeeds and the record's tag differs from the saved
                    // preference value. The tag is saved first, so a second upload with the same
                    // tag does not schedule another restart.
                    if (resultCode == 0) {
                        String stringValue = SharedPrefs2.getStringValue(StringDecoder.decode(""));
                        String tag = loadNewestRecord.getTag();
                        boolean deleteLogsAndRecord = storage.deleteLogsAndRecord(timestamp, loadLogs.getLogs());
                        uploader.setUploading(false);
                        if (deleteLogsAndRecord && !tag.equals(stringValue)) {
                            SharedPrefs2.putStringValue(StringDecoder.decode(""), tag);
                            handler.scheduleRestart();
                        }
                    } else if (resultCode == -2 || resultCode == -3) {
                        uploader.setUploading(false);
                    } else {
                        uploader.setUploading(false);
                    }
                }
            });
            // This runs as soon as upload returns, whatever the callback later reports, so every
            // attempt raises the record's send count.
            storage.bumpSendCount(timestamp);
        }
    }
}
