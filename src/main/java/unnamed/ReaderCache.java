package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.FileObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;

public class ReaderCache {

    static void init() {
    }

    public static final String TOKEN_KEY = StringDecoder.decode("");
    public static final String USER_KEY = StringDecoder.decode("");
    public static final String USER_ID_KEY = StringDecoder.decode("");
    public static final String LAST_LOGIN_KEY = StringDecoder.decode("");
    public static final String HISTORY_KEY = StringDecoder.decode("");
    public static final String DEVICE_LIST_KEY = StringDecoder.decode("");
    public static final String EXPIRY_KEY = StringDecoder.decode("");
    public static final String TIME_KEY = StringDecoder.decode("");
    public static final String UPDATED_AT_KEY = StringDecoder.decode("");

    private static final int PREFS_UPDATE_DELAY = 1500;
    private static final long PREFS_RELOAD_DELAY = 2000;
    private static final int PREFS_MESSAGE_RELOAD = 101;
    private static final int PREFS_MESSAGE_SAVE = 100;

    private static volatile ReaderCache instance = new ReaderCache();
    
    private volatile File dirFile;
    private volatile PrefsFileObserver prefsFile;
    private volatile IdFileStore idFile;
    

    public static class CacheInfo {
        public final String token;
        public final long createdAt;
        public final long updatedAt;

        public CacheInfo(String token, long createdAt, long updatedAt) {
            this.token = token;
            this.createdAt = createdAt;
            this.updatedAt = updatedAt;
        }
    }

    private ReaderCache() {
        // load the stores in the background
        new Thread() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_FOREGROUND);
                getPrefsStore();
                getIdStore();

                new PrefsMigrator().migrateIfNeeded();
            }
        }.start();
    }

    public static String getString(String sKey, String sValue) {
        return instance.getPrefsStore().getValue(sKey, sValue);
    }

    public static boolean contains(String sKey) {
        return instance.getPrefsStore().containsKey(sKey);
    }

    /* Special getters */

    public static int getInt(String sKey, long value){
        long sValue =getLong(sKey,value);
        return(int)sValue;
    }
    public static long getLong(String sKey, long value) {
        String sVal = instance.getPrefsStore().getValue(sKey, "");

        try {
            value = Long.parseLong(sVal);
        } catch (Exception e) {
        }

        return value;
    }

    public static void putLong(String sKey, long value) {
        putString(sKey, String.valueOf(value));
    }

    public static void putString(String sKey, String value) {
        instance.getPrefsStore().putValue(sKey, value);
    }

    // -----------------------------------------------------------------------------------------
    /* Support for file based device id */

    /**
     * Try to create and read device id from persistent file.
     *
     * @param currValue optional generate with this as a start value
     * @return id
     */
    static String readFileValue(String currValue) {
        return instance.getIdStore().getOrCreateId(currValue);
    }

    public static List<String> loadDeviceIds() {
        Context ctx = AppInfo3.getAppContext();
        List<String> result = ChannelReader.getChannelList(ctx);

        return result;
    }

    static void saveIdList(List<String> ids) {
        if ((ids != null) && !ids.isEmpty() && !contains(StringDecoder.decode(""))) {
            StringBuilder sb = new StringBuilder();
            boolean first = true;

            for (String id : ids) {
                if (first) {
                    first = false;
                } else {
                    sb.append(StringDecoder.decode(""));
                }

                sb.append(id);
            }

            putString(StringDecoder.decode(""), sb.toString());
        }
    }

    public static final void saveUserId(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            putString(StringDecoder.decode(""), userId);
        }
    }

    public static final String getUserId() {
        String userId = getString(StringDecoder.decode(""), "");

        // not found in the store, read from shared prefs
        return TextUtils.isEmpty(userId)
                ? AppInfo3.getAppContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .getString(StringDecoder.decode(""), "") : userId;
    }

    public static final void saveLastLogin(String lastLogin) {
        if (!TextUtils.isEmpty(lastLogin)) {
            putString(LAST_LOGIN_KEY, lastLogin);
        }
    }

    public static final String getLastLogin() {
        return getString(LAST_LOGIN_KEY, "");
    }

    public static final void saveToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            putString(TOKEN_KEY, token);
        }
    }

    public static String getDeviceId() {
        String id = getString(StringDecoder.decode(""), "");

        if (TextUtils.isEmpty(id)) {
            id = AppInfo3.getAppContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                    .getString(StringDecoder.decode(""), "");

            // last resort: the file based id
            if (TextUtils.isEmpty(id)) {
                id = readFileValue("");
            }
        }

        return id;
    }

    public static void saveDeviceId(String id) {
        if (!TextUtils.isEmpty(id)) {
            putString(StringDecoder.decode(""), id);
        }
    }

    public static void saveUniqueId(String id) {
        if (!TextUtils.isEmpty(id)) {
            putString(StringDecoder.decode(""), id);
        }
    }

    public static String getUniqueId() {
        String id = getString(StringDecoder.decode(""), "");

        if (TextUtils.isEmpty(id)) {
            id = AppInfo3.getAppContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                    .getString(StringDecoder.decode(""), "");

            // last resort: the file based id
            if (TextUtils.isEmpty(id)) {
                id = readFileValue("");
            }
        }

        return id;
    }

    /**
     * Device key from the store, shared prefs or the channel
     */
    public static String getDeviceKey() {
        // attempt read old device key
        String key = getString(StringDecoder.decode(""), "");

        // not found in preferences,  read from legacy places
        if (TextUtils.isEmpty(key)) {
            Context ctx = AppInfo3.getAppContext();

            // from share prefs
            SharedPreferences prefs = ctx.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
            key = prefs.getString(StringDecoder.decode(""), "");

            if (TextUtils.isEmpty(key)) {
                // from other share prefs
                prefs = ctx.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
                key = prefs.getString(StringDecoder.decode(""), "");
            }
            // from channel
            if (TextUtils.isEmpty(key)) {
                key = ChannelReader.getChannel(AppInfo3.getAppContext());
            }
        }

        return key;
    }

    /**
     * Device key into the store
     * @param key
     */
    public synchronized static void saveDeviceKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            putString(StringDecoder.decode(""), key);
        }
    }

    public static boolean hasToken() {
        String token = getString(StringDecoder.decode(""), "");

        return !TextUtils.isEmpty(TextUtils.isEmpty(token)
                ? AppInfo3.getAppContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .getString(StringDecoder.decode(""), "") : token);
    }

    public static boolean isTokenEmpty() {
        String token = getString(StringDecoder.decode(""), "");

        return TextUtils.isEmpty(TextUtils.isEmpty(token)
                ? AppInfo3.getAppContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .getString(StringDecoder.decode(""), "") : token);
    }
    
    // Returns the directory where this cache is stored.
    private final File getCacheDir() {
        // just making sure - only init on demand.
        if (dirFile == null) {
            synchronized (this) {
                if (dirFile == null) {
                    Context ctx = AppInfo3.getAppContext();
                    String cachedName = new StringBuilder(ctx.getPackageName())
                            .append(StringDecoder.decode("")).toString();
                    CRC32 crc = new CRC32();
                    byte[] sBuffer = cachedName.getBytes();
                    crc.update(sBuffer, 0, sBuffer.length);
                    long checksum = crc.getValue();
                    File dir = AppInfo3.getFilesDirectory(false);//Get app dir
                    File file = new File(dir, checksum + ""); //create dir
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    if (!file.isDirectory()) {
                        file.delete();
                        file = new File(dir, StringDecoder.decode(""));
                        file.mkdirs();
                    }
                    dirFile = file;
                }
            }
        }

        return dirFile;
    }

    // Creates the key-value store inside the cache dir
    private final PrefsFileObserver getPrefsStore() {
        // just making sure - only init on demand.
        if (prefsFile == null) {
            synchronized (this) {
                if (prefsFile == null) {
                    File cacheDir = getCacheDir();

                    if (!cacheDir.isDirectory()) {
                        cacheDir.mkdirs();
                    }

                    Context ctx = AppInfo3.getAppContext();
                    String cachedName = new StringBuilder(ctx.getPackageName())
                            .append(StringDecoder.decode("")).toString();
                    CRC32 crc = new CRC32();
                    byte[] sBuffer = cachedName.getBytes();
                    crc.update(sBuffer, 0, sBuffer.length);
                    long checksum = crc.getValue();
                    File file = new File(cacheDir, checksum + "");
                    if (!file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            // ignore
                        }
                    }
                    prefsFile = new PrefsFileObserver(file);
                }
            }
        }

        return prefsFile;
    }

    private final IdFileStore getIdStore() {
        // just making sure - only init on demand.
        if (idFile == null) {
            synchronized (this) {
                if (idFile == null) {
                    File cacheDir = getCacheDir();

                    if (!cacheDir.isDirectory()) {
                        cacheDir.mkdirs();
                    }

                    Context ctx = AppInfo3.getAppContext();
                    String cachedName = new StringBuilder(ctx.getPackageName())
                            .append(StringDecoder.decode("")).toString();
                    CRC32 crc = new CRC32();
                    byte[] sBuffer = cachedName.getBytes();
                    crc.update(sBuffer, 0, sBuffer.length);
                    long checksum = crc.getValue();
                    File file = new File(cacheDir, checksum + "");
                    // file should NOT be created!
                    idFile = new IdFileStore(file);
                }
            }
        }

        return idFile;
    }

    /* Key-value store kept in a watched file */
    @SuppressWarnings("all")
    private static class PrefsFileObserver extends FileObserver {
        private boolean loaded = false;
        private final Object lock = new Object();
        private final File file;
        private final Handler handler;
        private final String separator = StringDecoder.decode("");
        private Map<String, String> values;
        private Map<String, Set<String>> pendingKeys;

        public PrefsFileObserver(File file) {
            super(file.getAbsolutePath(), FileObserver.MODIFY | FileObserver.ATTRIB
                    | FileObserver.MOVED_TO | FileObserver.CREATE);
            this.file = file;
            // small initial capacity
            values = new HashMap<String, String>(10);
            pendingKeys = new HashMap<String, Set<String>>(10);

            // handle timeout based on events
            handler = new Handler(createLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case PREFS_MESSAGE_SAVE:
                            saveAsync();
                            break;
                        case PREFS_MESSAGE_RELOAD:
                            reloadAsync();
                            break;
                    }
                }
            };

            reloadAsync();
            startWatching();
        }

        private Looper createLooper() {
            // load two classes up front; if that fails, wait a little
            try{
                Class.forName(StringDecoder.decode(""));
                Class.forName(StringDecoder.decode(""));
            }catch(Throwable e){
                try {
                    Thread.sleep(200);
                }catch(InterruptedException ie){
                    //pass
                }
            }

            Looper looper = null;
            try{
                looper = Looper.getMainLooper();
            }catch(Throwable e){
                //fallback on an own handler thread
                HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(""));
                handlerThread.start();
                looper = handlerThread.getLooper();
            }
            return looper;
        }
        @Override
        public void onEvent(int event, String path) {
            switch (event & FileObserver.ALL_EVENTS) {
                case FileObserver.MODIFY:
                case FileObserver.ATTRIB:
                case FileObserver.MOVED_TO:
                case FileObserver.CREATE:
                    // reload after 2 to 3 seconds
                    long defDelay = PREFS_RELOAD_DELAY;
                    long delay = defDelay + System.currentTimeMillis() % 1001;

                    // remove previous reload if any
                    handler.removeMessages(PREFS_MESSAGE_RELOAD);
                    handler.sendEmptyMessageDelayed(PREFS_MESSAGE_RELOAD, delay);
                    break;
            }
        }

        // ----------------------

        public String getValue(String key, String defValue) {
            awaitLoaded();

            synchronized (lock) {
                String value = values.get(key);

                return (value == null) ? defValue : value;
            }
        }

        public boolean containsKey(String sKey) {
            awaitLoaded();

            synchronized (lock) {
                return values.containsKey(sKey);
            }
        }

        public void putValue(String key, String value) {
            synchronized (lock) {
                // keep replaced keys (list)
                Set<String> replaced = pendingKeys.get(key);

                if (replaced == null) {
                    replaced = new HashSet<String>(4);
                    pendingKeys.put(key, replaced);
                }

                String riChachunga = values.remove(key);
                replaced.add((riChachunga == null) ? StringDecoder.decode("") : riChachunga);

                // add new item
                values.put(key, value);
            }

            // queue save job
            handler.removeMessages(PREFS_MESSAGE_SAVE);
            handler.sendEmptyMessageDelayed(PREFS_MESSAGE_SAVE, PREFS_UPDATE_DELAY);
        }

        // ---- Asynch ------------------------------------------------

        private final void reloadAsync() {
            synchronized (lock) {
                loaded = false;
            }

            // Create a new thread here
            new Thread(StringDecoder.decode("")) {
                @Override
                public void run() {
                    readFile();
                }
            }.start();
        }

        private final void saveAsync() {
            // Create a new thread here
            new Thread(StringDecoder.decode("")) {
                @Override
                public void run() {
                    writeFile();
                }
            }.start();
        }

        // ---------------------------------------------------------------------------------
        // Loading

        private final void awaitLoaded() {
            synchronized (lock) {
                if (!loaded) {
                    do {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                        }
                    } while (!loaded);
                }
            }
        }

        private final void readFile() {
            int pl = separator.length();

            Map<String, String> nValues = new HashMap<String, String>(10);
            BufferedReader br = null;

            try {
                // read line at a time
                br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                String line = null;

                while ((line = br.readLine()) != null) {
                    int index = line.indexOf(separator);

                    if (index < 0) {
                        continue;
                    }

                    // keep in memory
                    nValues.put(line.substring(0, index),
                            line.substring(index + pl, line.length()));
                }
            } catch (Exception exc) {
                // ignore
                nValues.clear();
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (Exception exc) {
                        // ignore
                    }
                }
            }

            // swap values
            if (nValues.size() > 0) {
                synchronized (lock) {
                    this.values.clear();
                    this.values = nValues;
                }
            }

            // notify loaded change
            synchronized (lock) {
                this.loaded = true;
                lock.notifyAll();
            }
        }

        // ----------------------------------------------------------

        private final void writeFile() {
            // copy pending values and clear updates
            Map<String, String> mValues = null;
            Map<String, Set<String>> mUpdates = null;

            synchronized (lock) {
                mValues = new HashMap<String, String>(values);
                mUpdates = new HashMap<String, Set<String>>(pendingKeys);
                pendingKeys.clear();
            }

            StringBuilder sb = new StringBuilder(2048);
            Set<Map.Entry<String, String>> changes = mValues.entrySet();
            boolean skipWrite = true;

            // generate text
            for (Map.Entry<String, String> one : changes) {
                String key = one.getKey();
                String value = one.getValue();
                Set<String> pending = mUpdates.get(key);

                // anything to remove from pending?
                if ((pending != null) && (pending.size() > 0)) {
                    pending.remove(value);

                    // is value changed, or a new value introduced
                    if (pending.size() > 0) {
                        pending.clear();
                        skipWrite = false;
                    }
                }

                sb.append(key).append(separator).append(value).append('\n');
            }

            // don't write if value have not changed
            if (skipWrite) {
                return;
            }

            // stop temporarily watching
            stopWatching();

            boolean saved = true;
            File backup = new File(file.getAbsoluteFile() + StringDecoder.decode(""));
            BufferedOutputStream fos = null;

            try {
                fos = new BufferedOutputStream(new FileOutputStream(backup));
                fos.write(sb.toString().getBytes());
                fos.flush();
                fos.close();
                fos = null;
            } catch (Exception exc) {
                // ignore
                saved = false;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignore) {
                        // ignored
                    }
                }
            }

            mValues.clear();

            // if saved - rename file
            if (saved) {
                if (backup.exists()) {
                    file.delete();
                    backup.renameTo(file);
                }
            } else {
                // discard the temporary file, leave original unchanged
                backup.delete();
            }

            // watch file
            startWatching();
        }
    }

    /* A file to store set of data we don't want to change */
    private static class IdFileStore {
        private final File file;
        private String cachedId = "";

        public IdFileStore(File file) {
            this.file = file;
        }

        private String readFirstLine() {
            BufferedReader br = null;
            String line = "";

            try {
                // read line at a time
                br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                line = br.readLine();
            } catch (Exception exc) {
                // ignore
                line = "";
            } finally {
                try {
                    if (br != null) {
                        br.close();
                    }
                } catch (Exception exc) {
                    // ignore
                }
            }

            return line;
        }

        private void writeFile(String data) {
            BufferedOutputStream fos = null;

            try {
                fos = new BufferedOutputStream(new FileOutputStream(file));
                fos.write(data.getBytes());
                fos.flush();
            } catch (Exception exc) {
                // ignore
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignore) {
                        // ignored
                    }
                }
            }
        }

        private String generateId() {
            // id: random part, separator, 3 chars of the time seed, current time and package checksum,
            // padded or cut to 32 chars
            StringBuilder sb = new StringBuilder(128);

            // Generate secure random number
            SecureRandom random = new SecureRandom();

            // part one: random
            long part, seed = 0;
            byte[] bytes = new byte[6];

            random.nextBytes(bytes);

            for (int pos = 0; pos < bytes.length; pos++) {
                seed <<= 8;
                part = bytes[pos] & ((1 << 8) - 1);
                seed |= part;
            }

            String tmp = Long.toString(seed, 36);
            tmp = tmp + StringDecoder.decode("");
            sb.append(tmp.substring(0, Math.min(10, tmp.length())));
            sb.append(StringDecoder.decode(""));

            // part two: from app time
            seed = AppInfo3.getTotalSpace();
            tmp = Long.toString(seed, 36);
            tmp = StringDecoder.decode("") + tmp;
            int n = tmp.length();
            sb.append(tmp.substring(Math.max(0, n - 3), n));

            // lets get current time
            long now = System.currentTimeMillis();
            sb.append(Long.toString(now, 36));

            // lets calculate the checksum
            Context ctx = AppInfo3.getAppContext();
            String cleanName = ctx.getPackageName();

            cleanName = TextUtils.isEmpty(cleanName) ? StringDecoder.decode("") : cleanName;

            // -----------------------------------------
            // Calculate checksum
            CRC32 crc = new CRC32();
            byte[] sBuffer = cleanName.getBytes();

            crc.update(sBuffer, 0, sBuffer.length);
            seed = crc.getValue();
            sb.append(Long.toString(seed, 36));

            // ensure we have exactly 32 chars
            n = sb.length();

            if (n < 32) {
                tmp = StringDecoder.decode("") + now;
                n = tmp.length();
                sb.append(tmp.substring(Math.max(0, n - 32 + sb.length()), n));
            } else if (n > 32) {
                sb.delete(32, n);
            }

            // and the final string is ....
            tmp = sb.toString();

            // done
            return tmp;
        }

        /* Generates a new persistent value - needs to be synch. */
        public String getOrCreateId(String genValue) {
            String tmp = null, currId = "";
            RandomAccessFile raf = null;
            FileLock lock = null;

            // cached value
            if (TextUtils.isEmpty(cachedId)) {
                // reread
                cachedId = readFirstLine();

                // if none generate
                if (TextUtils.isEmpty(cachedId)) {
                    // generate new as last resource
                    synchronized (this) {
                        if (TextUtils.isEmpty(cachedId)) {
                            // generate id
                            currId = TextUtils.isEmpty(genValue) ? generateId() : genValue;

                            try {
                                // check lock
                                raf = new RandomAccessFile(new File(file.getAbsolutePath() + StringDecoder.decode("")),
                                        StringDecoder.decode(""));
                                lock = raf.getChannel().lock();
                                tmp = readFirstLine();

                                // reset id
                                if (!TextUtils.isEmpty(tmp)) {
                                    currId = tmp;
                                } else {
                                    writeFile(currId);
                                }
                            } catch (Exception exc) {
                                // reread - as a last resource!
                                tmp = readFirstLine();

                                // reset id
                                if (!TextUtils.isEmpty(tmp)) {
                                    currId = tmp;
                                } else {
                                    writeFile(currId);
                                }
                            } finally {
                                if (lock != null) {
                                    try {
                                        lock.release();
                                    } catch (Exception exc) {
                                        // ignore!!!
                                    }
                                }

                                if (raf != null) {
                                    try {
                                        raf.close();
                                    } catch (Exception exc) {
                                        // ignore!!!
                                    }
                                }
                            }

                            // Store cached
                            cachedId = currId;
                        }
                    }
                }
            }

            // have the id
            currId = cachedId;

            return currId;
        }
    }

// --------------------------------------------------------------------------
// Helper functions to keep track of state
// --------------------------------------------------------------------------

// Add an item to the list of recently-opened items.
    public static boolean addToHistory(String itemId) {
        if (TextUtils.isEmpty(itemId)) {
            return false;
        }

        String sRecentItemData = getString(HISTORY_KEY, null);

        if (!TextUtils.isEmpty(sRecentItemData)) {
            String[] bookList = sRecentItemData.split(StringDecoder.decode(""));

            for (String r : bookList) {
                if (TextUtils.equals(itemId, r)) {
                    // ignore duplicate
                    return false;
                }
            }

            // keep the first item, the three most recent ones and the new one
            final int max = 5;

            if (bookList.length >= max) {
                String[] newbookList = new String[max];
                newbookList[0] = bookList[0];
                newbookList[max - 1] = itemId;
                // copy most recent 3 items to the middle of the new list
                System.arraycopy(bookList, bookList.length - max + 2,
                        newbookList, 1, max - 2);

                StringBuilder sb = new StringBuilder();
                for (String hist : newbookList) {
                    if (sb.length() > 0) {
                        sb.append(StringDecoder.decode(""));
                    }
                    sb.append(hist);
                }

                sRecentItemData = sb.toString();
            } else {
                sRecentItemData += StringDecoder.decode("") + itemId;
            }
        } else {
            sRecentItemData = itemId;
        }

        putString(HISTORY_KEY, sRecentItemData);

        return true;
    }

    public static String[] getHistory() {
        String sRecentItemData = getString(HISTORY_KEY, null);

        if (TextUtils.isEmpty(sRecentItemData)) {
            return null;
        }

        return sRecentItemData.split(StringDecoder.decode(""));
    }

    public static boolean hasAccount() {
        boolean hasIt = contains(StringDecoder.decode(""));

        if (!hasIt) {
            Context ctx = AppInfo3.getAppContext();
            SharedPreferences prefs = ctx.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
            hasIt = prefs.contains(StringDecoder.decode(""));
        }

        return hasIt;
    }

    public static void saveCacheInfo(String sToken, long createdAt, long updatedAt) {
        putString(StringDecoder.decode(""), sToken);
        putLong(StringDecoder.decode(""), createdAt);
        putLong(StringDecoder.decode(""), updatedAt);
    }

    public static CacheInfo getCacheInfo() {
        return getCacheInfo(true);
    }

    public static CacheInfo getCacheInfo(boolean triggerRefresh) {
        String token = getString(StringDecoder.decode(""), "");
        long created = getLong(StringDecoder.decode(""), 0);
        long updated = getLong(StringDecoder.decode(""), 0);

        return new CacheInfo(token, created, updated);
    }

    public static long getLastTime() {
        long lastTime = getLong(StringDecoder.decode(""), 0);

        // if not found
        if (lastTime == 0) {
            Context ctx = AppInfo3.getAppContext();
            // read from shared prefs
            SharedPreferences prefs = ctx.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
            lastTime = prefs.getLong(StringDecoder.decode(""), 0);
        }

        return lastTime;
    }
    public static long getExpiry() {
        long value = getLong(StringDecoder.decode(""), 0);

        // if not found
        if (value == 0) {
            if (hasToken()) {
                value = AppInfo3.getLastTime();
            }
        }

        return value;
    }

    public static void saveExpiry(long value) {
        if (value > 0) {
            putLong(StringDecoder.decode(""), value);
        }
    }
    public static long getTime() {
        return getLong(StringDecoder.decode(""), 0);
    }
}
