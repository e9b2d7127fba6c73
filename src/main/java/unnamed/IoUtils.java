/*
 * Static helpers for process and device facts, hashing and file input and output. Hashing goes
 * through HashUtils and stream copying through IoUtils2, with thin wrappers that turn IOException
 * into null or -1. The file-reading methods return null or -1 on failure instead of throwing.
 * writeBytes, copyFile and the delete methods throw IOException to the caller.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.zip.CRC32;

public final class IoUtils {
    public enum ReportType {CRASH, INTERNAL, BACKGROUND}

    public enum NetworkState {NONE, MOBILE, WIFI}

    private IoUtils() {
    }

    public static String getProcessName() {
        return ProcessInfo.getProcessName();
    }

    public static String currentProcessName() {
        return ProcessInfo.getProcessName();
    }

    /** The key a report of this kind is filed with for the package. */
    public static String buildSecret(String packageName, ReportType type) {
        // Locale.US keeps lowercasing fixed; under a Turkish locale INTERNAL would lowercase with
        // a dotless i and hash differently. For package a.b and CRASH, the hashed text is
        // a.b/crash.
        return HashUtils.hashString(packageName + '/' + type.name().toLowerCase(Locale.US));
    }

    public static String getDeviceId() {
        return ReaderCache.getDeviceId();
    }

    /**
     * Returns -1 when the activity manager is unavailable, and otherwise the available memory in
     * bytes from MemoryInfo.availMem.
     */
    public static long getAvailableMemory(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return -1L;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.availMem;
    }

    public static NetworkState networkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkState.NONE;
        }
        // Any connected network other than Wi-Fi, ethernet included, is reported as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkState.WIFI : NetworkState.MOBILE;
    }

    public static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // -1 marks a package the package manager cannot find.
            return -1;
        }
    }

    public static byte[] getSignatureBytes(Signature[] signatures) {
        // Only the first signature is used. A null or empty array gives null.
        return signatures == null || signatures.length == 0 ? null : signatures[0].toByteArray();
    }

    public static String hashBytes(byte[] data) {
        return HashUtils.hashBytes(data);
    }

    /**
     * This overload takes bytes and gives the same result as hashBytes.
     */
    public static String hashString(byte[] data) {
        return HashUtils.hashBytes(data);
    }

    public static String hashString(String text) {
        return HashUtils.hashString(text);
    }

    /**
     * Reads the whole file into memory before hashing, so memory use grows with file size. A
     * missing file gives null.
     */
    public static String hashFile(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return HashUtils.hashBytes(out.toByteArray());
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    public static long getFileChecksum(File file) {
        CRC32 crc = new CRC32();
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // Reads in 8 KB chunks, so the file never has to fit in memory.
            while ((n = in.read(buffer)) != -1) {
                crc.update(buffer, 0, n);
            }
            // CRC32 values lie between 0 and 2^32 minus 1, so -1 can only mean failure.
            return crc.getValue();
        } catch (IOException e) {
            return -1L;
        } finally {
            closeQuietly(in);
        }
    }

    public static void writeBytes(byte[] data, File target) throws IOException {
        File parent = target.getParentFile();
        // Missing parent directories are created first. FileOutputStream replaces any existing
        // content of target.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(target);
        try {
            out.write(data);
        } finally {
            closeQuietly(out);
        }
    }

    public static void copyFile(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            // The output opens only after the input has opened, and closes before it. Any failure
            // is thrown after the streams that did open are closed.
            OutputStream out = new FileOutputStream(to);
            try {
                IoUtils2.copy(in, out);
            } finally {
                closeQuietly(out);
            }
        } finally {
            closeQuietly(in);
        }
    }

    /** Copies all of the stream; returns the bytes copied, or -1 when reading or writing failed. */
    public static long copy(InputStream in, OutputStream out) {
        try {
            return IoUtils2.copy(in, out);
        } catch (IOException e) {
            return -1L;
        }
    }

    public static String readText(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // A negative count means reading failed part way, so partial text is never returned.
            if (copy(in, out) < 0) {
                return null;
            }
            return new String(out.toByteArray(), Charset.forName("UTF-8"));
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        IoUtils2.closeQuietly(closeable);
    }

    public static void deleteRecursively(File file) throws IOException {
        // Children are deleted first, because a directory that still has entries cannot be
        // deleted.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles returns null when the directory cannot be listed, and the children are
            // then skipped.
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        // A file that does not exist is not an error. Only a failed delete of an existing file
        // throws.
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }

    public static void delete(File file) throws IOException {
        deleteRecursively(file);
    }

    /** The file name without its extension. */
    public static String baseName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // The dot > 0 check keeps names that start with a dot whole, so .profile stays .profile.
        // a.tar.gz gives a.tar, and a name without a dot is returned unchanged.
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }
}
