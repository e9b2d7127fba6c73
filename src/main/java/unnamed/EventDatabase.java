package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import alex.analytics.events.EventQueue;
import alex.analytics.events.LogBatch;
import alex.analytics.events.SessionInfo;
import com.dorvavik.reader.app.StringDecoder;
import org.zenlatec.analytics.data.AppEvent;
import org.zenlatec.analytics.data.LogData;

public class EventDatabase {

	private DatabaseHelper dbHelper;
	private SQLiteDatabase localDatabase;

	private boolean localMode = false;

	private EventDatabase() {
		long mTotalMemory = MemoryInfo.getTotalMemoryMb();
		if (mTotalMemory <= 10) {
			localMode = true;
		}

		// With too little room the tables live in an in-memory database instead of the helper's file
		if (localMode) {
			localDatabase = SQLiteDatabase.create(null);
			localDatabase.execSQL(EventTableSchema.CREATE_SQL);
			localDatabase.execSQL(LogTableSchema.CREATE_SQL);
		} else {
			dbHelper = new DatabaseHelper(AppServiceClient.getContext());
		}
	}

	public static EventDatabase create() {
		return new EventDatabase();
	}

	private static ContentValues eventToValues(AppEvent evt) {
		ContentValues values = new ContentValues();
		values.put(StringDecoder.decode(""), evt.getEventName());
		try {
			values.put(StringDecoder.decode(""), DeflateUtil.deflate(evt.getEventValue().getBytes(StringDecoder.decode(""))));
		} catch (UnsupportedEncodingException e) {
			
		}
		String location = evt.getLocation();
		if (!TextUtils.isEmpty(location)) {
			try {
				values.put(StringDecoder.decode(""), DeflateUtil.deflate(location.getBytes(StringDecoder.decode(""))));
			} catch (UnsupportedEncodingException e) {
				
			}
		}
		values.put(StringDecoder.decode(""), evt.getTime());
		values.put(StringDecoder.decode(""), evt.getModuleName());
		values.put(StringDecoder.decode(""), evt.getUploadType());
		values.put(StringDecoder.decode(""), evt.getNetworkType());
		values.put(StringDecoder.decode(""), evt.hasUsed());
		values.put(StringDecoder.decode(""), evt.getFromId());
		values.put(StringDecoder.decode(""), evt.getSessionID());
		values.put(StringDecoder.decode(""), evt.getVersionCode());
		values.put(StringDecoder.decode(""), evt.getVersionName());
		values.put(StringDecoder.decode(""), evt.getChannel());
		values.put(StringDecoder.decode(""), evt.getStrategyId());
		return values;
	}

	private static ContentValues logToValues(LogData log) {
		ContentValues values = new ContentValues();
		try {
			values.put(StringDecoder.decode(""), DeflateUtil.deflate(log.getData().getBytes(StringDecoder.decode(""))));
		} catch (UnsupportedEncodingException e) {
			
		}
		values.put(StringDecoder.decode(""), log.getModuleName());
		values.put(StringDecoder.decode(""), 0);
		values.put(StringDecoder.decode(""), System.currentTimeMillis());
		return values;
	}

	private static ContentValues eventBatchToValues(List<AppEvent> batch, int sourceType) {
		ContentValues values = new ContentValues();
		values.put(StringDecoder.decode(""), joinEventIds(batch));
		values.put(StringDecoder.decode(""), NetworkUtils.generateUniqueId(AppServiceClient.getContext()));
		values.put(StringDecoder.decode(""), 0);
		values.put(StringDecoder.decode(""), System.currentTimeMillis());
		values.put(StringDecoder.decode(""), sourceType);
		return values;
	}

	private static String joinEventIds(List<AppEvent> batch) {
		StringBuilder sb = new StringBuilder();
		int n = batch.size();
		for (int i = 0; i < n; i++) {
			sb.append(batch.get(i).getId());
			sb.append(StringDecoder.decode(""));
		}
		if (n > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}

	public boolean insertEvents(List<AppEvent> events) {
		if (isDisabled()) {
			return false;
		}
		if (events == null || events.size() <= 0) {
			return false;
		}
		SQLiteDatabase db = null;
		boolean success = false;
		boolean clearCachedDurations = false;
		boolean clearStoredSessions = false;
		boolean clearPeriodicCounter = false;
		try {
			db = writableDb();
			if (db == null) {
				return false;
			}

			int counter = 0;
			int index = 0;

			// Inserts go in nested transactions of up to 300 rows, committed together by the outer one
			db.beginTransaction();
			for (AppEvent evt : events) {
				index += 1;
				if (counter % 300 == 0) {
					db.beginTransaction();
				}

				int evtId = evt.getEventName();
				if (evtId == 67293045 || evtId == 67279221) {
					clearCachedDurations = true;
				}
				if (evtId == 67292789) {
					clearStoredSessions = true;
				}
				if (evtId == 67289461) {
					clearPeriodicCounter = true;
				}

				long rowId = db.insert(StringDecoder.decode(""), null, eventToValues(evt));
				success = rowId > 0L;
				if (!success) {
					return false;
				}
				counter += 1;
				if (index == events.size() || counter == 300) {
					db.setTransactionSuccessful();
					db.endTransaction();
					counter = 0;
				}
			}
			db.setTransactionSuccessful();

		} catch (Exception e) {
			success = false;
		} finally {
			try {
				while (db != null && db.inTransaction()) {
					db.endTransaction();
				}
			} catch (Exception e) {
				
			}
		}

		if (success) {
			if (clearCachedDurations) {
				UsageTimer.clearDurations();
			}
			if (clearStoredSessions) {
				UsageTimer.clearStoredEntries();
			}
			if (clearPeriodicCounter) {
				UsageTimer.clearTotal();
			}
		}
		return success;
	}

	private boolean isDisabled() {
		if (!localMode && MemoryInfo.getTotalMemoryMb() <= 1) {
			return true;
		}
		if (localMode && MemoryInfo.getAvailableMemoryMb() <= 10) {
			return true;
		}
		return false;
	}

	public long insertEventBundle(EventQueue queue) {
		if (isDisabled()) {
			return -1L;
		}
		long result = -1L;
		long contextBatchId = -1L;
		long capturedBatchId = -1L;
		List<AppEvent> contextEvents = queue.getContextEvents();
		List<AppEvent> capturedEvents = queue.getCapturedEvents();
		if ((contextEvents == null || contextEvents.size() <= 0) && (capturedEvents == null || capturedEvents.size() <= 0)) {
			return -1L;
		}
		SQLiteDatabase db = null;
		try {
			db = writableDb();
			if (db == null) {
				return -1L;
			}
			db.beginTransaction();
			if (contextEvents != null && contextEvents.size() > 0) {
				contextBatchId = insertEventBatch(contextEvents, db, 0);
			}
			if (capturedEvents != null && capturedEvents.size() > 0) {
				capturedBatchId = insertEventBatch(capturedEvents, db, 1);
			}
			if (queue.getType() == 1) {
				result = capturedBatchId;
			} else {
				result = contextBatchId;
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			
		} finally {
			try {
				if (db != null && db.inTransaction()) {
					db.endTransaction();
				}
			} catch (Exception e) {
				
			}
		}
		return result;
	}

	private long insertEventBatch(List<AppEvent> batch, SQLiteDatabase db, int sourceType) {
		long rowId = 0L;
		rowId = db.insert(StringDecoder.decode(""), null, eventBatchToValues(batch, sourceType));
		if (rowId <= 0L) {
			return -1L;
		}
		ContentValues cv = new ContentValues();
		cv.put(StringDecoder.decode(""), 1);
		int updated = db.update(StringDecoder.decode(""), cv, StringDecoder.decode("") + joinEventIds(batch) + StringDecoder.decode(""), null);
		if (!(updated > 0)) {
			return -1L;
		}
		return rowId;
	}

	public boolean bumpRetryCount(long id) {
		long updated = 0;
		Cursor cursor = null;
		try {
			SQLiteDatabase db = writableDb();
			if (db == null) {
				return false;
			}
			cursor = db.query(StringDecoder.decode(""), new String[] { StringDecoder.decode("") }, StringDecoder.decode(""), new String[] { String.valueOf(id) }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				int retry = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
				ContentValues values = new ContentValues();
				values.put(StringDecoder.decode(""), retry + 1);
				updated = db.update(StringDecoder.decode(""), values, StringDecoder.decode(""), new String[] { String.valueOf(id) });
			}
		} catch (Exception e) {
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return updated > 0;
	}

	public boolean bumpSendCount(long id) {
		long updated = 0;
		Cursor cursor = null;
		try {
			SQLiteDatabase db = writableDb();
			if (db == null) {
				return false;
			}
			cursor = db.query(StringDecoder.decode(""), new String[] { StringDecoder.decode("") }, StringDecoder.decode(""), new String[] { String.valueOf(id) }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				int attempts = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
				ContentValues values = new ContentValues();
				values.put(StringDecoder.decode(""), attempts + 1);
				updated = db.update(StringDecoder.decode(""), values, StringDecoder.decode(""), new String[] { String.valueOf(id) });
			}
		} catch (Exception e) {
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return updated > 0;
	}

	public SessionInfo getRecordById(long recordId) {
		SessionInfo record = new SessionInfo();
		Cursor cursor = null;
		try {
			cursor = readableDb().query(StringDecoder.decode(""), new String[] { StringDecoder.decode("") }, StringDecoder.decode(""), new String[] { String.valueOf(recordId) }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				readRecord(record, cursor);
			}
		} catch (Exception e) {
			
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return record;
	}

	public SessionInfo loadOldestRecord() {
		SessionInfo record = null;
		Cursor cursor = null;
		try {
			cursor = readableDb().query(StringDecoder.decode(""), new String[] { StringDecoder.decode("") }, null, null, null, null, StringDecoder.decode(""));
			if (cursor != null && cursor.moveToFirst()) {
				record = new SessionInfo();
				readRecord(record, cursor);
			}
		} catch (Exception e) {
			
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return record;
	}

	public SessionInfo loadNewestRecord() {
		SessionInfo record = null;
		Cursor cursor = null;
		try {
			cursor = readableDb().query(StringDecoder.decode(""), new String[] { StringDecoder.decode("") }, null, null, null, null, StringDecoder.decode(""));
			if (cursor != null && cursor.moveToFirst()) {
				record = new SessionInfo();
				readRecordCompact(record, cursor);
			}
		} catch (Exception e) {
			
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return record;
	}

	public void deleteExpiredEvents() {
		try {
			long cutoff = TimeUtils.getTodayStart() - AppStateStore.RETENTION_PERIOD.getValue();
			SQLiteDatabase db = writableDb();
			if (db == null) {
				return;
			}

			int deleted = db.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[] { String.valueOf(cutoff) });
			if (deleted > 0) {
				Bundle extra = new Bundle();
				extra.putInt(StringDecoder.decode(""), deleted);
				ReportFacade.getReporter().reportEventWithExtras(67251829, extra);
			}
		} catch (Exception e) {
			
		}
	}

	public void deleteExpiredLogs() {
		try {
			long cutoff = TimeUtils.getTodayStart() - AppStateStore.RETENTION_PERIOD.getValue();
			SQLiteDatabase db = writableDb();
			if (db == null) {
				return;
			}

			int deleted = db.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[] { String.valueOf(cutoff) });
			if (deleted > 0) {
				Bundle extra = new Bundle();
				extra.putInt(StringDecoder.decode(""), deleted);
				ReportFacade.getReporter().reportEventWithExtras(67251829, extra);
			}
		} catch (Exception e) {
			
		}
	}

	public boolean deleteEventById(long id) {
		boolean removed = false;
		try {
			SQLiteDatabase db = writableDb();
			if (db != null) {
				int res = db.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[] { String.valueOf(id) });
				if (res > 0) {
					removed = true;
				}
			}
		} catch (Exception e) {
			
		}
		return removed;
	}

	public boolean deleteLogById(long id) {
		boolean removed = false;
		try {
			SQLiteDatabase db = writableDb();
			if (db != null) {
				int res = db.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[] { String.valueOf(id) });
				if (res > 0) {
					removed = true;
				}
			}
		} catch (Exception e) {
			
		}
		return removed;
	}

	public boolean deleteEventsAndRecord(long recordId, List<AppEvent> batch) {
		if (batch == null || batch.size() <= 0) {
			return true;
		}
		SQLiteDatabase db = null;
		try {
			db = writableDb();
			if (db == null) {
				ReportFacade.reportEvent(9);
				return false;
			}
			db.beginTransaction();

			StringBuilder sb = new StringBuilder();
			sb.append(StringDecoder.decode(""));
			int n = batch.size();
			if (n == 1) {
				sb.append(batch.get(0).getId());
				sb.append(StringDecoder.decode(""));
			} else {
				for (int i = 0; i < n; i++) {
					if (i < n - 1) {
						sb.append(batch.get(i).getId());
						sb.append(StringDecoder.decode(""));
					} else {
						sb.append(batch.get(i).getId());
					}
				}
				sb.append(StringDecoder.decode(""));
			}
			int removed = db.delete(StringDecoder.decode(""), sb.toString(), null);
			if (!(removed > 0)) {
				ReportFacade.reportEvent(10);
				return false;
			}
			removed = db.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[] { String.valueOf(recordId) });
			if (removed > 0) {
				db.setTransactionSuccessful();
			} else {
				ReportFacade.reportEvent(11);
				return false;
			}
		} catch (Exception e) {
			
		} finally {
			try {
				if (db != null && db.inTransaction()) {
					db.endTransaction();
				}
			} catch (Exception e) {
				
			}
		}
		return true;
	}

	public boolean deleteLogsAndRecord(long recordId, List<LogData> batch) {
		if (batch == null || batch.size() <= 0) {
			return true;
		}
		SQLiteDatabase db = null;
		try {
			db = writableDb();
			if (db == null) {
				ReportFacade.reportEvent(9);
				return false;
			}
			db.beginTransaction();

			StringBuilder sb = new StringBuilder();
			sb.append(StringDecoder.decode(""));
			int n = batch.size();
			if (n == 1) {
				sb.append(batch.get(0).getId());
				sb.append(StringDecoder.decode(""));
			} else {
				for (int i = 0; i < n; i++) {
					if (i < n - 1) {
						sb.append(batch.get(i).getId());
						sb.append(StringDecoder.decode(""));
					} else {
						sb.append(batch.get(i).getId());
					}
				}
				sb.append(StringDecoder.decode(""));
			}
			int removed = db.delete(StringDecoder.decode(""), sb.toString(), null);
			if (!(removed > 0)) {
				ReportFacade.reportEvent(10);
				return false;
			}
			removed = db.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[] { String.valueOf(recordId) });
			if (removed > 0) {
				db.setTransactionSuccessful();
			} else {
				ReportFacade.reportEvent(11);
				return false;
			}
		} catch (Exception e) {
			
		} finally {
			try {
				if (db != null && db.inTransaction()) {
					db.endTransaction();
				}
			} catch (Exception e) {
				
			}
		}
		return true;
	}

	public void markRecordDone(SessionInfo record) {
		SQLiteDatabase db = null;
		try {
			db = writableDb();
			if (db == null) {
				return;
			}
			db.beginTransaction();
			int removed = db.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[] { String.valueOf(record.getTimestamp()) });
			if (!(removed > 0)) {
				return;
			}
			ContentValues cv = new ContentValues();
			cv.put(StringDecoder.decode(""), 0);
			int updated = db.update(StringDecoder.decode(""), cv, StringDecoder.decode("") + record.getId() + StringDecoder.decode(""), null);
			if (updated > 0) {
				db.setTransactionSuccessful();
			} else {
				return;
			}
		} catch (Exception e) {
			
		} finally {
			try {
				if (db != null && db.inTransaction()) {
					db.endTransaction();
				}
			} catch (Exception e) {
				
			}
		}
	}

	public List<AppEvent> loadEvents(boolean oldestFirst) {
		if (NetworkUtils.isWifiConnected(AppServiceClient.getContext())) {
			return loadEventsSince(oldestFirst);
		}
		return loadPendingEvents(oldestFirst);
	}

	public List<AppEvent> loadRecentEvents(boolean oldestFirst) {
		return loadEventsSince(oldestFirst);
	}

	public EventQueue loadEventBundle(String moduleName, boolean oldestFirst) {
		return queryEventBundle(moduleName, oldestFirst);
	}

	public EventQueue loadEventBundles(boolean oldestFirst) {
		return loadUnfilteredBundle(oldestFirst);
	}

	public LogBatch loadLogBundle(String moduleName, boolean oldestFirst) {
		return queryLogBundle(moduleName, oldestFirst);
	}

	public int countEvents() {
		int total = 0;
		Cursor cursor = null;
		try {
			StringBuilder sb = new StringBuilder();
			sb.append(StringDecoder.decode(""));

			int n = EnableEventCodes.values().length;
			if (n == 1) {
				sb.append(StringDecoder.decode("") + EnableEventCodes.values()[0].getCode() + StringDecoder.decode(""));
				sb.append(StringDecoder.decode(""));
			} else {
				for (int i = 0; i < n; i++) {
					if (i < n - 1) {
						sb.append(StringDecoder.decode("") + EnableEventCodes.values()[i].getCode() + StringDecoder.decode(""));
						sb.append(StringDecoder.decode(""));
					} else {
						sb.append(StringDecoder.decode("") + EnableEventCodes.values()[i].getCode() + StringDecoder.decode(""));
					}
				}
				sb.append(StringDecoder.decode(""));
			}
			cursor = readableDb().query(StringDecoder.decode(""), new String[] { StringDecoder.decode("") }, 
					StringDecoder.decode("") + sb.toString(), null, null, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				total = cursor.getInt(0);
			}
		} catch (Exception e) {
			
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return total;
	}

	public List<AppEvent> loadEventsWhere(String where) {
		List<AppEvent> items = new ArrayList<AppEvent>();
		Cursor cursor = null;
		if (where == null || "".equals(where)) {
			return items;
		}
		try {
			cursor = readableDb().query(StringDecoder.decode(""), new String[] { StringDecoder.decode("") }, 
					StringDecoder.decode("") + where + StringDecoder.decode(""), null, null, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					readEvent(items, cursor);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return items;
	}

	public LogBatch loadLogs(String where) {
		LogBatch batch = new LogBatch();
		List<LogData> logs = new ArrayList<LogData>();
		Cursor cursor = null;
		if (where == null || "".equals(where)) {
			return batch;
		}
		try {
			cursor = readableDb().query(StringDecoder.decode(""), new String[] { StringDecoder.decode("") }, 
					StringDecoder.decode("") + where + StringDecoder.decode(""), null, null, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					readLog(logs, cursor);
				} while (cursor.moveToNext());
				batch.setLogs(logs);
				batch.setCount(logs.size());
				batch.setName(logs.get(0).getModuleName());
			}
		} catch (Exception e) {
			
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return batch;
	}

	private void readEvent(List<AppEvent> target, Cursor c) {
		AppEvent evt = new AppEvent();
		evt.setId(c.getLong(c.getColumnIndex(StringDecoder.decode(""))));
		evt.setEventName(c.getInt(c.getColumnIndex(StringDecoder.decode(""))));
		byte[] payload = c.getBlob(c.getColumnIndex(StringDecoder.decode("")));
		if (payload != null && payload.length > 0) {
			evt.setEventValue(Base64.encodeToString(payload, Base64.NO_WRAP));
		}
		byte[] locPayload = c.getBlob(c.getColumnIndex(StringDecoder.decode("")));
		if (locPayload != null && locPayload.length > 0) {
			byte[] inflated = DeflateUtil.inflate(locPayload);
			if (inflated != null && inflated.length > 0) {
				try {
					evt.setLocation(new String(inflated, StringDecoder.decode("")));
				} catch (UnsupportedEncodingException e) {
				}
			}
		}
		evt.setTime(c.getLong(c.getColumnIndex(StringDecoder.decode(""))));
		evt.setModuleName(c.getString(c.getColumnIndex(StringDecoder.decode(""))));
		evt.setNetworkType(c.getInt(c.getColumnIndex(StringDecoder.decode(""))));
		evt.setUploadType(c.getInt(c.getColumnIndex(StringDecoder.decode(""))));
		evt.setFromId(c.getInt(c.getColumnIndex(StringDecoder.decode(""))));
		evt.setUsed(c.getInt(c.getColumnIndex(StringDecoder.decode(""))));
		evt.setSessionID(c.getString(c.getColumnIndex(StringDecoder.decode(""))));
		evt.setVersionCode(c.getInt(c.getColumnIndex(StringDecoder.decode(""))));
		evt.setVersionName(c.getString(c.getColumnIndex(StringDecoder.decode(""))));
		evt.setChannel(c.getString(c.getColumnIndex(StringDecoder.decode(""))));
		evt.setStrategyId(c.getString(c.getColumnIndex(StringDecoder.decode(""))));
		target.add(evt);
	}

	private void readLog(List<LogData> target, Cursor c) {
		String payload = "";
		byte[] data = c.getBlob(c.getColumnIndex(StringDecoder.decode("")));
		if (data != null && data.length > 0) {
			payload = Base64.encodeToString(data, Base64.NO_WRAP);
		}
		LogData log = new LogData(c.getString(c.getColumnIndex(StringDecoder.decode(""))), payload);
		log.setId(c.getLong(c.getColumnIndex(StringDecoder.decode(""))));
		target.add(log);
	}

	private List<AppEvent> loadEventsSince(boolean oldestFirst) {
		List<AppEvent> results = new ArrayList<AppEvent>();
		Cursor cursor = null;
		try {
			long cutoff = TimeUtils.getTodayStart() - AppStateStore.RETENTION_PERIOD.getValue();
			cursor = readableDb().query(StringDecoder.decode(""), new String[] { StringDecoder.decode("") }, 
					StringDecoder.decode(""), new String[] { String.valueOf(cutoff) }, null, null, null, 
					oldestFirst ? String.valueOf(AppStateStore.QUERY_LIMIT.getValue()) : null);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					readEvent(results, cursor);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return results;
	}

	private List<AppEvent> loadPendingEvents(boolean oldestFirst) {
		List<AppEvent> results = new ArrayList<AppEvent>();
		Cursor cursor = null;
		try {
			long cutoff = TimeUtils.getTodayStart() - AppStateStore.RETENTION_PERIOD.getValue();
			cursor = readableDb().query(StringDecoder.decode(""), new String[] { StringDecoder.decode("") }, 
					StringDecoder.decode(""), 
					new String[] { String.valueOf(ChannelType.Mode.DEFAULT.ordinal()), String.valueOf(cutoff) }, null, null, null, 
					oldestFirst ? String.valueOf(AppStateStore.QUERY_LIMIT.getValue()) : null);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					readEvent(results, cursor);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return results;
	}

	private EventQueue loadUnfilteredBundle(boolean oldestFirst) {
		return queryEventBundle(null, oldestFirst);
	}

	private EventQueue queryEventBundle(String moduleName, boolean oldestFirst) {
		EventQueue queue = new EventQueue();
		int total = 0;
		List<AppEvent> contextEvents = new ArrayList<AppEvent>();
		List<AppEvent> capturedEvents = new ArrayList<AppEvent>();
		Cursor cursor = null;
		Cursor contextCursor = null;
		try {
			if (StringDecoder.decode("").equals(moduleName)) {
				queue.setType(1);
			} else {
				queue.setType(0);
			}
			contextCursor = readableDb().query(StringDecoder.decode(""), new String[] { StringDecoder.decode("") }, 
					StringDecoder.decode(""), 
					new String[] { String.valueOf(TimeUtils.getTodayStart() - AppStateStore.RETENTION_PERIOD.getValue()), StringDecoder.decode("") }, null, null, null, 
					oldestFirst ? String.valueOf(AppStateStore.QUERY_LIMIT.getValue()) : null);
			if (contextCursor != null && contextCursor.moveToFirst()) {
				do {
					readEvent(contextEvents, contextCursor);
				} while (contextCursor.moveToNext());
				queue.setContextEvents(contextEvents);
				total += contextEvents.size();
			}
			cursor = readableDb().query(StringDecoder.decode(""), new String[] { StringDecoder.decode("") }, 
					StringDecoder.decode(""), 
					new String[] { String.valueOf(TimeUtils.getTodayStart() - AppStateStore.RETENTION_PERIOD.getValue()), StringDecoder.decode("") }, null, null, null, 
					oldestFirst ? String.valueOf(AppStateStore.QUERY_LIMIT.getValue()) : null);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					readEvent(capturedEvents, cursor);
				} while (cursor.moveToNext());
				queue.setCapturedEvents(capturedEvents);
				total += capturedEvents.size();
			}
			queue.setTotal(total);
		} catch (Exception e) {
			
		} finally {
			if (contextCursor != null) {
				contextCursor.close();
			}
			if (cursor != null) {
				cursor.close();
			}
		}
		return queue;
	}

	private SQLiteDatabase readableDb() {
		if (!localMode) {
			return dbHelper.getReadableDatabase();
		}
		return localDatabase;
	}

	private SQLiteDatabase writableDb() {
		if (!localMode) {
			try {
				return dbHelper.getWritableDatabase();
			} catch (Exception e) {
				Bundle extra = new Bundle();
				extra.putString(StringDecoder.decode(""), e.getMessage());
				ReportFacade.reportEvent(8);
				return null;
			}
		}
		return localDatabase;
	}

	private void readRecord(SessionInfo record, Cursor c) {
		record.setTimestamp(c.getLong(c.getColumnIndex(StringDecoder.decode(""))));
		record.setId(c.getString(c.getColumnIndex(StringDecoder.decode(""))));
		record.setTag(c.getString(c.getColumnIndex(StringDecoder.decode(""))));
		record.setType(c.getInt(c.getColumnIndex(StringDecoder.decode(""))));
		record.setDuration(c.getLong(c.getColumnIndex(StringDecoder.decode(""))));
		record.setLevel(c.getInt(c.getColumnIndex(StringDecoder.decode(""))));
	}

	private void readRecordCompact(SessionInfo record, Cursor c) {
		record.setTimestamp(c.getLong(c.getColumnIndex(StringDecoder.decode(""))));
		record.setId(c.getString(c.getColumnIndex(StringDecoder.decode(""))));
		record.setTag(c.getString(c.getColumnIndex(StringDecoder.decode(""))));
		record.setType(c.getInt(c.getColumnIndex(StringDecoder.decode(""))));
		record.setDuration(c.getLong(c.getColumnIndex(StringDecoder.decode(""))));
	}

	public boolean insertLogs(List<LogData> logs) {
		if (isDisabled()) {
			return false;
		}
		if (logs == null || logs.size() <= 0) {
			return false;
		}
		SQLiteDatabase db = null;
		boolean success = false;
		try {
			db = writableDb();
			if (db == null) {
				return false;
			}

			int index = 0;
			int counter = 0;
			// Inserts go in nested transactions of up to 300 rows, committed together by the outer one
			db.beginTransaction();
			for (LogData log : logs) {
				index += 1;
				if (counter % 300 == 0) {
					db.beginTransaction();
				}
				long rowId = db.insert(StringDecoder.decode(""), null, logToValues(log));
				success = rowId > 0L;
				if (!success) {
					return false;
				}
				counter += 1;
				if (index == logs.size() || counter == 300) {
					db.setTransactionSuccessful();
					db.endTransaction();
					counter = 0;
				}
			}
			db.setTransactionSuccessful();

		} catch (Exception e) {
			success = false;
		} finally {
			try {
				while (db != null && db.inTransaction()) {
					db.endTransaction();
				}
			} catch (Exception e) {
				
			}
		}
		return success;
	}

	private LogBatch queryLogBundle(String moduleName, boolean oldestFirst) {
		LogBatch batch = new LogBatch();
		List<LogData> logs = new ArrayList<LogData>();
		Cursor cursor = null;
		try {
			cursor = readableDb().query(StringDecoder.decode(""), new String[] { StringDecoder.decode("") }, 
					StringDecoder.decode(""), new String[] { moduleName }, null, null, null, 
					oldestFirst ? String.valueOf(AppStateStore.QUERY_LIMIT.getValue()) : null);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					readLog(logs, cursor);
				} while (cursor.moveToNext());
				batch.setLogs(logs);
			}
			batch.setCount(logs.size());
			batch.setName(moduleName);
		} catch (Exception e) {
			
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return batch;
	}

	public long insertLogBundle(LogBatch batch) {
		if (isDisabled()) {
			return -1L;
		}
		long result = -1L;
		List<LogData> records = batch.getLogs();
		if (records == null || records.size() <= 0) {
			return result;
		}
		SQLiteDatabase db = null;
		try {
			db = writableDb();
			if (db == null) {
				return -1L;
			}
			db.beginTransaction();
			result = insertLogBatch(records, db);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			
		} finally {
			try {
				if (db != null && db.inTransaction()) {
					db.endTransaction();
				}
			} catch (Exception e) {
				
			}
		}
		return result;
	}

	private long insertLogBatch(List<LogData> records, SQLiteDatabase db) {
		long rowId = 0L;
		rowId = db.insert(StringDecoder.decode(""), null, logBatchToValues(records));
		if (rowId <= 0L) {
			return -1L;
		}
		ContentValues cv = new ContentValues();
		cv.put(StringDecoder.decode(""), 1);
		int updated = db.update(StringDecoder.decode(""), cv, StringDecoder.decode("") + joinLogIds(records) + StringDecoder.decode(""), null);
		if (!(updated > 0)) {
			return -1L;
		}
		return rowId;
	}

	private static ContentValues logBatchToValues(List<LogData> records) {
		ContentValues values = new ContentValues();
		values.put(StringDecoder.decode(""), joinLogIds(records));
		values.put(StringDecoder.decode(""), NetworkUtils.generateUniqueId(AppServiceClient.getContext()));
		values.put(StringDecoder.decode(""), 0);
		values.put(StringDecoder.decode(""), System.currentTimeMillis());
		return values;
	}

	private static String joinLogIds(List<LogData> records) {
		StringBuilder sb = new StringBuilder();
		int n = records.size();
		for (int i = 0; i < n; i++) {
			sb.append(records.get(i).getId());
			sb.append(StringDecoder.decode(""));
		}
		if (n > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}

}
