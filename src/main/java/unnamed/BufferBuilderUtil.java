package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Сервисный класс, расширяющий класс {@link Table} для обработки целочисленных вектора и переменных
 */
public final class BufferBuilderUtil extends Table {

    /**
     * Создание таблицы с одним целочисленным полем value
     *
     * @param builder интерфейс для создания памяти для создания плоских буферов
     * @param value   целочисленное значение поля таблицы
     * @return указатель на таблицу
     */
    public static int writeIntField(FlatBufferBuilder builder, int value) {
        builder.startTable(1);
        addIntSlot(builder, value);
        return endTable(builder);
    }

    /**
     * Добавление целочисленного значения в поле 0 таблицы builder с default значением равным 0
     *
     * @param builder интерфейс для создания памяти для создания плоских буферов
     * @param value   целочисленное значение поля
     */
    public static void addIntSlot(FlatBufferBuilder builder, int value) {
        builder.addInt(0, value, 0);
    }

    /**
     * Создание целочисленного вектора из value в буфере builder
     *
     * @param builder интерфейс для создания памяти для создания плоских буферов
     * @param value   вектор целочисленных значений, добавляемых с конца
     * @return указатель на вектор
     */
    public static int createIntVector(FlatBufferBuilder builder, int[] value) {
        builder.startVector(4, value.length, 4);
        for (int i = value.length - 1; i >= 0; --i) {
            builder.addInt(value[i]);
        }
        return builder.endVector();
    }

    /**
     * Функция для окончательного записи таблицы в плоский буфер
     *
     * @param builder интерфейс для создания памяти для создания плоских буферов
     * @return указатель на таблицу
     */
    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
