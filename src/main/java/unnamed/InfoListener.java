/*
 * Receives a NoxInfo together with a Context.
 */
package unnamed;

import android.content.Context;

import com.nox.data.NoxInfo;

public interface InfoListener {
    void onInfo(Context context, NoxInfo info);
}
