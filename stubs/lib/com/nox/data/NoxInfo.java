/*
 * Stand-in for com.nox.data.NoxInfo of the outside "nox" update/promotion SDK, which no registry serves:
 * one package's update info (the stored PackageRecord) joined with what is installed of that package.
 * Only the members the app calls.
 */
package com.nox.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import unnamed.PackageRecord;

public class NoxInfo {
    public static final int TYPE_MARKET = 1;
    public static final int TYPE_WEB = 2;
    public static final int TYPE_LINK = 3;
    public static final int TYPE_APK = 4;
    public static final int TYPE_SILENT_APK = 5;

    public final String packageName;
    public final String appName;
    public final int versionCode;
    public final String versionName;
    public final int state;
    public final String title;
    public final String summary;
    public final String detail;
    public final String secondDesc;
    public final String url;
    public final String md5;
    public final String apkPath;
    public final String notice;
    public final String channel;
    public final String source;
    public final String extra;
    public final String tag;
    public final String signature;
    public final int versionType;
    public long timestamp;
    public final int installedVersionCode;

    public NoxInfo(PackageRecord record, PackageInfo installed) {
        this.packageName = record.packageName;
        this.appName = record.appName;
        this.versionCode = record.versionCode;
        this.versionName = record.versionName;
        this.state = record.state;
        this.title = record.title;
        this.summary = record.summary;
        this.detail = record.detail;
        this.secondDesc = record.cleanedText;
        this.url = record.url;
        this.md5 = record.md5;
        this.apkPath = record.apkPath;
        this.notice = record.cleanedNotes;
        this.channel = record.channel;
        this.source = record.source;
        this.extra = record.extra;
        this.tag = record.tag;
        this.signature = record.signature;
        this.versionType = record.versionType;
        this.timestamp = record.timestamp;
        this.installedVersionCode = installed != null ? installed.versionCode : -1;
    }

    /** The offered version is newer than the installed one. */
    public boolean isReady() {
        return versionCode > installedVersionCode;
    }

    /** The info carries a link to open instead of an update. */
    public boolean canLaunch() {
        return !TextUtils.isEmpty(secondDesc);
    }

    /** No picture to show: a plain text dialog fits. */
    public boolean isTextOnly() {
        return TextUtils.isEmpty(summary);
    }

    public boolean isMarketType() {
        return versionType == TYPE_MARKET;
    }

    public boolean isWebType() {
        return versionType == TYPE_WEB;
    }

    public boolean isLinkType() {
        return versionType == TYPE_LINK;
    }

    public boolean isApkType() {
        return versionType == TYPE_APK;
    }

    public boolean isSilentApkType() {
        return versionType == TYPE_SILENT_APK;
    }

    /** Records the moment the info was shown. */
    public void markShown() {
        timestamp = System.currentTimeMillis();
    }

    /** The version of the package installed now, or -1. */
    public int getInstalledVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
