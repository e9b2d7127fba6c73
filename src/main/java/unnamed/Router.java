package unnamed;

import java.io.IOException;

public interface Router {
    Router NONE = new Router() {
        @Override
        public ResponseBody intercept(Request request, Response response) {
            return null;
        }
    };

    ResponseBody intercept(Request realRequest, Response realResponse) throws IOException;
}
