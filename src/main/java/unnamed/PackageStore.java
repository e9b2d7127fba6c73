package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.dorvavik.reader.app.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class PackageStore {

    public static String keyFor(String packageName) {
        return packageName + StringDecoder.decode("");
    }

    public static void saveInfo(Context context, PackageRecord aItem) {
        String key = keyFor(aItem.packageName);
        Bundle data = new Bundle();
        data.putString(StringDecoder.decode(""), aItem.packageName);
        data.putString(StringDecoder.decode(""), aItem.appName);
        data.putString(StringDecoder.decode(""), aItem.cleanedText);
        data.putString(StringDecoder.decode(""), aItem.signature);
        data.putString(StringDecoder.decode(""), aItem.title);
        data.putString(StringDecoder.decode(""), aItem.detail);
        data.putString(StringDecoder.decode(""), aItem.summary);
        data.putString(StringDecoder.decode(""), aItem.url);
        data.putString(StringDecoder.decode(""), aItem.md5);
        data.putString(StringDecoder.decode(""), aItem.apkPath);
        data.putString(StringDecoder.decode(""), aItem.cleanedNotes);
        data.putString(StringDecoder.decode(""), aItem.versionName);
        data.putString(StringDecoder.decode(""), aItem.channel);
        data.putString(StringDecoder.decode(""), aItem.source);
        data.putString(StringDecoder.decode(""), aItem.extra);
        data.putString(StringDecoder.decode(""), aItem.tag);
        data.putString(StringDecoder.decode(""), computeSignature(aItem));
        data.putInt(StringDecoder.decode(""), aItem.versionCode);
        data.putInt(StringDecoder.decode(""), aItem.versionType);
        data.putInt(StringDecoder.decode(""), aItem.state);
        data.putLong(StringDecoder.decode(""), System.currentTimeMillis());

        PrefsFacade.putBundle(context, key, data);
    }

    public static String computeSignature(PackageRecord item) {
        String input = item.appName + item.versionCode + item.cleanedText + item.signature
                + item.title + item.detail + item.url + item.apkPath + item.cleanedNotes
                + item.versionName + item.channel + item.source + item.extra + item.tag;
        byte[] digest = DigestUtil.digest(StringDecoder.decode(""), input.getBytes());
        return HexEncoder.toHex(digest);
    }

    public static String readString(Context context, String packageName) {
        String key = keyFor(packageName);
        return PrefsFacade.getString4(context, key, StringDecoder.decode(""), null);
    }

    public static int readMinInt(Context context, String packageName) {
        String key = keyFor(packageName);
        return PrefsFacade.getInt5(context, key, StringDecoder.decode(""), Integer.MIN_VALUE);
    }

    public static int readInt(Context context, String packageName) {
        String key = keyFor(packageName);
        return PrefsFacade.getInt5(context, key, StringDecoder.decode(""), -1);
    }

    public static long readLong(Context context, String packageName) {
        String key = keyFor(packageName);
        return PrefsFacade.getLong5(context, key, StringDecoder.decode(""), -1L);
    }

    public static void writeTimestamp(Context context, String packageName) {
        String key = keyFor(packageName);
        PrefsFacade.setLong(context, key, StringDecoder.decode(""), System.currentTimeMillis());
    }

    public static void remove(Context context, String packageName) {
        String key = keyFor(packageName);
        PrefsFacade.clear(context, key);
    }

    public static PackageRecord load(Context context, String packageName) {
        String key = keyFor(packageName);
        Map<String, Object> data = (Map<String, Object>) PrefsFacade.getAll2(context, key);
        if (data == null) {
            data = new HashMap<>();
        }

        Integer rawVersionCode = (Integer) data.get(StringDecoder.decode(""));
        int versionCode = rawVersionCode != null ? rawVersionCode : Integer.MIN_VALUE;

        String rawAppName = (String) data.get(StringDecoder.decode(""));
        String appName = rawAppName != null ? rawAppName : "";

        Integer rawState = (Integer) data.get(StringDecoder.decode(""));
        int state = rawState != null ? rawState : -1;

        String rawDetail = (String) data.get(StringDecoder.decode(""));
        String detail = rawDetail != null ? rawDetail : "";

        String rawTitle = (String) data.get(StringDecoder.decode(""));
        String title = rawTitle != null ? rawTitle : "";

        Integer rawVersionType = (Integer) data.get(StringDecoder.decode(""));
        int versionType = rawVersionType != null ? rawVersionType : -1;

        String rawSummary = (String) data.get(StringDecoder.decode(""));
        String summary = rawSummary != null ? rawSummary : "";

        String rawVersionName = (String) data.get(StringDecoder.decode(""));
        String versionName = rawVersionName != null ? rawVersionName : "";

        String rawCleanedNotes = (String) data.get(StringDecoder.decode(""));
        String cleanedNotes = rawCleanedNotes != null ? rawCleanedNotes : "";

        String rawUrl = (String) data.get(StringDecoder.decode(""));
        String url = rawUrl != null ? rawUrl : "";

        String rawSignature = (String) data.get(StringDecoder.decode(""));
        String signature = rawSignature != null ? rawSignature : "";

        String rawCleanedText = (String) data.get(StringDecoder.decode(""));
        String cleanedText = rawCleanedText != null ? rawCleanedText : "";

        String rawApkPath = (String) data.get(StringDecoder.decode(""));
        String apkPath = rawApkPath != null ? rawApkPath : "";

        String rawMd5 = (String) data.get(StringDecoder.decode(""));
        String md5 = rawMd5 != null ? rawMd5 : "";

        String rawSource = (String) data.get(StringDecoder.decode(""));
        String source = rawSource != null ? rawSource : "";

        String rawChannel = (String) data.get(StringDecoder.decode(""));
        String channel = rawChannel != null ? rawChannel : "";

        String rawTag = (String) data.get(StringDecoder.decode(""));
        String tag = rawTag != null ? rawTag : "";

        String rawExtra = (String) data.get(StringDecoder.decode(""));
        String extra = rawExtra != null ? rawExtra : "";

        Long rawTimestamp = (Long) data.get(StringDecoder.decode(""));
        long timestamp = rawTimestamp != null ? rawTimestamp : 0L;

        return new PackageRecord(
                packageName, // 1
                appName,     // 2
                versionCode, // 3
                versionName, // 4
                state,       // 5
                title,       // 6
                summary,     // 7
                detail,      // 8
                cleanedText, // 9
                url,         // 10
                md5,         // 11
                apkPath,     // 12
                cleanedNotes, // 13
                channel,     // 14
                source,      // 15
                extra,       // 16
                tag,         // 17
                signature,   // 18
                versionType, // 19
                timestamp    // 20
        );
    }

}
