/*
 * Static provider methods that build the networking objects: an OkHttpClient with 30-second
 * timeouts, one ApiContext and one ApiRequestFactory per environment, and a social auth helper
 * chosen at runtime. The Provide*Factory classes call these methods from their get().
 * buildEnvironmentUrls takes Integer-keyed maps of ApiContext and ApiRequestFactory values and
 * folds them into one AccountRepository keyed by Environment. Each ApiContext receives the
 * OkHttpClient, BackendClient and ErrorMapper passed to it and differs from the others only in
 * base URL and credential pair. The class holds no state.
 */
package com.yandex.passport.internal.di.providers;

import android.content.Context;
import android.text.TextUtils;

import com.yandex.passport.api.PassportSocial;
import com.yandex.passport.internal.Accounts;
import com.yandex.passport.internal.ClientCredentials;
import com.yandex.passport.internal.DefaultHelper;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.ClientMessenger;
import com.yandex.passport.internal.analytics.ErrorMapper;
import com.yandex.passport.internal.network.BackendClient;
import com.yandex.passport.internal.network.auth.ApiContext;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.network.auth.ApiRequestFactory;
import com.yandex.passport.internal.network.api.ImageLoader;
import com.yandex.passport.internal.network.api.RequestBuilder2;
import com.yandex.passport.internal.social.FallbackSocialAuth;
import com.yandex.passport.internal.social.GooglePlayAuth;
import com.yandex.passport.internal.social.SocialAuthHelper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class NetworkProviders {

    /**
     * Hands the ClientMessenger and DefaultHelper, in that order, to a new BackendClient;
     * ProvideApiClientFactory calls this from its get().
     */
    static BackendClient newApiClient(ClientMessenger storage, DefaultHelper logger) {
        return new BackendClient(storage, logger);
    }

    /**
     * Builds the ErrorMapper, the type every ApiContext builder below takes as its last argument;
     * ProvideRequestFactory calls this.
     */
    static ErrorMapper newAuthRequest(ClientMessenger clientMessenger) {
        return new ErrorMapper(clientMessenger);
    }

    /**
     * Re-keys both Integer maps by Environment and gives them to AccountRepository. Empty maps
     * give an empty repository. The two loops run independently, so an environment can end up with
     * a client but no URLs, or the reverse.
     */
    static AccountRepository buildEnvironmentUrls(Map<Integer, ApiContext> apiClients,
                                                  Map<Integer, ApiRequestFactory> urls) {
        // The builder serves only as a holder for its authClients and urlBuilders collections,
        // which the return statement reads back directly.
        final AccountRepository.Builder builder = new AccountRepository.Builder();
        // Integer map keys are resolved to environments
        for (Map.Entry<Integer, ApiContext> apiClientEntry : apiClients.entrySet()) {
            // For an entry with key 1, Environment.from(1) gives the environment under which that
            // entry's ApiContext is stored.
            final Environment environment = Environment.from(apiClientEntry.getKey());
            final ApiContext apiClient = apiClientEntry.getValue();
            builder.authClients.put(environment, apiClient);
        }

        for (Map.Entry<Integer, ApiRequestFactory> entry : urls.entrySet()) {
            // Keys are resolved the same way as in the first loop, so both maps must use the same
            // integer numbering for a client and its URLs to land on one Environment.
            final Environment environment = Environment.from(entry.getKey());
            final ApiRequestFactory apiUrls = entry.getValue();
            builder.urlBuilders.put(environment, apiUrls);
        }

        return new AccountRepository(builder.authClients, builder.urlBuilders);
    }

    /**
     * Returns the backend base URL: a configured host with the https scheme prepended, or as it is
     * when it names its own scheme (a server on this machine).
     */
    static String buildBackendUrl(Accounts accounts) {
        // Fall back to the default host when none is configured
        if (TextUtils.isEmpty(accounts.getBackendHost())) {
            // TextUtils.isEmpty is true for null as well as for "", so both cases reach this
            // default.
            return "https://" + "mobileproxy.passport.yandex.net";
        } else if (accounts.getBackendHost().contains("://")) {
            return accounts.getBackendHost();
        } else {
            return "https://" + accounts.getBackendHost();
        }
    }

    /**
     * Production client. Its base URL is the backend map entry under key 1; Map.get returns null
     * when that key is absent, and that value goes to RequestBuilder2 as is.
     */
    static ApiContext newProductionApiClient(OkHttpClient okHttpClient,
                                             BackendClient storage,
                                             ErrorMapper errorMapper,
                                             Map<Integer, String> backend) {
        // Arguments are, in order: the HTTP client, a request builder for the base URL, the
        // environment's fixed credential pair, the BackendClient and the ErrorMapper.
        return new ApiContext(okHttpClient,
                new RequestBuilder2(backend.get(1)),
                ClientCredentials.create("ixnjN8BEmi9OU0ifuyHE/ZiAlm37wI/2TrjUvOxE+sKGbcEOyOL9IxAvw7CWru/K",
                        "iU22SNiVvsrSCJG7hy2Or80ApPky0d92/7+fYSB60nZjmc18fduySNaiLpXlwdwk"),
                storage,
                errorMapper);
    }

    /**
     * Unlike the production and test clients, this one takes its base URL from a fixed string, not
     * from the backend map.
     */
    static ApiContext newYateamApiClient(OkHttpClient okHttpClient,
                                         BackendClient storage,
                                         ErrorMapper errorMapper) {
        return new ApiContext(okHttpClient,
                new RequestBuilder2("https://mobileproxy-yateam.passport.yandex.net"),
                ClientCredentials.create("0Bq4TcSQfi2iF7Q2fwSBcKVWvhJCWwWCPHzavJBIRW+btGnEjNb8eqFhetj3JYs6",
                        "jUy+StjEtZ7aCsfuhymO+zwotxbOaHjQps9n68SHQf/9qsHcz/t0nEVCGsXb5FCX"),
                storage,
                errorMapper);
    }

    /**
     * Same shape as the production client, but it reads key 3 of the backend map and uses its own
     * credential pair, the same one newTestUrls passes.
     */
    static ApiContext newTestApiClient(OkHttpClient okHttpClient,
                                              BackendClient storage,
                                              ErrorMapper errorMapper,
                                              Map<Integer, String> backend) {
        return new ApiContext(okHttpClient,
                new RequestBuilder2(backend.get(3)),
                ClientCredentials.create("30ijQ8HRkf8fOch+o6dM+So9Fehlk2+ASN3yODd9zekCziVhTFSM/dTo7s0CpQTV",
                        "3xG+HNSdvpjXXMe4h3/W+5IuRDGIssyuQYxU9exB1baFb1Y+JYPq4PI56ipR46e8"),
                storage,
                errorMapper);
    }

    /**
     * Fixed base URL, as in newYateamApiClient, with a credential pair that no other method in
     * this class uses.
     */
    static ApiContext newYateamTestApiClient(OkHttpClient okHttpClient,
                                             BackendClient storage,
                                             ErrorMapper errorMapper) {
        return new ApiContext(okHttpClient,
                new RequestBuilder2("https://mobileproxy-yateam-test.passport.yandex.net"),
                ClientCredentials.create("jR7vSfejmzeJSgBihajIb+Z3zN7XIrlPRKDQUgnzksgPMGM24JpbJkjbSh/tW2Cb",
                        "iU/iStTH5JjVXca5hyXZrRCSbGY5saNhDO+KLyv3DFmc3Lp/dhXLbW+/NPRoElOo"),
                storage,
                errorMapper);
    }

    /**
     * Fixed base URL with the same credential pair as newProductionApiClient, newProductionUrls
     * and newRcUrls.
     */
    static ApiContext newRcApiClient(OkHttpClient okHttpClient,
                                     BackendClient storage,
                                     ErrorMapper errorMapper) {
        return new ApiContext(okHttpClient,
                new RequestBuilder2("https://mobileproxy-rc.passport.yandex.net"),
                ClientCredentials.create("ixnjN8BEmi9OU0ifuyHE/ZiAlm37wI/2TrjUvOxE+sKGbcEOyOL9IxAvw7CWru/K",
                        "iU22SNiVvsrSCJG7hy2Or80ApPky0d92/7+fYSB60nZjmc18fduySNaiLpXlwdwk"),
                storage,
                errorMapper);
    }

    /**
     * Both URL templates keep a %s placeholder at the end of the host for a suffix to be
     * substituted in. The credential pair matches newProductionApiClient.
     */
    static ApiRequestFactory newProductionUrls() {
        return new ApiRequestFactory("https://passport.yandex.%s",
                "https://social.yandex.%s",
                ClientCredentials.create("ixnjN8BEmi9OU0ifuyHE/ZiAlm37wI/2TrjUvOxE+sKGbcEOyOL9IxAvw7CWru/K",
                        "iU22SNiVvsrSCJG7hy2Or80ApPky0d92/7+fYSB60nZjmc18fduySNaiLpXlwdwk"));
    }

    /**
     * Test templates, paired with the credential pair of newTestApiClient.
     */
    static ApiRequestFactory newTestUrls() {
        return new ApiRequestFactory("https://passport-test.yandex.%s",
                "https://social-test.yandex.%s",
                ClientCredentials.create("30ijQ8HRkf8fOch+o6dM+So9Fehlk2+ASN3yODd9zekCziVhTFSM/dTo7s0CpQTV",
                        "3xG+HNSdvpjXXMe4h3/W+5IuRDGIssyuQYxU9exB1baFb1Y+JYPq4PI56ipR46e8"));
    }

    /**
     * The passport template is specific to this environment, while the social template is the same
     * one newProductionUrls uses.
     */
    static ApiRequestFactory newRcUrls() {
        return new ApiRequestFactory("https://passport-rc.yandex.%s",
                "https://social.yandex.%s",
                ClientCredentials.create("ixnjN8BEmi9OU0ifuyHE/ZiAlm37wI/2TrjUvOxE+sKGbcEOyOL9IxAvw7CWru/K",
                        "iU22SNiVvsrSCJG7hy2Or80ApPky0d92/7+fYSB60nZjmc18fduySNaiLpXlwdwk"));
    }


    /**
     * Starts from the builder that Accounts supplies, so any other settings on that builder carry
     * over. It then sets connect, read and write timeouts of 30 seconds each, replacing any
     * timeouts already set there.
     */
    static OkHttpClient createOkHttpClient(Accounts accounts) {
        return accounts.getOkHttpClientBuilder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The implementation is chosen once, when this provider runs: GooglePlayAuth wrapping the
     * AccountCache if isGooglePlayServicesAvailable returns true for this context, otherwise
     * FallbackSocialAuth, which takes no arguments.
     */
    static SocialAuthHelper createSocialApi(AccountCache cache,
                                            Context context) {
        if (PassportSocial.isGooglePlayServicesAvailable(context)) {
            return new GooglePlayAuth(cache);
        } else {
            return new FallbackSocialAuth();
        }
    }

    /**
     * Passes the injected OkHttpClient to ImageLoader instead of building a separate client.
     */
    static ImageLoader createHttpService(OkHttpClient okHttpClient) {
        return new ImageLoader(okHttpClient);
    }
}
