/*
 * Stand-in for org.apache.harmony.xnet.provider.jsse.SSLClientSessionCache, the TLS session cache interface of the
 * platform before API 19 (Harmony). android-all has no such class; org.A17 implements it.
 */
package org.apache.harmony.xnet.provider.jsse;

import javax.net.ssl.SSLSession;

public interface SSLClientSessionCache {
    byte[] getSessionData(String host, int port);

    void putSessionData(SSLSession session, byte[] sessionData);
}
