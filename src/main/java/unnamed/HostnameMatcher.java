package unnamed;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.internal.Util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

public final class HostnameMatcher implements HostnameVerifier {
    public static final HostnameMatcher INSTANCE = new HostnameMatcher();

    private HostnameMatcher() {
        // singleton class
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            Certificate certificate = session.getPeerCertificates()[0];
            X509Certificate x509Certificate = (X509Certificate) certificate;
            return matches(host, x509Certificate);
        } catch (SSLException e) {
            return false;
        }
    }

    public boolean matches(String hostname, X509Certificate certificate) {
        // Check if the hostname is an IP Address
        if (Util.verifyAsIpAddress(hostname)) {
            return matchesAltNames(hostname, certificate);
        } else {
            return matchesCommonName(hostname, certificate);
        }
    }

    private boolean matchesAltNames(String host, X509Certificate x509Certificate) {
        List<String> altNames = getAltNames(x509Certificate, 7); // 7 = iPAddress
        for (int i = 0, size = altNames.size(); i < size; ++i) {
            if (host.equalsIgnoreCase(altNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesCommonName(String hostname, X509Certificate x509Certificate) {
        String lowerCasedHostName = hostname.toLowerCase(Locale.US);
        boolean hasDns = false;
        List<String> altNames = getAltNames(x509Certificate, 2); // 2 = dNSName
        for (int i = 0, size = altNames.size(); i < size; ++i) {
            hasDns = true;
            if (matchesHost(lowerCasedHostName, altNames.get(i))) {
                return true;
            }
        }

        if (!hasDns) {
            X500Principal principal = x509Certificate.getSubjectX500Principal();
            X500NameParser parser = new X500NameParser(principal);
            String commonName = parser.getValue(com.dorvavik.reader.app.StringDecoder.decode(""));
            if (commonName != null) {
                return matchesHost(lowerCasedHostName, commonName);
            }
        }
        return false;
    }

    public static List<String> getSubjectNames(X509Certificate certificate) {
        List<String> altIpaNames = getAltNames(certificate, 7);
        List<String> altDnsNames = getAltNames(certificate, 2);
        List<String> altNames = new ArrayList<>(altIpaNames.size() + altDnsNames.size());
        altNames.addAll(altIpaNames);
        altNames.addAll(altDnsNames);
        return altNames;
    }

    private static List<String> getAltNames(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<>();
        try {
            Collection<?> c = certificate.getSubjectAlternativeNames();
            if (c == null) return Collections.emptyList();
            for (Object o : c) {
                List<?> entry = (List<?>) o;
                if (entry == null || entry.size() < 2) continue;
                Integer altNameType = (Integer) entry.get(0);
                if (altNameType == null) continue;
                if (altNameType == type) {
                    String altName = (String) entry.get(1);
                    if (altName != null) {
                        result.add(altName);
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    /*
        * We support 2 formats of a certificate name:
        * 1. regular host name
        * 2. a wildcard name - a wildcard only allowed at the start of a name.
        *
        * Names may not contain the wildcard character other than in the first position.
        */
    private boolean matchesHost(String host, String cn) {
        if (host == null || host.length() == 0 || host.startsWith(com.dorvavik.reader.app.StringDecoder.decode("")) || host.endsWith(com.dorvavik.reader.app.StringDecoder.decode("")))
            return false; // not expecting null and while this may be allowed by DNS, we'll bail

        if (cn == null || cn.length() == 0 || cn.startsWith(com.dorvavik.reader.app.StringDecoder.decode("")) || cn.endsWith(com.dorvavik.reader.app.StringDecoder.decode(""))) return false;

        // Make sure we're comparing FQDNs
        if (!host.endsWith(com.dorvavik.reader.app.StringDecoder.decode(""))) host = host + ".";

        if (!cn.endsWith(com.dorvavik.reader.app.StringDecoder.decode(""))) cn = cn + ".";

        cn = cn.toLowerCase(Locale.US);

        if (!cn.contains(com.dorvavik.reader.app.StringDecoder.decode(""))) return host.equals(cn);

        // Test for a single wildcard and the rest of the hostname starting on first char
        if (!cn.startsWith(com.dorvavik.reader.app.StringDecoder.decode("")) || cn.indexOf('*', 1) != -1)
            return false;

        // hostname must be at least as big as the host portion of the subjectAltName
        if (host.length() < cn.length()) return false;

        if (com.dorvavik.reader.app.StringDecoder.decode("").equals(cn)) return false;

        String subHost = cn.substring(1);

        if (!host.endsWith(subHost)) return false; // no match

        // need to see if the non-matching portion to the left of cn is just a partial label match

        int indexOfSubstringInHost = host.length() - subHost.length();

        if (indexOfSubstringInHost <= 0)
            return true;  // if 0 the host must be the same as the subHost meaning the substring isn't in the host

        int previousDot = host.lastIndexOf('.',indexOfSubstringInHost - 1); // -1 ok

        return (previousDot == -1);

    }



}
