package unnamed;

import java.io.IOException;

import okhttp3.Response;

/**
 * Receives the outcome of a queued Call: either the Response or the IOException that ended it.
 */
public interface Callback2 {
    void onResponse(Call call, Response response) throws IOException;

    void onFailure(Call call, IOException e);
}
