package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class VolumeWriter extends Table {
    public static int writeRingVolume(FlatBufferBuilder builder, int[] volume) {
        return TableWriter.createTable(builder, volume[0], volume[1]);
    }

    public static int writeVoiceCallVolume(FlatBufferBuilder builder, int[] volume) {
        return TableWriter.createTable(builder, volume[0], volume[1]);
    }

    public static int writeMusicVolume(FlatBufferBuilder builder, int[] volume) {
        return TableWriter.createTable(builder, volume[0], volume[1]);
    }

    public static int writeAlarmVolume(FlatBufferBuilder builder, int[] volume) {
        return TableWriter.createTable(builder, volume[0], volume[1]);
    }

    public static int writeSystemVolume(FlatBufferBuilder builder, int[] volume) {
        return TableWriter.createTable(builder, volume[0], volume[1]);
    }

    public static int writeNotificationVolume(FlatBufferBuilder builder, int[] volume) {
        return TableWriter.createTable(builder, volume[0], volume[1]);
    }

    public static int writeDtmfVolume(FlatBufferBuilder builder, int[] volume) {
        return TableWriter.createTable(builder, volume[0], volume[1]);
    }

    public static int writeReservedVolume(FlatBufferBuilder builder, int[] volume) {
        return TableWriter.createTable(builder, volume[0], volume[1]);
    }

    public static int writeVolumes(FlatBufferBuilder builder, int ring, int voiceCall, int music, int alarm, int system,
                                   int notification, int dtmf, int reserved) {
        builder.startTable(8);
        builder.addOffset(7, reserved, 0);
        builder.addOffset(6, dtmf, 0);
        builder.addOffset(5, notification, 0);
        builder.addOffset(4, system, 0);
        builder.addOffset(3, alarm, 0);
        builder.addOffset(2, music, 0);
        builder.addOffset(1, voiceCall, 0);
        builder.addOffset(0, ring, 0);
        return builder.endTable();
    }
}
