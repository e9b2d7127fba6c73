/*
 * Holds a fixed, read-only set of fourteen integer values for membership tests. Any attempt to
 * modify the set throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AllowedFlags {
    public static final Set<Integer> flags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            67240565, 67247733, 67262581, 67252085, 67283317, 67301493, 67293045,
            67279221, 67292789, 67289461, 67276405, 67297397, 67285621, 67288693)));

    private AllowedFlags() {
    }
}
