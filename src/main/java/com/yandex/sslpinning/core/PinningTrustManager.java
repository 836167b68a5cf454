/*
 * Wraps the platform's default X509 trust manager with pinning checks. checkServerTrusted runs
 * four steps in order: blacklist, whitelist, platform check, pinned check. It stops at the first
 * refusal and throws the exception built by refuse, which also queues a notice to the listeners on
 * the main looper. Client checks and accepted issuers go straight to the platform manager. Because
 * the listener list is copy-on-write, listeners can be added or removed from any thread while a
 * posted notice walks the list.
 */
package com.yandex.sslpinning.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The trust manager of the pinned channels. A server chain is refused when it is blacklisted,
 * accepted when the user has whitelisted it, and otherwise must pass the platform's check and
 * hold a pinned certificate; the trust configuration can turn off the whitelist and the pinned
 * check. A refusal is a CertificatePinningException carrying the chain, and the listeners are told
 * of it on the main thread.
 */
public class PinningTrustManager implements X509TrustManager {

    private final X509TrustManager systemTrustManager;
    private final CertificateEvaluator blacklist;
    private final CertificateEvaluator pinned;
    private final CertificateEvaluatorWithContainer whitelist;
    private final TrustConfiguration configuration;
    private final Looper mainLooper;
    /**
     * Copy-on-write, so a listener removed or added while notices are being delivered does not
     * break the loop in refuse.
     */
    private final List<PinningListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Uses a configuration with no uuid provider, so pinning and whitelist stay on. Notices go to
     * Looper.getMainLooper().
     */
    public PinningTrustManager() {
        this(null, new TrustConfiguration(null));
    }

    public PinningTrustManager(Context context, TrustConfiguration configuration) {
        // Throws IllegalStateException when the platform has no X509 trust manager, so
        // construction fails instead of producing a manager without the base check.
        systemTrustManager = findSystemTrustManager();
        blacklist = new BlacklistCertificateEvaluator();
        pinned = new PinnedCertificateEvaluator();
        whitelist = new WhitelistCertificateEvaluator();
        this.configuration = configuration;
        mainLooper = context != null ? context.getMainLooper() : Looper.getMainLooper();
    }

    public CertificateEvaluatorWithContainer getWhitelist() {
        return whitelist;
    }

    public void addListener(PinningListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PinningListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        systemTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // The blacklist comes first, so a blacklisted chain is refused even when it is whitelisted
        // or pinning is off.
        if (blacklist.canTrust(chain) == TrustResult.BLACKLIST) {
            throw refuse(chain, TrustResult.BLACKLIST, null);
        }
        // A whitelisted chain returns here and skips both the platform check and the pin check.
        // For example, a self-signed chain that the user accepted passes.
        if (configuration.isWhitelistEnabled() && whitelist.canTrust(chain) == TrustResult.TRUST) {
            return;
        }
        try {
            // The platform's CertificateException becomes the cause of the NOT_TRUSTED refusal.
            systemTrustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            throw refuse(chain, TrustResult.NOT_TRUSTED, e);
        }
        // The pin check runs only on chains the platform already accepts. With pinning off, every
        // platform-valid chain passes.
        if (configuration.isPinningEnabled() && pinned.canTrust(chain) == TrustResult.NOT_PINNED) {
            throw refuse(chain, TrustResult.NOT_PINNED, null);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return systemTrustManager.getAcceptedIssuers();
    }

    /**
     * Builds the exception for the caller to throw. Listeners are only notified later, on the main
     * thread, after the handshake has already failed. One TrustIssue is shared by all listeners,
     * and nothing is posted when there are none.
     */
    private CertificatePinningException refuse(X509Certificate[] chain, TrustResult trustResult, Throwable cause) {
        CertificatePinningException exception = new CertificatePinningException(chain, trustResult, cause);
        if (!listeners.isEmpty()) {
            final TrustIssue trustIssue = new TrustIssue(exception);
            // A new Handler on the saved main looper is created for each refusal, so the check's
            // thread never runs listener code itself.
            new Handler(mainLooper).post(new Runnable() {
                @Override
                public void run() {
                    for (PinningListener listener : listeners) {
                        listener.onTrustIssue(trustIssue);
                    }
                }
            });
        }
        return exception;
    }

    private static X509TrustManager findSystemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialising with a null KeyStore loads the platform's default trusted certificates.
            factory.init((KeyStore) null);
            // Takes the first X509TrustManager among the factory's managers.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            throw new IllegalStateException("No X509TrustManager on this platform");
        } catch (GeneralSecurityException e) {
            // A factory failure is rethrown unchecked, the same way as finding no X509 manager.
            throw new IllegalStateException(e);
        }
    }
}
