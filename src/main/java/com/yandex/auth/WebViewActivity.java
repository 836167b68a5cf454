/*
 * Hosts a WebView that loads a URL, as a GET or a POST, taken from the launching intent, and
 * reports the outcome by matching page URLs against regular expressions carried in the intent
 * extras. The static factories build those intents: each one sets the URL, success and failure
 * patterns built from the social return path, and a request type, and the confirm-login ones add
 * POST data and an exit pattern. loadFromIntent turns the extras into an ordered list of pattern
 * handlers, picks a client, and creates the WebView only once. PatternWebViewClient then walks
 * that list as each page starts and fires the first matching callback. Configuration changes
 * rebuild the layout and reattach the same WebView.
 */
package com.yandex.auth;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.yandex.auth.base.AmActivity;
import com.yandex.auth.network.PinningManager;
import com.yandex.auth.util.CollectionUtils2;
import com.yandex.auth.util.PatternHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class WebViewActivity extends AmActivity
{
    /**
     * Created once in loadFromIntent and kept across configuration changes, so the page is loaded
     * only the first time; later the view is moved between containers, not recreated.
     */
    private WebView webView;
    /**
     * Re-read on every loadFromIntent, because onConfigurationChanged inflates a new layout with a
     * new placeholder.
     */
    private FrameLayout webViewContainer;

    static final String LOG_TAG = AmHelper.tagFor( WebViewActivity.class );

    /**
     * Stays UNKNOWN unless the intent extras carry request_code.
     */
    RequestType requestType = RequestType.UNKNOWN;

    /**
     * Checked in insertion order and the first match wins, so a success pattern takes precedence
     * over failure, and failure over exit.
     */
    protected List<PatternHandler> patternHandlers = new LinkedList<PatternHandler>();
    private PatternHandler.PatternCallback successHandler = new AmHelper(this);
    /**
     * Exit URLs share this callback, so leaving the flow is reported the same way as an explicit
     * failure.
     */
    private PatternHandler.PatternCallback failureHandler = new FailureCallback(this);

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        loadFromIntent();
    }

    /**
     * A data URI in the intent takes priority: then url, patterns and request code are not read
     * from the extras, and no pattern client is installed, so the handler list is never consulted.
     */
    private void loadFromIntent() {
        WebViewClient client = null;
        Intent intent = getIntent();
        byte[] postData = null;
        if (intent != null) {
            String url = intent.getDataString();
            Bundle extras = intent.getExtras();
            if (url == null && extras != null) {
                url = extras.getString("url");
                // A null post_data leads to loadUrl (GET) below.
                postData = extras.getByteArray("post_data");
                // очистим patternHandlers при каждой загрузке и добавим в них паттерн из интента
                patternHandlers.clear();
                addPatternFromBundle(extras, "success_pattern", successHandler);
                addPatternFromBundle(extras, "failure_pattern", failureHandler);
                addPatternFromBundle(extras, "exit_pattern", failureHandler);
                if (extras.containsKey("request_code")) {
                    requestType = (RequestType) extras.getSerializable("request_code");
                }
                // Only this branch installs the pattern-matching client.
                client = new PatternWebViewClient();
            }

            // если нет паттернов добавим паттерн по-умолчанию - любой урл.
            if (patternHandlers.size() == 0){
                // With no patterns in the extras, this lone handler matches the first page that
                // starts, so successHandler fires for the initial URL.
                addPattern( ".*", successHandler);
            }

            // The eula tag replaces any client chosen above, including the pattern client, so
            // pages are fetched through OkHttp and no pattern callbacks fire.
            if (extras != null && TextUtils.equals(extras.getString("tag"), "eula")) {
                client = new OkHttpWebViewClient();
            }

            // Without a URL nothing is attached and the container stays empty.
            if (url != null) {
                if (client == null) {
                    client = new WebViewClient();
                }
                webViewContainer = (FrameLayout) findViewById(R.id.webviewPlaceholder);
                // Only the first call creates, configures and loads the WebView; calls from
                // onConfigurationChanged skip this block and only reattach the existing view, so
                // the client chosen on those calls is not used.
                if (webView == null) {
                    webView = new WebView(this);
                    webView.setWebViewClient(client);
                    WebSettings settings = webView.getSettings();
                    // JavaScript is enabled for the loaded pages, while file access and, from
                    // Honeycomb on, content provider access are turned off.
                    settings.setJavaScriptEnabled(true);
                    settings.setAllowFileAccess(false);
                    if (CollectionUtils2.isSdkAtLeast(Build.VERSION_CODES.HONEYCOMB)) {
                        settings.setAllowContentAccess(false);
                    }
                    if (CollectionUtils2.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                        // From Lollipop on, the view renders in software and accepts third-party
                        // cookies for this WebView.
                        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        // Before Honeycomb, CookieSyncManager has to be created before
                        // CookieManager is used.
                        CookieSyncManager.createInstance(this);
                    }
                    // Cookies are cleared once, before the load call is issued.
                    CookieManager.getInstance().removeAllCookie();
                    if (postData == null) {
                        webView.loadUrl(url);
                    } else {
                        webView.postUrl(url, postData);
                    }
                }
                // Runs on every call; onConfigurationChanged detaches the view first, because a
                // view that already has a parent cannot be added again.
                webViewContainer.addView(webView);
            }
        }
    }

    /**
     * A missing key adds nothing.
     */
    private void addPatternFromBundle(Bundle extras, String key, PatternHandler.PatternCallback callback) {
        String pattern = extras.getString(key);
        if (pattern != null) {
            addPattern(pattern, callback);
        }
    }

    /**
     * Pattern.compile throws PatternSyntaxException on an invalid expression, and that propagates
     * out of onCreate.
     */
    private void addPattern(String patternStr, PatternHandler.PatternCallback callback) {
        Pattern pattern = Pattern.compile(patternStr);
        patternHandlers.add(new PatternHandler(pattern, callback));
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.am_webview;
    }

    @Override
    public void onConfigurationChanged( Configuration newConfig ) {
        //Удаляем вебвью из контейнера, задаем контент вью заново и прицепляем вебвью к новому контейнеру
        if (webView != null) {
            webViewContainer.removeView(webView);
        }
        super.onConfigurationChanged(newConfig);
        // loadFromIntent then finds the new placeholder and, because webView already exists, only
        // reattaches it without reloading.
        setContentView( R.layout.am_webview );
        loadFromIntent();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the WebView store its own state, such as back/forward history, in the activity
        // bundle.
        webView.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }

    /**
     * These three factories differ only in request type; they carry no POST data and no exit
     * pattern, so the page is loaded with a GET.
     */
    public static Intent createFetchCookieIntent( Context context, String url ) {
        return buildBaseIntent(context, url, RequestType.FETCH_COOKIE);
    }

    public static Intent createSocialBindIntent( Context context, String url ) {
        return buildBaseIntent(context, url, RequestType.SOCIAL_BIND);
    }

    public static Intent createExternalAuthIntent( Context context, String url ) {
        return buildBaseIntent(context, url, RequestType.EXTERNAL_AUTHENTICATION);
    }

    public static Intent createConfirmLoginIntent( Context context, String url, byte[] postData ) {
        // The exit pattern matches any URL that does not contain broker2/: a URL ending in
        // /broker2/start never exits, while one without that segment exits unless a success or
        // failure pattern matched first.
        return buildIntent(context, url, postData, RequestType.CONFIRM_LOGIN, "^((?!broker2/).)*$");
    }

    public static Intent createConfirmLoginPostIntent( Context context, String url, byte[] postData ) {
        // Same as above, except the exit pattern matches URLs that do not contain /auth, for
        // example a page under /profile.
        return buildIntent(context, url, postData, RequestType.CONFIRM_LOGIN, "^((?!/auth).)*$");
    }

    private static Intent buildIntent( Context context, String url, byte[] postData,
                                RequestType requestType, String exitPattern ) {

        //exit_pattern: урлы, совпадающие с ним, обрабатываются как выход (failure callback)
        Intent intent = buildBaseIntent(context, url, requestType);
        // A null postData stays null in the extras, so loadFromIntent falls back to loadUrl.
        intent.putExtra("post_data", postData);
        intent.putExtra("exit_pattern", exitPattern);

        return intent;
    }

    private static Intent buildBaseIntent( Context context, String url, RequestType requestType ){
        String success = context.getString(R.string.social_retpath)+".*status=ok.*";
        // The bracket is a character class, so status=error matches because e is outside the set,
        // while status=ok does not because o is inside it.
        String failure = context.getString(R.string.social_retpath)+".*status=[^(?:ok)].*";
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra( "url", url);
        intent.putExtra( "success_pattern", success );
        intent.putExtra( "failure_pattern", failure );
        // RequestType is an enum and therefore Serializable, which is how loadFromIntent reads it
        // back with getSerializable.
        intent.putExtra("request_code", requestType);

        return intent;
    }

    public enum RequestType { FETCH_COOKIE, CONFIRM_LOGIN, UNKNOWN, SOCIAL_BIND, EXTERNAL_AUTHENTICATION }

    /**
     * WebViewClient that loads every request through the pinned OkHttp client.
     * It is used for the EULA page.
     */
    final static class OkHttpWebViewClient extends WebViewClient {

        /**
         * Taken from PinningManager once for each OkHttpWebViewClient instance.
         */
        private final OkHttpClient httpClient = PinningManager.getInstance().getOkHttpClient();

        /**
         * Runs on a WebView worker thread, so the blocking execute is allowed here. On IOException
         * an empty response is returned and the request fails.
         */
        @Override public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Each intercepted request, including subresources, is rebuilt as a plain GET from the
            // URL alone; this override receives no method, headers or body to forward.
            Call call = httpClient.newCall(new Request.Builder().url(url).build());
            try {
                return toWebResourceResponse(call);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return new WebResourceResponse("text/plain", "utf-8", null);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        private static WebResourceResponse toWebResourceResponse(final Call call) throws IOException {
            Response response = call.execute();
            ResponseBody body = response.body();
            String mimeType = null;
            String charset = null;
            // For example, text/html; charset=windows-1251 gives mimeType text/html and charset
            // windows-1251; without a charset parameter, charset stays null.
            MediaType contentType = body.contentType();
            if (contentType != null) {
                mimeType = contentType.type() + "/" + contentType.subtype();
                if (contentType.charset() != null) charset = contentType.charset().name();
            } else {
                // When OkHttp has no parsed content type, the raw header is used instead,
                // defaulting to text/html, and utf-8 is assumed.
                mimeType = response.header("Content-Type", "text/html");
                charset = "utf-8";
            }
            final Map<String, String> headers = new HashMap<>();
            @SuppressWarnings("unchecked")
            Map<String, List<String>> multiMapHeaders = response.headers().toMultimap();
            for (Map.Entry<String, List<String>> entry : multiMapHeaders.entrySet()) {
                // A multi-valued header keeps only its first value; for example, two Set-Cookie
                // headers become a single entry.
                String value = entry.getValue().get(0);
                headers.put(entry.getKey(), value);
            }
            // The Lollipop constructor also passes the HTTP status code and the headers, with the
            // reason phrase always ok; older devices get only the type, charset and body stream.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                    new WebResourceResponse(mimeType, charset, response.code(), "ok", headers, body.byteStream()) :
                        new WebResourceResponse(mimeType, charset, body.byteStream());
        }
    }

    final class PatternWebViewClient extends WebViewClient {
        private WebViewActivity activity = WebViewActivity.this;

        @Override
        public final boolean shouldOverrideUrlLoading( WebView view, String url ) {
            // urls are matched against the patterns in onPageStarted
            return false;
        }

        @Override
        public final void onPageStarted( WebView view, String url, Bitmap favicon ) {
            // Walks the activity's live handler list; the break stops at the first match, so one
            // URL fires at most one callback.
            for (PatternHandler handler : activity.patternHandlers) {
                // matches() requires the whole URL to match, which is why the patterns are wrapped
                // in .* or anchored with ^ and $.
                if (handler.pattern.matcher(url).matches()) {
                    handler.callback.onMatch(url);
                    break;
                }
            }
        }

    }

}
