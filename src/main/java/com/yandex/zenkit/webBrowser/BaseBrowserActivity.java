/*
 * Hosts a WebView in an activity whose layout and WebView id come from subclasses, opened by an
 * intent built with createIntent. The intent carries the normalized URL as its data, optional
 * window flags packed into one long, and a choice to pause WebView timers when hidden, and
 * onCreate reads these back. onResume always resumes WebView timers, while onPause pauses them
 * only when that choice was made and the activity is not finishing. onDestroy detaches, disables
 * and destroys the WebView, so webView is usable only between onCreate and onDestroy.
 */
package com.yandex.zenkit.webBrowser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.yandex.common.loaders.UrlUtils;
import com.yandex.common.util.Logger;
import com.yandex.zenkit.utils.ZenResources;

import java.util.HashMap;

public abstract class BaseBrowserActivity extends Activity {

    protected static final Logger log = Logger.create("BrowsingActivity");

    protected WebView webView;
    protected boolean stopTimersOnHide;

    @Override
    protected void attachBaseContext(Context newBase) {
        newBase = ZenResources.unwrapContext(newBase);

        super.attachBaseContext(newBase);

        ZenResources.prepareContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // low 32 bits are flags to add, high 32 bits are flags to clear
        long windowFlags = intent.getLongExtra("android.intent.extra.WINDOW_FLAGS", 0);
        // A missing extra reads as 0, so the window is left untouched.
        if (windowFlags != 0) {
            Window window = getWindow();
            // The int cast keeps only the low 32 bits (the add mask), and the unsigned shift on
            // the next line brings the high 32 bits down as the clear mask.
            window.addFlags((int) windowFlags);
            window.clearFlags((int) (windowFlags >>> 32));
        }

        this.stopTimersOnHide = intent.getBooleanExtra("android.intent.extra.STOP_TIMERS_ON_HIDE", false);

        // This must run before setContentView, since Android rejects window features requested
        // after content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(getLayoutId());

        webView = (WebView) this.findViewById(getWebViewId());
    }

    @Override
    protected void onDestroy() {
        ((ViewGroup) webView.getParent()).removeView(webView);
        // The WebView is detached, disabled and cleared before destroy(), and the field is nulled
        // so this activity keeps no reference to it afterwards.
        webView.setVisibility(View.GONE);
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.loadUrl("about:blank");

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(false);
        settings.setDomStorageEnabled(false);
        settings.setGeolocationEnabled(false);
        settings.setPluginState(WebSettings.PluginState.OFF);
        settings.setSaveFormData(false);
        settings.setSavePassword(false);

        webView.stopLoading();
        webView.removeAllViews();
        webView.destroyDrawingCache();
        webView.clearCache(false);
        webView.clearHistory();
        webView.freeMemory();
        webView.destroy();
        webView = null;

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        log.debug("resume WebView timers");
        // WebView timers are shared by every WebView in the process, so they are resumed here
        // unconditionally, whatever paused them.
        webView.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A finishing activity gets no later onResume, so pausing here would leave timers paused
        // for the whole process.
        if (!isFinishing() && stopTimersOnHide) {
            log.debug("pause WebView timers");
            webView.pauseTimers();
        }
    }

    protected static Intent createIntent(final Context context,
            final String url,
            final int addWindowFlags,
            final int clearWindowFlags,
            final boolean stopTimersOnHide,
            final Class<?> activityClass) {

        Uri uri = Uri.parse(UrlUtils.normalize(url));
        // The 0xFFFFFFFFL mask stops sign extension: an add mask of 0x80000000 would otherwise
        // fill the high word with ones and turn into a clear-everything mask.
        long windowFlags = (((long) clearWindowFlags) << 32) | (addWindowFlags & 0xFFFFFFFFL);

        Intent intent = new Intent(Intent.ACTION_VIEW, uri, context, activityClass);
        intent.putExtra("android.intent.extra.STOP_TIMERS_ON_HIDE", stopTimersOnHide);

        // A zero value is left out, which onCreate treats the same as no flags.
        if (windowFlags != 0) {
            intent.putExtra("android.intent.extra.WINDOW_FLAGS", windowFlags);
        }

        // Starting an activity from a context that is not an Activity requires a new task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    protected static String getUrl(final Intent intent) {
        return intent.getDataString();
    }

    protected static HashMap<String, String> getHeaders(final Intent intent) {
        // Unchecked cast. It returns null when the intent has no such extra.
        return (HashMap<String, String>) intent.getSerializableExtra("EXTRA_ZEN_HEADERS");
    }

    /**
     * Layout inflated by onCreate. It must contain a WebView with the id from getWebViewId.
     */
    protected abstract int getLayoutId();

    protected abstract int getWebViewId();
}
