/*
 * Bundles the settings needed to reach one server: a URL built from host and port, a Dns, socket
 * factories, a Router, protocol and connection-spec lists, and proxy choice. The constructor
 * rejects null for the required parts and stores both lists through Util.immutableList. The TLS
 * parts and the explicit proxy may be null. equals and hashCode cover every field, so two configs
 * are equal only when all settings match, which also makes them usable as hash keys. toString
 * reports host, port and either the proxy or the selector.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.internal.Util;

public final class ClientConfig {
    /**
     * Carries only scheme, host and port; the scheme depends on whether sslSocketFactory is
     * present.
     */
    final HttpUrl url;
    final Dns address;
    final SocketFactory socketFactory;
    final Router router;
    final List<Protocol> protocols;
    final List<ConnectionSpec> connectionSpecs;
    final ProxySelector proxySelector;
    /**
     * May be null; toString then reports proxySelector instead.
     */
    final Proxy proxy;
    /**
     * Null selects the other of the two decoded schemes when the URL is built.
     */
    final SSLSocketFactory sslSocketFactory;
    final HostnameVerifier hostnameVerifier;
    final CertificatePinner certificatePinner;

    public ClientConfig(String uriHost, int uriPort, Dns address, SocketFactory socketFactory,
                        SSLSocketFactory sslSocketFactory, HostnameVerifier hostnameVerifier,
                        CertificatePinner certificatePinner, Router router, Proxy proxy, List<Protocol> protocols,
                        List<ConnectionSpec> connectionSpecs, ProxySelector proxySelector) {
        // The URL is built before any null check, so an invalid host or a port outside 1 to 65535
        // is rejected by HttpUrl.Builder before the required-argument checks run.
        this.url = new HttpUrl.Builder()
                .scheme(sslSocketFactory != null ? StringDecoder.decode("") : StringDecoder.decode(""))
                .host(uriHost)
                .port(uriPort)
                .build();

        // Required parts are checked in the order address, socketFactory, router, protocols,
        // connectionSpecs, proxySelector, each raising NullPointerException, so only the first
        // missing one is reported.
        if (address == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        this.address = address;

        if (socketFactory == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        this.socketFactory = socketFactory;

        if (router == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        this.router = router;

        if (protocols == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        this.protocols = Util.immutableList(protocols);

        if (connectionSpecs == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        this.connectionSpecs = Util.immutableList(connectionSpecs);

        if (proxySelector == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        this.proxySelector = proxySelector;
        // The four optional parts are stored without checks; equals and hashCode handle them as
        // nullable.
        this.proxy = proxy;
        this.sslSocketFactory = sslSocketFactory;
        this.hostnameVerifier = hostnameVerifier;
        this.certificatePinner = certificatePinner;
    }

    public HttpUrl getUrl() {
        return url;
    }

    public Dns getAddress() {
        return address;
    }

    public SocketFactory getSocketFactory() {
        return socketFactory;
    }

    public Router getRouter() {
        return router;
    }

    public List<Protocol> getProtocols() {
        return protocols;
    }

    public List<ConnectionSpec> getConnectionSpecs() {
        return connectionSpecs;
    }

    public ProxySelector getProxySelector() {
        return proxySelector;
    }

    public Proxy getProxy() {
        return proxy;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    public CertificatePinner getCertificatePinner() {
        return certificatePinner;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        // Any object that is not a ClientConfig, including null, is unequal.
        if (obj instanceof ClientConfig) {
            ClientConfig that = (ClientConfig) obj;
            // Required fields are compared directly, while optional ones go through Objects.equals
            // so that null matches null; the leading true only anchors the chain.
            result = true
                    && this.url.equals(that.url)
                    && this.address.equals(that.address)
                    && this.router.equals(that.router)
                    && this.protocols.equals(that.protocols)
                    && this.connectionSpecs.equals(that.connectionSpecs)
                    && this.proxySelector.equals(that.proxySelector)
                    && java.util.Objects.equals(this.proxy, that.proxy)
                    && java.util.Objects.equals(this.sslSocketFactory, that.sslSocketFactory)
                    && java.util.Objects.equals(this.hostnameVerifier, that.hostnameVerifier)
                    && java.util.Objects.equals(this.certificatePinner, that.certificatePinner);
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Uses the 17/31 accumulation over the same fields as equals, with 0 for a null optional,
        // so equal configs always hash the same.
        int result = 17;
        result = 31 * result + url.hashCode();
        result = 31 * result + address.hashCode();
        result = 31 * result + router.hashCode();
        result = 31 * result + protocols.hashCode();
        result = 31 * result + connectionSpecs.hashCode();
        result = 31 * result + proxySelector.hashCode();
        result = 31 * result + (proxy != null ? proxy.hashCode() : 0);
        result = 31 * result + (sslSocketFactory != null ? sslSocketFactory.hashCode() : 0);
        result = 31 * result + (hostnameVerifier != null ? hostnameVerifier.hashCode() : 0);
        result = 31 * result + (certificatePinner != null ? certificatePinner.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Host and port always appear, followed by the explicit proxy when set or else the
        // selector, between decoded fixed pieces.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""))
                .append(url.host())
                .append(StringDecoder.decode(""))
                .append(url.port());
        if (proxy != null) {
            builder.append(StringDecoder.decode(""))
                    .append(proxy);
        } else {
            builder.append(StringDecoder.decode(""))
                    .append(proxySelector);
        }
        builder.append(StringDecoder.decode(""));
        return builder.toString();
    }
}
