/*
 * Base class for tasks bound to a Context and a ReportTask. Subclasses supply a config value,
 * content, a trigger flag and a mode, and handle events for a given ModeFlag.
 */
package unnamed;

import android.content.Context;

public abstract class BaseTask {
    private final Context context;
    private final ReportTask reportTask;

    public BaseTask(Context context, ReportTask reportTask) {
        this.context = context;
        this.reportTask = reportTask;
    }

    protected final Context getContext() {
        return this.context;
    }

    public abstract AppConfig3.ConfigValue getConfigValue();

    public abstract String getContent();

    public abstract int getTriggerFlag();

    public abstract int getMode();

    protected abstract void handleEvent(ModeFlag mode);
}
