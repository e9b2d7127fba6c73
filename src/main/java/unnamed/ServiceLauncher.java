package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;
import com.zhufeng.reader.R;

import defPackage.PageStyle;
import defPackage.ReceiverService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.TypeCastException;

public final class ServiceLauncher {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void sendAction(Context context, String action) {
            Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
            Intrinsics.checkParameterIsNotNull(action, StringDecoder.decode(""));
            try {
                Intent intent = new Intent(context, ReceiverService.class);
                if (!TextUtils.isEmpty((CharSequence) action)) {
                    intent.setAction(action);
                }
                context.startService(intent);
            } catch (Exception e) {
                if (BuildConfig.DEBUG) {
                    e.printStackTrace();
                }
            }
        }

        public final int getThemeColorRes() {
            ReaderSettings3 instance = ReaderSettings3.getInstance();
            if (instance == null) {
                throw new TypeCastException(StringDecoder.decode(""));
            }
            boolean isNightMode = instance.isNightMode();
            PageStyle pageStyle = instance.getPageStyle();
            if (isNightMode) {
                pageStyle = PageStyle.NIGHT;
            }
            int colorRes = R.color.gc;
            if (pageStyle != null) {
                switch (pageStyle) {
                    case YELLOW:
                        colorRes = R.color.e4;
                        break;
                    case WHITE:
                        colorRes = R.color.e5;
                        break;
                    case GREEN:
                        colorRes = R.color.e6;
                        break;
                    case DARK:
                    case NIGHT:
                        colorRes = R.color.e7;
                        break;
                }
            }
            return colorRes;
        }
    }
}
