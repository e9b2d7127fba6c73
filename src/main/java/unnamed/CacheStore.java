package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import com.dorvavik.reader.app.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 缓存存储。
 */
public class CacheStore implements CrashReport {

    static class CacheHelper {
        private static long ttlMillis = TimeUnit.DAYS.toMillis(30L);

        static String hashBytes(byte[] data) {
            return IoUtils.hashBytes(data);
        }

        static String hashFile(File file) {
            return IoUtils.hashFile(file);
        }

        private static String prefsName(String name) {
            return StringDecoder.decode("") + name;
        }

        private static String readEntry(Context context, String name, String secondaryKey, String primaryKey, Action action) {
            if (action == null) {
                return null;
            }
            SharedPreferences prefs = context.getSharedPreferences(prefsName(name), Context.MODE_PRIVATE);
            long expiryThreshold = System.currentTimeMillis() - CacheHelper.ttlMillis;
            switch (action) {
                case SECONDARY:
                    secondaryKey = primaryKey;
                    primaryKey = null;
                    break;
                case COMBINED:
                    secondaryKey = secondaryKey + primaryKey;
                    primaryKey = null;
                    break;
                case PRIMARY:
                    primaryKey = null;
                case BOTH:
                    break;
                default:
                    primaryKey = null;
                    secondaryKey = null;
                    break;
            }
            String[] candidateKeys = new String[]{secondaryKey, primaryKey};
            for (String key : candidateKeys) {
                if (key == null) continue;
                String stored = prefs.getString(key, null);
                if (stored == null) continue;
                if (CacheHelper.parseExpiry(stored) > expiryThreshold) {
                    return stored;
                }
                prefs.edit().remove(key).commit();
            }
            return null;
        }

        private static long parseExpiry(String str) {
            long result = 0L;
            if (str != null && str.length() >= 15) {
                try {
                    // 取最后一个 '_' 之后的秒级时间戳
                    String timestampStr;
                    int trailingIndex = str.lastIndexOf(95);
                    if (str.endsWith(StringDecoder.decode(""))) {
                        timestampStr = str.substring(trailingIndex + 1, str.length() - 4);
                    } else {
                        timestampStr = str.substring(trailingIndex + 1);
                    }
                    long seconds = Long.parseLong(timestampStr);
                    result = seconds * 1000L;
                } catch (NumberFormatException e) {
                } catch (IndexOutOfBoundsException e) {
                }
            }
            return result;
        }

        static void writeEntry(Context context, String name, String signature, String contentHash, Action action, String value) {
            if (action == null) {
                return;
            }
            String secondaryKey = null;
            String primaryKey = null;
            switch (action) {
                case SECONDARY:
                    if (!TextUtils.isEmpty(contentHash)) {
                        secondaryKey = contentHash;
                        break;
                    }
                    secondaryKey = null;
                    break;
                case COMBINED:
                    if (!TextUtils.isEmpty(contentHash) && !TextUtils.isEmpty(signature)) {
                        secondaryKey = signature + contentHash;
                        break;
                    }
                    secondaryKey = null;
                    break;
                case PRIMARY:
                    if (!TextUtils.isEmpty(signature)) {
                        secondaryKey = signature;
                        break;
                    }
                    secondaryKey = null;
                    break;
                case BOTH:
                    secondaryKey = TextUtils.isEmpty(contentHash) ? null : contentHash;
                    primaryKey = TextUtils.isEmpty(signature) ? null : signature;
                    break;
                default:
                    secondaryKey = null;
                    primaryKey = null;
                    break;
            }

            SharedPreferences prefs = context.getSharedPreferences(prefsName(name), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            int currentVersion = IoUtils.versionCode(context);
            int storedVersion = prefs.getInt(StringDecoder.decode(""), -1);
            if (storedVersion != currentVersion) {
                editor.clear();
                editor.putInt(StringDecoder.decode(""), currentVersion);
            }
            int storedFormat = prefs.getInt(StringDecoder.decode(""), 1);
            if (storedFormat != 1) {
                editor.clear();
                editor.putInt(StringDecoder.decode(""), 1);
            }
            if (secondaryKey != null) {
                editor.putString(secondaryKey, value);
            }
            if (primaryKey != null) {
                editor.putString(primaryKey, value);
            }
            editor.commit();
        }

        static String crashSignature(Throwable throwable) {
            if (throwable == null) return null;
            StackTraceElement[] elements = throwable.getStackTrace();
            if (elements.length == 0) return null;
            StringBuilder builder = new StringBuilder(CacheHelper.describeFrame(elements[0]));
            if (elements.length >= 3) {
                builder.append(CacheHelper.describeFrame(elements[2]));
            }
            if (elements.length >= 4) {
                builder.append(CacheHelper.describeFrame(elements[3]));
            }
            String raw = builder.toString();
            return IoUtils.hashString(raw);
        }

        private static String describeFrame(StackTraceElement element) {
            String sourceInfo;
            if (element.isNativeMethod()) {
                sourceInfo = StringDecoder.decode("");
            } else if (element.getFileName() != null) {
                sourceInfo = StringDecoder.decode("") + element.getFileName() + StringDecoder.decode("");
            } else {
                sourceInfo = StringDecoder.decode("");
            }
            return element.getClassName() + StringDecoder.decode("") + element.getMethodName() + sourceInfo;
        }
    }

    private class DirectoryStore implements FileStore {
        @Override
        public void store(String name, File file) throws IOException {
            File target = new File(cacheDir, name);
            IoUtils.copyFile(file, target);
        }

        @Override
        public File fileFor(String name) {
            return new File(cacheDir, name);
        }
    }

    class MemoryCacheEditor implements CacheEditor {
        private Map<String, String> textEntries = new LinkedHashMap<>();
        private Map<String, byte[]> binaryEntries = new HashMap<>();

        MemoryCacheEditor() {
        }

        @Override
        public void put(String key, String value) {
            if (key == null) {
                return;
            }
            String sanitizedKey = key;
            if (sanitizedKey.contains(StringDecoder.decode(""))) {
                sanitizedKey = sanitizedKey.replace(',', ';');
            }
            if (sanitizedKey.contains(StringDecoder.decode(""))) {
                sanitizedKey = sanitizedKey.replace('=', '-');
            }
            String sanitizedValue = value;
            if (sanitizedValue != null && sanitizedValue.contains(StringDecoder.decode(""))) {
                sanitizedValue = sanitizedValue.replace(',', ';');
            }
            if (!StringDecoder.decode("").equals(sanitizedKey)
                    && !StringDecoder.decode("").equals(sanitizedKey)
                    && sanitizedValue != null
                    && sanitizedValue.length() > 500) {
                sanitizedValue = sanitizedValue.substring(0, 500);
            }
            if (sanitizedValue == null) {
                sanitizedValue = StringDecoder.decode("");
            }
            textEntries.put(sanitizedKey, sanitizedValue);
        }

        public String getString(String key) {
            return textEntries.get(key);
        }

        @Override
        public void putUtf8(String key, String value) {
            Charset charset = charset(StringDecoder.decode(""));
            byte[] bytes = value.getBytes(charset);
            putBytes(key, bytes);
        }

        public void putBytes(String key, byte[] value) {
            if (value == null) {
                return;
            }
            byte[] storedValue = value;
            if (value.length > 102400) {
                String notice = StringDecoder.decode("");
                Charset charset = charset(StringDecoder.decode(""));
                storedValue = notice.getBytes(charset);
            }
            binaryEntries.put(key, storedValue);
        }

        @Override
        public void putStream(String key, InputStream stream) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            IoUtils.copy(stream, buffer);
            byte[] bytes = buffer.toByteArray();
            putBytes(key, bytes);
        }

        @Override
        public void put(String key, File file) throws FileNotFoundException {
            InputStream stream = new FileInputStream(file);
            putStream(key, stream);
        }

        @Override
        public byte[] getBytes2(String key) {
            return binaryEntries.get(key);
        }

        byte[] encodeMetadata() {
            StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
            String firstField = textEntries.get(StringDecoder.decode(""));
            if (firstField != null) {
                builder.append(StringDecoder.decode("")).append(firstField).append(StringDecoder.decode(""));
            }
            String secondField = textEntries.get(StringDecoder.decode(""));
            if (secondField != null) {
                builder.append(StringDecoder.decode("")).append(secondField).append(StringDecoder.decode(""));
            }
            String thirdField = textEntries.get(StringDecoder.decode(""));
            if (thirdField != null) {
                builder.append(StringDecoder.decode("")).append(thirdField).append(StringDecoder.decode(""));
            }
            for (String key : textEntries.keySet()) {
                String value = textEntries.get(key);
                if (!key.equals(StringDecoder.decode("")) && !key.equals(StringDecoder.decode("")) && !key.equals(StringDecoder.decode("")) && !key.equals(StringDecoder.decode(""))) {
                    builder.append(key).append('=').append(value);
                    if (builder.charAt(builder.length() - 1) == '\n') {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    if (value != null && value.length() >= 15) {
                        builder.append(StringDecoder.decode(""));
                    } else {
                        builder.append(StringDecoder.decode(""));
                    }
                }
            }
            String lastField = textEntries.get(StringDecoder.decode(""));
            if (lastField != null) {
                builder.append(StringDecoder.decode("")).append(lastField).append("\n");
            }
            // 去掉末尾多余的 ',' 与换行
            while (true) {
                int index = builder.length() - 1;
                if (index < 0) break; // nothing left to trim (the hidden opening string is "")
                if ((index <= 0 || builder.charAt(index) != ',') && builder.charAt(index) != '\n') {
                    break;
                }
                builder.deleteCharAt(index);
            }
            builder.append('}');
            return builder.toString().getBytes(charset(StringDecoder.decode("")));
        }

        private Map<String, byte[]> snapshot() throws IOException {
            synchronized (this) {
                Map<String, byte[]> result = new HashMap<>(binaryEntries);
                result.put(StringDecoder.decode(""), encodeMetadata());
                byte[] meta = encodeMetadata();
                putBytes(StringDecoder.decode(""), meta);
                return result;
            }
        }
    }

    private final File cacheDir;
    private final Throwable throwable;
    private final FileStore fileStore;
    private Map<String, Action> policies;
    private Map<String, String> hashes;
    private final MemoryCacheEditor editor;

    CacheStore(File file, Throwable throwable) {
        this.policies = new HashMap<>();
        this.hashes = new HashMap<>();
        this.editor = new MemoryCacheEditor();
        this.fileStore = new DirectoryStore();
        this.cacheDir = file;
        if (!file.exists()) {
            file.mkdirs();
        }
        this.throwable = throwable;
    }

    /** The charset of that name, or the default one where the name is hidden (""). */
    private static Charset charset(String name) {
        return name.isEmpty() ? Charset.defaultCharset() : Charset.forName(name);
    }

    public File getCacheDir() {
        return cacheDir;
    }

    @Override
    public void setPolicy(String name, Action action) {
        if (action == null) {
            policies.remove(name);
        } else {
            policies.put(name, action);
        }
    }

    @Override
    public CacheEditor getEditor() {
        return editor;
    }

    @Override
    public FileStore getFileStore() {
        return fileStore;
    }

    private String lastSegment(String name) {
        if (name == null) {
            return null;
        }
        try {
            int lastSlash = name.lastIndexOf('/');
            int nextIndex = lastSlash + 1;
            if (nextIndex == name.length()) {
                return withPrefix("");
            }
            return name.substring(nextIndex);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    private String withPrefix(String name) {
        if (name == null) {
            return null;
        }
        return StringDecoder.decode("") + name;
    }

    public void importEntries(Context context, byte[] bytes, String name) {
        ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
        ZipInputStream zipStream = new ZipInputStream(byteStream);
        try {
            String signature = hashes.get(StringDecoder.decode(""));
            while (true) {
                ZipEntry entry = zipStream.getNextEntry();
                if (entry == null) {
                    return;
                }
                String entryName = lastSegment(entry.getName());
                ByteArrayOutputStream entryBytes = new ByteArrayOutputStream();
                IoUtils.copy(zipStream, entryBytes);
                String entryHash = CacheHelper.hashBytes(entryBytes.toByteArray());
                Iterator<String> iterator = policies.keySet().iterator();
                while (iterator.hasNext()) {
                    String policyName = iterator.next();
                    if (entryName.startsWith(policyName)) {
                        CacheHelper.writeEntry(context, policyName, signature, entryHash, policies.get(policyName), name);
                    }
                }
            }
        } catch (IOException e) {
        } finally {
            IoUtils.closeQuietly(zipStream);
            IoUtils.closeQuietly(byteStream);
        }
    }

    public void clearCacheDir() {
        try {
            IoUtils.deleteRecursively(cacheDir);
        } catch (IOException e) {
        }
    }

    private Pair<String, String> resolveBytes(Context context, String name, byte[] bytes, String hash) throws IOException {
        String matchedPolicy = null;
        String storedValue = null;
        String contentHash = null;
        Iterator<String> iterator = policies.keySet().iterator();
        while (iterator.hasNext()) {
            String policyPrefix = iterator.next();
            if (name.startsWith(policyPrefix)) {
                Action action = policies.get(policyPrefix);
                if (action != null) {
                    if (action == Action.PRIMARY) {
                        storedValue = CacheHelper.readEntry(context, policyPrefix, hash, null, Action.PRIMARY);
                    } else {
                        if (contentHash == null) {
                            contentHash = CacheHelper.hashBytes(bytes);
                        }
                        storedValue = CacheHelper.readEntry(context, policyPrefix, hash, contentHash, action);
                    }
                }
                matchedPolicy = policyPrefix;
                if (storedValue != null) {
                    break;
                }
            }
        }
        if (storedValue != null) {
            Pair<String, String> result = Pair.create(StringDecoder.decode("") + matchedPolicy, storedValue);
            return result;
        }
        return null;
    }

    private Pair<String, String> resolveFile(Context context, String name, File file, String hash) throws IOException {
        String matchedPolicy = null;
        String storedValue = null;
        String contentHash = null;
        Iterator<String> iterator = policies.keySet().iterator();
        while (iterator.hasNext()) {
            String policyPrefix = iterator.next();
            if (name.startsWith(policyPrefix)) {
                Action action = policies.get(policyPrefix);
                if (action != null) {
                    if (action == Action.PRIMARY) {
                        storedValue = CacheHelper.readEntry(context, policyPrefix, hash, null, Action.PRIMARY);
                    } else {
                        if (contentHash == null) {
                            contentHash = CacheHelper.hashFile(file);
                        }
                        storedValue = CacheHelper.readEntry(context, policyPrefix, hash, contentHash, action);
                    }
                }
                matchedPolicy = policyPrefix;
                if (storedValue != null) {
                    break;
                }
            }
        }
        if (storedValue != null) {
            Pair<String, String> result = Pair.create(StringDecoder.decode("") + matchedPolicy, storedValue);
            return result;
        }
        return null;
    }

    public ByteArrayPair exportArchive(Context context, boolean flag) throws IOException {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        ZipOutputStream zipStream = new ZipOutputStream(byteStream);
        ZipEntry headerEntry = new ZipEntry(StringDecoder.decode(""));
        String signature = CacheHelper.crashSignature(throwable);
        if (signature != null) {
            headerEntry.setComment(StringDecoder.decode("") + signature);
            hashes.put(StringDecoder.decode(""), signature);
        }
        zipStream.putNextEntry(headerEntry);

        boolean hasLogEntry = false;
        boolean hasMemoryEntry = false;

        if (flag) {
            File[] files = cacheDir.listFiles();
            if (files != null) {
                int count = files.length;
                for (int idx = 0; idx < count; idx++) {
                    File file = files[idx];
                    if (file.length() > 0L) {
                        String fileName = file.getName();
                        if (MemoryInfoCollector.isKey(fileName)) {
                            hasMemoryEntry = true;
                        }
                        if (LogFileCrashHandler.isLogFile(fileName)) {
                            hasLogEntry = true;
                        }
                        Pair<String, String> resolved = resolveFile(context, fileName, file, signature);
                        if (resolved != null) {
                            editor.put(resolved.first, resolved.second);
                        } else {
                            ZipEntry entry = new ZipEntry(withPrefix(fileName));
                            zipStream.putNextEntry(entry);
                            InputStream fileStream = new FileInputStream(file);
                            IoUtils.copy(fileStream, zipStream);
                            zipStream.closeEntry();
                        }
                    }
                }
            }
        }

        String metaValue = editor.getString(StringDecoder.decode(""));
        if (metaValue != null) {
            String memoryFlag = hasLogEntry ? StringDecoder.decode("") : StringDecoder.decode("");
            editor.put(StringDecoder.decode(""), memoryFlag);
            memoryFlag = hasMemoryEntry ? StringDecoder.decode("") : StringDecoder.decode("");
            editor.put(StringDecoder.decode(""), memoryFlag);
            if (metaValue.contains(StringDecoder.decode(""))) {
                editor.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                editor.put(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }

        Map<String, byte[]> snapshotMap = editor.snapshot();
        for (String key : snapshotMap.keySet()) {
            byte[] value = snapshotMap.get(key);
            if (value != null && value.length != 0) {
                Pair<String, String> resolved = resolveBytes(context, key, value, signature);
                if (resolved != null) {
                    editor.put(resolved.first, resolved.second);
                } else {
                    ZipEntry entry = new ZipEntry(withPrefix(key));
                    if (!entry.getName().equals(headerEntry.getName())) { // a name the open header holds (hidden: "") writes into it
                        zipStream.putNextEntry(entry);
                    }
                    zipStream.write(value);
                    zipStream.closeEntry();
                }
            }
        }
        zipStream.flush();
        zipStream.close();

        byte[] zipBytes = byteStream.toByteArray();
        byte[] metaBytes = snapshotMap.get(StringDecoder.decode(""));
        return new ByteArrayPair(zipBytes, metaBytes);
    }

    public ByteArrayPair exportArchive(Context context) throws IOException {
        return exportArchive(context, false);
    }

}
