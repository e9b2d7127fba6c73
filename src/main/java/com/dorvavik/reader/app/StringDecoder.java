/*
 * Decodes every encoded literal in these files through one shared XorStringDecoder with a fixed
 * key.
 */
package com.dorvavik.reader.app;

import unnamed.XorStringDecoder;

public final class StringDecoder {

    private static final XorStringDecoder decoder = new XorStringDecoder();

    public static String decode(String encoded) {
        return decoder.decode(encoded, "STRING_KEY_PLACEHOLDER");
    }
}
