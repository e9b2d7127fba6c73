/*
 * Returns the decoded app id and app secret. App registers an instance in initServices before
 * starting the SDK core there.
 */
package com.dorvavik.reader.app;

import unnamed.ClientKeyConfig;

/** Supplies the client key values. */
public final class ClientKeys extends ClientKeyConfig {
    ClientKeys() {}

    @Override
    public String getAppId() {
        return StringDecoder.decode("");
    }

    @Override
    public String getAppSecret() {
        return StringDecoder.decode("");
    }
}
