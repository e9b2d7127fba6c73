/*
 * Reads the PatchConfig from the launching intent through HeraCrashService.findConfig and lists
 * its fields one per line in selectable, scrollable text. Missing fields show as "null". The
 * upload is started only when a config was found and only on first creation.
 */
package defPackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

// In debug builds CrashHandler opens this instead of uploading at once: it shows what the report carries,
// then hands the same extra to HeraCrashService.
public class PayloadLaunchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PatchConfig config = HeraCrashService.findConfig(this.getIntent());
        TextView text = new TextView(this);
        // Converts 16 dp to pixels; at density 2.0 the padding is 32 px on each side.
        int padding = (int) (16 * this.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setTextIsSelectable(true);
        // With no config the text view stays empty and no upload is started below.
        if (config != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(config.patchName).append('\n')
                    .append(config.appVersion).append(" / ").append(config.channel).append('\n')
                    .append(config.buildNumber).append('\n')
                    .append(config.patchId).append('\n')
                    .append(config.extra);
            text.setText(builder.toString());
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        this.setContentView(scroll);
        // savedInstanceState is null only on first creation, so a rotation or restore does not
        // send the same report a second time.
        if (savedInstanceState == null && config != null) {
            Intent upload = new Intent(this, HeraCrashService.class);
            // Copies every extra of the launching intent, so the service receives the config under
            // the same extras this activity read it from.
            upload.putExtras(this.getIntent());
            this.startService(upload);
        }
    }
}
