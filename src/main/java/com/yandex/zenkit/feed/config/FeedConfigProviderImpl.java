/*
 * Fetches the feed configuration by posting an empty JSON object to a URL built from the saved
 * country, through its own load queue with a file cache and a single-thread executor. parseConfig
 * receives the response body and compares it with the last body saved in shared preferences. If it
 * is new, or no config exists yet, it saves it and parses either an unsupported-country error or a
 * country code with a domain list into fields. onLoaded then builds a FeedConfig from those
 * fields, updates experiments from a response header and notifies listeners. reset clears the
 * saved country and current config, so the next load rebuilds.
 */
package com.yandex.zenkit.feed.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.JsonWriter;

import com.google.common.io.CharStreams;
import com.yandex.common.app.CommonAppState;
import com.yandex.common.app.deviceinfo.LBSInfo;
import com.yandex.common.loaders.http2.FileCache;
import com.yandex.common.loaders.http2.LoadCallbacksAdapter;
import com.yandex.common.loaders.http2.LoadManager;
import com.yandex.common.loaders.http2.LoadQueue;
import com.yandex.common.loaders.http2.Request;
import com.yandex.common.loaders.http2.ResponseInfo;
import com.yandex.common.util.Logger;
import com.yandex.common.util.ThreadUtils;
import com.yandex.common.util.UniNotifier;
import com.yandex.zenkit.experiments.ExperimentManager;
import com.yandex.zenkit.feed.FeedController;
import com.yandex.zenkit.utils.ZenUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FeedConfigProviderImpl implements IFeedConfigProvider {

    public static final Logger log = Logger.create("FeedConfig");
    private final String countryCodeKey = "country_code";
    private final String domainsKey = "domains";
    private final String referersKey = "referers";
    private final String errorKey = "error";
    private final String messageKey = "message";
    /**
     * Written by parseConfig and read in onLoaded; replaced by a new list on each parse, never
     * cleared in place.
     */
    List<String> domains = new ArrayList<>();
    List<String> referers;
    final UniNotifier<ConfigListener> listeners = new UniNotifier<>();
    /**
     * True when the last body differed from the saved one; onLoaded reads it to decide whether to
     * rebuild and notify.
     */
    boolean configChanged;
    FeedConfig feedConfig;
    String errorMessage;
    boolean unsupportedCountry;
    LBSInfo lbsInfo;
    private Context context;
    private LoadQueue loadQueue;

    /**
     * Keeps the application context, which outlives any activity passed in.
     */
    FeedConfigProviderImpl(Context context) {
        super();
        this.context = context.getApplicationContext();
        EnumSet<LoadQueue.Flag> queueFlags = EnumSet.of(LoadQueue.Flag.ALLOW_WORK_IN_BACKGROUND);
        FileCache fileCache = LoadManager.createFileCache(context, "zen_config", 1, 1);
        ExecutorService exec = Executors.newSingleThreadExecutor(ThreadUtils.newThreadFactory("ConfigExecutor"));
        loadQueue = LoadManager.createQueue(context, "ZenConfig", exec, queueFlags, fileCache);
        // No request is made until a uuid exists; after that, a load needs refresh.
        if (!TextUtils.isEmpty(ZenUtils.getUuid(context))) loadConfig(false);
    }

    @Override
    public FeedConfig getConfig() {
        return feedConfig;
    }

    @Override
    public void addListener(ConfigListener listener) {
        listeners.addListener(listener);
    }

    @Override
    public void removeListener(ConfigListener listener) {
        listeners.removeListener(listener);
    }

    /**
     * Runs from the request's parseResponse callback. With nothing saved, any non-empty body
     * counts as changed. An unchanged body is skipped once a config exists, so the fields keep
     * their earlier values.
     */
    public void parseConfig(InputStream in) throws IOException, JSONException {
        final String s = CharStreams.toString(new InputStreamReader(in));
        log.debug("Config response: %s", s);
        configChanged = !getSavedConfigJson().equals(s);
        if (feedConfig == null || configChanged) {
            if (configChanged) {
                // Saved before parsing, so the next identical body compares equal even if parsing
                // below throws.
                saveConfigJson(s);
            }
            final JSONObject response = new JSONObject(s);

            // An error body with exactly this value sets the unsupported flag and returns early;
            // domains and lbsInfo keep their earlier values.
            if (response.has(errorKey) && response.getString(errorKey).equals("UsupportedCountryError")) {
                errorMessage = response.getString(messageKey);
                unsupportedCountry = true;
                return;
            }
            String countryCode = response.getString(countryCodeKey);
            JSONArray config = response.getJSONArray(domainsKey);
            // The one country code is used for both LBSInfo arguments, and it is saved so the next
            // request URL is built for that country.
            lbsInfo = new LBSInfo(countryCode, countryCode);
            saveCountry(countryCode);
            unsupportedCountry = false;

            domains = new ArrayList<>();
            for (int i = 0; i < config.length(); ++i) {
                domains.add("https://" + config.getString(i));
            }
        }
    }

    /**
     * With no active network, every listener gets onFailure at once and nothing is queued.
     */
    public void loadConfig(final boolean forceUpdate) {
        if (!isNetworkAvailable()) {
            for (ConfigListener l : listeners) {
                l.onFailure();
            }
        } else {
            final String configUrl = ZenUtils.buildConfigUrl(context, getSavedCountry());
            log.debug("downloadConfig: " + configUrl);
            if (forceUpdate) {
                // A forced update first drops queued requests under "zen_config" so only the new
                // one runs.
                loadQueue.removeAllRequests("zen_config", true);
            }

            final Request.Builder request = Request.createBuilder(configUrl);
            request.setCacheStorageTime(-1);
            // One hour, 3,600,000 ms.
            request.setUpdateInterval(TimeUnit.HOURS.toMillis(1));
            request.setUrl(configUrl);
            request.setFlags(EnumSet.of(Request.Flag.YANDEX, Request.Flag.POST));
            request.setContentType("application/json");
            request.setSendErrorsToMetrica(true);

            request.setCallbacks(new LoadCallbacksAdapter() {
                @Override
                public Object parseResponse(InputStream stream, String contentType) throws Exception {
                    return readConfig(stream, contentType);
                }

                @Override
                public void onLoaded(Object data, ResponseInfo info) {
                    // The parsed data is always null, because readConfig returns null; this only
                    // passes on to the Void overload.
                    onLoaded((Void) data, info);
                }

                public void onLoaded(Void data, ResponseInfo info) {
                    log.debug("onDataLoaded (%s)", info.getStatus());

                    super.onLoaded(data, info);
                    // Rebuilds only when no config exists or the body changed; otherwise listeners
                    // are not called.
                    if (feedConfig == null || configChanged) {
                        FeedConfig.Builder feedBuilder = new FeedConfig.Builder();
                        if (unsupportedCountry) {
                            feedBuilder.setError(errorMessage);
                        } else {
                            feedBuilder.setUrls(domains);
                            feedBuilder.setFallbackUrl(ZenUtils.getZenBaseUrl(getLbsInfo()));
                            feedBuilder.setReferers(referers);
                        }
                        feedConfig = feedBuilder.build();

                        final Map<String, List<String>> headers = info.getHeaders();
                        // If the response has no headers, experiments are left as they were; with
                        // headers but no experiments header, they are cleared with null.
                        if (headers != null && !headers.isEmpty()) {
                            final ExperimentManager experimentManager = FeedController.getInstance().getExperimentManager();
                            final List<String> experiments = headers.get("Zen-Server-Experiments");
                            if (experiments != null && !experiments.isEmpty()) {
                                experimentManager.updateExperiments(experiments.get(0));
                            } else {
                                experimentManager.updateExperiments(null);
                            }
                        }
                        // Listeners get the shared config and whether the body changed since the
                        // last saved one.
                        for (ConfigListener l : listeners) {
                            l.onConfigLoaded(feedConfig, configChanged);
                        }
                    }
                }

                @Override
                public void onResponseInfo(ResponseInfo responseInfo) {
                    super.onResponseInfo(responseInfo);
                    for (ConfigListener l : listeners) {
                        l.onFailure();
                    }
                }

                @Override
                public void onHeaders(Map headers) {
                    headers.putAll(ZenUtils.getDefaultHeaders(context));
                    ZenUtils.addAuthHeaderForUrl(context, headers, configUrl);
                }

                @Override
                public void writeData(OutputStream stream) throws IOException {
                    // The POST body is the empty JSON object "{}".
                    final JsonWriter jw = new JsonWriter(new OutputStreamWriter(stream));
                    jw.beginObject();
                    jw.endObject();
                    jw.close();
                }

                public Void readConfig(InputStream in, String mimeType) throws Exception {
                    parseConfig(in);
                    return null;
                }
            });

            loadQueue.addRequest(request.build());
        }
    }

    @Override
    public void refresh(boolean repeat) {
        loadConfig(repeat);
    }

    @Override
    public LBSInfo getLbsInfo() {
        return lbsInfo;
    }

    @Override
    public void reset() {
        getPrefs().edit().remove("FeedConfigProviderImpl.country_code").apply();
        feedConfig = null;
    }

    private boolean isNetworkAvailable() {
        // Only checks that some network is active, not that it can reach the server.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    private String getSavedCountry() {
        // Missing or empty saved country sends none, so the server places the device.
        String country = getPrefs().getString("FeedConfigProviderImpl.country_code", null);
        if (com.yandex.common.util.TextUtils.isEmpty(country)) {
            country = null;
            log.debug("ZenKit client country: %s", country);
        } else {
            log.debug("Saved country: %s", country);
        }
        return country;
    }

    private void saveCountry(final String country) {
        getPrefs().edit().putString("FeedConfigProviderImpl.country_code", country).apply();
    }

    private String getSavedConfigJson() {
        return getPrefs().getString("FeedConfigProviderImpl.config_json", "");
    }

    private void saveConfigJson(final String json) {
        getPrefs().edit().putString("FeedConfigProviderImpl.config_json", json).apply();
    }

    /**
     * All keys share the app-wide preferences file, so they carry the class-name prefix.
     */
    private SharedPreferences getPrefs() {
        return context.getSharedPreferences(CommonAppState.getPrefsName(), Context.MODE_PRIVATE);
    }
}
