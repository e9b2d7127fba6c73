package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.dorvavik.reader.app.StringDecoder;

public class DisplayCollector extends BaseUsageTask {
    DisplayCollector(Context context, ReportTask task) {
        super(context, task);
    }

    @Override
    public int buildPayload(FlatBufferBuilder fbb) {
        final WindowManager windowManager =
                (WindowManager) getContext()
                        .getSystemService(StringDecoder.decode(""));
        if (windowManager == null) {
            return 0;
        }
        final Display defaultDisplay = windowManager.getDefaultDisplay();
        final float refreshRate = defaultDisplay.getRefreshRate();
        final DisplayMetrics dm = new DisplayMetrics();
        defaultDisplay.getMetrics(dm);
        final int resolution = DisplayWriter.writeShortArray(fbb, new short[]{
                (short) dm.widthPixels,
                (short) dm.heightPixels,
                (short) dm.densityDpi
        });
        return DisplayWriter.writeDisplay(fbb, refreshRate, resolution);
    }

    @Override
    protected int getBizType() {
        return 26;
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
}
