package unnamed;

import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;

public final class RequestParamsAdder {

    public static final RequestParamsAdder instance = new RequestParamsAdder();

    private RequestParamsAdder() {
    }


     // 添加公共参数到请求中
    public final HttpParams.Builder addCommonParams(Context context, HttpParams.Builder builder) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(builder, StringDecoder.decode(""));
        builder.put(StringDecoder.decode(""), Reporter.getInstance().getCommonParam(context, AppInfo.getVersionName(), AppInfo.getDeviceKey(), String.valueOf(23490)));
        return builder;
    }
}
