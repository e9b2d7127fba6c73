package unnamed;

import defPackage.DownloadTaskInfo;

public class PackageRecord {

    public final String appName;
    public final String channel;
    public final String summary;
    public final String title;
    public final String detail;
    public final String url;
    public final String packageName;
    public final String cleanedNotes;
    public final String source;
    public final String signature;
    public final String md5;
    public final String apkPath;
    public final String cleanedText;
    public final String versionName;
    public final String tag;
    public final String extra;
    public final int versionType;
    public final int versionCode;
    public final int state;
    public long timestamp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public PackageRecord(String packageName, String appName, int currentVersion, String currentVName, int updateType,
                         String updateTitle, String updateIcon, String updateDesc, String secondDesc, String archive,
                         String md5, String fileName, String notice, String channel, String pkgSign, String customData,
                         String extra, String certFinger, int gameCompress, long timestamp) {
        this.packageName = packageName;
        this.appName = appName;
        this.versionCode = currentVersion;
        this.versionName = currentVName;
        this.state = updateType;
        this.title = updateTitle;
        this.summary = updateIcon;
        this.detail = updateDesc;
        this.cleanedText = cleanLineBreaks(secondDesc);
        this.url = archive;
        this.md5 = md5;
        this.apkPath = fileName;
        this.cleanedNotes = cleanLineBreaks(notice);
        this.channel = channel;
        this.source = pkgSign;
        this.extra = customData;
        this.tag = extra;
        this.signature = certFinger;
        this.versionType = gameCompress;
        this.timestamp = timestamp;
    }

    public PackageRecord(DownloadTaskInfo info) {
        this.packageName = info.getUrl();
        this.versionCode = info.getState();
        this.versionName = info.getCreatedTime();
        this.state = info.getSize();
        this.title = info.getEtag();
        this.summary = info.getFileName();
        this.detail = info.getMimeType();
        this.cleanedText = cleanLineBreaks(info.getAuthor());
        this.appName = info.getPath();
        this.url = info.getLocalPath();
        this.md5 = info.getDescription();
        this.apkPath = info.getThumbnail();
        this.cleanedNotes = cleanLineBreaks(info.getReferer());
        this.channel = info.getCategory();
        this.source = info.getCookie();
        this.extra = info.getVersion();
        this.tag = info.getSource();
        this.signature = info.getCoverUrl();
        this.versionType = info.getDownloadedBytes();
        this.timestamp = System.currentTimeMillis();
    }

    private static String cleanLineBreaks(String text) {
        if (text == null) {
            return null;
        }

        if (!text.contains("\r\n")) {
            return text;
        }

        return text.replaceAll("\r\n", "\n");
    }

    public PackageRecord copy() throws CloneNotSupportedException {
        return (PackageRecord) super.clone();
    }

    @Override
    public String toString() {
        return "";
    }
}
