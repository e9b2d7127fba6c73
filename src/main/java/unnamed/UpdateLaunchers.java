package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;
import com.nox.data.NoxInfo;

public final class UpdateLaunchers {

    private UpdateLaunchers() {
    }

    public static final class UriLaunch {

        public boolean launch(Context context, NoxInfo info, String uri) {
            if (TextUtils.isEmpty(uri)) {
                return false;
            }
            Uri data = Uri.parse(uri);
            String scheme = data.getScheme();
            if (scheme == null || scheme.startsWith("http")) {
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, data);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return false;
            }
            context.startActivity(intent);
            return true;
        }
    }

    public static final class BrowserLaunch {

        public boolean launch(Context context, NoxInfo info, String url) {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            return new UrlOpener(url, info, StringDecoder.decode("")).open(context);
        }
    }
}
