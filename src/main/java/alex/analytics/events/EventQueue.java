package alex.analytics.events;

import java.util.List;

import org.zenlatec.analytics.data.AppEvent;

public class EventQueue {

    private int type = 0;
    private int total;
    private List<AppEvent> contextEvents;
    private List<AppEvent> capturedEvents;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<AppEvent> getContextEvents() {
        return contextEvents;
    }

    public void setContextEvents(List<AppEvent> entities) {
        this.contextEvents = entities;
    }

    public List<AppEvent> getCapturedEvents() {
        return capturedEvents;
    }

    public void setCapturedEvents(List<AppEvent> capturedEvents) {
        this.capturedEvents = capturedEvents;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
