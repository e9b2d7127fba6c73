/*
 * Serializes analytics work onto one background HandlerThread: most public and package methods
 * pack events, logs, timings or bare codes into Messages, and the handler's switch routes each
 * code to a private step or a helper task object. Events and logs first collect in two bounded
 * in-memory lists. A later message stores them to EventDatabase, and only a successful store
 * triggers the next delayed message: events go 1, then 2 or 3, then 5; logs go 18, 19, 20. Most
 * scheduling methods remove a pending message of the same code first, so a burst of calls
 * collapses into one run.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import alex.analytics.events.EventHolder;
import alex.analytics.events.EventRecord;
import com.dorvavik.reader.app.StringDecoder;
import org.zenlatec.analytics.data.AppEvent;
import org.zenlatec.analytics.data.LogData;

public class AnalyticsHandler {
    /**
     * Assigned in initComponents; receives the buffered event and log lists and deletes expired
     * rows on codes 8 and 22.
     */
    private EventDatabase storage;
    private Handler handler;
    private EventUploader uploader;
    /**
     * Static, so every instance shares one value; volatile, so a write on one thread is seen by
     * getLastTime on any other.
     */
    private static volatile long lastTime;
    /**
     * Null until initSession() runs; while it is null, the handler drops every message except
     * codes 1 and 12.
     */
    private Analytics2 session;

    /**
     * Events buffered by code 1 until processEvents stores them; handleEvent drops the oldest
     * before adding once the size exceeds 1000, so it holds at most 1001 entries.
     */
    private List<AppEvent> appEvents = Collections.synchronizedList(new ArrayList<>());
    /**
     * Logs buffered by code 18 until flushLogs stores them; capped the same way at 801 entries.
     */
    private List<LogData> logs = Collections.synchronizedList(new ArrayList<>());

    /**
     * Each call starts its own background thread and handler.
     */
    static AnalyticsHandler create() {
        return new AnalyticsHandler();
    }

    private AnalyticsHandler() {
        HandlerThread ht = new HandlerThread(StringDecoder.decode(""));
        ht.start();
        // getLooper() waits until the started thread has created its looper, so start() must come
        // first.
        Looper looper = ht.getLooper();
        // The handler is built before initComponents runs, and LogUploader.init receives this same
        // looper.
        setupHandler(looper);
        initComponents(looper);
    }

    private void setupHandler(Looper looper) {
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {

                // Codes 1 and 12 pass even without a session; every other code is consumed and
                // discarded unless session is set and isStopped() returns true at the moment it is
                // handled.
                if (msg.what == 1 || msg.what == 12 || (session != null && session.isStopped())) {
                    switch (msg.what) {
                        // Code 3 from requestFlush carries no data; getData() then yields an empty
                        // Bundle, so processEvents stores the buffer and starts no follow-up.
                        case 3: {
                            processEvents(msg.getData());
                            break;
                        }

                        case 10: {
                            new ResetTask().handle(null, AnalyticsHandler.this);
                            break;
                        }
                        // Code 2 is posted for records whose isStored() is true and takes the same
                        // route as code 3.
                        case 2: {
                            processEvents(msg.getData());
                            break;
                        }

                        case 1: {
                            handleEvent(msg);
                            break;
                        }

                        case 5: {
                            resend(msg.getData());
                            break;
                        }

                        case 6: {
                            new AppEventSender().handle(msg.getData(), AnalyticsHandler.this);
                            break;
                        }

                        case 7: {
                            new HelperFragment().setupFragment(msg.getData(),AnalyticsHandler.this);
                            break;
                        }

                        case 8: {
                            storage.deleteExpiredEvents();
                            // Copied to a local so the null check and the use see the same
                            // reference.
                            Analytics2 currentSession = session;
                            if (currentSession != null) {
                                ReportScheduler.reportIfDue(AppServiceClient.getContext(),
                                        currentSession.getConfig());
                            }
                            break;
                        }

                        case 9: {
                            new PingTask().handle(null, AnalyticsHandler.this);
                            break;
                        }

                        case 11: {
                            new EventHandler().handle(null, AnalyticsHandler.this);
                            break;
                        }
                        case 13: {
                            recordStringLong(msg.getData());
                            break;
                        }
                        case 14: {
                            handleSendNow(msg.getData());
                            break;
                        }

                        case 15: {
                            checkDailyLimit();
                            break;
                        }
                        case 16: {
                            recordStringLongLong(msg.getData());
                            break;
                        }
                        case 17: {
                            recordLong(msg.getData());
                            break;
                        }
                        // Listed last but reachable without a session, because the outer condition
                        // admits code 12 explicitly.
                        case 12: {
                            forwardRaw(msg.getData());
                            break;
                        }
                        case 18: {
                            handleLog(msg);
                            break;
                        }
                        case 19: {
                            flushLogs(msg);
                            break;
                        }
                        case 20: {
                            sendLogModule(msg);
                            break;
                        }

                        case 21: {
                            // Code 21 comes from scheduleReset and passes no module name, unlike
                            // code 20.
                            new ChapterCacheManager().downloadChapters(AnalyticsHandler.this, null);
                            break;
                        }
                        case 22: {
                            storage.deleteExpiredLogs();
                            break;
                        }
                        case 23: {
                            new ChapterCacheManager().cacheCurrentChapter(AnalyticsHandler.this);
                            break;
                        }


                    }
                }


            }

        };
    }

    private void initComponents(Looper looper) {
        // Creates the database and obtains the uploader used by processEvents, flushLogs and
        // handleSendNow.
        storage = EventDatabase.create();
        uploader = EventUploader.getInstance();
        LogUploader.init(AppServiceClient.getContext(), looper);
    }


    /**
     * The strategy is chosen here on the caller's thread, which also sets the event's strategy id,
     * before code 1 carries the record to handleEvent; storedEvent becomes buildStrategy's
     * requiresPersistence.
     */
    final void queueEvent(AppEvent event, boolean storedEvent) {

        Message msg = handler.obtainMessage();
        EventRecord electEvent = EventRecord.create(event, event.getModuleName(), buildStrategy(event, storedEvent));
        Bundle data = new Bundle();
        data.putParcelable(StringDecoder.decode(""), electEvent);
        msg.what = 1;
        msg.setData(data);
        handler.sendMessage(msg);
    }

    /**
     * Always asks buildStrategy for persistence, so a DEFAULT-mode event gets strategy id 4; code
     * 14 uploads the single event without buffering it.
     */
    final void sendEventNow(AppEvent event) {

        Message msg = handler.obtainMessage();
        EventRecord electEvent = EventRecord.create(event, event.getModuleName(), buildStrategy(event, true));
        Bundle data = new Bundle();
        data.putParcelable(StringDecoder.decode(""), electEvent);
        msg.what = 14;
        msg.setData(data);
        handler.sendMessage(msg);
    }

    /**
     * Posts only when the bundle holds an EventRecord, delaying by what that record computes for
     * the current buffer size. It cancels any pending code 2 whichever code it posts, so each new
     * event restarts the wait for a code 2 flush.
     */
    private void sendDelayed(Bundle data, int what) {
        Message msg = handler.obtainMessage();
        msg.what = what;
        EventRecord ar = data.getParcelable(StringDecoder.decode(""));
        if (ar != null) {
            handler.removeMessages(2);
            msg.setData(data);
            handler.sendMessageDelayed(msg, ar.getDuration(appEvents.size()));
        }
    }

    /**
     * Sends code 3 with no data, so processEvents only stores the buffer.
     */
    final void requestFlush() {
        Message msg = handler.obtainMessage();
        msg.what = 3;
        handler.sendMessage(msg);
    }

    /**
     * Replaces any pending code 10; the new one waits a TimeUtils random delay before ResetTask
     * runs.
     */
    final void scheduleSync() {
        handler.removeMessages(10);
        long delayMillis = TimeUtils.getRandomDelay();
        handler.sendMessageDelayed(handler.obtainMessage(10), delayMillis);

    }

    /**
     * Debounced to one code 11 half a second after the latest call.
     */
    final void scheduleRetry() {
        handler.removeMessages(11);
        handler.sendMessageDelayed(handler.obtainMessage(11), 500L);
    }

    /**
     * Debounced to one code 21 half a second after the latest call.
     */
    public final void scheduleReset(String from) {
        handler.removeMessages(21);
        handler.sendMessageDelayed(handler.obtainMessage(21), 500L);
    }

    /**
     * Only code 5 is de-duplicated; any other code is added alongside pending ones. Nothing is
     * posted when the bundle lacks an EventRecord.
     */
    private void sendDelayedIfValid(Bundle bundle, int what) {
        if (what == 5) {
            handler.removeMessages(5);
        }
        Message msg = handler.obtainMessage();
        msg.what = what;
        EventRecord record = bundle.getParcelable(StringDecoder.decode(""));
        if (record != null) {
            msg.setData(bundle);
            long mills = TimeUtils.getRandomDelay();
            handler.sendMessageDelayed(msg, mills);
        }
    }

    /**
     * The record has no event, so buildStrategy returns OfflineStrategy without setting an id.
     * Calls within 500 ms of each other collapse into the last one.
     */
    final void queueModuleEvent(String param) {
        handler.removeMessages(6);
        Message msg = handler.obtainMessage();
        EventRecord electEvent = EventRecord.create(null, param, buildStrategy(null, false));
        Bundle data = new Bundle();
        data.putParcelable(StringDecoder.decode(""), electEvent);
        msg.what = 6;
        msg.setData(data);
        handler.sendMessageDelayed(msg, 500);
    }

    /**
     * Code 12 skips the session check, so the string reaches LogUploader.process even before
     * initSession().
     */
    final void queueRaw(String param) {
        Message msg = handler.obtainMessage();
        Bundle data = new Bundle();
        data.putString(StringDecoder.decode(""), param);
        msg.what = 12;
        msg.setData(data);
        handler.sendMessage(msg);
    }

    /**
     * Handled by recordStringLong only once a stopped session exists; the keys written here must
     * match the ones read there.
     */
    final void recordValue(String param, long param2) {
        Message msg = handler.obtainMessage();

        Bundle data = new Bundle();
        data.putString(StringDecoder.decode(""), param);
        data.putLong(StringDecoder.decode(""), param2);
        msg.what = 13;
        msg.setData(data);
        handler.sendMessage(msg);
    }


    /**
     * Read back by recordStringLongLong into UsageTimer.addInterval, under the same session
     * condition.
     */
    final void recordRange(String param, long param2, long param3) {
        Message msg = handler.obtainMessage();
        msg.what = 16;
        Bundle data = new Bundle();
        data.putString(StringDecoder.decode(""), param);
        data.putLong(StringDecoder.decode(""), param2);
        data.putLong(StringDecoder.decode(""), param3);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    /**
     * Read back by recordLong into UsageTimer.addToTotal, under the same session condition.
     */
    final void queueTimestamp(long timestamp) {
        Message msg = handler.obtainMessage();
        msg.what = 17;
        Bundle data = new Bundle();
        data.putLong(StringDecoder.decode(""), timestamp);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    /**
     * Does nothing while AppStateStore.uploadFlag is off. Replaces any pending code 7. Policy 1
     * waits 6000 ms plus a TimeUtils random delay; any other policy waits exactly 6000 ms.
     */
    final void scheduleUpload(int policy) {
        if (!AppStateStore.uploadFlag.isEnabled()) {
            return;
        }
        handler.removeMessages(7);
        EventHolder eventHolder = EventHolder.create(createSender());
        Bundle data = new Bundle();
        data.putParcelable(StringDecoder.decode(""), eventHolder);
        data.putInt(StringDecoder.decode(""), policy);
        Message msg = handler.obtainMessage();
        msg.what = 7;
        msg.setData(data);
        long waitTime = policy == 1 ? TimeUtils.getRandomDelay() : 0;
        handler.sendMessageDelayed(msg, 6000 + waitTime);
    }

    /**
     * Runs on the caller's thread. Calls LogUploader.sync when the time since UsageTimer's last
     * sync exceeds 10 minutes for a recently installed app, or 60 minutes otherwise; a negative
     * difference, from the clock moving back, also triggers it. Example: a sync 15 minutes ago
     * triggers only in the recently installed case.
     */
    final void checkSessionTimeout() {
        long currentTime = System.currentTimeMillis();
        long sessionStart = UsageTimer.getLastSyncTime();

        if (TimeUtils.isRecentlyInstalled(AppServiceClient.getContext())) {
            long diff = currentTime - sessionStart;
            if (diff > 10 * 60 * 1000 || diff < 0) {
                LogUploader.sync();
            }
        } else {
            long diff = currentTime - sessionStart;
            if (diff > 60 * 60 * 1000 || diff < 0) {
                LogUploader.sync();
            }
        }


    }

    /**
     * Replaces a pending code 8 so it fires 10 seconds after the latest call.
     */
    void scheduleStatusCheck() {
        handler.removeMessages(8);
        handler.sendEmptyMessageDelayed(8, 10000L);
    }

    /**
     * Replaces a pending code 22, which deletes expired logs 12 seconds after the latest call.
     */
    void scheduleDelayedCheck() {
        handler.removeMessages(22);
        handler.sendEmptyMessageDelayed(22, 12000L);
    }

    /**
     * Not debounced: each call adds another code 9 three seconds out, so five calls run PingTask
     * five times.
     */
    void schedulePing() {
        handler.sendMessageDelayed(handler.obtainMessage(9), 3 * 1000L);
    }


    /**
     * The session is checked both at call time and on delivery; any pending code 15 is replaced
     * and fires after 3 seconds.
     */
    public void scheduleLogSave() {
        Analytics2 currentSession = session;
        if (currentSession != null && currentSession.isStopped()) {
            handler.removeMessages(15);
            handler.sendMessageDelayed(handler.obtainMessage(15), 3000);
        }
    }


    final void queueLog(LogData item) {
        Message message = handler.obtainMessage();
        Bundle data = new Bundle();
        data.putParcelable(StringDecoder.decode(""), item);
        message.what = 18;
        message.setData(data);
        handler.sendMessage(message);
    }

    /**
     * Runs the task on the handler thread; Handler.post returns false when the looper is exiting.
     */
    boolean post(Runnable task) {
        return handler.post(task);
    }

    public Handler getHandler() {
        return handler;
    }


    /**
     * Until this runs, only codes 1 and 12 are acted on, so earlier events accumulate in memory
     * but are not stored.
     */
    void initSession() {
        session = Analytics2.getInstance();
    }


    /**
     * Posts code 23 with no delay, replacing a pending one, and only while the session is stopped.
     */
    public void scheduleRestart() {
        Analytics2 currentSession = session;
        if (currentSession != null && currentSession.isStopped()) {
            handler.removeMessages(23);
            handler.sendMessageDelayed(handler.obtainMessage(23), 0);
        }
    }

    public Analytics2 getSession() {
        return session;
    }

    public EventDatabase getStorage() {
        return storage;
    }

    public EventUploader getUploader() {
        return uploader;
    }

    public long getLastTime() {
        return lastTime;
    }

    /**
     * Writes the shared static field, so the change is seen through every instance.
     */
    public void setLastTime(long lastTime) {
        AnalyticsHandler.lastTime = lastTime;
    }


    /**
     * Condition order decides the strategy and, for a non-null event, the id recorded on it. A
     * DEFAULT-mode event gets 4 when persistence is required; else 1 when the wifi flag, recent
     * install and passesLimitB all hold; else 2 near day end with a passing sample; else 3. Any
     * other mode gets 5. A null event gets DefaultUploadPolicy or OfflineStrategy by
     * requiresPersistence alone, with no id. Example: a DEFAULT event from queueEvent that fails
     * the first test, near day end and sampled, gets 2.
     */
    private EventStore buildStrategy(AppEvent event, boolean requiresPersistence) {
        if (event != null) {
            if (event.getUploadType() == ChannelType.Mode.DEFAULT.ordinal()) {
                if (requiresPersistence) {
                    event.setStrategyId(String.valueOf(4));
                    return new DefaultUploadPolicy();
                } else if (AppStateStore.wifiFlag.isEnabled() &&
                        TimeUtils.isRecentlyInstalled(AppServiceClient.getContext()) &&
                        SamplingUtils.passesLimitB(AppServiceClient.getContext())) {
                    event.setStrategyId(String.valueOf(1));
                    return new WifiStrategy();
                } else if (TimeUtils.isNearDayEnd() && SamplingUtils.shouldSample()) {
                    event.setStrategyId(String.valueOf(2));
                    return new MobileStrategy();
                } else {
                    event.setStrategyId(String.valueOf(3));
                    return new DelayedStrategy();
                }


            } else {
                event.setStrategyId(String.valueOf(5));
                return new OfflineStrategy();
            }

        }
        if (requiresPersistence) {
            return new DefaultUploadPolicy();
        }

        return new OfflineStrategy();
    }

    private EventSenderBase createSender() {
        return new DefaultEventSender();
    }

    /**
     * Writes only when the value differs, so repeated events from one module cause no extra
     * writes.
     */
    private void saveAnalyticsFlag(String moduleName, boolean analyticsEnabled) {
        if (analyticsEnabled != UsageTimer.getFlag(moduleName)) {
            UsageTimer.setFlag(moduleName, analyticsEnabled);
        }

    }


    /**
     * Same write-on-change rule, compared through getFlagDefaultTrue and written through
     * setEnabledFlag.
     */
    private void saveSecondaryFlag(String moduleName, boolean defaultValue) {
        if (defaultValue != UsageTimer.getFlagDefaultTrue(moduleName)) {
            UsageTimer.setEnabledFlag(moduleName, defaultValue);
        }
    }

    /**
     * Buffers the event and saves its two module flags. Once a stopped session exists, it
     * schedules storage: code 2 for records marked stored, code 3 otherwise. Before that, events
     * only accumulate.
     */
    private void handleEvent(Message eventMessage) {
        Bundle timerData = eventMessage.getData();
        EventRecord timer = timerData.getParcelable(StringDecoder.decode(""));
        if (timer != null) {
            if (appEvents.size() > 1000) {
                appEvents.remove(0);
            }
            AppEvent evnt = timer.getEvent();
            appEvents.add(evnt);
            saveAnalyticsFlag(evnt.getModuleName(), evnt.isEncrypt());
            saveSecondaryFlag(evnt.getModuleName(), evnt.isSecondaryProperties());

        }
        Analytics2 currentSession = session;
        if (currentSession != null && currentSession.isStopped() && timer != null) {
            if (timer.isStored()) {
                sendDelayed(timerData, 2);
            } else {
                sendDelayed(timerData, 3);
            }


        }


    }

    /**
     * When insertEvents returns false the buffer is kept, so a later flush retries the same
     * events. After a store succeeds, a bundle carrying an event goes straight to ResendTask when
     * hasEvents() is false, or to code 5 after a random delay otherwise. Codes 2 and 3 run only
     * with a session, so session is non-null on that path.
     */
    public final void processEvents(Bundle data) {
        session.decorateEvents(appEvents);
        if (storage.insertEvents(appEvents)) {
            appEvents.clear();
            if (data != null) {
                EventRecord timer = data.getParcelable(StringDecoder.decode(""));
                if (timer != null && timer.getEvent() != null) {
                    if (!timer.hasEvents()) {
                        new ResendTask().handle(data, this);
                    } else {
                        sendDelayedIfValid(data, 5);
                    }
                }
            }
        }
    }

    /**
     * Code 5 target; hands the same bundle to ResendTask.
     */
    private void resend(Bundle data) {
        if (data != null) {
            new ResendTask().handle(data, this);
        }
    }

    private void forwardRaw(Bundle data) {
        LogUploader.process(data.getString(StringDecoder.decode("")));
    }

    private void recordStringLong(Bundle data) {
        UsageTimer.addDuration(data.getString(StringDecoder.decode("")),
                data.getLong(StringDecoder.decode("")));
    }

    private void recordStringLongLong(Bundle data) {
        UsageTimer.addInterval(data.getString(StringDecoder.decode("")),
                data.getLong(StringDecoder.decode("")),
                data.getLong(StringDecoder.decode("")));
    }

    private void recordLong(Bundle data) {
        UsageTimer.addToTotal(data.getLong(StringDecoder.decode("")));
    }


    /**
     * Skips the buffer and database: saves the module flags, decorates a one-element list and
     * uploads it at once with the session config. Without a stopped session the event is dropped,
     * not buffered.
     */
    private void handleSendNow(Bundle data) {
        EventRecord eventRecord = data.getParcelable(StringDecoder.decode(""));
        Analytics2 currentClient = session;
        if (currentClient != null && currentClient.isStopped() && eventRecord != null) {
            AppEvent event = eventRecord.getEvent();
            saveAnalyticsFlag(event.getModuleName(), event.isEncrypt());
            saveSecondaryFlag(event.getModuleName(), event.isSecondaryProperties());
            List<AppEvent> lst = new ArrayList<>();
            lst.add(event);
            session.decorateEvents(lst);
            uploader.upload(lst,
                    session.getConfig(),
                    new EventUploader.UploadCallback() {

                        @Override
                        public void onResult(int value) {
                        }
                    }

            );
        }
    }


    private void checkDailyLimit() {

        Calendar dayCalendar;
        Calendar nowCalendar;
        try {
            dayCalendar = Calendar.getInstance(TimeZone.getTimeZone(StringDecoder.decode("")));
            nowCalendar = Calendar.getInstance(TimeZone.getTimeZone(StringDecoder.decode("")));
        } catch (Exception e) {
            return;
        }
        // Stays 0 when a new period begins; only the final else branch carries the stored count
        // forward.
        int shares = 0;
        //reset the time into today morning;
        dayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        dayCalendar.set(Calendar.SECOND, 0);
        dayCalendar.set(Calendar.MINUTE, 0);
        dayCalendar.set(Calendar.MILLISECOND, 0);
        // Today's midnight in the decoded time zone, compared with the stored day to detect a new
        // day.
        long currentDay = dayCalendar.getTimeInMillis();
        long previousDay = SharedPrefs2.getLongValue(StringDecoder.decode(""),
                0L);
        long now = nowCalendar.getTimeInMillis();
        long lastShareTime = SharedPrefs2.getLongValue(StringDecoder.decode(""), 0L);
        int storedShares = SharedPrefs2.getIntValue(StringDecoder.decode(""), 0);
        // the counter starts over on a new day or more than six hours after its last start
        if (currentDay != previousDay) {
            // New day: writes today's midnight and the current time, leaving shares at 0.
            SharedPrefs2.putLongValue(StringDecoder.decode(""), currentDay);
            SharedPrefs2.putLongValue(StringDecoder.decode(""),
                    now);
        } else if (now - lastShareTime > 6 * 60 * 60 * 1000L) {
            // Same day but more than six hours after lastShareTime: writes the current time and
            // keeps shares at 0. Example: lastShareTime 08:00 and now 14:30 takes this branch.
            SharedPrefs2.putLongValue(StringDecoder.decode(""), now);
        } else {
            // Same day and within six hours: the stored count continues.
            shares = storedShares;
        }

        // at most two reports per counting period
        if (++shares <= 2) {
            // Only counts up to 2 are written. Example: storedShares 1 becomes 2 and reports;
            // storedShares 2 becomes 3, so nothing is written or reported.
            SharedPrefs2.putIntValue(StringDecoder.decode(""), shares);
            // TimeUtils.isFirstHalfHour() chooses between the builder form and the direct call,
            // both with the same code.
            if (TimeUtils.isFirstHalfHour()) {
                ReportFacade.getReporter().builder().build().report(67301493);
            } else {
                ReportFacade.getReporter().report(67301493);
            }
            EventReporter3.logEvent(StringDecoder.decode(""));
        }


    }

    /**
     * Buffers the log like handleEvent. With a stopped session, it replaces any pending code 19 so
     * the flush runs 500 ms after the latest log; the bundle travels on so sendLogModule can read
     * the same LogData.
     */
    private void handleLog(Message message) {
        Bundle data = message.getData();
        LogData item = data.getParcelable(StringDecoder.decode(""));
        if (item != null) {
            if (logs.size() > 800) {
                logs.remove(0);
            }
            logs.add(item);
        }
        Analytics2 currentClient = session;
        if (currentClient != null && currentClient.isStopped() && item != null) {
            Message msg = handler.obtainMessage();
            msg.what = 19;
            msg.setData(data);
            handler.removeMessages(19);
            handler.sendMessageDelayed(msg, 500L);
        }
    }

    /**
     * Clears the buffer only after insertLogs succeeds; otherwise the logs wait for the next code
     * 19. Code 20 is posted at once with the original bundle.
     */
    private void flushLogs(Message message) {
        boolean ready = storage.insertLogs(logs);
        if (ready) {
            logs.clear();
            Message msg = handler.obtainMessage();
            msg.what = 20;
            msg.setData(message.getData());
            handler.sendMessageDelayed(msg, 0);
        }
    }

    private void sendLogModule(Message message) {
        Bundle bundle = message.getData();
        LogData logItem = bundle.getParcelable(StringDecoder.decode(""));
        // The bundle reaches here only through handleLog, which forwards only bundles with a
        // non-null LogData.
        new ChapterCacheManager().downloadChapters(this, logItem.getModuleName());
    }


}
