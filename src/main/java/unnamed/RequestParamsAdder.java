/*
 * Appends one common field to an OkHttp form body. Reporter builds its value from the context, the
 * version name, the device key and the fixed string "23490". The same builder is returned for
 * chaining.
 */
package unnamed;

import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.FormBody;

public final class RequestParamsAdder {

    public static final RequestParamsAdder instance = new RequestParamsAdder();

    private RequestParamsAdder() {
    }


     // 添加公共参数到请求中
    public final FormBody.Builder addCommonParams(Context context, FormBody.Builder builder) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(builder, StringDecoder.decode(""));
        builder.add(StringDecoder.decode(""), Reporter.getInstance().getCommonParam(context, AppInfo3.getVersionName(), AppInfo3.getDeviceKey(), String.valueOf(23490)));
        return builder;
    }
}
