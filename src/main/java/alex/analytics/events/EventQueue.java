package alex.analytics.events;

import java.util.List;

import org.zenlatec.analytics.data.AppEvent;

public class EventQueue {

    private int retryCount = 0;
    private int sentCount;
    private List<AppEvent> events;
    private List<AppEvent> pendingEvents;

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public List<AppEvent> getEvents() {
        return events;
    }

    public void setEvents(List<AppEvent> entities) {
        this.events = entities;
    }

    public List<AppEvent> getPendingEvents() {
        return pendingEvents;
    }

    public void setPendingEvents(List<AppEvent> pendingEvents) {
        this.pendingEvents = pendingEvents;
    }

    public int getSentCount() {
        return sentCount;
    }

    public void setSentCount(int sentCount) {
        this.sentCount = sentCount;
    }
}
