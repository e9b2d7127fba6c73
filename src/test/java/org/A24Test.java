package org;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import com.dorvavik.reader.app.FromStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;

import javax.net.ssl.SSLSession;

import unnamed.HostAddressCache;

/**
 * Job 33, the TLS session cache: the platform hands A24 a session's data after a handshake and asks it for the data
 * of a host and port before the next one. The cache keys a session by its host's address, which the SDK's DNS step
 * (HostAddressCache.resolve, as ApiRequest's resolver calls it) keeps; it saves in the background, so the gets poll.
 * (CacheUtils installs A24 in the platform only below SDK 28, so here it is called as the platform calls it.)
 */
@RunWith(RobolectricTestRunner.class)
public class A24Test {
    private final A24 cache = new A24();

    @Before
    public void resolveTheHosts() throws UnknownHostException {
        resolve("127.0.0.1");
        resolve("127.0.0.2");
    }

    @Test
    public void aSessionPutForAHostIsGotBack() {
        byte[] data = {1, 2, 3, 4};
        cache.putSessionData(session("127.0.0.1", 8321), data);
        assertArrayEquals(data, awaitSession("127.0.0.1", 8321));
    }

    @Test
    public void anotherHostOrPortMisses() {
        cache.putSessionData(session("127.0.0.1", 8443), new byte[]{5, 6});
        awaitSession("127.0.0.1", 8443);
        assertNull(cache.getSessionData("127.0.0.2", 8443));
        assertNull(cache.getSessionData("127.0.0.1", 8444));
    }

    @Test
    public void theSavedCopyAnswersWhenMemoryDropsTheSession() {
        byte[] data = {7, 8, 9};
        cache.putSessionData(session("127.0.0.1", 9443), data);
        awaitSession("127.0.0.1", 9443);
        // a session larger than the memory cache's 8 MB empties it; the files stay
        cache.putSessionData(session("127.0.0.2", 9443), new byte[9 * 1024 * 1024]);
        awaitSession("127.0.0.2", 9443);
        assertArrayEquals(data, cache.getSessionData("127.0.0.1", 9443));
    }

    private static void resolve(String host) throws UnknownHostException {
        HostAddressCache.resolve("https://" + host + "/", host, Collections.singletonList(InetAddress.getByName(host)));
    }

    private byte[] awaitSession(String host, int port) {
        byte[] data = cache.getSessionData(host, port);
        for (int waited = 0; data == null && waited < 5000; waited += 50) {
            FromStart.settle(50);
            data = cache.getSessionData(host, port);
        }
        return data;
    }

    private static SSLSession session(String host, int port) {
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(), new Class<?>[]{SSLSession.class},
                (proxy, method, args) -> method.getName().equals("getPeerHost") ? host
                        : method.getName().equals("getPeerPort") ? (Object) port : null);
    }
}
