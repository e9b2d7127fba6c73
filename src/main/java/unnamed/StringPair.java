/*
 * Immutable value that holds two non-null strings and compares them by content in equals and
 * hashCode.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class StringPair {
    private final String first;
    private final String second;

    public StringPair(String first, String second) {
        Intrinsics.checkNotNullParameter(first, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(second, StringDecoder.decode(""));
        this.first = first;
        this.second = second;
    }

    public final String getFirst() {
        return this.first;
    }

    public final String getSecond() {
        return this.second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StringPair) {
            StringPair stringPair = (StringPair) obj;
            // Two pairs are equal when both strings match in the same positions, so (a, b) and (b,
            // a) are not equal.
            return Intrinsics.areEqual(this.first, stringPair.first) && Intrinsics.areEqual(this.second, stringPair.second);
        }
        return false;
    }

    @Override
    public int hashCode() {
        String str = this.first;
        int hashCode = str != null ? str.hashCode() : 0;
        String str2 = this.second;
        // The hash is 31 times the first string's hash plus the second's. For example, hashes 2
        // and 5 give 67.
        return (str2 != null ? str2.hashCode() : 0) + (hashCode * 31);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.first + StringDecoder.decode("") + this.second + StringDecoder.decode("");
    }
}
