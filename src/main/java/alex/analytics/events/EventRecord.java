package alex.analytics.events;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.zenlatec.analytics.data.AppEvent;

import unnamed.EventDatabase;
import unnamed.EventStore;

public class EventRecord implements Parcelable {

    private AppEvent event;
    private EventStore store;
    private String name;

    private EventRecord(AppEvent eventData, String name, EventStore store) {
        this.event = eventData;
        this.name = name;
        this.store = store;
    }

    public static EventRecord create(AppEvent eventData, String name, EventStore store) {
        return new EventRecord(eventData, name, store);
    }

    public boolean isStored() {
        return store.isStored();
    }

    public long getDuration(int tag) {
        return store.getDuration(tag);
    }

    public boolean hasEvents() {
        return store.hasEvents();
    }

    public List<AppEvent> queryEvents(EventDatabase db, String name) {
        return store.queryEvents(db, name);
    }

    public int countEvents(List<AppEvent> events, long minTimeMs, int minCount, EventDatabase db) {
        return store.countEvents(events, minTimeMs, minCount, db);
    }

    private EventRecord(Parcel parcel) {
        store = parcel.readParcelable(EventStore.class.getClassLoader());
        event = parcel.readParcelable(AppEvent.class.getClassLoader());
        name = parcel.readString();

    }

    public int describeContents() {
        return 0;
    }

    // The store itself is not written to the parcel.
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(event, i);
        parcel.writeString(name);
    }

    public static final Creator<EventRecord> CREATOR = new Creator<EventRecord>() {
        public EventRecord createFromParcel(Parcel parcel) {
            return new EventRecord(parcel);
        }

        public EventRecord[] newArray(int i) {
            return new EventRecord[i];
        }
    };

    public String getName() {
        return name;
    }

    public AppEvent getEvent() {
        return event;
    }
}
