/*
 * Toggles a check box when another view is clicked: onClick reads the box's current state and sets
 * the opposite, so a checked box becomes unchecked. The bookshelf delete dialog attaches it to the
 * text beside its check box.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.dorvavik.reader.app.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

final class CheckBoxToggleListener implements View.OnClickListener {
   final CheckBox checkBox;

   @Override
   public final void onClick(View v) {
      CheckBox box = this.checkBox;
      Intrinsics.checkNotNullExpressionValue(box, StringDecoder.decode(""));
      CheckBox sameBox = this.checkBox;
      Intrinsics.checkNotNullExpressionValue(sameBox, StringDecoder.decode(""));
      boolean checked = sameBox.isChecked();
      box.setChecked(checked ^ true);
   }

   CheckBoxToggleListener(CheckBox checkBox) {
      this.checkBox = checkBox;
   }
}
