/*
 * Checks TLS certificate chains against the platform's default trust anchors first and, only if
 * that check throws a CertificateException, against a key store supplied by the caller. All six
 * check methods follow the same pattern, so a chain passes if either manager accepts it. If both
 * reject it, the caller sees only the custom manager's exception. The list of accepted issuers
 * joins both managers' lists.
 */
package app.vpn.core;

import android.annotation.SuppressLint;

import java.net.Socket;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;

@SuppressLint("CustomX509TrustManager")
public class CombinedTrustManager extends X509ExtendedTrustManager {
    public final X509ExtendedTrustManager systemTrustManager;
    public final X509ExtendedTrustManager customTrustManager;

    public CombinedTrustManager(final KeyStore customTrustStore) throws Exception {
        // A null key store makes the factory fall back to the platform's default trust anchors,
        // which is the only difference between the two delegates.
        this.systemTrustManager = this.createTrustManager(null);
        this.customTrustManager = this.createTrustManager(customTrustStore);
    }

    /**
     * Takes the first trust manager from a factory using the default algorithm and casts it, so
     * creation fails with ClassCastException if that manager is not an X509ExtendedTrustManager.
     */
    public final X509ExtendedTrustManager createTrustManager(final KeyStore trustStore) throws NoSuchAlgorithmException, KeyStoreException {
        final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(trustStore);
        return (X509ExtendedTrustManager) trustManagerFactory.getTrustManagers()[0];
    }

    @Override
    public void checkClientTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
        try {
            this.systemTrustManager.checkClientTrusted(chain, authType);
        } catch (CertificateException e) {
            this.customTrustManager.checkClientTrusted(chain, authType);
        }
    }

    @Override
    public void checkServerTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
        try {
            this.systemTrustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            this.customTrustManager.checkServerTrusted(chain, authType);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        final X509Certificate[] systemAcceptedIssuers = this.systemTrustManager.getAcceptedIssuers();
        final X509Certificate[] customAcceptedIssuers = this.customTrustManager.getAcceptedIssuers();
        // Example: 3 system issuers and 2 custom issuers give a 5-element array, with the system
        // ones at indices 0 to 2 and the custom ones at 3 and 4. Issuers present in both lists
        // appear twice.
        X509Certificate[] allAcceptedIssuers = Arrays.copyOf(systemAcceptedIssuers, systemAcceptedIssuers.length + customAcceptedIssuers.length);
        System.arraycopy(customAcceptedIssuers, 0, allAcceptedIssuers, systemAcceptedIssuers.length, customAcceptedIssuers.length);
        return allAcceptedIssuers;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
        try {
            this.systemTrustManager.checkClientTrusted(chain, authType, socket);
        } catch (CertificateException e) {
            this.customTrustManager.checkClientTrusted(chain, authType, socket);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
        try {
            this.systemTrustManager.checkServerTrusted(chain, authType, socket);
        } catch (CertificateException e) {
            this.customTrustManager.checkServerTrusted(chain, authType, socket);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine sslEngine) throws CertificateException {
        try {
            this.systemTrustManager.checkClientTrusted(chain, authType, sslEngine);
        } catch (CertificateException e) {
            this.customTrustManager.checkClientTrusted(chain, authType, sslEngine);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine sslEngine) throws CertificateException {
        try {
            this.systemTrustManager.checkServerTrusted(chain, authType, sslEngine);
        } catch (CertificateException e) {
            this.customTrustManager.checkServerTrusted(chain, authType, sslEngine);
        }
    }
}
