/*
 * Checks certificate chains by delegating to the first X509TrustManager that the default
 * TrustManagerFactory produces from the platform key store. A null or empty chain or auth type is
 * rejected before delegation. The delegate is looked up again on every check and is not cached.
 */
package app.ui;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Validates certificate chains against the platform's default trust store.
 */
public final
class PlatformTrustManager implements X509TrustManager {
    public final void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
        // Rejects the input up front, so the delegate never sees a null or empty chain or auth
        // type.
        if (certs == null || certs.length == 0 || authType == null || authType.isEmpty()) {
            throw new CertificateException("Empty certificate chain or authentication type");
        }
        systemTrustManager().checkClientTrusted(certs, authType);
    }

    public final void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
        if (certs == null || certs.length == 0 || authType == null || authType.isEmpty()) {
            throw new CertificateException("Empty certificate chain or authentication type");
        }
        systemTrustManager().checkServerTrusted(certs, authType);
    }

    public final X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    private static X509TrustManager systemTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust anchors.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Factory lookup or init errors are rethrown as CertificateException, so callers
            // handle a single exception type.
            throw new CertificateException(e);
        }
        // Reached only when the factory offers no X509TrustManager.
        throw new CertificateException("No default X509TrustManager available");
    }
}
