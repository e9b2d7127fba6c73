package org;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import com.dorvavik.reader.app.FromStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Map;

import javax.net.ssl.SSLSession;

import okhttp3.Response;
import unnamed.ApiRequest;
import unnamed.ApiResult;
import unnamed.RequestConfig;
import unnamed.ResponseParser;

/**
 * Job 33, the TLS session cache: the platform hands A24 a session's data after a handshake and asks it for the data
 * of a host and port before the next one. The cache keys a session by its host's address, which the DNS step of the
 * SDK's requests (ApiRequest's resolver, through HostAddressCache) keeps; it saves in the background, so the gets poll.
 * (CacheUtils installs A24 in the platform only below SDK 28, so here it is called as the platform calls it.)
 */
@RunWith(RobolectricTestRunner.class)
public class A24Test {
    private final A24 cache = new A24();

    @Before
    public void resolveTheHosts() {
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

    /** A request of the SDK's client (ApiRequest, as the device report sends one) to the host: its DNS step keeps it. */
    private static void resolve(String host) {
        new ApiRequest<>(RuntimeEnvironment.getApplication(), new RequestConfig() {
            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public String getUrl() {
                return "http://" + host + ":8321/";
            }

            @Override
            protected Map<String, String> getParams() {
                return null;
            }
        }, new ResponseParser<Boolean>() {
            @Override
            public ApiResult<Boolean> parse(Response response) {
                return new ApiResult<>(true);
            }
        }).execute();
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
