/*
 * A Processor that opens a url for an update record. The config may handle the url first.
 * Otherwise an intent carrying the url as its data is started, and if that throws,
 * NoxFallbackAction takes over with the same record and tag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nox.data.NoxInfo;

import com.dorvavik.reader.app.StringDecoder;

public class UrlOpener implements Processor<Context> {
    private final String url;
    private final NoxInfo info;
    private final String sourceTag;

    public UrlOpener(String url, NoxInfo info, String tag) {
        this.url = url;
        this.info = info;
        this.sourceTag = tag;
    }

    @Override
    public boolean process(Context context) {
        return open(context);
    }

    public boolean open(Context context) {
        // A true answer means the config handled the url, and the call reports success without
        // starting anything.
        if (AppContext3.getInstance().getConfig().shouldShowFor(context, this.url)) {
            return true;
        }
        return openFallback(context);
    }

    private boolean openFallback(Context context) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(Uri.parse(this.url));
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity from a
        // context that is not an activity.
        intent.addFlags(268435456);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return new NoxFallbackAction(this.info, this.sourceTag).launch(context);
        }
    }
}
