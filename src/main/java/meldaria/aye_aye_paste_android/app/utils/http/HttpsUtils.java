/*
 * Builds an SSL socket factory together with the X509 trust manager it uses. Every create method
 * funnels into buildSslParams, which loads optional client keys from a BKS keystore, optional
 * trusted certificates into an in-memory keystore, falls back to the platform default trust
 * manager, then initializes a TLS SSLContext. Key or certificate loading failures are logged
 * through OkLogger and treated as absent rather than thrown. The two static verifier fields pass
 * every check on to the platform defaults.
 */
package meldaria.aye_aye_paste_android.app.utils.http;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {
    /**
     * Each call builds a fresh default manager through platformTrustManager and passes the check
     * to it, so this object keeps no state; a manager that cannot be built surfaces as
     * CertificateException, except in getAcceptedIssuers, which then answers with an empty array.
     */
    public static X509TrustManager trustAllManager = new X509TrustManager() {
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        public X509Certificate[] getAcceptedIssuers() {
            try {
                return platformTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                return new X509Certificate[0];
            }
        }
    };
    /**
     * Reads the default verifier at each call, so a later
     * HttpsURLConnection.setDefaultHostnameVerifier takes effect here too.
     */
    public static HostnameVerifier trustAllHostnames = new HostnameVerifier() {
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    public HttpsUtils() {
    }

    /**
     * Returns the first X509TrustManager in array order, or null when there is none; the array
     * itself must not be null.
     */
    private static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }

        return null;
    }

    // Platform trust manager backed by the system CA store.
    private static X509TrustManager defaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Passing null rather than a loaded keystore is what makes the factory use the default
        // trusted certificates.
        factory.init((KeyStore) null);
        return findX509TrustManager(factory.getTrustManagers());
    }

    /**
     * Turns lookup failures into CertificateException so the trust-manager callbacks above can
     * throw them within their declared signatures.
     */
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            X509TrustManager manager = defaultTrustManager();
            if (manager == null) {
                throw new CertificateException("No X509TrustManager available");
            }
            return manager;
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new CertificateException(e);
        }
    }

    public static SslParams createDefault() {
        return buildSslParams((X509TrustManager) null, (InputStream) null, (String) null);
    }

    public static SslParams createWithKeyStore(InputStream bksFile, String password, X509TrustManager trustManager) {
        return buildSslParams(trustManager, bksFile, password);
    }

    public static SslParams createWithKeyAndCertificates(InputStream bksFile, String password, InputStream... certificates) {
        return buildSslParams((X509TrustManager) null, bksFile, password, certificates);
    }

    public static SslParams createWithTrustManager(X509TrustManager trustManager) {
        return buildSslParams(trustManager, (InputStream) null, (String) null);
    }

    public static SslParams createWithCertificates(InputStream... certificates) {
        return buildSslParams((X509TrustManager) null, (InputStream) null, (String) null, certificates);
    }

    private static SslParams buildSslParams(X509TrustManager trustManager, InputStream bksFile, String password, InputStream... certificates) {
        SslParams sslParams = new SslParams();

        try {
            // Trust comes from the given trustManager if any, else from the supplied certificates,
            // else the platform default; certificates that failed to load make createTrustManagers
            // return null, so they too end in the default.
            KeyManager[] keyManagers = createKeyManagers(bksFile, password);
            TrustManager[] trustManagers = createTrustManagers(certificates);
            if (trustManager == null) {
                if (trustManagers != null) {
                    trustManager = findX509TrustManager(trustManagers);
                } else {
                    trustManager = defaultTrustManager();
                }
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers and a null SecureRandom let SSLContext fall back to its provider's
            // defaults.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            sslParams.sslSocketFactory = sslContext.getSocketFactory();
            sslParams.trustManager = trustManager;
            return sslParams;
        } catch (NoSuchAlgorithmException e) {
            // Checked setup failures become AssertionError, so callers never get a half-filled
            // SslParams.
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
    }

    private static KeyManager[] createKeyManagers(InputStream bksFile, String password) {
        // Needs both stream and password; otherwise, or when loading fails, it returns null. The
        // stream is not closed here, so the caller keeps ownership of it.
        if (bksFile != null && password != null) {
            try {
                KeyStore keyStore = KeyStore.getInstance("BKS");
                keyStore.load(bksFile, password.toCharArray());
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyManagerFactory.init(keyStore, password.toCharArray());
                return keyManagerFactory.getKeyManagers();
            } catch (Exception e) {
                OkLogger.printThrowable(e);
                return null;
            }
        } else {
            return null;
        }
    }

    private static TrustManager[] createTrustManagers(InputStream... certificates) {
        if (certificates != null && certificates.length > 0) {
            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null) makes an empty keystore holding only the given certificates, so the
                // result trusts just those and not the platform's default authorities.
                keyStore.load(null);
                int index = 0;

                for (InputStream certificate : certificates) {
                    try {
                        // Aliases run "0", "1", ... in argument order; the index is taken before
                        // parsing, so if the second of three streams fails, the store holds
                        // aliases 0 and 2.
                        keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(certificate));
                    } catch (Exception e) {
                        OkLogger.printThrowable(e);
                    } finally {
                        // Each stream is closed here whether or not it parsed, so the caller must
                        // not reuse it.
                        if (certificate != null) {
                            try {
                                certificate.close();
                            } catch (Exception e) {
                                OkLogger.printThrowable(e);
                            }
                        }
                    }
                }

                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(keyStore);
                return trustManagerFactory.getTrustManagers();
            } catch (Exception e) {
                OkLogger.printThrowable(e);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Filled by buildSslParams with a socket factory and the same trust manager the factory's
     * SSLContext was initialized with.
     */
    public static class SslParams {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;

        public SslParams() {
        }
    }

}
