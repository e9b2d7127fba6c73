/*
 * Carries one analytics log entry across processes as a Parcelable: a module name, its data
 * string, and a numeric id. The id is not set by the public constructor; it is given later through
 * setId.
 */
package org.zenlatec.analytics.data;

import android.os.Parcel;
import android.os.Parcelable;

public class LogData implements Parcelable {
    private long id;
    private String moduleName;
    private String data;

    /**
     * id stays 0 until setId is called.
     */
    public LogData(String moduleName, String data) {
        this.moduleName = moduleName;
        this.data = data;
    }

    /**
     * Reads id, module name and data in the same order writeToParcel writes them; changing the
     * order in one without the other would misread the parcel.
     */
    protected LogData(Parcel in) {
        id = in.readLong();
        moduleName = in.readString();
        data = in.readString();
    }

    public static final Creator<LogData> CREATOR = new Creator<LogData>() {
        @Override
        public LogData createFromParcel(Parcel in) {
            return new LogData(in);
        }

        @Override
        public LogData[] newArray(int size) {
            return new LogData[size];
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

    public String getData() {
        return data;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(moduleName);
        dest.writeString(data);
    }
}
