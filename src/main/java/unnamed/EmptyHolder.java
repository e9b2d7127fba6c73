/*
 * Wraps a view as a RecyclerView row without resolving any children; it only checks that the view
 * is non-null.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyHolder extends RecyclerView.ViewHolder {

    public EmptyHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
    }
}
