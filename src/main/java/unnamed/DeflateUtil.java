package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * Служебный класс для работы со сжатием/разжатием данных с использованием алгоритма DEFLATE
 */
public class DeflateUtil {

    /**
     * Функция возвращает архив, смещением 0 и длиной data.length
     *
     * @param data - byte[] data
     * @return - byte[] data
     */
    public static byte[] deflate(byte[] data) {return deflateRange(data, 0, data.length);}

    /**
     * Функция возвращает архив
     *
     * @param data  - byte[] data
     * @param off   - смещение data
     * @param limit - длина data
     * @return - byte[] data
     */
    public static byte[] deflateRange(byte[] data, int off, int limit) {
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION, true);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        DeflaterOutputStream stream = new DeflaterOutputStream(output, deflater);
        try {
            stream.write(data, off, limit);
            stream.finish();
            stream.flush();
        } catch (Exception ignored) {
            // do nothing
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
            deflater.end();
        }
        return output.toByteArray();
    }

    /**
     * Функция возвращает неархивированные данные
     *
     * @param data - byte[] data
     * @return - byte[] data
     */
    public static byte[] inflate(byte[] data) {
        InflaterInputStream stream = null;
        try {
            stream = new InflaterInputStream(new ByteArrayInputStream(data), new Inflater(true));
            return IoUtils2.readAllBytes(stream);
        } catch (Exception ignored) {
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ignore) {
                }
            }
        }

        return null;
    }

}
