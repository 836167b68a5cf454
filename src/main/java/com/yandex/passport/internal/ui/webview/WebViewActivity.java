/*
 * Hosts a WebView for one web flow. createIntent packs the environment, a WebCaseType ordinal, the
 * case data bundle and a theme ordinal. onCreate turns these back into a WebCase, which supplies
 * the title, the URL and the GET or POST choice, and sees each navigation through handleUrl. The
 * WebCase decides when to finish and what result to set, and getResult reads that result back. The
 * inner WebViewClient and the retry helper share the hasError flag and switch between the progress
 * bar, the page and the error panel.
 */
package com.yandex.passport.internal.ui.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yandex.passport.R;
import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.Logger2;
import com.yandex.passport.internal.di.DomikComponentProvider;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.ui.ThemedActivity;
import com.yandex.passport.internal.util.AppUtils;
import com.yandex.passport.internal.util.BundleHelper;
import com.yandex.passport.internal.util.DimensionUtils;
import com.yandex.passport.internal.util.SystemPropertyUtils;

public class WebViewActivity extends ThemedActivity {
    private static final String TAG = "WebViewActivity";
    /**
     * Installed in onCreate only after every field it touches is bound, so its callbacks always
     * find webCase and the views set.
     */
    private final WebViewClient webViewClient = new WebViewClient() {

        // Each page start is offered to the WebCase first, which may finish the activity. hasError
        // is then cleared, so a new load is not hidden by an error from the previous one.
        @Override
        public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            WebViewActivity.this.webCase.handleUrl(WebViewActivity.this, Uri.parse(url));
            WebViewActivity.this.hasError = false;
        }

        @Override
        public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Only the error panel stays shown.
            WebViewActivity.this.errorView.setVisibility(View.VISIBLE);
            WebViewActivity.this.progressBar.setVisibility(View.GONE);
            WebViewActivity.this.webView.setVisibility(View.GONE);
            WebViewActivity.this.errorMessage.setText(R.string.passport_login_ssl_error);
            WebViewActivity.this.hasError = true;
        }

        // Only main-frame failures raise the error panel; a failing image or script inside a page
        // that otherwise loaded is ignored.
        @TargetApi(23)
        @Override
        public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            if (webResourceRequest.isForMainFrame()) {
                handleErrorCode(webResourceError.getErrorCode());
            }
        }

        // This older overload carries no request, so every error it reports goes to
        // handleErrorCode.
        @Override
        public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            handleErrorCode(errorCode);
        }

        // hasError is set on both paths so that the onPageFinished that follows leaves the error
        // panel in place. For example, ERROR_HOST_LOOKUP shows passport_error_network, while
        // ERROR_TIMEOUT goes to the else branch and is reported as a Throwable whose message is
        // "errorCode=" followed by the code.
        private void handleErrorCode(int errorCode) {
            // Connection, host lookup and I/O errors show a network message and are not reported.
            // All other codes are reported as unknown errors.
            if (WebViewClient.ERROR_CONNECT == errorCode || WebViewClient.ERROR_HOST_LOOKUP == errorCode || WebViewClient.ERROR_IO == errorCode) {
                WebViewActivity.this.errorView.setVisibility(View.VISIBLE);
                WebViewActivity.this.progressBar.setVisibility(View.GONE);
                WebViewActivity.this.webView.setVisibility(View.GONE);
                WebViewActivity.this.errorMessage.setText(R.string.passport_error_network);
            } else {
                WebViewActivity.this.errorView.setVisibility(View.VISIBLE);
                WebViewActivity.this.progressBar.setVisibility(View.GONE);
                WebViewActivity.this.webView.setVisibility(View.GONE);
                WebViewActivity.this.errorMessage.setText(R.string.passport_reg_error_unknown);
                WebViewActivity.this.accountCache.reportError(new Throwable("errorCode=".concat(String.valueOf(errorCode))));
            }
            WebViewActivity.this.hasError = true;
        }

        @Override
        public final void onPageFinished(WebView webView, String url) {
            // The page is revealed only when no error arrived since the last page start or retry;
            // otherwise the panel set by an error callback stays.
            if (!WebViewActivity.this.hasError) {
                WebViewActivity.this.errorView.setVisibility(View.GONE);
                WebViewActivity.this.progressBar.setVisibility(View.GONE);
                WebViewActivity.this.webView.setVisibility(View.VISIBLE);
            }
            super.onPageFinished(webView, url);
        }

        // Every link or redirect is also offered to the WebCase, and the base-class answer is
        // returned unchanged, so the WebView's own loading decision is kept.
        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
            WebViewActivity.this.webCase.handleUrl(WebViewActivity.this, Uri.parse(url));
            return super.shouldOverrideUrlLoading(webView, url);
        }
    };
    /**
     * Taken from DomikComponentProvider in onCreate and passed to most WebCase constructors.
     */
    private AccountRepository authComponent;
    ViewGroup errorView;
    private TextView errorMessage;
    /**
     * True from an error callback until the next onPageStarted or retry; onPageFinished reads it.
     */
    boolean hasError;
    /**
     * Defaults to LIGHT and is replaced from the intent before super.onCreate runs.
     */
    private PassportTheme theme = PassportTheme.LIGHT;
    ProgressBar progressBar;
    /**
     * Chosen once in onCreate from the WebCaseType; it stays null if onCreate exits early.
     */
    private WebCase webCase;
    WebView webView;

    /**
     * Types travel through the intent as ordinals, so the order of the constants is their encoding
     * between createIntent and onCreate. clearCookies is true only for SOCIAL_AUTH, MAIL_OAUTH and
     * BIND_SOCIAL_WEB, whose first load then starts with an empty cookie store.
     */
    public enum WebCaseType {
        WEB_LOGIN(false),
        SOCIAL_AUTH(true),
        MAIL_OAUTH(true),
        NATIVE_SOCIAL_AUTH(false),
        WEB_RESTORE_PASSWORD(false),
        VIEW_PAGE(false),
        WEB_EXTERNAL_ACTION(false),
        BIND_SOCIAL_NATIVE(false),
        BIND_SOCIAL_WEB(true),
        CHANGE_PASSWORD(false);
        
        final boolean clearCookies;

        private WebCaseType(boolean clearCookies) {
            this.clearCookies = clearCookies;
        }
    }

    /**
     * Both enums are stored as ordinals and decoded in onCreate with values()[...]. The case
     * bundle goes unchanged to the WebCase constructor. FLAG_ACTIVITY_NO_ANIMATION pairs with
     * overridePendingTransition(0, 0) in onPause, so the screen neither slides in nor out.
     */
    public static Intent createIntent(Environment environment, Context context, PassportTheme passportTheme, WebCaseType webCaseType, Bundle bundle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("environment", environment);
        intent.putExtra("web-case", webCaseType.ordinal());
        intent.putExtra("web-case-data", bundle);
        intent.putExtra("passport-theme", passportTheme.ordinal());
        return intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }

    /**
     * Reads the parcelable a WebCase stored under "webview-result", such as the CookieAuthRequest
     * from SocialBrokerWebCase; the call returns null when the flow was cancelled without one.
     */
    public static Parcelable getResult(Intent intent) {
        return intent.getParcelableExtra("webview-result");
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    public void onCreate(Bundle bundle) {
        // The theme is read before super.onCreate, so getPassportTheme already returns it if the
        // base class asks while it is being created; a missing extra gives index 0.
        this.theme = PassportTheme.values()[getIntent().getIntExtra("passport-theme", 0)];
        super.onCreate(bundle);
        // This exit happens before any view is bound, so webView stays null, which is why
        // onDestroy checks it.
        if (SystemPropertyUtils.isCarSharing()) {
            Logger2.log(TAG, "isRunningInYaAutoCarsharing() is true, exiting.");
            finish();
            return;
        }
        setContentView(R.layout.passport_activity_web_view);
        this.webView = (WebView) findViewById(R.id.webview);
        this.progressBar = (ProgressBar) findViewById(R.id.progress);
        this.errorView = (ViewGroup) findViewById(R.id.layout_error);
        findViewById(R.id.button_retry).setOnClickListener(RetryClickListener.create(this));
        this.errorMessage = (TextView) findViewById(R.id.text_error_message);
        this.authComponent = DomikComponentProvider.getComponent().getAccountRepository();
        // A missing "web-case" extra yields -1, and values()[-1] throws
        // ArrayIndexOutOfBoundsException.
        WebCaseType webCaseType = WebCaseType.values()[getIntent().getIntExtra("web-case", -1)];
        Bundle bundleExtra = getIntent().getBundleExtra("web-case-data");
        // The environment extra must be present; every WebCase except ViewPageWebCase is built
        // with it.
        Environment environment = BundleHelper.requireNonNull(getIntent().getParcelableExtra("environment"));
        WebCase selectedCase;
        // All ten constants have a case, so default is reached only if a constant is added without
        // one. Every case except WEB_LOGIN needs the case bundle.
        switch (webCaseType) {
            case WEB_RESTORE_PASSWORD:
                selectedCase = new RestorePasswordWebCase(environment, this.authComponent, DimensionUtils.getLocale(this), BundleHelper.requireNonNull(bundleExtra), getPackageName());
                break;
            case WEB_LOGIN:
                selectedCase = new LoginWebCase(environment, this.authComponent, DimensionUtils.getLocale(this));
                break;
            case SOCIAL_AUTH:
                selectedCase = new SocialAuthWebCase(environment, this.authComponent, DimensionUtils.getLocale(this), BundleHelper.requireNonNull(bundleExtra), this);
                break;
            case MAIL_OAUTH:
                selectedCase = new SocialBrokerWebCase(environment, this.authComponent, DimensionUtils.getLocale(this), BundleHelper.requireNonNull(bundleExtra), this);
                break;
            case NATIVE_SOCIAL_AUTH:
                selectedCase = new NativeSocialWebCase(environment, this.authComponent, DimensionUtils.getLocale(this), BundleHelper.requireNonNull(bundleExtra), this);
                break;
            case BIND_SOCIAL_NATIVE:
                selectedCase = new BindSocialNativeWebCase(environment, this.authComponent, DimensionUtils.getLocale(this), BundleHelper.requireNonNull(bundleExtra), this);
                break;
            case BIND_SOCIAL_WEB:
                selectedCase = new BindSocialWebCase(environment, this.authComponent, DimensionUtils.getLocale(this), BundleHelper.requireNonNull(bundleExtra), this);
                break;
            case WEB_EXTERNAL_ACTION:
                selectedCase = new ExternalActionWebCase(environment, this.authComponent, DimensionUtils.getLocale(this), BundleHelper.requireNonNull(bundleExtra));
                break;
            case VIEW_PAGE:
                selectedCase = new ViewPageWebCase(BundleHelper.requireNonNull(bundleExtra));
                break;
            case CHANGE_PASSWORD:
                selectedCase = new UrlWebCase(environment, BundleHelper.requireNonNull(bundleExtra));
                break;
            default:
                throw new IllegalArgumentException("Unsupported WebCaseType");
        }
        this.webCase = selectedCase;
        // The title comes from the chosen case, so webCase must be assigned before this line.
        setTitle(this.webCase.getTitle(getResources()));
        super.displayHomeAsUp(true);
        // The client is installed before either load below, so the very first page start already
        // reaches handleUrl.
        this.webView.setWebViewClient(this.webViewClient);
        WebSettings settings = this.webView.getSettings();
        // JavaScript is enabled while file and content URL access are turned off.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        // SDK_INT > 21 means API 22 and later, the same range the newer cookie-clearing branch
        // below uses.
        if (Build.VERSION.SDK_INT > 21) {
            // Software layer; third-party cookies are allowed so that cross-domain auth pages can
            // set their cookies.
            this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        }
        // Only on first creation: after recreation, cookies are kept and no fresh load is started,
        // because the page comes back through onRestoreInstanceState.
        if (bundle == null) {
            if (webCaseType.clearCookies) {
                // On API 22 and later, cookies are removed with no completion callback and then
                // flushed. Older versions remove persistent and then session cookies between
                // startSync and stopSync, then force a sync.
                if (Build.VERSION.SDK_INT >= 22) {
                    CookieManager.getInstance().removeAllCookies(null);
                    CookieManager.getInstance().flush();
                } else {
                    CookieSyncManager syncManager = CookieSyncManager.createInstance(this);
                    syncManager.startSync();
                    CookieManager instance = CookieManager.getInstance();
                    instance.removeAllCookie();
                    instance.removeSessionCookie();
                    syncManager.stopSync();
                    syncManager.sync();
                }
            }
            String url = this.webCase.getUrl();
            // GET cases load the URL directly; the others POST the bytes from getPostData to it.
            if (this.webCase.isGetRequest()) {
                this.webView.loadUrl(url);
            } else {
                this.webView.postUrl(url, this.webCase.getPostData());
            }
        }
        // The cast holds because the VIEW_PAGE case always builds a ViewPageWebCase, and a page
        // marked non-focusable then takes neither key nor touch focus.
        if (webCaseType == WebCaseType.VIEW_PAGE && !((ViewPageWebCase) this.webCase).focusable) {
            this.webView.setFocusable(false);
            this.webView.setFocusableInTouchMode(false);
        }
    }

    // Retry: hides the error view and reloads the page.
    static void retry(WebViewActivity activity) {
        // Clearing hasError first lets the reload's onPageFinished reveal the page, and the
        // progress bar stays up until then.
        activity.hasError = false;
        activity.errorView.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.webView.setVisibility(View.GONE);
        activity.webView.reload();
    }

    @Override
    public void onActionModeStarted(ActionMode actionMode) {
        super.onActionModeStarted(actionMode);
        // Only when AppUtils.isDeviceProvisioned returns false is the text-selection menu cut down
        // to items whose resource names end in copy or select_all.
        if (!AppUtils.isDeviceProvisioned(this)) {
            Menu menu = actionMode.getMenu();
            int i = 0;
            // The index advances only when an item is kept, because removing one shifts the rest
            // down. With cut, copy, paste, select_all: cut is removed at 0, copy is kept, paste is
            // removed at 1, select_all is kept, and the loop ends at 2.
            while (menu.size() > 0 && i < menu.size()) {
                int itemId = menu.getItem(i).getItemId();
                // An id of 0 has no resource name to test, so that item is dropped.
                if (itemId == 0) {
                    menu.removeItem(itemId);
                } else {
                    String resourceName = null;
                    try {
                        resourceName = getResources().getResourceName(itemId);
                    } catch (Resources.NotFoundException e) {
                    }
                    // A name that cannot be resolved stays null after the caught exception, so
                    // that item is dropped too.
                    if (resourceName == null || (!resourceName.endsWith("copy") && !resourceName.endsWith("select_all"))) {
                        menu.removeItem(itemId);
                    } else {
                        i++;
                    }
                }
            }
        }
    }

    @Override
    public final PassportTheme getPassportTheme() {
        return this.theme;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // The WebView's history is saved into the same bundle that the activity state goes into.
        super.onSaveInstanceState(bundle);
        this.webView.saveState(bundle);
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        // WebView state is restored before the base class runs its own restore.
        this.webView.restoreState(bundle);
        super.onRestoreInstanceState(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The WebView is resumed after the activity and paused before it in onPause, so the two
        // calls mirror each other.
        this.webView.onResume();
    }

    @Override
    public void onPause() {
        this.webView.onPause();
        super.onPause();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        WebView webView = this.webView;
        // webView is null when onCreate finished early, and destroy is called only on a view that
        // was bound.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
