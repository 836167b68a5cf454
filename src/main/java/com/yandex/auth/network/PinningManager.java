/*
 * Lazily builds one shared certificate-pinning TLS setup and hands out Volley and OkHttp network
 * channels that use it. The private constructor makes a TrustConfiguration with pinning on and the
 * whitelist off, wraps it in a PinningTrustManager, and builds an SSLContext from that manager;
 * both channels are built from these same three objects. getInstance creates the single instance
 * with double-checked locking, and each channel is built on first demand by its synchronized
 * create method, reached through getOkHttpClient or the static init helpers. setClientBuilder only
 * works before the first getInstance call. Listeners added here are forwarded to the trust
 * manager.
 */
package com.yandex.auth.network;

import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.yandex.auth.AmHelper;
import com.yandex.auth.ob.AccountSyncStarter;
import com.yandex.auth.ob.DefaultUuidProvider;
import com.yandex.auth.util.AppContextProvider;
import com.yandex.sslpinning.core.NetworkChannel;
import com.yandex.sslpinning.core.NetworkOkHttp3ChannelBuilder;
import com.yandex.sslpinning.core.NetworkVolleyOnOkHttp3ChannelBuilder;
import com.yandex.sslpinning.core.PinningListener;
import com.yandex.sslpinning.core.PinningTrustManager;
import com.yandex.sslpinning.core.SSLContextBuilder;
import com.yandex.sslpinning.core.TrustConfiguration;
import com.yandex.sslpinning.core.UuidProvider;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import okhttp3.OkHttpClient;

public class PinningManager {

    /**
     * Volatile so that the unlocked first check in getInstance sees either null or a fully
     * constructed manager.
     */
    private static volatile PinningManager instance;

    private static final String TAG = AmHelper.getTag(PinningManager.class);
    private static final Object LOCK = new Object();

    private final TrustConfiguration trustConfiguration;
    private final PinningTrustManager trustManager;
    private final SSLContext sslContext;

    public volatile NetworkChannel<RequestQueue> volleyChannel;
    private volatile NetworkChannel<OkHttpClient> okHttpChannel;

    /**
     * Read each time a channel is built, not by the constructor; the Volley channel receives this
     * builder object itself, while the OkHttp channel gets a new builder derived from it.
     */
    private static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    /**
     * Given to the TrustConfiguration when the single instance is constructed.
     */
    private static UuidProvider uuidProvider = new DefaultUuidProvider();

    // Static entry points that create the channels of the given manager.
    public static void initVolleyChannel(PinningManager manager) {
        manager.createVolleyChannel();
    }

    public static void initOkHttpChannel(PinningManager manager) {
        manager.createOkHttpChannel();
    }

    private PinningManager() {
        TrustConfiguration tc = new TrustConfiguration(uuidProvider);
        tc.setWhitelistEnabled(false);
        tc.setPinningEnabled(true);
        this.trustConfiguration = tc;

        final AppContextProvider context = AppContextProvider.getInstance();
        this.trustManager = new PinningTrustManager(context, this.trustConfiguration);
        SSLContext sslContext;

        try {
            // A failure to build the context is rethrown unchecked, so getInstance throws and
            // leaves instance null, and the next call tries construction again.
            sslContext = new SSLContextBuilder(this.trustManager).build();
        } catch (NoSuchAlgorithmException | KeyManagementException e){
            throw new RuntimeException(e);
        }

        this.sslContext = sslContext;
    }


    public static void setClientBuilder(@NonNull OkHttpClient.Builder builder) {
        // Once the manager exists, swapping the builder is refused with an exception.
        if (instance != null) {
            throw new IllegalStateException("PinningManager instance is already initialized");
        }
        clientBuilder = builder;
    }

    public static PinningManager getInstance() {
        // Unlocked check for the common case; the check is repeated under LOCK so two racing
        // threads cannot both construct a manager.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new PinningManager();
                }
            }
        }
        return instance;
    }

    public final void addListener(@Nullable PinningListener listener) {
        if (listener != null) {
            this.trustManager.addListener(listener);
        }
    }

    public final void removeListener(@Nullable PinningListener listener) {
        if (listener != null) {
            this.trustManager.removeListener(listener);
        }
    }

    public final OkHttpClient getOkHttpClient() {
        // Unlocked fast path; createOkHttpChannel is synchronized and checks the field again, so
        // concurrent first callers still build a single channel.
        if (this.okHttpChannel == null) {
            checkNotMainThread();
            createOkHttpChannel();
        }

        // If creation threw, the exception propagates from here and the field stays null for a
        // later retry.
        return this.okHttpChannel.getClient();
    }

    /**
     * Synchronized so concurrent callers build at most one channel; a channel that reports failure
     * throws RuntimeException and is not kept, so a later call builds it again.
     */
    public final synchronized void createVolleyChannel() {
        if (this.volleyChannel == null) {
            AppContextProvider context = AppContextProvider.getInstance();
            NetworkChannel<RequestQueue> channel = ((NetworkVolleyOnOkHttp3ChannelBuilder) ((NetworkVolleyOnOkHttp3ChannelBuilder) (new NetworkVolleyOnOkHttp3ChannelBuilder(context))
                    .setTrustConfiguration(this.trustConfiguration))
                    .setSslConfig(this.sslContext, this.trustManager))
                    .setOkHttpClientBuilder(clientBuilder)
                    .build();
            if (!channel.isValid()) {
                throw new RuntimeException(channel.getException());
            }
            this.volleyChannel = channel;
        }
    }

    private synchronized void createOkHttpChannel() {
        if (this.okHttpChannel == null) {
            AppContextProvider context = AppContextProvider.getInstance();
            NetworkChannel<OkHttpClient> channel = ((NetworkOkHttp3ChannelBuilder) ((NetworkOkHttp3ChannelBuilder) (new NetworkOkHttp3ChannelBuilder(context))
                    .setTrustConfiguration(this.trustConfiguration))
                    .setSslConfig(this.sslContext, this.trustManager))
                    .setOkHttpClientBuilder(clientBuilder.build().newBuilder())
                    .build();
            // As with the Volley channel, an invalid channel throws and is not stored, so the next
            // call builds it again.
            if (!channel.isValid()) {
                throw new RuntimeException(channel.getException());
            }
            this.okHttpChannel = channel;
        }
    }

    public static void checkNotMainThread() {
        // Only logs an error; the caller still goes on to build the channel on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.e(TAG, "Network channel should not be created on main thread");
        }
    }

    public static void startAccountSync() {
        // Each call creates and starts a new AccountSyncStarter.
        new AccountSyncStarter().start();
    }
}
