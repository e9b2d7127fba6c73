package unnamed;

import android.content.Context;
import android.media.AudioManager;

import com.dorvavik.reader.app.StringDecoder;
import com.google.flatbuffers.FlatBufferBuilder;

public class VolumeCollector extends BaseUsageTask {
    public VolumeCollector(Context context, ReportTask task) {
        super(context, task);
    }

    @Override
    protected int getBizType() {
        return 0;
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
    protected int buildPayload(FlatBufferBuilder fbb) {
        final int[][] volumes = new int[8][2];
        fillVolumes(getContext(), volumes);
        return VolumeWriter.writeVolumes(
                fbb,
                VolumeWriter.writeRingVolume(fbb, volumes[0]),
                VolumeWriter.writeVoiceCallVolume(fbb, volumes[1]),
                VolumeWriter.writeMusicVolume(fbb, volumes[2]),
                VolumeWriter.writeAlarmVolume(fbb, volumes[3]),
                VolumeWriter.writeSystemVolume(fbb, volumes[4]),
                VolumeWriter.writeNotificationVolume(fbb, volumes[5]),
                VolumeWriter.writeDtmfVolume(fbb, volumes[6]),
                VolumeWriter.writeReservedVolume(fbb, volumes[7])
        );
    }

    private void fillVolumes(Context context, int[][] volumes) {
        AudioManager manager = (AudioManager) context.getSystemService(StringDecoder.decode(""));
        if (manager != null) {
            final int volume = manager.getStreamVolume(2);
            final int max_volume = manager.getStreamMaxVolume(2);
            volumes[0][0] = volume;
            volumes[0][1] = max_volume;

            final int volume1 = manager.getStreamVolume(0);
            final int max_volume1 = manager.getStreamMaxVolume(0);
            volumes[1][0] = volume1;
            volumes[1][1] = max_volume1;

            final int volume2 = manager.getStreamVolume(3);
            final int max_volume2 = manager.getStreamMaxVolume(3);
            volumes[2][0] = volume2;
            volumes[2][1] = max_volume2;

            final int volume3 = manager.getStreamVolume(4);
            final int max_volume3 = manager.getStreamMaxVolume(4);
            volumes[3][0] = volume3;
            volumes[3][1] = max_volume3;

            final int volume4 = manager.getStreamVolume(1);
            final int max_volume4 = manager.getStreamMaxVolume(1);
            volumes[4][0] = volume4;
            volumes[4][1] = max_volume4;

            final int volume5 = manager.getStreamVolume(5);
            final int max_volume5 = manager.getStreamMaxVolume(5);
            volumes[5][0] = volume5;
            volumes[5][1] = max_volume5;

            final int volume6 = manager.getStreamVolume(8);
            final int max_volume6 = manager.getStreamMaxVolume(8);
            volumes[6][0] = volume6;
            volumes[6][1] = max_volume6;
            volumes[7][0] = 0;
            volumes[7][1] = 0;
        }
    }
}
