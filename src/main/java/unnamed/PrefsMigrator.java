/*
 * Copies values from legacy SharedPreferences files into ReaderCache once, and on every run
 * records version and time markers, all only in the main process. migrateIfNeeded decides from a
 * long marker in ReaderCache: if it is 0 it runs migratePreferences, writes the marker and then
 * migrateTimestamps, otherwise only migrateTimestamps. migratePreferences reads three preference
 * files, and a fourth as a last resort for times, then writes whatever non-empty values it finds
 * through ReaderCache helpers. migrateTimestamps compares the stored version with AppInfo3's and
 * seeds the device key from ChannelReader when it is absent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// SharedPreferences迁移辅助类
public final class PrefsMigrator {

    /**
     * Becomes true only when at least one legacy file held data; it is per instance and never
     * reset.
     */
    private boolean migrated = false;

    // 检查是否需要进行SharedPreferences数据迁移
    void migrateIfNeeded() {
        // 判断是否为主进程
        if (AppInfo3.isMainProcess()) {
            // 读取ReaderCache中存储的迁移标记
            long marker = ReaderCache.getLong(StringDecoder.decode(""), 0);
            // The marker is written only after migratePreferences returns, so an exception during
            // migration leaves it at 0 and the migration runs again next time.
            if (0 != marker) {
                // 已迁移过，直接进行时间戳迁移
                migrateTimestamps();
            } else {
                // 准备开始迁移
                migratePreferences();
                ReaderCache.putLong(StringDecoder.decode(""), 1);
                // 迁移时间戳
                migrateTimestamps();
            }
        }
    }

    /*
     * 迁移缓存数据的时间戳等
     * 1. 读取当前版本号标识
     */
    private void migrateTimestamps() {
        // On a first run (stored version 0) the current version goes under three keys and the
        // current time under two; otherwise, with stored 12 and current 13, 13 is written, 12 is
        // kept under a second key and the time is recorded, while equal versions write nothing.
        long v = ReaderCache.getLong(StringDecoder.decode(""), 0);
        long currentVer = AppInfo3.getVersionCode();
        if (v == 0) {
            ReaderCache.putLong(StringDecoder.decode(""), currentVer);
            ReaderCache.putLong(StringDecoder.decode(""), currentVer);
            ReaderCache.putLong(StringDecoder.decode(""), currentVer);
            ReaderCache.putLong(StringDecoder.decode(""), System.currentTimeMillis());
            ReaderCache.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        } else {
            if (v != currentVer) {
                ReaderCache.putLong(StringDecoder.decode(""), currentVer);
                ReaderCache.putLong(StringDecoder.decode(""), v);
                ReaderCache.putLong(StringDecoder.decode(""), System.currentTimeMillis());
            }
        }
        // Stored ids are read back and saved again only when the list is non-null and non-empty.
        List<String> idList = ReaderCache.loadDeviceIds();
        if (null != idList && !idList.isEmpty()) {
            ReaderCache.saveIdList(idList);
        }
        ReaderCache.readFileValue("");
        // When the key is absent, the device key is seeded from ChannelReader.getChannel, which
        // may scan the APK and falls back to a default value.
        if (!ReaderCache.contains(StringDecoder.decode(""))) {
            ReaderCache.saveDeviceKey(ChannelReader.getChannel(AppInfo3.getContext()));
        }
        // 获取错误处理器
        AppInfo3.getErrorHandler();
    }

    /*
     * 具体的SharedPreferences迁移操作
     * 1. 读取多个旧的SharedPreferences文件
     */
    private void migratePreferences() {
        Context applicationContext = AppInfo3.getContext();
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = applicationContext.getSharedPreferences(StringDecoder.decode(""), 0);
        SharedPreferences timePrefs = applicationContext.getSharedPreferences(StringDecoder.decode(""), 0);
        SharedPreferences extraPrefs = applicationContext.getSharedPreferences(StringDecoder.decode(""), 0);
        // Returns early when all three files are empty, which leaves migrated false and writes
        // nothing.
        if (prefs.getAll().isEmpty() && timePrefs.getAll().isEmpty() && extraPrefs.getAll().isEmpty()) {
            return;
        }
        migrated = true;
        // 标记需要迁移的键
        Set<String> searchResultIndex = new HashSet<String>(10);
        // Each legacy value is copied only when it is non-empty, so missing keys leave ReaderCache
        // untouched.
        String deviceId = prefs.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(deviceId)) {
            ReaderCache.readFileValue(deviceId);
            searchResultIndex.add(StringDecoder.decode(""));
        }
        String userId = extraPrefs.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(userId)) {
            ReaderCache.saveUserId(userId);
            searchResultIndex.add(StringDecoder.decode(""));
        }
        String lastDeviceId = prefs.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(lastDeviceId)) {
            ReaderCache.saveLastLogin(lastDeviceId);
            searchResultIndex.add(StringDecoder.decode(""));
        }
        // The value in extraPrefs wins, and prefs is consulted only when it is empty.
        String deviceToken = extraPrefs.getString(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(deviceToken)) {
            deviceToken = prefs.getString(StringDecoder.decode(""), "");
        }
        if (!TextUtils.isEmpty(deviceToken)) {
            ReaderCache.saveDeviceKey(deviceToken);
            searchResultIndex.add(StringDecoder.decode(""));
            searchResultIndex.add(StringDecoder.decode(""));
        }
        // Times come from the first source holding a non-zero value: timePrefs supplies all five;
        // otherwise a prefs key gives host equal to server and the client time now; otherwise a
        // second prefs key above 0 sets host and ip to it; otherwise the fallback file supplies
        // them, with host defaulting to server and client and zone to now.
        long serverTime = timePrefs.getLong(StringDecoder.decode(""), 0);
        long hostTime = 0;
        long ipTime = 0;
        long clientTime = 0;
        long serverZone = 0;
        if (serverTime != 0) {
            hostTime = timePrefs.getLong(StringDecoder.decode(""), 0);
            ipTime = timePrefs.getLong(StringDecoder.decode(""), 0);
            clientTime = timePrefs.getLong(StringDecoder.decode(""), 0);
            serverZone = timePrefs.getLong(StringDecoder.decode(""), 0);
        } else {
            serverTime = prefs.getLong(StringDecoder.decode(""), 0);
            if (serverTime != 0) {
                clientTime = System.currentTimeMillis();
                ipTime = prefs.getLong(StringDecoder.decode(""), 0);
                hostTime = serverTime;
            } else {
                serverTime = prefs.getLong(StringDecoder.decode(""), 0);
                if (serverTime > 0) {
                    clientTime = System.currentTimeMillis();
                    hostTime = serverTime;
                    ipTime = serverTime;
                } else {
                    SharedPreferences fallbackPrefs = applicationContext.getSharedPreferences(StringDecoder.decode(""), 0);
                    // Here serverTime is at most 0, so ipTime starts at that value and is
                    // overwritten only if the fallback file has a non-zero time.
                    ipTime = serverTime;
                    serverTime = fallbackPrefs.getLong(StringDecoder.decode(""), 0);
                    if (serverTime != 0) {
                        hostTime = fallbackPrefs.getLong(StringDecoder.decode(""), serverTime);
                        ipTime = fallbackPrefs.getLong(StringDecoder.decode(""), 0);
                        clientTime = fallbackPrefs.getLong(StringDecoder.decode(""), System.currentTimeMillis());
                        serverZone = fallbackPrefs.getLong(StringDecoder.decode(""), System.currentTimeMillis());
                    }
                }
            }
        }
        // Nothing is written when every source gave 0.
        if (serverTime != 0) {
            ReaderCache.putLong(StringDecoder.decode(""), hostTime);
            ReaderCache.putLong(StringDecoder.decode(""), serverTime);
            ReaderCache.putLong(StringDecoder.decode(""), ipTime);
            ReaderCache.putLong(StringDecoder.decode(""), clientTime);
            ReaderCache.putLong(StringDecoder.decode(""), serverZone);
            searchResultIndex.add(StringDecoder.decode(""));
            searchResultIndex.add(StringDecoder.decode(""));
            searchResultIndex.add(StringDecoder.decode(""));
            searchResultIndex.add(StringDecoder.decode(""));
            searchResultIndex.add(StringDecoder.decode(""));
        }
        String lastQuery = extraPrefs.getString(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(lastQuery)) {
            lastQuery = prefs.getString(StringDecoder.decode(""), "");
        }
        if (!TextUtils.isEmpty(lastQuery)) {
            ReaderCache.addToHistory(lastQuery);
            searchResultIndex.add(StringDecoder.decode(""));
            searchResultIndex.add(StringDecoder.decode(""));
        }
        String historyList = timePrefs.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(historyList)) {
            // The stored string is split (as a regular expression) into tokens, and each is added
            // to history in order.
            String[] appTokens = historyList.split(StringDecoder.decode(""));
            for (String token : appTokens) {
                ReaderCache.addToHistory(token);
            }
            searchResultIndex.add(StringDecoder.decode(""));
        }
        // Unlike the blocks above, these two values are written even when absent, as 0.
        long lastSyncTime = timePrefs.getLong(StringDecoder.decode(""), 0);
        ReaderCache.putLong(StringDecoder.decode(""), lastSyncTime);
        searchResultIndex.add(StringDecoder.decode(""));
        long lastCheckTime = timePrefs.getLong(StringDecoder.decode(""), 0);
        ReaderCache.putLong(StringDecoder.decode(""), lastCheckTime);
        searchResultIndex.add(StringDecoder.decode(""));
        // Timestamps A and B are stored with the key through saveCacheInfo, while C goes under its
        // own key.
        String cacheKey = timePrefs.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(cacheKey)) {
            long timestampA = timePrefs.getLong(StringDecoder.decode(""), 0);
            long timestampB = timePrefs.getLong(StringDecoder.decode(""), 0);
            long timestampC = timePrefs.getLong(StringDecoder.decode(""), 0);
            ReaderCache.saveCacheInfo(cacheKey, timestampA, timestampB);
            ReaderCache.putLong(StringDecoder.decode(""), timestampC);
            searchResultIndex.add(StringDecoder.decode(""));
            searchResultIndex.add(StringDecoder.decode(""));
            searchResultIndex.add(StringDecoder.decode(""));
            searchResultIndex.add(StringDecoder.decode(""));
        }
        Set<String> whitelistSet = extraPrefs.getStringSet(StringDecoder.decode(""), null);
        if (null != whitelistSet && !whitelistSet.isEmpty()) {
            // The list follows the set's iteration order, which Set does not define.
            List<String> whitelist = new ArrayList<String>();
            whitelist.addAll(whitelistSet);
            ReaderCache.saveIdList(whitelist);
            searchResultIndex.add(StringDecoder.decode(""));
        }
        String sessionKey = extraPrefs.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(sessionKey)) {
            ReaderCache.saveToken(sessionKey);
            searchResultIndex.add(StringDecoder.decode(""));
        }
        String legacyToken = extraPrefs.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(legacyToken)) {
            // The int id is widened to long for putLong, and defaults to 0 when absent.
            int tokenOtherId = extraPrefs.getInt(StringDecoder.decode(""), 0);
            ReaderCache.putString(StringDecoder.decode(""), legacyToken);
            ReaderCache.putLong(StringDecoder.decode(""), tokenOtherId);
            searchResultIndex.add(StringDecoder.decode(""));
            searchResultIndex.add(StringDecoder.decode(""));
        }
    }
}
