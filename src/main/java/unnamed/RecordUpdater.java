package unnamed;

import android.content.Context;

public class RecordUpdater {

    public static void updateVersion(Context context, String packageName, int versionCode, boolean remove) {
        InstallRecordStore store = InstallRecordStore.getInstance(context);
        PackageRecord aInfo = PackageStore.load(context, packageName);

        if (aInfo.versionCode != versionCode) {
            aInfo = new PackageRecord(
                    packageName,
                    aInfo.appName,
                    versionCode,
                    aInfo.versionName,
                    aInfo.state,
                    aInfo.title,
                    aInfo.summary,
                    aInfo.detail,
                    aInfo.cleanedText,
                    aInfo.url,
                    aInfo.md5,
                    aInfo.apkPath,
                    aInfo.cleanedNotes,
                    aInfo.channel,
                    aInfo.source,
                    aInfo.extra,
                    aInfo.tag,
                    aInfo.signature,
                    aInfo.versionType,
                    aInfo.timestamp);
        }

        InstallRecordStore.Record record = InstallRecordStore.create(
                packageName,
                PackageStore.computeSignature(aInfo),
                versionCode);

        if (remove) {
            store.removeRecord(record);
        } else {
            store.add(record);
        }
    }
}
