/*
 * Entry activity that starts MainTabActivity, forwards a non-empty string extra from its intent to
 * Navigator.startTwoExtras, and then finishes so it doesn't remain in the back stack.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvavik.reader.app.StringDecoder;

import unnamed.Navigator;

/**
 * 处理跳转的Activity
 */
public final class RouterActivity extends AppCompatActivity  {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent((Context)this, MainTabActivity.class));
        String readStr = getIntent().getStringExtra(StringDecoder.decode(""));
        // Null and empty extras skip the forward, so only the main tab screen opens.
        if(readStr != null && readStr.length() > 0){
            Navigator.instance.startTwoExtras(readStr,StringDecoder.decode(""));
        }

        finish();
    }
}
