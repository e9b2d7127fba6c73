/*
 * Base for results that carry a raw body string. The body is either given directly or derived from
 * a JSON object along with its context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import com.dorvavik.reader.app.StringDecoder;

public abstract class BaseResponse implements AdResult {

    protected static final String KEY = StringDecoder.decode("Sg==");
    protected Context context;
    protected JSONObject json;
    protected String body;

    public BaseResponse(String body) {
        this.body = body;
    }

    public BaseResponse(Context context, JSONObject json) {
        this.context = context;
        this.json = json;

        // With a null JSON object the body stays null.
        JSONObject current = this.json;
        if (current != null) {
            this.body = current.toString();
        }

    }
}
