package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;
import android.content.Context;
import android.os.Build;

public class BuildInfoCollector extends BaseUsageTask {
    BuildInfoCollector(Context context, ReportTask task) {
        super(context, task);
    }

    @Override
    protected int getBizType() {
        return 21;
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
    public int buildPayload(FlatBufferBuilder builder) {
        final String cpuArchitecture = DeviceInfo2.readFirstMatchingValue();
        final String cpuMaxFrequency = CpuInfo.getCpuMaxFrequency();
        final short cpuCoreCount = (short) CpuInfo.getCpuCount();
        final String cpuFeatures = DeviceUtils2.readCpuInfoField();
        final String[] ABIs = Build.VERSION.SDK_INT >= 21 ? Build.SUPPORTED_ABIS : new String[]{Build.CPU_ABI, Build.CPU_ABI2};

        final int[] abiList = AbiWriter.writeAbis(builder, ABIs);
        final int cpuAbiOffset = abiList == null ? 0 : CpuWriter.writeVector(builder, abiList);
        return CpuWriter.writeCpu(
                builder,
                builder.createString(cpuArchitecture),
                builder.createString(cpuMaxFrequency),
                cpuCoreCount,
                builder.createString(cpuFeatures),
                cpuAbiOffset
        );
    }
}
