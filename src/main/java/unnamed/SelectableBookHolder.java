/*
 * Holds a RecyclerView row with a cover image, a title, a subtitle and a checkbox. It resolves
 * these once in the constructor and exposes them through getters. Each lookup is null-checked
 * before its cast, so a layout missing an id fails when the holder is built.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.StringDecoder;
import com.zhufeng.reader.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SelectableBookHolder extends RecyclerView.ViewHolder {

    /**
     * The companion has no members; its public constructor only forwards to the private one and
     * ignores the marker argument.
     */
    public static final Companion companion = new Companion(null);
    /**
     * The static block below runs after this initializer, so its value is the one keyTag ends up
     * holding.
     */
    private static String keyTag = StringDecoder.decode("");

    static {
        keyTag = StringDecoder.decode("");
    }

    private AppCompatCheckBox checkBox;
    private ImageView coverView;
    private TextView titleView;
    private TextView subtitleView;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Lookups run in the order cover, title, subtitle, checkbox, and the first missing or mistyped
     * view stops construction with an exception.
     */
    public SelectableBookHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));

        View findViewById = view.findViewById(R.id.bh);
        Intrinsics.checkNotNullExpressionValue(findViewById, StringDecoder.decode(""));
        this.coverView = (ImageView) findViewById;

        View findViewById2 = view.findViewById(R.id.bi);
        Intrinsics.checkNotNullExpressionValue(findViewById2, StringDecoder.decode(""));
        this.titleView = (TextView) findViewById2;

        View findViewById3 = view.findViewById(R.id.o_);
        Intrinsics.checkNotNullExpressionValue(findViewById3, StringDecoder.decode(""));
        this.subtitleView = (TextView) findViewById3;

        View findViewById4 = view.findViewById(R.id.b7);
        Intrinsics.checkNotNullExpressionValue(findViewById4, StringDecoder.decode(""));
        this.checkBox = (AppCompatCheckBox) findViewById4;
    }

    public final ImageView getCoverView() {
        return this.coverView;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final TextView getSubtitleView() {
        return this.subtitleView;
    }

    public final AppCompatCheckBox getCheckBox() {
        return this.checkBox;
    }
}
