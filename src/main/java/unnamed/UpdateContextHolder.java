package unnamed;

import android.content.Context;

public class UpdateContextHolder {
    public static ContextProcessor<Context> callback;
}
