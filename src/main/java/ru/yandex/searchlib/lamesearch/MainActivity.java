/*
 * Runs a search screen in which edits to a query field start a throttled search through a
 * MainSearchManager. Each provider's results are drawn by its own PreviewAdapter into a separate
 * list, while suggestion results go to an instant-suggest view instead. Picking a result, tapping
 * a fact, or submitting typed or recognized voice text all end in openItem, which may store
 * history, hides the keyboard and starts the item's intent. The first onResume and each
 * onNewIntent inspect the launch intent to decide on startup, a prefilled trend query, voice
 * search or a promo. Voice search is gated by runtime permissions whose rationale and request
 * state is tracked through listener callbacks for request code 128.
 */
package ru.yandex.searchlib.lamesearch;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.LaunchIntentBuilder;
import ru.yandex.searchlib.LaunchIntentHandler;
import ru.yandex.searchlib.PreferencesManager;
import ru.yandex.searchlib.R;
import ru.yandex.searchlib.SearchLibInternal;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.items.BaseSearchItem;
import ru.yandex.searchlib.items.SuggestSearchItem;
import ru.yandex.searchlib.items.TempSuggestItem;
import ru.yandex.searchlib.notification.NotificationPreferencesWrapper;
import ru.yandex.searchlib.notification.NotificationStarterHelper;
import ru.yandex.searchlib.promo.ActivityPromoLauncher;
import ru.yandex.searchlib.promo.PromoLauncher;
import ru.yandex.searchlib.search.BaseSearchProvider;
import ru.yandex.searchlib.search.ISearchManager;
import ru.yandex.searchlib.search.history.HistorySearchProvider;
import ru.yandex.searchlib.search.suggest.InstantSuggest;
import ru.yandex.searchlib.search.suggest.SuggestionsSearchProvider;
import ru.yandex.searchlib.speechengine.SpeechEngineProvider;
import ru.yandex.searchlib.startup.StartupHelper;
import ru.yandex.searchlib.stat.StandaloneMetricaLogger;
import ru.yandex.searchlib.stat.StatCounterSender;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.PermissionUtils;
import ru.yandex.searchlib.util.ViewUtils;
import ru.yandex.searchlib.view.InstantSuggestView;

@SuppressWarnings("PMD.GodClass")
public class MainActivity extends BaseSearchActivity implements PermissionUtils.PermissionsListener {
    private EditText queryEdit;
    private View clearQueryButton;
    private FloatingActionButton fab;
    private View voiceSearchButton;
    private StandaloneMetricaLogger metricaLogger;
    private ClidManager clidManager;
    private ISearchManager searchManager;
    private StartupHelper startupHelper;
    private BroadcastReceiver packageReceiver;
    private LaunchIntentBuilder launchIntentBuilder;
    private LaunchIntentHandler launchIntentHandler;
    /**
     * When set, a back press clears it and redraws all providers instead of leaving the screen;
     * emptying the field also resets it, and so does typing while it holds a history provider.
     */
    private PreviewAdapter previewAdapter = null;
    /**
     * Records whether the field was non-empty at the last change, so the clear, voice and floating
     * buttons are toggled only on the empty/non-empty transition rather than on every keystroke.
     */
    private boolean queryActive = false;
    /**
     * Set in onCreate so the first onResume handles the intent, launch extras and promo; every
     * later resume takes the cache-refresh branch instead.
     */
    private boolean firstResume;
    /**
     * Makes logSuggestShown fire once per non-empty query; it is reset only when the field becomes
     * empty.
     */
    private boolean searchLogged;
    /**
     * Holds recognized speech text so submitQuery can attach it to the item; any later edit of the
     * field clears it.
     */
    private String voiceQuery = null;
    /**
     * Stops onResume from handling the voice intent again once onResume or onNewIntent has already
     * done it.
     */
    private boolean intentHandled;
    private StatCounterSender statCounterSender;
    private NotificationPreferencesWrapper notificationPreferences;
    /**
     * True while the voice rationale dialog is up or a voice permission request is in flight; it
     * keeps the voice button visible and lets the permission result launch recognition only for a
     * request started here.
     */
    private boolean permissionRequested;
    private Dialog rationaleDialog;
    private final SuggestsAdapter suggestsAdapter = new SuggestsAdapter();

    @NonNull
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Time of the last immediate search post, read by the throttle in queryWatcher.
     */
    private long lastSearchTime;

    @NonNull
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            searchManager.doSearch(getSearchQuery());
        }
    };

    @NonNull
    private final TextWatcher queryWatcher = new TextWatcher() {
        long lastTextChangeTime;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit, including one made by setQueryText, drops the voice marker;
            // setRecognizedQuery therefore sets it after changing the text.
            if (voiceQuery != null) {
                voiceQuery = null;
            }
            // Only the first non-empty change after an empty field swaps the controls; the empty
            // branch restores them and allows the suggestion-shown event to be logged again.
            if (s.length() > 0 && !queryActive) {
                clearQueryButton.setVisibility(View.VISIBLE);
                updateVoiceButton(false);
                queryActive = true;
                fab.hide();
            } else if (s.length() == 0) {
                clearQueryButton.setVisibility(View.GONE);
                updateVoiceButton(true);
                queryActive = false;
                previewAdapter = null;
                fab.show();
                searchLogged = false;
            }
            if (s.length() > 0 && previewAdapter != null && previewAdapter.provider instanceof HistorySearchProvider) {
                previewAdapter = null;
            }
            // Searches at most once per 500 ms; later changes are deferred
            lastTextChangeTime = System.currentTimeMillis();
            // Example: with lastSearchTime 0, a change at t=1000 posts at once and sets 1000; a
            // change at 1200 (gap 200) cancels any pending run and schedules one for about 1700;
            // another at 1400 moves it to about 1900; a change at 1600 posts at once again.
            if (lastTextChangeTime - lastSearchTime > 500) {
                lastSearchTime = lastTextChangeTime;
                uiHandler.post(searchRunnable);
            } else {
                uiHandler.removeCallbacks(searchRunnable);
                uiHandler.postDelayed(searchRunnable, 500);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notificationPreferences = SearchLibInternalCommon.getNotificationPreferencesWrapper();
        clidManager = SearchLibInternalCommon.getClidManager();
        metricaLogger = SearchLibInternal.getMetricaLogger();
        statCounterSender = SearchLibInternal.getStatCounterSender();
        notificationPreferences = SearchLibInternalCommon.getNotificationPreferencesWrapper();
        startupHelper = SearchLibInternal.getStartupHelper();
        launchIntentBuilder = SearchLibInternal.getLaunchIntentBuilder();
        launchIntentHandler = SearchLibInternal.getLaunchIntentHandler();
        // Created before the provider loop and fillCache below, both of which go through it.
        searchManager = new MainSearchManager(this);

        // The launch count grows only on a fresh creation, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            notificationPreferences.setMainActivityLaunchCount(notificationPreferences.getMainActivityLaunchCount() + 1);
        }

        setContentView(R.layout.searchlib_main);
        InstantSuggestView suggestView = (InstantSuggestView) ViewUtils.findViewById(this, R.id.suggests);
        suggestView.setAdapter(suggestsAdapter);
        // A fact with a URL is opened directly; one without a URL is put into the field and
        // submitted with source "fact"; a fact with an empty query is only logged.
        suggestView.setFactClickListener(new InstantSuggestView.SuggestClickListener() {
            @Override
            public void onSuggestClick(@NonNull InstantSuggest suggest) {
                String query = suggest.getQuery();
                if (!TextUtils.isEmpty(query)) {
                    Uri url = suggest.getUrl();
                    if (url != null) {
                        metricaLogger.logFactClicked(true);
                        SuggestSearchItem item = new SuggestSearchItem(query, url.toString());
                        openItem(item);
                    } else {
                        metricaLogger.logFactClicked(false);
                        setQueryText(query);
                        submitQuery("fact");
                    }
                } else {
                    Log.e("[YSearchLib:MainActivity]", "Empty suggest query!");
                }
            }
        });
        // A plain suggestion only fills the field; the text change then triggers a new search
        // rather than opening anything.
        suggestView.setSuggestClickListener(new InstantSuggestView.SuggestClickListener() {
            @Override
            public void onSuggestClick(@NonNull InstantSuggest suggest) {
                metricaLogger.logSuggestClicked(1, false);
                setQueryText(suggest.getQuery());
            }
        });

        firstResume = true;
        intentHandled = false;
        clearQueryButton = findViewById(R.id.omnibox_clear_query);
        queryEdit = (EditText) findViewById(R.id.omnibox_query);
        voiceSearchButton = findViewById(R.id.omnibox_voice_search);
        LinearLayout providersListView = (LinearLayout) ViewUtils.findViewById(this, R.id.providersList);
        View searchButton = ViewUtils.findViewById(this, R.id.omnibox_btn_search);
        fab = (FloatingActionButton) ViewUtils.findViewById(this, R.id.fab);
        View prefsButton = ViewUtils.findViewById(this, R.id.omnibox_menu);
        prefsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 127: request code for the settings screen
                MainSettingsActivity.startForResult(MainActivity.this, 127);
                overridePendingTransition(R.anim.searchlib_slide_in_left, R.anim.searchlib_not_animate);
            }
        });

        // Copies the startup UUID to the clipboard with a toast; it returns true even when there
        // is no UUID, so the long press is always consumed.
        prefsButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final String uuid = startupHelper.getUuid();
                if (uuid != null) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("uuid", uuid));
                    Toast.makeText(MainActivity.this, "UUID скопирован в буфер обмена\n" + uuid,
                            Toast.LENGTH_LONG).show();
                }
                return true;
            }
        });

        clearQueryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field runs the watcher's empty branch, which restores the buttons
                // and clears preview state.
                queryEdit.setText("");
                showKeyboard();
            }
        });
        queryEdit.addTextChangedListener(queryWatcher);
        queryEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Several keyboard actions count as submit; IME_NULL comes from a hardware Enter
                // key, and only its down event counts, so one press submits once although it also
                // delivers an up event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || (actionId == EditorInfo.IME_NULL
                        && event != null
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    submitQuery("input");
                    return true;
                }
                return false;
            }
        });
        final View.OnClickListener voiceOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVoiceSearch();
            }
        };

        voiceSearchButton.setOnClickListener(voiceOnClickListener);
        // Starts hidden; onResume calls updateVoiceButton to decide whether it is shown.
        voiceSearchButton.setVisibility(View.GONE);
        // Touching the results hides the keyboard; returning false leaves the touch to the scroll
        // view so scrolling still works.
        ViewUtils.findViewById(this, R.id.scroll).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d("[YSearchLib:MainActivity]", "Scroll View - on Touch");
                hideKeyboard();
                return false;
            }
        });

        // Builds one section per provider in manager order and registers its PreviewAdapter under
        // the provider's key; the local previewAdapter shadows the field, so the field stays
        // untouched here.
        providersListView.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < searchManager.getProvidersCount(); i++) {
            BaseSearchProvider provider = searchManager.getProvider(i);
            View providerView = inflater.inflate(R.layout.searchlib_search_provider, providersListView, false);
            LinearLayout providerListLinearLayout = (LinearLayout) providerView.findViewById(R.id.providerList);
            PreviewAdapter previewAdapter = new PreviewAdapter(this, providerListLinearLayout, provider);
            searchManager.setAdapter(provider.getKey(), previewAdapter);
            providersListView.addView(providerView);
        }

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitQuery("input");
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink();
            }
        });


        // Runs after all adapters are registered, so results from the cache fill have a place to
        // be drawn.
        searchManager.fillCache();
        IntentFilter packageChangedIntents = new IntentFilter();
        packageChangedIntents.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageChangedIntents.addAction(Intent.ACTION_PACKAGE_CHANGED);
        packageChangedIntents.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageChangedIntents.addDataScheme("package");
        // The filter's "package" scheme means the data URI's scheme-specific part is the package
        // name, which is passed on with the action to update app entries; this registration is
        // undone in onDestroy.
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(@NonNull Context context, @NonNull Intent intent) {
                String packageName = intent.getData().getEncodedSchemeSpecificPart();
                searchManager.updatePackageEntries(MainActivity.this, intent.getAction(), packageName);
            }
        };
        registerReceiver(packageReceiver, packageChangedIntents);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(packageReceiver);
        super.onDestroy();
    }

    /**
     * Resets permissionRequested only when a dialog was recorded, and then drops the reference
     * whether or not it was still showing.
     */
    private void dismissRationaleDialog() {
        if (rationaleDialog != null) {
            permissionRequested = false;
            if (rationaleDialog.isShowing()) {
                rationaleDialog.dismiss();
            }
            rationaleDialog = null;
        }
    }

    /**
     * Any earlier rationale dialog is closed first; when the permission check passes, recognition
     * starts at once, otherwise the permission callbacks below may start it later.
     */
    private void startVoiceSearch() {
        dismissRationaleDialog();
        final SpeechEngineProvider speechEngineProvider = SearchLibInternal.getSpeechEngineProvider(this);
        // 128: request code of the voice search permissions
        if (speechEngineProvider != null && PermissionUtils.checkOrRequestPermissions(this,
                128,
                this, speechEngineProvider.getRequiredPermissions())) {
            launchVoiceRecognition();
        }
    }

    private void launchVoiceRecognition() {
        String languageTag;
        // From API 24 the first configured locale gives a BCP 47 tag, with "en-US" when the list
        // is empty; older versions join language and country, so Locale("ru", "RU") gives "ru-RU".
        if (Build.VERSION.SDK_INT >= 24) {
            final LocaleList localeList = getResources().getConfiguration().getLocales();
            Locale locale = localeList.isEmpty() ? null : localeList.get(0);
            languageTag = locale != null ? locale.toLanguageTag() : "en-US";
        } else {
            //noinspection deprecation
            final Locale locale = getResources().getConfiguration().locale;
            languageTag = locale.getLanguage() + "-" + locale.getCountry();
        }
        if (SearchLibInternal.isVoiceSearchSupported(this)) {
            // 248: request code of the voice search result
            startActivityForResult(VoiceSearchActivity.createIntent(this, languageTag), 248);
        } else {
            Toast.makeText(this, "Not supported", Toast.LENGTH_SHORT).show();
        }
    }

    private void openLink() {
        try {
            // Opens the homepage URI built from location data in a viewing activity; an
            // interruption while building it goes to the shared handler.
            final Uri uri = SearchLibInternal.getLocationUtils().buildHomepageUri();
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (InterruptedException e) {
            SearchLibInternalCommon.handleInterruption(e);
        }
    }

    private void handleVoiceIntent(@NonNull final Intent intent) {
        // Voice search starts from an intent only when the launch handler marks it as coming from
        // the library.
        if (launchIntentHandler.isFromSearchLib(intent)) {
            startVoiceSearch();
        }
    }

    private void handleLaunchIntent(@NonNull final Intent intent) {
        final boolean fromNotification = launchIntentHandler.canHandle(intent);
        final boolean fromWidget = launchIntentHandler.isLaunchIntent(intent);
        // The click counter stops at 2, and the restart happens only on the first counted click:
        // stored 0 becomes 1 and restarts; stored 1 becomes 2 without a restart; stored 2 stays
        // unchanged.
        if (fromNotification && notificationPreferences.isNotificationEnabled()) {
            int nbClickedCount = notificationPreferences.getNbClickedCount();
            if (nbClickedCount <= 1) {
                notificationPreferences.setNbClickedCount(nbClickedCount + 1);
            }

            if (nbClickedCount + 1 == 1) {
                NotificationStarterHelper.restartOnSettingChanged(this);
            }
        }
        if (fromNotification || fromWidget) {
            String trendQuery = launchIntentHandler.getReferrer(intent);
            // The first trend is enabled only when the intent carries a non-empty referrer query.
            searchManager.enableFirstTrend(!TextUtils.isEmpty(trendQuery));
            // A widget launch submits the referrer as a query with source "bar_trend"; other
            // recognized launches only focus the field and select its text.
            if (launchIntentHandler.isFromWidget(intent)) {
                setQueryText(trendQuery);
                submitQuery("bar_trend");
            } else {
                queryEdit.requestFocus();
                queryEdit.selectAll();
            }
        }
    }

    private void runStartup() {
        Log.d("[YSearchLib:MainActivity]", "RUNNING STARTUP");
        startupHelper.start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Providers are reloaded and the field cleared before the new intent is handled;
        // intentHandled is set so the following onResume does not handle the voice intent again.
        searchManager.reloadProviders();
        // Startup runs here only when the intent carries a true "fake_intent" extra.
        if (intent != null && intent.getBooleanExtra("fake_intent", false)) {
            runStartup();
        }
        setQueryText("");
        clidManager.handleIntent(intent);
        intentHandled = true;
        if (intent != null) {
            handleVoiceIntent(intent);
            handleLaunchIntent(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        final Intent intent = getIntent();
        // Since && binds tighter than ||, startup runs when there is no intent, or when it is
        // neither a notification intent nor a launch intent the handler recognizes.
        if (intent == null || !launchIntentHandler.canHandle(intent) && !launchIntentHandler.isLaunchIntent(intent)) {
            runStartup();
        }
        collapseStatusBar();
        if (!intentHandled) {
            intentHandled = true;
            if (intent != null) {
                handleVoiceIntent(intent);
            }
        }
        // Only the first resume handles the launch extras and may show the promo; later resumes
        // check the cache age instead.
        if (firstResume) {
            firstResume = false;
            clidManager.handleIntent(intent);
            if (intent != null) {
                handleLaunchIntent(intent);
            }
            if (isRegularLaunch(intent)) {
                showPromo();
            }
        } else {
            final PreferencesManager preferencesManager = SearchLibInternalCommon.getPreferencesManager();
            final Date lastFillCacheTime = preferencesManager.getLastFillCacheTime();
            // The cache is refilled when it is older than five minutes
            if (lastFillCacheTime == null || (new Date()).getTime() - lastFillCacheTime.getTime() > 300000L) {
                Log.d("[YSearchLib:MainActivity]", "INVALIDATING CACHE");
                searchManager.invalidateCache();
                searchManager.fillCache();
            }
        }

        showKeyboard();
        Log.d("[YSearchLib:MainActivity]", "RESUME");
        searchManager.resume();
        // Soft-input mode and voice button state are refreshed on each resume, as both may have
        // changed while paused.
        updateSoftInputMode(getResources().getConfiguration().orientation);
        updateVoiceButton(true);
    }

    /**
     * A launch counts as regular when there is no intent, or when it comes from neither the
     * library nor a widget; only such launches show the promo.
     */
    private boolean isRegularLaunch(@Nullable final Intent intent) {
        return (intent == null
                || (!launchIntentHandler.isFromSearchLib(intent) && !launchIntentHandler.isFromWidget(intent)));
    }

    private void showPromo() {
        final PromoLauncher promoLauncher = new ActivityPromoLauncher(getApplicationContext());
        SearchLibInternal.getPromoController().launchPromo(promoLauncher);
    }

    /**
     * Collapses the notification shade by reflectively calling "collapse" on the status bar
     * service; any failure, such as a missing method or a security error, is only logged.
     */
    private void collapseStatusBar() {
        try {
            final Object statusbarService = getSystemService("statusbar");
            if (statusbarService != null) {
                final Class clazz = statusbarService.getClass();
                final Method collapseMethod = clazz.getMethod("collapse");
                collapseMethod.invoke(statusbarService);
            }
        } catch (Throwable throwable) {
            Log.d("[YSearchLib:MainActivity]", "Can't close statusbar");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("[YSearchLib:MainActivity]", "PAUSE");
        searchManager.pause();
        // Closing the dialog on pause also resets permissionRequested, so a result arriving later
        // does not launch recognition.
        dismissRationaleDialog();
    }

    /**
     * These three callbacks track state for the voice permission group 128 only; other groups are
     * ignored.
     */
    @Override
    public void onPermissionRationaleShown(final int permissionGroup, @NonNull final Dialog rationaleDialog) {
        if (permissionGroup == 128) {
            this.rationaleDialog = rationaleDialog;
            permissionRequested = true;
        }
    }

    @Override
    public void onPermissionRationaleDismissed(final int permissionGroup) {
        if (permissionGroup == 128) {
            permissionRequested = false;
            rationaleDialog = null;
        }
    }

    @Override
    public void onPermissionsRequested(final int permissionGroup, @NonNull final String[] permissions) {
        if (permissionGroup == 128) {
            permissionRequested = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(final int permissionGroup,
                                           @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // An interrupted permission request reports empty arrays, and nothing is done in that
        // case.
        if (permissions.length == 0) {
            return;
        }

        final Set<String> permissionsGranted = PermissionUtils.getGrantedPermissions(permissions, grantResults);
        if (permissionGroup == 128) {
            boolean isActiveBarApplication = false;
            try {
                // If the active-application lookup is interrupted, the flag stays false and no
                // restart happens.
                isActiveBarApplication = getPackageName().equals(clidManager.getActiveApplication());
            } catch (InterruptedException ignored) {
            }
            if (isActiveBarApplication) {
                NotificationStarterHelper.restartOnSettingChanged(this);
            }

            // The flag is cleared before launching, so a repeated callback cannot start
            // recognition twice; recognition starts only if every permission the speech engine
            // needs was granted.
            if (permissionRequested) {
                permissionRequested = false;
                final SpeechEngineProvider speechEngineProvider = SearchLibInternal.getSpeechEngineProvider(this);
                if (speechEngineProvider != null) {
                    final Set<String> permissionsNeeded = speechEngineProvider.getRequiredPermissions().keySet();
                    if (permissionsGranted.containsAll(permissionsNeeded)) {
                        launchVoiceRecognition();
                    }
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig != null) {
            updateSoftInputMode(newConfig.orientation);
        }
    }

    /**
     * The trimmed query must be non-empty; the source and UUID are logged and a search counter is
     * sent before the item is opened.
     */
    public void submitQuery(@NonNull String source) {
        String query = getSearchQuery();
        if (!TextUtils.isEmpty(query)) {
            SuggestSearchItem item = new SuggestSearchItem(query, true);
            if (voiceQuery != null) {
                item.setVoiceQuery(voiceQuery);
            }
            metricaLogger.logSearchClicked(source, startupHelper.getUuid());
            statCounterSender.sendSearchCounter();
            openItem(item);
        }
    }

    private void updateSoftInputMode(int screenOrientation) {
        // Landscape pans the window over the keyboard, while other orientations resize the layout.
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private void hideKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(queryEdit.getWindowToken(), 0);
        }
    }

    /**
     * Focus moves at once, but the keyboard request is posted through the field 500 ms later and
     * skipped if no input method service is available.
     */
    private void showKeyboard() {
        queryEdit.requestFocus();
        queryEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(queryEdit, 0);
                }
            }
        }, 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 127 is the settings screen, whose OK result reloads providers and restarts
        // notifications; code 248 is voice input, whose text is set as a recognized query and
        // submitted as "voice". Other results, such as cancellations, are ignored.
        if (requestCode == 127 && resultCode == RESULT_OK) {
            searchManager.reloadProviders();
            NotificationStarterHelper.restartOnSettingChanged(this);
        } else if (requestCode == 248 && resultCode == RESULT_OK) {
            String s = data.getStringExtra("result");
            setRecognizedQuery(s);
            submitQuery("voice");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware search key only brings up the keyboard and is consumed.
        if (keyCode == KeyEvent.KEYCODE_SEARCH && event.getAction() == KeyEvent.ACTION_DOWN) {
            showKeyboard();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded preview, then clears a non-empty query, and only after
        // that leaves the screen.
        if (previewAdapter != null) {
            previewAdapter = null;
            searchManager.redrawAll();
        } else if (!TextUtils.isEmpty(getSearchQuery())) {
            setQueryText("");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public String getSearchQuery() {
        // Surrounding whitespace is trimmed, so "  cats " becomes "cats" and a blank field gives
        // "".
        return queryEdit.getText().toString().trim();
    }

    public void setQueryText(String query) {
        queryEdit.setText(query);
        // Puts the cursor at the end of the new text.
        queryEdit.setSelection(queryEdit.getText().length());
    }

    public void setRecognizedQuery(String query) {
        // The text must be set before voiceQuery, because the watcher clears voiceQuery on every
        // change.
        setQueryText(query);
        voiceQuery = query;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The view's tag is the item stored by renderItems; only history items get a delete entry
        // with id 112, and deleting one redraws all providers.
        final BaseSearchItem item = (BaseSearchItem) v.getTag();
        if (item.isFromHistory()) {
            menu.add(0, 112, 0, getString(R.string.searchlib_suggest_menu_delete_from_history)).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item1) {
                    searchManager.removeFromHistory(item);
                    searchManager.redrawAll();
                    return true;
                }
            });
        }
    }

    /**
     * Logs the click, fills the field with the item's title and opens it; an item with an empty
     * title is ignored. Only items that proceed to the Serp count as searches, with source
     * "history" or the type name.
     */
    void onItemSelected(@NonNull final BaseSearchItem item) {
        metricaLogger.logSuggestClicked(item.getItemType(), item.isFromHistory());
        String query = item.getTitle();
        if (!TextUtils.isEmpty(query)) {
            setQueryText(query);
            if (item.proceedsToSerp()) {
                statCounterSender.sendSearchCounter();
                if (item.isFromHistory()) {
                    metricaLogger.logSearchClicked("history", startupHelper.getUuid());
                } else {
                    metricaLogger.logSearchClicked(StandaloneMetricaLogger.getSearchTypeName(item.getItemType()),
                            startupHelper.getUuid());
                }
            }
            openItem(item);
        }
    }

    void openItem(BaseSearchItem item) {
        // Opening anything turns off the first trend; the item is stored in history only when
        // history is enabled.
        searchManager.enableFirstTrend(false);
        if (SearchLibInternalCommon.getPreferencesManager().isHistoryEnabled()) {
            searchManager.storeToHistory(item, true, false);
        }
        hideKeyboard();
        try {
            startActivity(item.getIntent());
        } catch (ActivityNotFoundException ex) {
            Log.d("[YSearchLib:MainActivity]", "", ex);
        }
    }

    private void updateVoiceButton(boolean changed) {
        // Visible only when the argument is true, the field is empty, and either a permission
        // request is pending or the launch intent builder reports availability; the watcher passes
        // false when text first appears.
        voiceSearchButton.setVisibility(
                changed
                        && TextUtils.isEmpty(queryEdit.getText())
                        && (permissionRequested || launchIntentBuilder.isAvailable(this))
                        ? View.VISIBLE
                        : View.GONE
        );
    }

    /**
     * Feeds the instant-suggest view from a list that is replaced whole on each load and starts
     * out empty; setItems notifies the view so it redraws.
     */
    private static class SuggestsAdapter extends InstantSuggestView.Adapter {
        @NonNull
        private List<TempSuggestItem> items = Collections.emptyList();

        public void setItems(@NonNull List<TempSuggestItem> items) {
            this.items = items;
            notifyDataChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        @NonNull
        public InstantSuggest getSuggest(int index) {
            return items.get(index).getSuggest();
        }
    }

    /**
     * Owns one provider's section: it receives loaded results, keeps them in items, and draws them
     * into its container.
     */
    public class PreviewAdapter {
        private List<? extends BaseSearchItem> items;
        private ViewGroup container;
        private BaseSearchActivity context;
        private BaseSearchProvider provider;

        public BaseSearchProvider getProvider() {
            return provider;
        }

        PreviewAdapter(BaseSearchActivity context, ViewGroup container, BaseSearchProvider key) {
            this.container = container;
            this.context = context;
            provider = key;
        }

        <SearchItem extends BaseSearchItem> void onItemsLoaded(List<SearchItem> result) {
            // Logs the shown event once per query, and only when results exist and the field is
            // non-empty.
            if (!result.isEmpty() && !searchLogged && queryEdit.getText().length() > 0) {
                searchLogged = true;
                metricaLogger.logSuggestShown();
            }
            if (provider instanceof SuggestionsSearchProvider) {
                // Suggestion results skip this container and go to the instant-suggest view; the
                // raw cast leaves the suggest adapter to read them as TempSuggestItem.
                suggestsAdapter.setItems((List) result);
            } else {
                items = result;
                renderItems();
            }
        }

        void renderItems() {
            // The container is cleared first, so null or empty results leave the section blank.
            container.removeAllViews();

            if (items == null || items.size() == 0) {
                return;
            }

            // At most 10 items are shown: 14 items give 10 and 6 give 6; a suggestion provider,
            // when nothing but suggestions has results, shows all 14.
            int nbItems = 10;
            if (items.size() < nbItems) {
                nbItems = items.size();
            }

            if (provider instanceof SuggestionsSearchProvider && !searchManager.hasAnythingExceptSuggest()) {
                nbItems = items.size();
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            for (int i = 0; i < nbItems; i++) {
                BaseSearchItem item = items.get(i);
                if (item != null) {
                    // Each item inflates its own layout and draws itself; it is registered for the
                    // context menu and tagged for onCreateContextMenu, and a click goes to
                    // onItemSelected.
                    View itemView = inflater.inflate(item.getViewId(), container, false);
                    item.drawView(context, itemView);
                    registerForContextMenu(itemView);
                    itemView.setTag(item);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemSelected(item);
                        }
                    });
                    container.addView(itemView);
                }
            }
        }
    }
}
