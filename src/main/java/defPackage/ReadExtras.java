/*
 * On first creation, starts ReadActivity for a result with all of this activity's own extras. When
 * that result arrives, it returns the same result code and data to its own caller and finishes.
 * The result extra key is published through the Companion.
 */
package defPackage;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

// the routed entry of the reader: hands its extras to ReadActivity and passes back its result (resultKey: in shelf)
public final class ReadExtras extends AppCompatActivity {
    public static final ReadExtras.Companion Companion = new ReadExtras.Companion((DefaultConstructorMarker) null);
    private static final String RESULT_KEY = "in_shelf";
    private static final int REQUEST_READ = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation, so a recreated instance keeps waiting for the result already
        // requested instead of opening a second ReadActivity.
        if (savedInstanceState == null) {
            Intent intent = new Intent(this, ReadActivity.class);
            intent.putExtras(this.getIntent());
            this.startActivityForResult(intent, REQUEST_READ);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes go only to the superclass and do not finish this
        // activity.
        if (requestCode == REQUEST_READ) {
            this.setResult(resultCode, data);
            this.finish();
        }
    }

    public static final class Companion {
        /**
         * Callers read the shelf flag from the returned data under this key.
         */
        public final String getResultKey() {
            return RESULT_KEY;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
