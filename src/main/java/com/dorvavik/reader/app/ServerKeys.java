/*
 * Returns the decoded client id and client secret. App registers an instance in initServices
 * alongside ClientKeys.
 */
package com.dorvavik.reader.app;

import unnamed.ServerKeyConfig;

/** Supplies the server key values. */
public final class ServerKeys extends ServerKeyConfig {
    ServerKeys() {}

    @Override
    public String getClientId() {
        return StringDecoder.decode("");
    }

    @Override
    public String getClientSecret() {
        return StringDecoder.decode("");
    }
}
