/*
 * Shows one of several child screens, chosen by a TopViewMode: the feed, a welcome screen with
 * offline, waiting and error variants, a web page for onboarding or browsing, or a native
 * onboarding view. The shared FeedController drives most mode changes: its state callback runs
 * setModeFromFeedController, which turns feed state, seen data and personalization into a mode.
 * Click listeners, the controller's web viewer, page JavaScript callbacks and goBack also call
 * setMode. setMode first tears down the view of the old mode and records the new mode, then builds
 * the new view; this is why each add method throws if its view already exists. Insets, logos and
 * feed view parameters are kept in fields so that views created later pick them up.
 */
package com.yandex.zenkit.feed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.CallSuper;
import android.support.annotation.MainThread;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.common.loaders.UrlUtils;
import com.yandex.common.util.LifecycleLogger;
import com.yandex.common.util.Logger;
import com.yandex.common.util.TextUtils;
import com.yandex.common.util.UniNotifier;
import com.yandex.zenkit.R;
import com.yandex.zenkit.ZenFeedListener;
import com.yandex.zenkit.ZenTeasers;
import com.yandex.zenkit.ZenTeasersListener;
import com.yandex.zenkit.auth.AuthListener;
import com.yandex.zenkit.auth.IZenAuth;
import com.yandex.zenkit.auth.ZenAuth;
import com.yandex.zenkit.config.IZenThemeListener;
import com.yandex.zenkit.config.ZenConfigFacade;
import com.yandex.zenkit.config.ZenTheme;
import com.yandex.zenkit.utils.MetricaUtils;
import com.yandex.zenkit.utils.ZenResources;
import com.yandex.zenkit.utils.ZenUtils;

import java.util.HashMap;

public class ZenTopView extends FrameLayout {
    private static final Logger logger = FeedController.log;

    private static final LifecycleLogger lifecycleLogger = LifecycleLogger.create("ZenTopView");

    /**
     * Bound to the looper of the thread that builds the view. Web client errors and JavaScript
     * callbacks are posted through it, and onDetachedFromWindow drops anything still pending.
     */
    private final Handler handler = new Handler();

    /**
     * Starts as NONE, which has no teardown step in setMode, so the first real mode change only
     * builds a view.
     */
    protected TopViewMode mode = TopViewMode.NONE;
    /**
     * Set when web onboarding finishes while a new feed load is still running;
     * setModeFromFeedController switches to FEED once the state is no longer LOADING_NEW.
     */
    private boolean pendingFeedMode = false;

    /**
     * Set by the start and login clicks. Once true, a WELCOME feed state that carries welcome data
     * goes to onboarding instead of showing the welcome screen again.
     */
    private boolean onboardingStarted = false;

    /**
     * Reported by page JavaScript, reset to false on each successful web load, and passed to
     * onBrowsingFinished when BROWSING is left.
     */
    private boolean hasPageChanges = false;

    /**
     * Flips to true once, on the first show or resume. Together with welcomeShown it makes the
     * welcome-opened event fire at most once: whichever of markDisplayed and setMode reports it
     * first sets welcomeShown.
     */
    private boolean displayed = false;
    private boolean welcomeShown = false;
    /**
     * Listeners get onFeedRefresh on entering any welcome-type mode, and onFeedEnd after a
     * successful web load or on entering native onboarding.
     */
    private UniNotifier<ZenFeedListener> listeners = new UniNotifier<>();

    protected FeedController feedController;

    protected FeedView feedView;

    protected OnboardingView onboardingView;

    /**
     * Holds explicit insets, extra insets, pull progress (-1 means unset) and the overscroll flag.
     * updateFeedView and addNativeOnboardingView apply them whenever those views exist.
     */
    protected final ZenFeedViewParams feedViewParams = new ZenFeedViewParams();

    /**
     * Last insets passed to fitSystemWindows; used as the fallback when no explicit insets are
     * set.
     */
    private Rect insets;
    private Drawable headerLogo;
    private Drawable welcomeLogo;
    private View customHeader;

    private WelcomeView welcomeView;

    private WebView onboardingWebView;

    private Feed.Welcome welcome;
    private Feed.Onboarding onboarding;

    private IZenThemeListener themeListener = new IZenThemeListener() {};

    private AuthListener authListener = new AuthListener() {};

    /**
     * Registered with the controller on attach and removed on detach.
     */
    private IFeedLifecycleCallback lifecycleCallback = new IFeedLifecycleCallback() {
        @Override
        public void onCreate() {}

        @Override
        public void onPause() {
            // The pause time is captured once, so the pre-draw listener below measures from the
            // moment of pausing.
            final long startTime = SystemClock.elapsedRealtime();

            // Skip drawing for a short moment after pausing
            ViewTreeObserver observer = getViewTreeObserver();
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    boolean proceed;
                    // Drawing is refused until 100 ms have passed. For example, a pre-draw at 40
                    // ms returns false, and a pre-draw at 120 ms removes this listener and lets
                    // the frame draw. The listener stays attached until a pre-draw happens after
                    // that limit.
                    if (SystemClock.elapsedRealtime() - startTime > 100) {
                        getViewTreeObserver().removeOnPreDrawListener(this);
                        proceed = true;
                    } else {
                        logger.debug("Blocking draw on pause");
                        proceed = false;
                    }

                    return proceed;
                }
            });
        }

        @Override
        public void onShow() {
            markDisplayed();
        }

        @Override
        public void onHide() {}

        @Override
        public void onResume() {
            markDisplayed();
            // Metrics sessions are tied to the activity hosting this view: started on resume and
            // paused on stop.
            MetricaUtils.startSession(ZenResources.findActivityForView(ZenTopView.this));
        }

        @Override
        public void onStop() {
            MetricaUtils.pauseSession(ZenResources.findActivityForView(ZenTopView.this));
        }
    };

    private final View.OnClickListener startClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MetricaUtils.reportWelcomeStart();

            // Marked before switching so that later WELCOME states from the controller skip the
            // welcome screen. The branch below goes to native onboarding when the onboarding has
            // no link, to web onboarding when it has one, and to the feed when there is no
            // onboarding.
            onboardingStarted = true;
            if (isNativeOnboarding(onboarding)) {
                setMode(TopViewMode.NATIVEONBOARDING);
            } else if (isWebOnboarding(onboarding)) {
                setMode(TopViewMode.WEBVIEWONBOARDING);
            } else {
                setMode(TopViewMode.FEED);
            }
        }
    };

    private final View.OnClickListener eulaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MetricaUtils.reportWelcomeEula();
            // With no welcome data, an empty URL is passed on.
            String url = welcome != null ? welcome.eulaUrl : "";
            UrlUtils.openUrl(getContext(), url);
        }
    };

    private final View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Context ctx = ZenResources.findActivityForView(v);
            // Nothing happens, including the metric, when the view has no hosting activity.
            if (ctx != null) {
                MetricaUtils.reportWelcomeLogin();

                onboardingStarted = true;

                final IZenAuth auth = ZenAuth.getImpl();
                auth.login(ctx);
            }
        }
    };

    private final View.OnClickListener settingsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            Context context = ZenResources.findActivityForView(v);
            // Without an activity, the intent starts from the view's own context, which needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context == null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context = getContext();
            }
            context.startActivity(intent);
        }
    };

    private final View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            feedController.loadNew();
        }
    };

    private final FeedController.NetListener netListener = new FeedController.NetListener() {
        @Override
        public void onNetworkChanged(boolean online) {
            logger.debug("(ZenTopView) network state changed :: %b", online);

            // Only a web page that is already showing is reloaded on reconnect. stopLoading
            // cancels any failed or partial load before the onboarding link is requested again.
            if (mode == TopViewMode.WEBVIEWONBOARDING || mode == TopViewMode.BROWSING) {
                if (online && onboardingWebView != null && onboarding != null) {
                    onboardingWebView.stopLoading();
                    onboardingWebView.loadUrl(onboarding.link);
                }
            }
        }
    };

    private final FeedController.Listener feedListener = new FeedController.Listener() {
        @Override
        public void onStateChanged(FeedController feed) {
            setModeFromFeedController(feed);
        }
    };

    /**
     * The controller asks for a URL to be shown. The URL is wrapped in a fresh Onboarding that
     * replaces the current one, and BROWSING is entered only if that onboarding counts as having a
     * link; otherwise the view goes to the feed.
     */
    private final FeedController.WebViewer webViewer = new FeedController.WebViewer() {
        @Override
        public void loadUrl(String url) {
            onboarding = new Feed.Onboarding();
            onboarding.link = url;
            if (isWebOnboarding(onboarding)) {
                setMode(TopViewMode.BROWSING);
            } else {
                setMode(TopViewMode.FEED);
            }
        }
    };

    public ZenTopView(Context context) {
        this(context, null, 0);
    }

    public ZenTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZenTopView(Context context, AttributeSet attrs, int defStyle) {
        // The context is unwrapped before the superclass stores it, so getContext and the theme
        // changes in init act on the unwrapped context.
        super(ZenResources.unwrapContext(context), attrs, defStyle);
        init();
    }

    /**
     * These two tests are exact complements for a non-null onboarding; a null onboarding fails
     * both.
     */
    private static boolean isNativeOnboarding(Feed.Onboarding onboarding) {
        return onboarding != null && onboarding.hasNoLink();
    }

    private static boolean isWebOnboarding(Feed.Onboarding onboarding) {
        return onboarding != null && !onboarding.hasNoLink();
    }

    /**
     * Order matters: theme styles are applied before any child view is inflated, and the mode is
     * set from the controller's current state at once, so the first screen matches the feed
     * without waiting for a state change.
     */
    private void init() {
        lifecycleLogger.debug("init : " + toString());

        ZenConfigFacade.addThemeListener(themeListener);

        Context context = getContext();
        ZenResources.isLayoutEnabled(context);

        Resources.Theme theme = context.getTheme();
        // Both styles are applied with force set, and the feed mode style is applied last, so its
        // attributes win where the two overlap.
        theme.applyStyle(ZenConfigFacade.getTheme().styleResId, true);
        theme.applyStyle(ZenConfigFacade.getFeedMode().getStyleRes(), true);

        feedController = FeedController.getInstance();
        feedController.addListener(feedListener);
        setModeFromFeedController(feedController);

        ZenAuth.getImpl().addAuthListener(authListener);

    }

    private void setTheme(ZenTheme theme) {
        getContext().getTheme().applyStyle(theme.styleResId, true);

        // Switching to NONE and back removes the current child view and inflates a new one under
        // the new style. Leaving FEED this way also unbinds the feed view, and leaving BROWSING
        // reports onBrowsingFinished.
        TopViewMode prevMode = mode;
        setMode(TopViewMode.NONE);
        setMode(prevMode);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        logger.debug("fitsystemWindows");

        if (insets != null) {
            logger.debug(insets.toString());
        }

        this.insets = insets;
        if (feedView != null) {
            // The reference comparison holds only when setInsets has not supplied insets, because
            // getInsets then returns this field; explicit insets are not overwritten by system
            // ones.
            if (getInsets() == this.insets) {
                feedView.setInsets(this.insets);
            }
        }

        return super.fitSystemWindows(insets);
    }

    /**
     * The same drawable is used for both the feed header and the welcome screen.
     */
    public void setCustomLogo(Drawable logo) {
        setHeaderLogo(logo);
        setWelcomeLogo(logo);
    }

    public void setWelcomeLogo(Drawable logo) {
        // Stored so a welcome view created later gets it in addWelcomeView; an existing view is
        // updated now.
        welcomeLogo = logo;
        if (welcomeView != null) {
            welcomeView.setCustomLogo(logo);
        }
    }

    public void setCustomHeader(View header) {
        // Stored for addFeedView; passed on now only if a feed view exists.
        customHeader = header;
        if (feedView != null) {
            feedView.setCustomHeader(header);
        }
    }

    public void setInsets(Rect insets) {
        // Explicit insets take precedence over system insets in getInsets; updateFeedView applies
        // them at once if a feed view exists.
        feedViewParams.insets = insets;
        updateFeedView();
    }

    protected void setFeedExtraInsets(Rect insets) {
        feedViewParams.feedExtraInsets = insets;
        updateFeedView();
    }

    public void setHeaderLogo(Drawable logo) {
        headerLogo = logo;
        if (feedView != null) {
            feedView.setCustomLogo(logo);
        }
    }

    @Deprecated
    public ZenTeasers addTeasersListener(ZenTeasersListener listener) {
        return feedController.addTeasersListener(listener);
    }

    @Deprecated
    public void removeTeasersListener(ZenTeasersListener listener) {
        feedController.removeTeasersListener(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The controller holds this view only while it is attached; onDetachedFromWindow clears it
        // with setView(null).
        feedController.setView(this);
        feedController.addNetListener(netListener);
        feedController.addWebViewer(webViewer);
        feedController.addLifecycleCallback(lifecycleCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending posts are dropped first, so no JavaScript callback or error-driven goBack runs
        // against a detached view.
        handler.removeCallbacksAndMessages(null);

        feedController.removeLifecycleCallback(lifecycleCallback);
        feedController.removeWebViewer(webViewer);
        feedController.removeNetListener(netListener);
        feedController.setView(null);

        ZenAuth.getImpl().removeAuthListener(authListener);

        ZenConfigFacade.removeThemeListener(themeListener);
        super.onDetachedFromWindow();
    }

    @Deprecated
    @CallSuper
    public void pause() {
        lifecycleLogger.debug("pause : " + toString());
        feedController.pause();
    }

    @Deprecated
    @CallSuper
    public void resume() {
        lifecycleLogger.debug("resume : " + toString());
        feedController.resume();
    }

    @CallSuper
    public void show() {
        lifecycleLogger.debug("show : " + toString());
        feedController.show();
    }

    @CallSuper
    public void hide() {
        lifecycleLogger.debug("hide : " + toString());
        feedController.hide();
    }

    /**
     * Returns true when the back press was handled here. Web or native onboarding goes back to the
     * welcome screen only if welcome data is still held, browsing goes back to the feed, and every
     * other case returns false for the caller to handle.
     */
    public boolean goBack() {
        boolean handled = true;
        if (mode == TopViewMode.WEBVIEWONBOARDING && welcome != null) {
            setMode(TopViewMode.WELCOME);
        } else if (mode == TopViewMode.NATIVEONBOARDING && welcome != null) {
            setMode(TopViewMode.WELCOME);
        } else if (mode == TopViewMode.BROWSING) {
            setMode(TopViewMode.FEED);
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Does nothing when the mode is unchanged. Otherwise the first switch tears down by the old
     * mode, and the second switch builds by the new one; mode is assigned between them because the
     * build steps read it.
     */
    protected void setMode(TopViewMode newMode) {
        logger.debug("(%s) set topView mode %s -> %s", toString(), mode, newMode);
        if (newMode != mode) {
            switch (mode) {
                case FEED:
                    // Going from the feed to browsing only hides the feed view, so returning to
                    // FEED shows the same view with its state kept. Any other exit from FEED
                    // unbinds and removes it.
                    if (newMode == TopViewMode.BROWSING) {
                        hideFeedView();
                    } else {
                        removeFeedView();
                        break;
                    }
                    break;

                case WELCOME:
                case WAITING:
                case OFFLINE:
                case ERROR: {
                    removeWelcomeView();
                    break;
                }

                case BROWSING:
                case WEBVIEWONBOARDING:
                    removeOnboardingWebView();
                    // mode still holds the old value here, so only leaving BROWSING reports
                    // whether the page changed anything.
                    if (mode == TopViewMode.BROWSING && feedController != null) {
                        feedController.onBrowsingFinished(hasPageChanges);
                    }
                    break;

                case NATIVEONBOARDING:
                    removeNativeOnboardingView();
                    break;

                default:
                    break;
            }

            mode = newMode;

            switch (mode) {
                case FEED: {
                    // Welcome data is cleared on entering the feed; it is read again only when the
                    // controller next reports the WELCOME state.
                    welcome = null;
                    if (feedView != null) {
                        showFeedView();
                    } else {
                        addFeedView();
                    }
                    break;
                }

                case WELCOME:
                case WAITING:
                case OFFLINE:
                case ERROR: {
                    // addWelcomeView reads mode to pick which footer is visible, so the same
                    // layout serves WELCOME, WAITING, OFFLINE and ERROR.
                    addWelcomeView();
                    if (listeners.hasListeners()) {
                        for (ZenFeedListener listener : listeners) {
                            listener.onFeedRefresh();
                        }
                    }
                    // The event is sent only once the view has been displayed; markDisplayed
                    // covers the case where the welcome screen was set up before that.
                    if (mode == TopViewMode.WELCOME && displayed && !welcomeShown) {
                        welcomeShown = true;
                        MetricaUtils.reportWelcomeOpened();
                    }
                    break;
                }

                case BROWSING:
                case WEBVIEWONBOARDING: {
                    HashMap<String, String> headers = ZenUtils.getDefaultHeaders(getContext());
                    ZenUtils.addAuthHeader(getContext(), headers);

                    // Needs onboarding to be non-null. The paths into these modes check it with
                    // isWebOnboarding, or, in the web viewer, create it just before. Browsing
                    // pages get the interface whose page-complete call goes back, and onboarding
                    // pages get the one that loads the feed.
                    final boolean loaded = loadOnboardingUrl(onboarding.link, headers, mode == TopViewMode.BROWSING ? new BrowsingJSInterface() : new OnboardJSInterface());
                    if (loaded) {
                        if (listeners.hasListeners()) {
                            for (ZenFeedListener listener : listeners) {
                                listener.onFeedEnd();
                            }
                        }
                        hasPageChanges = false;
                    } else {
                        // On failure the recursive call leaves the web mode: the teardown removes
                        // any partly built web view and, for BROWSING, reports
                        // onBrowsingFinished(false). The feed view is then shown again, or created
                        // if there is none.
                        setMode(TopViewMode.FEED);
                    }
                    break;
                }

                case NATIVEONBOARDING: {
                    MetricaUtils.reportOnboardingOpened();
                    addNativeOnboardingView();
                    if (listeners.hasListeners()) {
                        for (ZenFeedListener listener : listeners) {
                            listener.onFeedEnd();
                        }
                    }
                    if (feedController != null) {
                        // The onboarding view is bound first, so refreshed onboarding data has a
                        // view to reach.
                        feedController.refreshOnboarding();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    }

    protected TopViewMode getMode() {
        return mode;
    }

    private boolean shouldShowLogin() {
        IZenAuth auth = ZenAuth.getImpl();
        // The login link is shown only when the auth implementation reports isAuthorized true and
        // checkLogin false.
        return auth.isAuthorized() && !auth.checkLogin(getContext());
    }

    private boolean isEulaVisible() {
        // The EULA link needs welcome data with both a non-empty text and a non-empty URL.
        return welcome != null && !TextUtils.isEmpty(welcome.eulaText) && !TextUtils.isEmpty(welcome.eulaUrl);
    }

    protected void addFeedView() {
        if (feedView != null) {
            // setMode removes the old feed view before adding one, except when a hidden feed view
            // from browsing is shown again instead.
            throw new IllegalStateException("Feed view already exists");
        }

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without attaching so that addView can add it with match-parent params.
        feedView = (FeedView) inflater.inflate(R.layout.yandex_zen_feed, this, false);
        addView(feedView, createMatchParams());
        feedView.setVisibility(VISIBLE);
        // The controller is bound before updateFeedView applies insets and overscroll settings.
        feedView.bindController(feedController);

        updateFeedView();

        if (headerLogo != null) {
            feedView.setCustomLogo(headerLogo);
        }
        if (feedView != null) {
            feedView.setCustomHeader(customHeader);
        }
    }

    protected void updateFeedView() {
        if (feedView != null) {
            feedView.setInsets(getInsets());
            feedView.setFeedExtraInsets(getFeedExtraInsets());
            // A pull progress of -1 means none was set, so the feed view's own value is left
            // alone.
            if (feedViewParams.pullProgress != -1) {
                feedView.setOverscrollProgress(feedViewParams.pullProgress);
            }
            if (feedViewParams.overscrollDisabled) {
                feedView.disableOverscroll();
            } else {
                feedView.enableOverscroll();
            }
        }
    }

    private void removeFeedView() {
        if (feedView != null) {
            feedView.unbindController();
            removeView(feedView);
            feedView = null;
        }
    }

    private void showFeedView() {
        if (feedView != null) {
            feedView.setVisibility(View.VISIBLE);
        }
    }

    private void hideFeedView() {
        if (feedView != null) {
            feedView.setVisibility(View.GONE);
        }
    }

    private Rect getInsets() {
        // Explicit insets from setInsets win; otherwise the last system insets are used.
        return feedViewParams != null && feedViewParams.insets != null ? feedViewParams.insets : insets;
    }

    private Rect getFeedExtraInsets() {
        // feedViewParams is set at construction, so this returns the explicit extra insets, which
        // may be null; unlike getInsets, it does not fall back to system insets.
        return feedViewParams == null ? insets : feedViewParams.feedExtraInsets;
    }

    private void addWelcomeView() {
        if (welcomeView != null) {
            throw new IllegalStateException("Welcome view already exists");
        }

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        welcomeView = (WelcomeView) inflater.inflate(R.layout.yandex_zen_welcome, this, false);
        addView(welcomeView, createMatchParams());
        welcomeView.setVisibility(VISIBLE);

        final TextView mainView = (TextView) welcomeView.findViewById(R.id.welcome_main);
        final TextView secondView = (TextView) welcomeView.findViewById(R.id.welcome_second);
        final TextView offlineView = (TextView) welcomeView.findViewById(R.id.welcome_offline);
        final TextView errorView = (TextView) welcomeView.findViewById(R.id.welcome_error);
        final TextView startView = (TextView) welcomeView.findViewById(R.id.welcome_start);
        final TextView loginView = (TextView) welcomeView.findViewById(R.id.welcome_login);
        final TextView eulaView = (TextView) welcomeView.findViewById(R.id.welcome_eula);

        startView.setOnClickListener(startClickListener);
        offlineView.setOnClickListener(settingsClickListener);
        errorView.setOnClickListener(retryClickListener);
        loginView.setOnClickListener(loginClickListener);
        // INVISIBLE rather than GONE keeps the space of the hidden link in the layout.
        loginView.setVisibility(shouldShowLogin() ? VISIBLE : INVISIBLE);
        eulaView.setOnClickListener(eulaClickListener);
        eulaView.setVisibility(isEulaVisible() ? VISIBLE : INVISIBLE);

        // Without welcome data, the texts from the layout stay in place.
        if (welcome != null) {
            mainView.setText(welcome.mainText);
            secondView.setText(welcome.secondText);
            eulaView.setText(Html.fromHtml(welcome.eulaText));
            startView.setText(welcome.buttonText);
        }

        // A main text longer than 40 characters is taken to wrap and is shrunk to 80 percent. For
        // example, 52 characters at 60 px become 48 px, while 40 characters stay at 60 px.
        final int mainLen = TextUtils.lengthOf(mainView.getText());
        final boolean likelyTwoLines = mainLen > 40;
        final float scale = likelyTwoLines ? 0.8f : 1.0f;
        mainView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainView.getTextSize() * scale);

        final View welcomeFooterActive = findViewById(R.id.welcome_footer_active);
        final View welcomeFooterOffline = findViewById(R.id.welcome_footer_offline);
        final View welcomeFooterWaiting = findViewById(R.id.welcome_footer_waiting);
        final View welcomeFooterError = findViewById(R.id.welcome_footer_error);

        // Exactly one footer is visible, the one matching the current mode.
        welcomeFooterActive.setVisibility(mode == TopViewMode.WELCOME ? VISIBLE : GONE);
        welcomeFooterOffline.setVisibility(mode == TopViewMode.OFFLINE ? VISIBLE : GONE);
        welcomeFooterWaiting.setVisibility(mode == TopViewMode.WAITING ? VISIBLE : GONE);
        welcomeFooterError.setVisibility(mode == TopViewMode.ERROR ? VISIBLE : GONE);

        // A configuration error shows the controller's own message; every other state uses the
        // default error string.
        if (feedController.getState() == FeedState.ERROR_CONFIG) {
            errorView.setText(feedController.getErrorMessage());
        } else {
            errorView.setText(R.string.zeninit_header_error);
        }

        if (welcomeLogo != null) {
            welcomeView.setCustomLogo(welcomeLogo);
        }
    }

    private void removeWelcomeView() {
        if (welcomeView != null) {
            removeView(welcomeView);
            welcomeView = null;
        }
    }

    private void addOnboardingWebView(ZenJavaScriptInterface jsInterface) {
        if (onboardingWebView != null) {
            throw new IllegalStateException("Onboarding view already exists");
        }

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.yandex_zen_onboarding, this, false);

        onboardingWebView = (WebView) v.findViewById(R.id.zen_web_view);
        addView(v, createMatchParams());

        // The insets are applied as top and bottom padding on the container that holds the
        // WebView, not on the WebView itself.
        Rect insets = getInsets();
        if (insets != null) {
            v.setPadding(0, insets.top, 0, insets.bottom);
        }
        v.setVisibility(VISIBLE);

        onboardingWebView.setVerticalScrollBarEnabled(false);
        onboardingWebView.setHorizontalScrollBarEnabled(false);
        // A transparent background lets whatever is behind the page show through. The JavaScript
        // object is exposed to pages under the name ZENKIT.
        onboardingWebView.setBackgroundColor(0x00000000);
        onboardingWebView.setWebViewClient(new MyWebViewClient());
        onboardingWebView.addJavascriptInterface(jsInterface, "ZENKIT");

        WebSettings webSettings = onboardingWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMinimumFontSize(2);
        // A fixed 100 percent text zoom keeps the system font scale from resizing the page.
        webSettings.setTextZoom(100);
    }

    private void removeOnboardingWebView() {
        if (onboardingWebView != null) {
            // The WebView is removed through its inflated parent container, and the interface and
            // client are detached before destroy.
            View v = (View) onboardingWebView.getParent();
            removeView(v);
            onboardingWebView.removeJavascriptInterface("ZENKIT");
            onboardingWebView.setWebViewClient(null);
            onboardingWebView.destroy();
            onboardingWebView = null;
        }
    }

    /**
     * Any exception from inflating, including the already-exists check, or from starting the load
     * is logged and reported as false, and setMode then falls back to the feed.
     */
    protected boolean loadOnboardingUrl(final String url, final HashMap<String, String> headers, ZenJavaScriptInterface jsInterface) {
        boolean result = false;
        try {
            addOnboardingWebView(jsInterface);
            onboardingWebView.loadUrl(url, headers);
            result = true;

        } catch (Exception e) {
            logger.logError("Inflating webview", e);
        }

        return result;
    }

    protected void addNativeOnboardingView() {
        if (onboardingView != null) {
            throw new IllegalStateException("Native onboarding view already exists");
        }

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        onboardingView = (OnboardingView) inflater.inflate(R.layout.yandex_zen_onboarding_view, this, false);

        // Pull progress is passed on before the view is added and bound; -1 means unset.
        if (feedViewParams.pullProgress != -1) {
            onboardingView.setPullProgress(feedViewParams.pullProgress);
        }

        addView(onboardingView, createMatchParams());
        // Binding uses the onboarding held at this moment, set by setModeFromFeedController.
        onboardingView.bind(feedController, onboarding);
    }

    private void removeNativeOnboardingView() {
        if (onboardingView != null) {
            removeView(onboardingView);
            onboardingView = null;
        }
    }

    /**
     * The body runs once per view. If a welcome-type screen is already up at first display, the
     * welcome-opened event is sent here.
     */
    private void markDisplayed() {
        if (!displayed) {
            displayed = true;

            MetricaUtils.reportZenOpened();

            switch (mode) {
                case WELCOME:
                case WAITING:
                case OFFLINE:
                case ERROR: {
                    MetricaUtils.reportWelcomeOpened();
                    welcomeShown = true;
                    break;
                }
            }
        }
    }

    /**
     * Checks are made in order. Native onboarding is left as soon as the state is not WELCOME. A
     * WELCOME state refreshes the welcome and onboarding data and picks a screen. A pending feed
     * switch is honored once loading ends. Otherwise waiting screens apply only with no seen data
     * and personalization on; for example, NONET_NEW gives OFFLINE when personalized and FEED when
     * not.
     */
    void setModeFromFeedController(FeedController feed) {
        FeedState state = feed.getState();

        boolean hasFeed = feed.isSeenData();
        boolean shouldShowWait = ZenConfigFacade.isPersonalized();

        if (state != FeedState.WELCOME && mode == TopViewMode.NATIVEONBOARDING) {
            setMode(TopViewMode.FEED);
        } else {
            if (state == FeedState.WELCOME) {
                welcome = feed.getWelcome();
                onboarding = feed.getOnboardingInfo();
                // The welcome screen comes first unless onboarding was already started. With
                // neither welcome data nor onboarding, WELCOME is still shown, using the layout's
                // default texts.
                if (welcome != null && !onboardingStarted) {
                    setMode(TopViewMode.WELCOME);
                } else if (isNativeOnboarding(onboarding)) {
                    setMode(TopViewMode.NATIVEONBOARDING);
                } else if (isWebOnboarding(onboarding)) {
                    setMode(TopViewMode.WEBVIEWONBOARDING);
                } else {
                    setMode(TopViewMode.WELCOME);
                }
            } else if (state != FeedState.LOADING_NEW && pendingFeedMode) {
                pendingFeedMode = false;
                setMode(TopViewMode.FEED);
            } else {
                if (!hasFeed && shouldShowWait && state == FeedState.NONET_NEW) {
                    setMode(TopViewMode.OFFLINE);
                } else if (!hasFeed && shouldShowWait && (state == FeedState.ERROR_NEW || state == FeedState.ERROR_CONFIG)) {
                    setMode(TopViewMode.ERROR);
                } else if (!hasFeed && shouldShowWait && (state == FeedState.LOADING_NEW || state == FeedState.LOADING_CACHE)) {
                    setMode(TopViewMode.WAITING);
                } else if (hasFeed && (mode == TopViewMode.WAITING
                        || mode == TopViewMode.OFFLINE
                        || mode == TopViewMode.ERROR
                        || mode == TopViewMode.NONE)) {
                    setMode(TopViewMode.FEED);
                } else {
                    setMode(TopViewMode.FEED);
                }
            }
        }
    }

    private static ViewGroup.LayoutParams createMatchParams() {
        return new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            logger.debug("(ZenTopView) web client receive error");

            // goBack destroys the WebView, so it is posted to run after this callback returns. Web
            // onboarding goes back to welcome only if welcome data exists, and browsing goes to
            // the feed.
            handler.post(new Runnable() {
                public void run() {
                    goBack();
                }
            });
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Reported on every finished page load while in web onboarding, so reloads count
            // again.
            if (mode == TopViewMode.WEBVIEWONBOARDING) {
                MetricaUtils.reportOnboardingOpened();
            }
        }
    }

    /**
     * Methods marked with JavascriptInterface are called on a WebView background thread, so each
     * one posts its work to the handler, and the handle methods then run on the view's thread.
     */
    private class MyJSInterface implements ZenJavaScriptInterface {

        @JavascriptInterface
        public void onPageStatusChanged(final boolean hasPageChanges) {
            handler.post(new Runnable() {
                public void run() {
                    handlePageStatus(hasPageChanges);
                }
            });
        }

        @JavascriptInterface
        public void onPageComplete() {
            handler.post(new Runnable() {
                public void run() {
                    handlePageComplete();
                }
            });
        }

        @JavascriptInterface
        public void onSourceClicked(final String tag, final boolean selected) {
            handler.post(new Runnable() {
                public void run() {
                    handleSourceClicked(tag, selected);
                }
            });
        }

        @MainThread
        void handlePageStatus(boolean hasPageChanges) {
            logger.debug("(ZenTopView) JS page status");

            ZenTopView.this.hasPageChanges = hasPageChanges;
        }

        @MainThread
        void handleSourceClicked(String tag, boolean selected) {
            logger.debug("(ZenTopView) JS source clicked");

            // Passes the page's source selection to the controller; the tag is passed along
            // without checks.
            feedController.onIceboardSourceSelected(tag, selected);
        }

        @MainThread
        void handlePageComplete() {
        }
    }

    private class BrowsingJSInterface extends MyJSInterface {

        @MainThread
        @Override
        void handlePageComplete() {
            logger.debug("(ZenTopView) JS finish browsing");

            // Finishing a browsing page goes back to the feed; leaving BROWSING then reports the
            // page-change flag.
            goBack();
        }
    }

    private class OnboardJSInterface extends MyJSInterface {

        @MainThread
        @Override
        void handlePageComplete() {
            logger.debug("(ZenTopView) JS finish onboarding");

            MetricaUtils.reportOnboardingClicked();
            // After loadNew, if the state is LOADING_NEW the feed switch waits for the next state
            // change through pendingFeedMode; if loading is already over, for example after a
            // cache hit, the switch happens now.
            feedController.loadNew();
            if (feedController.getState() == FeedState.LOADING_NEW) {
                pendingFeedMode = true;
            } else {
                setMode(TopViewMode.FEED);
            }
        }
    }
}
