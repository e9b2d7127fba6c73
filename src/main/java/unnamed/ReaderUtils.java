package unnamed;

import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TypeCastException;

public final class ReaderUtils {

    public static final ReaderUtils instance = new ReaderUtils();

    private ReaderUtils() {
    }


     // 计算 current 占 total 的百分比，最小为 1
    public static final int computeRatioPercent(int total, int current) {
        if (total <= 0) {
            return 1;
        }
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(""), DecimalFormatSymbols.getInstance(Locale.US));
        double ratio = (float) current / (float) total;
        if (ratio <= 0.01d) {
            return 1;
        }
        return (int) (Float.parseFloat(decimalFormat.format(ratio)) * 100);
    }

    public static final String formatPopularity(Context context, int count) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        StringBuilder sb = new StringBuilder();
        if (count > 99999) {
            count /= 10000;
            sb.append(count);
            sb.append(context.getResources().getString(R.string.text_label_unit_popularity));
        } else {
            sb.append(String.valueOf(count));
        }
        return sb.toString();
    }

    public static final boolean isSettingEnabled() {
        return SharedPrefs.Companion.getInstance().getBoolean(StringDecoder.decode(""), true);
    }


     // 深度复制对象
    public final <T> List<T> deepCopyList(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            new ObjectOutputStream(byteArrayOutputStream).writeObject(list);
            ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
            Object readObject = objectInputStream.readObject();
            if (readObject != null) {
                return (List) readObject;
            }
            throw new TypeCastException(StringDecoder.decode(""));
        } catch (IOException e) {
            e.printStackTrace();
            return (List) new ArrayList();
        } catch (ClassNotFoundException e2) {
            e2.printStackTrace();
            return (List) new ArrayList();
        }
    }
}
