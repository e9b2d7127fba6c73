package unnamed;

import android.text.TextUtils;
import android.util.LruCache;

import com.dorvavik.reader.app.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.SSLSession;

public class SslSessionCache {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, StringDecoder.decode(""));
        }
    });
    private static LruCache<String, byte[]> memoryCache = new LruCache<String, byte[]>(8388608) {
        @Override
        protected int sizeOf(String k, byte[] v) {
            return weigh(k, v);
        }

        protected int weigh(String k, byte[] v) {
            return v.length;
        }
    };

    private static class SessionSaveTask implements Runnable {
        private final SSLSession session;
        private final byte[] data;

        SessionSaveTask(SSLSession saveSession, byte[] sslData) {
            this.session = saveSession;
            this.data = sslData;
        }

        @Override
        public void run() {
            SslSessionCache.saveSession(this.session, this.data);
        }
    }

    private static boolean isFresh(File file) {
        return System.currentTimeMillis() - file.lastModified() < 86400000L;
    }

    private static String buildKey(String saveHost, int port) {
        StringBuilder keyPart = new StringBuilder().append(CacheUtils.checksum(ProcessInfo.getProcessName().getBytes())).append('_').append(CacheUtils.checksum(saveHost.getBytes())).append('_');
        saveHost = HostAddressCache.getCachedAddress(saveHost);
        if (saveHost == null) {
            return null;
        }
        return keyPart.append(CacheUtils.checksum(saveHost.getBytes())).append('_').append(CacheUtils.checksum(String.valueOf(port).getBytes())).toString();
    }

    private static void saveSession(SSLSession session, byte[] data) {
        String key = buildKey(session.getPeerHost(), session.getPeerPort());
        if (key != null) {
            memoryCache.put(key, data);
            File cacheDirectory = CacheUtils.cacheDir();
            File[] files = cacheDirectory.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.contains(StringDecoder.decode(""));
                }
            });
            if (files != null) {
                int maxEntries = CacheUtils.getLimit();
                if (files.length >= maxEntries) {
                    ArrayList<File> filesList = new ArrayList<>(Arrays.asList(files));
                    Iterator<File> it = filesList.iterator();
                    while (it.hasNext()) {
                        File file1 = it.next();
                        if (!isFresh(file1)) {
                            file1.delete();
                        }
                    }
                    if (files.length > maxEntries) {
                        // oldest files first
                        Collections.sort(filesList, new Comparator<File>() {
                            @Override
                            public int compare(File lhs, File rhs) {
                                long lm = lhs.lastModified();
                                long rm = rhs.lastModified();
                                if (lm == rm) {
                                    return 0;
                                }
                                if (lm > rm) {
                                    return 1;
                                }
                                return -1;
                            }
                        });
                        Iterator<File> it2 = filesList.iterator();
                        while (it2.hasNext()) {
                            File file = it2.next();
                        }
                        while (filesList.size() >= maxEntries) {
                            filesList.remove(0).delete();
                        }
                    }
                }
            }
            File sessionFile = CacheUtils.cacheFile(key);
            if (sessionFile != null) {
                String existingHash = StringDecoder.decode("");
                if (sessionFile.exists()) {
                    byte[] existingData = readFile(sessionFile);
                    if (existingData != null) {
                        existingHash = HashUtils.hashBytes(existingData);
                    }
                }
                if (!TextUtils.equals(HashUtils.hashBytes(data), existingHash)) {
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(sessionFile);
                        fos.write(data);
                        fos.close();
                    } catch (IOException e) {
                        return;
                    } finally {
                        IoUtils2.closeQuietly(fos);
                    }
                }
            }
        }
    }

    private static byte[] readFile(File file) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            while (true) {
                int len = fis.read(buf);
                if (len > 0) {
                    bos.write(buf, 0, len);
                } else {
                    byte[] toByteArray = bos.toByteArray();
                    return toByteArray;
                }
            }
        } catch (IOException e) {
            return null;
        } finally {
            IoUtils2.closeQuietly(fis);
        }
    }

    private static byte[] loadSession(String key, int port) {
        String cacheKey = buildKey(key, port);
        if (cacheKey == null) {
            return null;
        }
        byte[] cached = memoryCache.get(cacheKey);
        if (cached != null) {
            return cached;
        }
        File sessionFile = CacheUtils.cacheFile(cacheKey);
        if (sessionFile != null) {
            if (sessionFile.exists()) {
                if (isFresh(sessionFile)) {
                    byte[] sessionData = readFile(sessionFile);
                    if (sessionData != null) {
                        memoryCache.put(cacheKey, sessionData);
                        return sessionData;
                    }
                } else {
                    sessionFile.delete();
                }
            }
        }
        return null;
    }

    public static byte[] getSession(String host, int port) {
        CacheUtils.logUsage(StringDecoder.decode("") + host);
        if (CacheUtils.isDisabled()) {
            return null;
        }
        byte[] result = loadSession(host, port);
        if (result != null) {
            CacheUtils.logUsage(StringDecoder.decode("") + host);
        }
        return result;
    }

    public static void putSession(SSLSession session, byte[] sessionData) {
        CacheUtils.logUsage(StringDecoder.decode("") + session.getPeerHost());
        if (!CacheUtils.isDisabled()) {
            executor.submit(new SessionSaveTask(session, sessionData));
        }
    }
}
