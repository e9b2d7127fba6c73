/*
 * Writes the FlatBuffers data describing device hardware: a 28-slot table mixing integers, single
 * bytes and offsets to child objects. It also provides helpers for vectors of integers and of
 * offsets. Child objects such as strings, vectors and nested tables must be finished before
 * writeHardware starts the table, because a builder cannot nest objects.
 */
package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class HardwareWriter extends Table {
    public static int writeHardware(FlatBufferBuilder builder, int f0, int f1, int buildInfo, int f3, int f4, int f5,
                                    int brand, int productModel, int f8, int f9, int f10, int f11, int f12, int f13,
                                    byte hasNfc, byte hasCamera, byte isTablet, byte isRooted, int sensorData,
                                    int cameraData, int f20, int deviceId, int displayData, byte hasHardwareButtons,
                                    int settingsData, int envInfo, int os, int deviceModel) {
        // Each parameter's position matches its slot number, from f0 at 0 to deviceModel at 27.
        // Slot numbers fix the layout readers expect, so no field may move.
        builder.startTable(28);
        builder.addOffset(27, deviceModel, 0);
        builder.addOffset(26, os, 0);
        builder.addOffset(25, envInfo, 0);
        builder.addOffset(24, settingsData, 0);
        builder.addOffset(22, displayData, 0);
        builder.addOffset(21, deviceId, 0);
        builder.addInt(20, f20, 0);
        builder.addOffset(19, cameraData, 0);
        builder.addOffset(18, sensorData, 0);
        builder.addInt(13, f13, 0);
        builder.addInt(12, f12, 0);
        builder.addInt(11, f11, 0);
        builder.addInt(10, f10, 0);
        builder.addInt(9, f9, 0);
        builder.addInt(8, f8, 0);
        builder.addOffset(7, productModel, 0);
        builder.addOffset(6, brand, 0);
        builder.addInt(5, f5, 0);
        builder.addInt(4, f4, 0);
        builder.addInt(3, f3, 0);
        builder.addOffset(2, buildInfo, 0);
        builder.addInt(1, f1, 0);
        builder.addInt(0, f0, 0);
        // Single-byte fields are added after all four-byte ones, which keeps padding small. Any
        // field equal to 0 is omitted like any other default.
        builder.addByte(23, hasHardwareButtons, 0);
        builder.addByte(17, isRooted, 0);
        builder.addByte(16, isTablet, 0);
        builder.addByte(15, hasCamera, 0);
        builder.addByte(14, hasNfc, 0);
        return builder.endTable();
    }

    /**
     * Copies the ints into a vector back to front, so they read in array order.
     */
    public static int writeIntArray(FlatBufferBuilder builder, int[] values) {
        builder.startVector(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; i--) {
            builder.addInt(values[i]);
        }
        return builder.endVector();
    }

    /**
     * Works like writeIntArray, but addOffset turns each offset into one relative to its own slot,
     * so the array must hold offsets of finished objects.
     */
    public static int writeVector(FlatBufferBuilder builder, int[] offsets) {
        builder.startVector(4, offsets.length, 4);
        for (int i = offsets.length - 1; i >= 0; i--) {
            builder.addOffset(offsets[i]);
        }
        return builder.endVector();
    }
}
