/*
 * Contract for creating an image view of type T and loading any source object into it;
 * implementations must be Serializable.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoader<T extends View> extends Serializable {

    T createView(Context context);

    void loadImage(Context context, Object source, T view);
}
