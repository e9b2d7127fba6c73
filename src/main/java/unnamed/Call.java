package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * One request/response exchange that can be run directly, queued with a Callback2 for its outcome,
 * or cancelled; Factory creates one per Request.
 */
public interface Call extends Cloneable {

    Request execute();

    void enqueue(Callback2 responseCallback);

    Response getResponse() throws IOException;

    void cancel();

    boolean isCanceled();

    interface Factory {
        Call create(Request request);
    }
}
