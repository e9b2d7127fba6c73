/*
 * Reports memory figures read from a text file and the free and total size of internal storage.
 * readSizeInfo scans the file line by line and picks lines by prefix. For each picked line,
 * parseLeadingNumber reads its number and parseUnitMultiplier turns its suffix into a byte factor.
 * getAvailableStorage asks StatFs about the data directory, and getTotalStorage passes on
 * StorageInfo.getTotal.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;

import com.dorvavik.reader.app.StringDecoder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Scanner;

/**
 * Класс для получения информации о памяти устройства
 */
public class MemoryStats {

    /**
     * Чтение размеров из строк файла, отобранных по префиксам
     *
     * @return long[0] - размер из строки с первым префиксом
     * long[1] - сумма размеров из строк с тремя остальными префиксами
     */
    public static long[] readSizeInfo() {
        BufferedReader reader = null;
        // All four sizes start at zero, so a prefix missing from the file adds nothing to the
        // result.
        long firstSize = 0;
        long fourthSize = 0;
        long secondSize = 0;
        long thirdSize = 0;
        try {
            // Any exception stops the scan, including a failed number parse on a picked line, but
            // sizes already read are kept and still returned.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(StringDecoder.decode(""))));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // The checks are else-if, so a line matching several prefixes counts only under
                // the first. A later line with the same prefix overwrites the earlier value.
                if (line.startsWith(StringDecoder.decode(""))) {
                    long number = parseLeadingNumber(line);
                    long multiplier = parseUnitMultiplier(line);
                    // Example: a number of 2048 with a multiplier of 1024 gives 2097152.
                    firstSize = number * multiplier;
                } else if (line.startsWith(StringDecoder.decode(""))) {
                    long number = parseLeadingNumber(line);
                    long multiplier = parseUnitMultiplier(line);
                    secondSize = number * multiplier;
                } else if (line.startsWith(StringDecoder.decode(""))) {
                    long number = parseLeadingNumber(line);
                    long multiplier = parseUnitMultiplier(line);
                    thirdSize = number * multiplier;
                } else if (line.startsWith(StringDecoder.decode(""))) {
                    long number = parseLeadingNumber(line);
                    long multiplier = parseUnitMultiplier(line);
                    fourthSize = number * multiplier;
                    }
            }
        } catch (Exception e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }

        // The first element is one line's size; the second adds up the other three.
        return new long[] {
                firstSize,
                secondSize + thirdSize + fourthSize
        };
    }

    /**
     * Получение доступного размера внутреннего хранилища
     *
     * @return возвращает доступный размер внутреннего хранилища в байтах
     */
    public static long getAvailableStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        long availBlocks = statFs.getAvailableBlocks();
        // Block size and block count are held in long variables before multiplying, so the product
        // is computed in long. Example: 4096 × 1000 = 4096000 bytes.
        long availableStorage = blockSize * availBlocks;
        return availableStorage;
    }

    /**
     * Получение размера внутреннего хранилища
     *
     * @return значение {@link StorageInfo#getTotal()}
     */
    public static long getTotalStorage() {
        long rom = StorageInfo.getTotal();
        return rom;
    }



    /**
     * The multiplier stays 1 when no suffix matches. The line is upper-cased first, so suffix
     * matching ignores case.
     */
    private static long parseUnitMultiplier(final String line) {
        long multiplier = 1;
        String upper = line.toUpperCase(Locale.US);
        if (upper.endsWith(StringDecoder.decode(""))) {
            multiplier = 1024;
        } else if (upper.endsWith(StringDecoder.decode(""))) {
            multiplier = 1024 * 1024;
        } else if (upper.endsWith(StringDecoder.decode(""))) {
            multiplier = 1024 * 1024;
            // Builds 1024³ = 1073741824 in two steps; the int expression 1024 * 1024 still fits in
            // int.
            multiplier *= 1024;
        }
        return multiplier;
    }

    private static long parseLeadingNumber(final String line) {
        // nextLong returns the first token between delimiters. If that token is not a number it
        // throws, and readSizeInfo's catch ends the scan.
        Scanner scanner = new Scanner(line);
        scanner.useDelimiter(StringDecoder.decode(""));
        return scanner.nextLong();
    }
}
