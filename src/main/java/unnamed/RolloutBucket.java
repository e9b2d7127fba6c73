package unnamed;

import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;

import java.util.HashMap;
import java.util.zip.CRC32;

/**
 * Класс, который разбивает клиентов на корзины по процентам
 */
public class RolloutBucket {
    private static HashMap<String, Integer> bucketCache = new HashMap<>(4);

    /**
     * Функция проверяет, находится ли текущий клиент процентном в диапазоне от 0 до percent
     *
     * @param context - контекст для клиентов
     * @param percent - проверяемый процент
     * @return - значение проверки процентов
     */
    public static boolean isInPercentRange(Context context, int percent) {
        return isInBucketRange(context, 0, percent, 100);
    }

    /**
     * Функция проверяет, находится ли текущий клиент процентном диапазоне от minPercent до maxPercent
     *
     * @param context    - контекст для клиентов
     * @param minPercent - нижняя граница проверяемого значения процентов
     * @param maxPercent - верхняя граница проверяемого значения процентов
     * @return - значение проверки процентов
     */
    public static boolean isInPercentRangeBounded(Context context, int minPercent, int maxPercent) {
        return isInBucketRange(context, minPercent, maxPercent, 100);
    }

    /**
     * Функция проверяет, находятся ли текущий клиент в корзине от min до max включительно
     * на основе CRC32-хеша значения из Settings.Secure
     *
     * @param context      - контекст для клиентов
     * @param minValue     - нижняя граница проверяемого значения корзин
     * @param maxValue     - верхняя граница проверяемого значения корзин
     * @param bucketCount  - число корзин
     * @return - значение проверки корзин
     */
    public static boolean isInBucketRange(Context context, int minValue, int maxValue, int bucketCount) {
        if (bucketCount <= 0 || minValue < 0 || maxValue < 0 || minValue > bucketCount || maxValue > bucketCount || minValue > maxValue) {
            throw new IllegalArgumentException(StringDecoder.decode("") + bucketCount + StringDecoder.decode("")
                    + minValue + StringDecoder.decode("") + maxValue);
        }
        if (maxValue == 0) {
            return false;
        }

        Integer bucket;
        String bucketCountKey = bucketCount + "";
        if ((bucket = bucketCache.get(bucketCountKey)) == null) {
            CRC32 crc32 = new CRC32();
            String secureValue = DeviceInfo2.getSecureSetting(context);
            if (secureValue == null) {
                secureValue = StringDecoder.decode("");
            }
            crc32.update(secureValue.getBytes());
            long value = crc32.getValue();
            bucket = (int) (value % bucketCount) + 1;

            bucketCache.put(bucketCountKey, bucket);
        }
        return bucket > 0 && bucket >= minValue && bucket <= maxValue;
    }
}
