/*
 * Holds a reader's profile built from a JSON response. The context-and-JSON constructor hands the
 * object to BaseResponse, then reads user id, nickname and token. For a guest it also reads coins,
 * points and days from a nested object. isGuest compares the user id with a decoded constant, and
 * toString renders all six fields.
 */
package unnamed;

import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ReaderProfile extends BaseResponse {

    public static final String VALUE = StringDecoder.decode("");

    private String userId;
    private String nickname;
    private String token;
    private int coins;
    private int points;
    private int days;

    /**
     * Only hands the string to BaseResponse; this class's fields are not parsed, so the getters
     * return null and the counters stay 0.
     */
    public ReaderProfile(String jsonString) {
        super(jsonString);
    }

    public ReaderProfile(Context context, JSONObject jsonObject) {
        super(context, jsonObject);
        parseJson(jsonObject);
    }

    public boolean isGuest() {
        // The constant is the receiver, so a null userId gives false instead of throwing.
        return StringDecoder.decode("").equals(userId);
    }

    private void parseJson(JSONObject jsonObject) {
        try {
            // getString throws when a key is missing and the catch ends parsing there. For
            // example, a missing nickname leaves both nickname and token null.
            userId = jsonObject.getString(StringDecoder.decode(""));
            nickname = jsonObject.getString(StringDecoder.decode(""));
            token = jsonObject.getString(StringDecoder.decode(""));

            // The counters are read only for a guest and only when the nested key exists;
            // otherwise they keep their default of 0.
            if (isGuest() && jsonObject.has(StringDecoder.decode(""))) {
                JSONObject childObject = jsonObject.getJSONObject(StringDecoder.decode(""));
                if (childObject != null) {
                    coins = childObject.getInt(StringDecoder.decode(""));
                    points = childObject.getInt(StringDecoder.decode(""));
                    days = childObject.getInt(StringDecoder.decode(""));
                }
            }
        } catch (JSONException e) {
        }
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + userId + "'"
                + StringDecoder.decode("") + nickname + "'"
                + StringDecoder.decode("") + token + "'"
                + StringDecoder.decode("") + coins
                + StringDecoder.decode("") + points
                + StringDecoder.decode("") + days + "}";
    }
}
