package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.dorvavik.reader.app.StringDecoder;

public final class BookKey {
    private int id;
    private String name;

    public BookKey(int i, String str) {
        Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
        this.id = i;
        this.name = str;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BookKey)) {
                return false;
            }
            BookKey bookKey = (BookKey) obj;
            if (!(this.id == bookKey.id) || !Intrinsics.areEqual(this.name, bookKey.name)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.id * 31;
        String str = this.name;
        return i + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.id + StringDecoder.decode("") + this.name + StringDecoder.decode("");
    }
}
