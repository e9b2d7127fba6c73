/*
 * Adapts the Harmony provider's client session cache interface by forwarding each lookup and store
 * to SslSessionCache's static methods, so the instance holds no state.
 */
package org;

import javax.net.ssl.SSLSession;

import org.apache.harmony.xnet.provider.jsse.SSLClientSessionCache;

import unnamed.SslSessionCache;

public class A17 implements SSLClientSessionCache {

    @Override
    public byte[] getSessionData(String key, int port) {
        return SslSessionCache.getSession(key, port);
    }

    @Override
    public void putSessionData(SSLSession sslSession, byte[] data) {
        SslSessionCache.putSession(sslSession, data);
    }
}
