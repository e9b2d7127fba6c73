package alex.analytics.events;

import java.util.List;

import org.zenlatec.analytics.data.LogData;

public class LogBatch {

    private String name;
    private int count = 0;
    private List<LogData> logs;

    public String getName() {
        return name;
    }

    public void setName(String id) {
        this.name = id;
    }

    public List<LogData> getLogs() {
        return logs;
    }

    public void setLogs(List<LogData> logs) {
        this.logs = logs;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
