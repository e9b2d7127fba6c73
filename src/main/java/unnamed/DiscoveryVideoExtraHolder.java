/*
 * Reuses the parent holder's view lookups unchanged and adds only a non-null check on the view.
 */
package unnamed;

import android.view.View;

import com.dorvavik.reader.app.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class DiscoveryVideoExtraHolder extends DiscoveryVideoHolder {
    public DiscoveryVideoExtraHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
    }
}
