package unnamed;

/**
 * Класс для перестановки местами старших и младших полубайтов в байтах данных и строк
 */
public class SwapNibbles {
    /**
     * Функция перестановки старшего и младшего полубайта в каждом байте
     *
     * @param data - исходные данные
     * @return массив с перемененными полубайтами
     */
    public static byte[] swapNibbles(byte[] data) {
        byte[] swapped = new byte[data.length];
        for (int i = 0; i < data.length; ++i) {
            byte high = (byte) ((data[i] >> 4) & 0xF);
            byte low = (byte) ((data[i] & 0xF) << 4);
            swapped[i] = (byte) (low | high);
        }
        return swapped;
    }

    /**
     * Функция перестановки полубайтов с преобразованием результата в строку
     *
     * @param data исходные данные
     * @return новая строка с переставленными полубайтами
     */
    public static String swapNibblesToString(byte[] data) {
        return new String(swapNibbles(data));
    }
}
