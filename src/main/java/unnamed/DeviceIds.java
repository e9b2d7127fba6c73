/*
 * Builds a two-entry identifier map: a flag taken from ProviderChecker and a locally stored id
 * kept through PreferenceHelper. The id is regenerated from a hashed random UUID whenever the
 * provider flag differs from the last stored flag or no id is stored yet, and it is written back
 * only in those cases.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import com.dorvavik.reader.app.StringDecoder;

import java.util.HashMap;
import java.util.UUID;

public class DeviceIds {
    public static HashMap<String, String> getDeviceIds(Context ic){
        HashMap<String, String> map = new HashMap<>();

        boolean b = ProviderChecker.isProviderEnabled(ic);
        map.put(StringDecoder.decode(""), StringDecoder.decode(b ? "" : ""));

        boolean boa =
                PreferenceHelper.getBoolean(ic, StringDecoder.decode(""), false);
        String localId =
                PreferenceHelper.getString(ic, StringDecoder.decode(""), null);

        boolean save = false;
        // A change in provider state discards the stored id; for example, stored false and now
        // true gives a new id and stores true, so the next call keeps that id.
        if(boa != b) {
            save = true;
            localId = generateId();
            PreferenceHelper.putBoolean(ic, StringDecoder.decode(""), b);
        }

        // Covers first run, where the stored id is null, and also an empty stored string.
        if(TextUtils.isEmpty(localId)) {
            localId = generateId();
            save = true;
        }

        if(save){
            PreferenceHelper.putString(ic, StringDecoder.decode(""), localId);
        }

        map.put(StringDecoder.decode(""), localId);
        return map;
    }

    private static String generateId() {
        UUID uuid = UUID.randomUUID();
        String s = uuid.toString();
        // HashUtils turns the 36-character UUID text into the id that gets stored.
        return HashUtils.hashString(s);
    }
}
