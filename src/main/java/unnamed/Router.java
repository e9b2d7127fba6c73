/*
 * A hook that takes a Route and a Response and returns a Request or null. NONE returns null for
 * every input.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public interface Router {
    Router NONE = new Router() {
        @Override
        public Request intercept(Route request, Response response) {
            return null;
        }
    };

    Request intercept(Route realRequest, Response realResponse) throws IOException;
}
