package alex.analytics.events;

import android.os.Parcel;
import android.os.Parcelable;

public class SessionInfo implements Parcelable {
    private long timestamp;
    private String id;
    private int type = 0;
    private long duration;
    private String tag = "";
    private int level;
    
    
    public SessionInfo() {
		super();
	}

	protected SessionInfo(Parcel in) {
        timestamp = in.readLong();
        id = in.readString();
        tag = in.readString();
        type = in.readInt();
        duration = in.readLong();
        level = in.readInt();
    }

    
    
    public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	
	public void setDuration(long duration) {
		this.duration = duration;
	}
	
	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	


	
	public static final Creator<SessionInfo> CREATOR = new Creator<SessionInfo>() {
        @Override
        public SessionInfo createFromParcel(Parcel in) {
            return new SessionInfo(in);
        }

        @Override
        public SessionInfo[] newArray(int size) {
            return new SessionInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timestamp);
        dest.writeString(id);
        dest.writeString(tag);
        dest.writeInt(type);
        dest.writeLong(duration);
        dest.writeInt(level);
    }
}
