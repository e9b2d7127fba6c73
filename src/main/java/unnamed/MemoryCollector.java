package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;

import android.content.Context;

import java.util.ArrayList;

import touyb.ReportSdk.CacheDatabase;

public class MemoryCollector extends BaseUsageTask {

    MemoryCollector(Context context, ReportTask task) {
        super(context, task);
    }

    @Override
    protected int getBizType() {
        return 16;
    }

    @Override
    protected String getKeyName() {
        return null;
    }

    @Override
    protected AppConfig3.ConfigValue getStartConfig() {
        return null;
    }

    @Override
    protected AppConfig3.ConfigValue getEndConfig() {
        return null;
    }

    @Override
    protected int buildPayload(FlatBufferBuilder builder) {
        final MemorySnapshot memory = MemorySnapshot.capture(getContext());
        return ListWriter.writeVector(builder, new int[]{
                MemoryEntry.writeEntry(
                        builder,
                        memory.getTotalMemory(),
                        memory.getAvailMemory(),
                        memory.getStorageTotal(),
                        memory.getStorageAvailable(),
                        memory.getSdAvailable(),
                        memory.getSdTotal(),
                        System.currentTimeMillis(),
                        0
                )
        });
    }

    @Override
    protected int executeWithRange(FlatBufferBuilder builder) {
        final CacheDatabase.QueryResult cachedConfig = getTaskContext().getCachedConfig();
        if (cachedConfig != null) {
            final ArrayList<com.google.flatbuffers.Table> items = (ArrayList) cachedConfig.getItemLists().get(17);
            if (items != null) {
                final int size = items.size();
                if (size > 0) {
                    final int[] list = new int[size];
                    for (int i = 0; i < size; i++) {
                        final MemoryEntry entry = (MemoryEntry) items.get(i);
                        list[i] = MemoryEntry.writeEntry(
                                builder,
                                entry.getId(),
                                entry.getSize(),
                                entry.getCount(),
                                entry.getLevel(),
                                entry.getDuration(),
                                entry.getStartTime(),
                                entry.getEndTime(),
                                DeviceUtils2.getIndexOf(builder, entry.getLabel())
                        );
                    }
                    return ListWriter.writeVector(builder, list);
                }
            }
        }
        return super.executeWithRange(builder);
    }

    @Override
    public int getExtraCount() {
        return 17;
    }
}
