/*
 * Shows short, centered toasts with a custom layout. Each build replaces the static toast, and the
 * returned ToastUtils only shows that static field. As a result, show displays whichever toast was
 * built most recently.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvavik.reader.app.StringDecoder;

/**
 * 吐司工具类
 */
public class ToastUtils {

  private static Toast toast;

  /** 展示吐司 */
  public static void showToast(Context context, String msg) {
    // TextUtils.isEmpty covers both null and empty messages, so neither shows a toast.
    if (null != context && !TextUtils.isEmpty(msg)) {
      ToastUtils.makeToast(context, msg, Toast.LENGTH_SHORT).show();
    }
  }

  private static ToastUtils makeToast(
      Context context, CharSequence s, int duration) {
    return makeToastWithGravity(context, s, duration, Gravity.CENTER, 0, 0);
  }

  private static ToastUtils makeToastWithGravity(
      Context context, CharSequence s, int duration, int gravity, int xOffset, int yOffset) {
    // A new Toast is created on each call, and the previous one is not cancelled here.
    toast = new Toast(context);

    final String TAG = StringDecoder.decode("");
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = null;
    if (inflater != null) {
      view = inflater.inflate(R.layout.layout_toast_utils, null);
    }
    toast.setView(view);
    // makeToast passes Gravity.CENTER with zero offsets, which places the toast mid-screen. The
    // text goes into the inflated layout's toast_tv.
    toast.setGravity(gravity, xOffset, yOffset);
    ((TextView) toast.getView().findViewById(R.id.toast_tv)).setText(s);
    toast.setDuration(duration);

    return new ToastUtils();
  }

  private void show() {
    if (null != toast) {
      toast.show();
    }
  }

}
