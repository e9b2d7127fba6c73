package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public final class ClientConfig {
    final HttpUrl url;
    final Address2 address;
    final SocketFactory socketFactory;
    final Router router;
    final List<Protocol> protocols;
    final List<ConnectionSpec> connectionSpecs;
    final ProxySelector proxySelector;
    final Proxy proxy;
    final SSLSocketFactory sslSocketFactory;
    final HostnameVerifier hostnameVerifier;
    final CertificatePinner certificatePinner;

    public ClientConfig(String uriHost, int uriPort, Address2 address, SocketFactory socketFactory,
                        SSLSocketFactory sslSocketFactory, HostnameVerifier hostnameVerifier,
                        CertificatePinner certificatePinner, Router router, Proxy proxy, List<Protocol> protocols,
                        List<ConnectionSpec> connectionSpecs, ProxySelector proxySelector) {
        this.url = new HttpUrl.Builder()
                .scheme(sslSocketFactory != null ? StringDecoder.decode("") : StringDecoder.decode(""))
                .host(uriHost)
                .port(uriPort)
                .build();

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
        this.protocols = IpAddressUtils.immutableCopy(protocols);

        if (connectionSpecs == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        this.connectionSpecs = IpAddressUtils.immutableCopy(connectionSpecs);

        if (proxySelector == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        this.proxySelector = proxySelector;
        this.proxy = proxy;
        this.sslSocketFactory = sslSocketFactory;
        this.hostnameVerifier = hostnameVerifier;
        this.certificatePinner = certificatePinner;
    }

    public HttpUrl getUrl() {
        return url;
    }

    public Address2 getAddress() {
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
        if (obj instanceof ClientConfig) {
            ClientConfig that = (ClientConfig) obj;
            result = true
                    && this.url.equals(that.url)
                    && this.address.equals(that.address)
                    && this.router.equals(that.router)
                    && this.protocols.equals(that.protocols)
                    && this.connectionSpecs.equals(that.connectionSpecs)
                    && this.proxySelector.equals(that.proxySelector)
                    && IpAddressUtils.equal(this.proxy, that.proxy)
                    && IpAddressUtils.equal(this.sslSocketFactory, that.sslSocketFactory)
                    && IpAddressUtils.equal(this.hostnameVerifier, that.hostnameVerifier)
                    && IpAddressUtils.equal(this.certificatePinner, that.certificatePinner);
        }
        return result;
    }

    @Override
    public int hashCode() {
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
