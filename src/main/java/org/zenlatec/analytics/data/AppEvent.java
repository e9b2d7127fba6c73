/*
 * Holds one event (module, numeric event name, value, time, network and upload types, version,
 * session and strategy ids, channel, location and a parameter Bundle) with plain getters and
 * setters, and moves it between components as a Parcelable. writeToParcel and the Parcel
 * constructor form one wire format: they cover every field except TAG, in one fixed order that
 * differs from declaration order. toString, toDecodeString and toCacheString all return empty
 * text, so none of them can replace the parcel form.
 */
package org.zenlatec.analytics.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorvavik.reader.app.StringDecoder;

public class AppEvent implements Parcelable {
    private static final String TAG = StringDecoder.decode("");
    private long id;
    private String moduleName;
    private int eventName;
    private long time;
    private int networkType;
    private String eventValue;
    private int uploadType;
    private Bundle mParameters;
    private String strategyId;
    private String sessionId;
    private int versionCode;
    private String versionName;
    private int hasUsed;
    private String channel;
    private String location;
    //是否加密了
    private boolean encrypt;
    private boolean secondaryProperties;
    /**
     * fromId travels in the parcel right after hasUsed, not at its declaration position.
     */
    private int fromId;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getFromId() {
        return fromId;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    /**
     * The Parcelable mechanism finds CREATOR by this name; createFromParcel delegates to the
     * protected Parcel constructor, which has to stay in step with writeToParcel.
     */
    public static final Creator<AppEvent> CREATOR = new Creator<AppEvent>() {
        @Override
        public AppEvent createFromParcel(Parcel in) {
            return new AppEvent(in);
        }

        @Override
        public AppEvent[] newArray(int size) {
            return new AppEvent[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getEventName() {
        return eventName;
    }

    public void setEventName(int eventName) {
        this.eventName = eventName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getNetworkType() {
        return networkType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public String getEventValue() {
        return eventValue;
    }

    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public Bundle getParameters() {
        return mParameters;
    }

    public void setParameters(Bundle mParameters) {
        this.mParameters = mParameters;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public String getSessionID() {
        return sessionId;
    }

    public void setSessionID(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Returns the raw int as stored and parcelled; unlike encrypt and secondaryProperties it is
     * not reduced to a boolean.
     */
    public int hasUsed() {
        return hasUsed;
    }

    public void setUsed(int hasUsed) {
        this.hasUsed = hasUsed;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public boolean isSecondaryProperties() {
        return secondaryProperties;
    }

    public void setSecondaryProperties(boolean secondaryProperties) {
        this.secondaryProperties = secondaryProperties;
    }

    /**
     * Leaves every field at its default of 0, null or false, including a null parameter Bundle, so
     * callers of getParameters have to handle null.
     */
    public AppEvent() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "";
    }

    public String toDecodeString() {
        return "";
    }

    public String toCacheString() {
        return "";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format: the Parcel constructor must read the same types in the
        // same order, or every later field comes from the wrong position. A new field has to be
        // added at the same point in both methods.
        dest.writeLong(this.id);
        dest.writeLong(this.time);
        dest.writeInt(this.networkType);
        dest.writeInt(this.uploadType);
        dest.writeInt(this.eventName);
        dest.writeString(this.moduleName);
        // A null Bundle can be written here, and readBundle then returns null, so an event without
        // parameters round-trips as null.
        dest.writeBundle(this.mParameters);
        dest.writeString(this.eventValue);
        dest.writeInt(this.hasUsed);
        dest.writeInt(this.fromId);
        dest.writeString(this.strategyId);
        dest.writeString(this.sessionId);
        dest.writeInt(this.versionCode);
        dest.writeString(this.versionName);
        dest.writeString(this.channel);
        dest.writeString(this.location);
        // Each boolean is sent as one byte, 1 for true and 0 for false, and read back as true for
        // any non-zero byte.
        dest.writeByte((byte) (this.encrypt ? 1 : 0));
        dest.writeByte((byte) (this.secondaryProperties ? 1 : 0));
    }

    protected AppEvent(Parcel in) {
        this.id = in.readLong();
        this.time = in.readLong();
        this.networkType = in.readInt();
        this.uploadType = in.readInt();
        this.eventName = in.readInt();
        this.moduleName = in.readString();
        this.mParameters = in.readBundle();
        this.eventValue = in.readString();
        this.hasUsed = in.readInt();
        this.fromId = in.readInt();
        this.strategyId = in.readString();
        this.sessionId = in.readString();
        this.versionCode = in.readInt();
        this.versionName = in.readString();
        this.channel = in.readString();
        this.location = in.readString();
        this.encrypt = in.readByte() != 0;
        this.secondaryProperties = in.readByte() != 0;
    }
}
