/*
 * Base class for tasks that write a payload into a FlatBuffers builder. execute is the single
 * final entry point. If the optional feature switch exists and is off, it returns 0 without
 * touching the builder. Otherwise it goes through executeWithRange, which by default just calls
 * buildPayload, and subclasses may override that hook. The defaults are no switch, a required
 * level of 0 and an extra count of 0.
 */
package unnamed;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;

public abstract class BaseUsageTask {
    private final Context context;
    private final ReportTask taskContext;

    public BaseUsageTask(Context context, ReportTask task) {
        this.context = context;
        this.taskContext = task;
    }

    protected final Context getContext() {
        return this.context;
    }

    protected final ReportTask getTaskContext() {
        return this.taskContext;
    }

    protected abstract int getBizType();

    protected abstract String getKeyName();

    protected abstract AppConfig3.ConfigValue getStartConfig();

    protected abstract AppConfig3.ConfigValue getEndConfig();

    protected abstract int buildPayload(FlatBufferBuilder builder);

    public AppConfig3.FeatureSwitch getFeatureSwitch() {
        return null;
    }

    protected int getRequiredLevel() {
        return 0;
    }

    public int getExtraCount() {
        return 0;
    }

    protected int executeWithRange(FlatBufferBuilder builder) {
        return buildPayload(builder);
    }

    public final int execute(FlatBufferBuilder builder) {
        AppConfig3.FeatureSwitch featureSwitch = getFeatureSwitch();
        if (featureSwitch != null && !featureSwitch.isEnabled()) {
            return 0;
        }
        return executeWithRange(builder);
    }
}
