/*
 * Gson model of one entry in the task list that DownloadNotifier fetches and stores, with
 * read-only getters. Most fields are filled from a JSON key of a different name, given by their
 * SerializedName, so map data by the annotation. A key absent from the JSON leaves its field null
 * or 0.
 */
package defPackage;

import com.google.gson.annotations.SerializedName;

public class DownloadTaskInfo {
    /**
     * Read from the key packageName. DownloadNotifier.forwardToService matches on this value.
     */
    @SerializedName("packageName")
    private String url;
    /**
     * Read from the key versionCode. A value there that is not an integer makes Gson throw for the
     * whole list, so getTasks returns an empty list and listenOnce reports an error.
     */
    @SerializedName("versionCode")
    private int state;
    @SerializedName("versionName")
    private String createdTime;
    @SerializedName("updateType")
    private int size;
    /**
     * Read from the key title, not from any key named etag.
     */
    @SerializedName("title")
    private String etag;
    @SerializedName("icon")
    private String fileName;
    @SerializedName("description")
    private String mimeType;
    @SerializedName("secondDescription")
    private String author;
    @SerializedName("appName")
    private String path;
    @SerializedName("apkUrl")
    private String localPath;
    /**
     * Read from the key md5.
     */
    @SerializedName("md5")
    private String description;
    @SerializedName("fileName")
    private String thumbnail;
    @SerializedName("notice")
    private String referer;
    @SerializedName("channel")
    private String category;
    @SerializedName("packageSign")
    private String cookie;
    @SerializedName("customData")
    private String version;
    @SerializedName("extra")
    private String source;
    @SerializedName("certFinger")
    private String coverUrl;
    /**
     * Read from the key compress, as an int.
     */
    @SerializedName("compress")
    private int downloadedBytes;

    public String getUrl() {
        return url;
    }

    public int getState() {
        return state;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public int getSize() {
        return size;
    }

    public String getEtag() {
        return etag;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getAuthor() {
        return author;
    }

    public String getPath() {
        return path;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getReferer() {
        return referer;
    }

    public String getCategory() {
        return category;
    }

    public String getCookie() {
        return cookie;
    }

    public String getVersion() {
        return version;
    }

    public String getSource() {
        return source;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getDownloadedBytes() {
        return downloadedBytes;
    }
}
