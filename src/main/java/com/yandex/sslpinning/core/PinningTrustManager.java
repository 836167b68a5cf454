package com.yandex.sslpinning.core;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The trust manager of the pinned channels. A server chain is refused when it is blacklisted,
 * accepted when the user has whitelisted it, and otherwise must pass the platform's check and
 * hold a pinned certificate. A refusal is a CertificatePinningException carrying the chain.
 */
public class PinningTrustManager implements X509TrustManager {

    private final X509TrustManager systemTrustManager;
    private final CertificateEvaluator blacklist;
    private final CertificateEvaluator pinned;
    private final CertificateEvaluatorWithContainer whitelist;

    public PinningTrustManager() {
        systemTrustManager = findSystemTrustManager();
        blacklist = new BlacklistCertificateEvaluator();
        pinned = new PinnedCertificateEvaluator();
        whitelist = new WhitelistCertificateEvaluator();
    }

    public CertificateEvaluatorWithContainer getWhitelist() {
        return whitelist;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        systemTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (blacklist.canTrust(chain) == TrustResult.BLACKLIST) {
            throw new CertificatePinningException(chain, TrustResult.BLACKLIST, null);
        }
        if (whitelist.canTrust(chain) == TrustResult.TRUST) {
            return;
        }
        try {
            systemTrustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            throw new CertificatePinningException(chain, TrustResult.NOT_TRUSTED, e);
        }
        if (pinned.canTrust(chain) == TrustResult.NOT_PINNED) {
            throw new CertificatePinningException(chain, TrustResult.NOT_PINNED, null);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return systemTrustManager.getAcceptedIssuers();
    }

    private static X509TrustManager findSystemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            throw new IllegalStateException("No X509TrustManager on this platform");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
