package unnamed;

import java.io.IOException;

public interface Call extends Cloneable {

    ResponseBody execute();

    void enqueue(Callback2 responseCallback);

    Response getResponse() throws IOException;

    void cancel();

    boolean isCanceled();

    interface Factory {
        Call create(ResponseBody request);
    }
}
