/*
 * Replaces the default toast with a custom layout that shows an install title and message, both
 * formatted with the app label looked up for the record's package. BaseToast still cancels the
 * previous toast and shows this one.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nox.data.NoxInfo;

public class InstallToast extends BaseToast {
    @Override
    protected Toast createToast(Context context, NoxInfo info) {
        Toast toast = new Toast(context);
        View view = View.inflate(context, R.layout.nox_az_toast, null);
        TextView titleView = view.findViewById(R.id.nox_az_toast_title);
        TextView contentView = view.findViewById(R.id.nox_az_toast_content);

        CharSequence appLabel = AppInfoUtils.getAppLabel(context, info.packageName, info);
        titleView.setText(context.getString(R.string.app_update_normal_install_title, new Object[]{appLabel}));
        contentView.setText(context.getString(R.string.app_update_normal_install_content, new Object[]{appLabel}));
        toast.setView(view);
        // The long duration is set here because this toast is not built with makeText.
        toast.setDuration(Toast.LENGTH_LONG);
        return toast;
    }
}
