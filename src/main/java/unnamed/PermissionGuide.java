package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.dorvavik.reader.app.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PermissionGuide {

    private static boolean flag;

    public static final PermissionGuide INSTANCE = new PermissionGuide();

    private PermissionGuide() {
    }

    public final void setFlag(boolean value) {
        flag = value;
    }

    public final boolean getFlag() {
        return flag;
    }

    public final void openPermissionSettings(Context ctx) {
        Intrinsics.checkParameterIsNotNull(ctx, StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT >= 23) {
            if (RomPermissionUtils.isRomMatch()) {
                openAppDetailSettings(ctx);
            } else if (RomPermissionUtils.isManufacturerMatchIgnoreCase()) {
                openVendorSettings(ctx);
            } else {
                openFallbackSettings(ctx);
            }
        }

    }

    private final void openAppDetailSettings(Context ctx) {

        try {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setClassName(StringDecoder.decode(""),
                    StringDecoder.decode(""));

            intent.putExtra(StringDecoder.decode(""), ctx.getPackageName());

            ctx.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent(StringDecoder.decode(""));
                intent.setClassName(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), ctx.getPackageName());
                ctx.startActivity(intent);
            } catch (Exception e1) {
                openFallbackSettings(ctx);
            }
        }
    }

    private final void openVendorSettings(Context ctx) {

        String model = Build.MODEL;
        Intrinsics.checkExpressionValueIsNotNull(model, StringDecoder.decode(""));
        // The extras-based screen is used when the first marker matches without the second, or when the third matches
        boolean useExtrasScreen = false;
        if (StringsKt.contains((CharSequence) model,
                (CharSequence) StringDecoder.decode(""), false)) {
            String modelAgain = Build.MODEL;
            Intrinsics.checkExpressionValueIsNotNull(modelAgain, StringDecoder.decode(""));
            useExtrasScreen = !StringsKt.contains((CharSequence) modelAgain,
                    (CharSequence) StringDecoder.decode(""), false);
        }
        if (!useExtrasScreen) {
            String modelOnceMore = Build.MODEL;
            Intrinsics.checkExpressionValueIsNotNull(modelOnceMore, StringDecoder.decode(""));
            useExtrasScreen = StringsKt.contains((CharSequence) modelOnceMore,
                    (CharSequence) StringDecoder.decode(""), false);
        }

        if (useExtrasScreen) {

            try {
                Intent intent = new Intent();
                intent.setClassName(StringDecoder.decode(""),
                        StringDecoder.decode(""));

                intent.putExtra(StringDecoder.decode(""), ctx.getPackageName());
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));

                ctx.startActivity(intent);
            } catch (Exception e) {
            }

        } else {

            try {
                Intent intent = new Intent();
                intent.setClassName(StringDecoder.decode(""),
                        StringDecoder.decode(""));

                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), ctx.getPackageName());

                ctx.startActivity(intent);
            } catch (Exception e) {
            }

        }

    }

    private final void openFallbackSettings(Context ctx) {
        try {
            Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + ctx.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } catch (Exception e) {
        }
    }

}
