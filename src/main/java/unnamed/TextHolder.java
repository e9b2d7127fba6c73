package unnamed;

import com.dorvavik.reader.app.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class TextHolder {
    private String text;

    public TextHolder(String str) {
        Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
        this.text = str;
    }

    public final String getText() {
        return this.text;
    }
}
