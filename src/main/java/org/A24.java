/*
 * Adapts the Conscrypt client session cache interface the same way, forwarding both calls to
 * SslSessionCache's static methods, so it holds no state.
 */
package org;

import com.android.org.conscrypt.SSLClientSessionCache;

import javax.net.ssl.SSLSession;

import unnamed.SslSessionCache;

public class A24 implements SSLClientSessionCache {

    @Override
    public byte[] getSessionData(String key, int port) {
        return SslSessionCache.getSession(key, port);
    }

    @Override
    public void putSessionData(SSLSession sslSession, byte[] data) {
        SslSessionCache.putSession(sslSession, data);
    }
}
