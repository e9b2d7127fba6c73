package alex.analytics.events;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.EventSenderBase;

public class EventHolder implements Parcelable {
	private EventSenderBase sender;

	private EventHolder(EventSenderBase sender) {
		this.sender = sender;
	}

	private EventHolder(Parcel parcel) {
		sender = (EventSenderBase) parcel.readParcelable(EventSenderBase.class.getClassLoader());
	}

	public static EventHolder create(EventSenderBase sender) {
		return new EventHolder(sender);
	}

	public boolean accepts(long minTimeInMs, int minCount, int tag) {
		return sender.accepts(minTimeInMs, minCount, tag);
	}



	public int describeContents() {
		return 0;
	}

	// Nothing is written; the sender is not parceled.
	public void writeToParcel(Parcel parcel, int i) {
	}

	public static final Creator<EventHolder> CREATOR = new Creator<EventHolder>() {
		public EventHolder createFromParcel(Parcel parcel) {
			return new EventHolder(parcel);
		}

		public EventHolder[] newArray(int i) {
			return new EventHolder[i];
		}
	};
}
