package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PublicKey;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

public abstract class TrustAnchorFinder {

    public static TrustAnchorFinder forManager(X509TrustManager x509TrustManager) {
        try {
            Method method = x509TrustManager.getClass().getDeclaredMethod(
                    com.dorvavik.reader.app.StringDecoder.decode(""),
                    X509Certificate.class);
            method.setAccessible(true);
            return new TrustAnchorFinder.ReflectiveFinder(x509TrustManager, method);
        } catch (NoSuchMethodException ignored) {
            return TrustAnchorFinder.forCertificates(x509TrustManager.getAcceptedIssuers());
        }
    }

    public static TrustAnchorFinder forCertificates(X509Certificate... trustedCertificates) {
        return new TrustAnchorFinder.CertificateIndex(trustedCertificates);
    }

    public abstract X509Certificate findAnchor(X509Certificate certificate);

    static final class CertificateIndex extends TrustAnchorFinder {
        private final Map<X500Principal, Set<X509Certificate>> certsByPrincipal = new LinkedHashMap<X500Principal, Set<X509Certificate>>();

        public CertificateIndex(X509Certificate... trustedCertificates) {
            for (X509Certificate certificate : trustedCertificates) {
                X500Principal subjectPrincipal = certificate.getSubjectX500Principal();
                Set<X509Certificate> set = certsByPrincipal.get(subjectPrincipal);
                if (set == null) {
                    set = new LinkedHashSet<X509Certificate>(1);
                    certsByPrincipal.put(subjectPrincipal, set);
                }
                set.add(certificate);
            }
        }

        @Override
        public X509Certificate findAnchor(X509Certificate certificate) {
            X500Principal issuer = certificate.getIssuerX500Principal();
            Set<X509Certificate> set = certsByPrincipal.get(issuer);
            if (set == null) return null;


            for (X509Certificate c : set) {
                PublicKey publicKey = c.getPublicKey();

                try {
                    certificate.verify(publicKey);
                    return c;
                } catch (Exception ignored) {
                }

            }
            return null;
        }

        @Override
        public boolean equals(Object obj) {
            return obj == this ||
                    (obj instanceof TrustAnchorFinder.CertificateIndex) &&
                            ((TrustAnchorFinder.CertificateIndex) obj).certsByPrincipal.equals(this.certsByPrincipal);
        }

        @Override
        public int hashCode() {
            return certsByPrincipal.hashCode();
        }
    }


    static final class ReflectiveFinder extends TrustAnchorFinder {
        private final Method trustMethod;
        private final X509TrustManager trustManager;

        ReflectiveFinder(X509TrustManager trustManager, Method trustMethod) {
            this.trustMethod = trustMethod;
            this.trustManager = trustManager;
        }

        @Override
        public X509Certificate findAnchor(X509Certificate cert) {
            try {
                TrustAnchor tr = (TrustAnchor) trustMethod.invoke(trustManager, cert);
                return tr != null ? tr.getTrustedCert() : null;
            } catch (IllegalAccessException e) {
                throw new AssertionError();
            } catch (InvocationTargetException e) {
                return null;
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TrustAnchorFinder.ReflectiveFinder)) {
                return false;
            }
            TrustAnchorFinder.ReflectiveFinder that = (TrustAnchorFinder.ReflectiveFinder) obj;
            return this.trustManager.equals(that.trustManager)
                    && this.trustMethod.equals(that.trustMethod);
        }

        @Override
        public int hashCode() {
            return trustManager.hashCode() + 31 * trustMethod.hashCode();
        }
    }


}
