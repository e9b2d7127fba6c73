/*
 * Derives a channel id and extra parts from the name of an entry inside the installed APK.
 * readApkChannel finds the first zip entry whose name starts with a decoded prefix, or falls back
 * to a fixed string; loadChannels splits that name, takes part 1 as the channel and parts 2 onward
 * as the list. getChannel and getChannelList load lazily and share static state, and the list is
 * guarded by locking on itself.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

// 渠道信息读取类
public class ChannelReader {

    /**
     * Also used as the lock object, so any access to it must be inside synchronized
     * (channelParts).
     */
    private static List<String> channelParts = new ArrayList<String>(2);
    private static String channelFromApk;
    private static String channel;

    /**
     * Scans entries in zip order and returns the first name starting with key; an empty key, no
     * match or any exception, such as an unreadable path, gives "", and the file is closed in
     * finally in every case.
     */
    public static String findZipEntry(String apkPath, String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            final Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                final ZipEntry entry = entries.nextElement();
                if (null == entry) {
                    continue;
                }
                String name = entry.getName();
                if (name.startsWith(key)) {
                    return name;
                }
            }
            return "";
        } catch (final Exception e) {
            return "";
        } finally {
            if (null != zipFile) {
                try {
                    zipFile.close();
                } catch (final IOException ignored) {
                }
            }
        }
    }

    /*
	 * 读取APK文件中的渠道信息，通过ZipFile
	 */
    public static String readApkChannel(Context context) {
        // The scan runs only while no name is cached; when it finds nothing, the fixed fallback
        // string is used and cached instead.
        if (TextUtils.isEmpty(channelFromApk)) {
            channelFromApk = findZipEntry(context.getApplicationInfo().sourceDir, StringDecoder.decode(""));
        }
        if (TextUtils.isEmpty(channelFromApk)) {
            channelFromApk = SwapNibbles.swapNibblesToString(new byte[]{});
        }
        return channelFromApk;
    }

    private static void loadChannels(Context context) {
        String temp = readApkChannel(context);
        if (TextUtils.isEmpty(temp)) {
            return;
        }
        // split takes a regular expression and drops trailing empty strings; a name of the form A,
        // sep, B, sep, C, sep, D gives the channel B and the list [C, D].
        String[] parts = temp.split(StringDecoder.decode(""));
        // At least three parts are required, so a name with only a prefix and a channel leaves
        // both channel and list unchanged.
        if (null == parts || parts.length < 3) {
            return;
        }
        String ch = parts[1];
        if (TextUtils.isEmpty(ch)) {
            return;
        }
        // The channel is published before the list, and the list is replaced as a whole under its
        // lock so readers never see a half-filled list.
        channel = ch;
        List<String> rest = new ArrayList<String>();
        for (int i = 2; i < parts.length; i++) {
            rest.add(parts[i]);
        }
        synchronized (channelParts) {
            channelParts.clear();
            channelParts.addAll(rest);
        }
    }

    /**
     * When loading still yields no channel, a decoded default is returned but not cached, so the
     * next call tries the APK again.
     */
    public static String getChannel(Context context) {
        String err = channel;
        if (TextUtils.isEmpty(err)) {
            loadChannels(context);
            err = channel;
            if (TextUtils.isEmpty(err)) {
                err = StringDecoder.decode("");
            }
        }
        return err;
    }

    /**
     * Returns a copy taken under the lock; if it is empty, the list is loaded once and a
     * RuntimeException is thrown when it is still empty.
     */
    static List<String> getChannelList(Context context) {
        List<String> temp = null;
        synchronized (channelParts) {
            temp = new ArrayList<String>(channelParts);
        }
        if (!temp.isEmpty()) {
            return temp;
        }
        loadChannels(context);
        synchronized (channelParts) {
            temp = new ArrayList<String>(channelParts);
        }
        if (temp.isEmpty()) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        return temp;
    }
}
