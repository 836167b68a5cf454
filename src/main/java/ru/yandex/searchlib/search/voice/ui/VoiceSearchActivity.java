/*
 * Runs a voice search screen that turns recognized speech into a navigation action or, failing
 * that, a search. onCreate builds a speech adapter from the shared provider and finishes at once
 * if none is available. Otherwise it creates the presenter and navigation manager and starts the
 * runtime permission flow. onResume attaches the layout and starts recognition once all
 * permissions are held, and onPause detaches it and stops. Partial and final results feed the
 * navigation manager, whose onNavigationAction callback runs the action or opens a search and then
 * closes the activity. A first denial may lead to a settings rationale, and a denial on the second
 * request ends the activity.
 */
package ru.yandex.searchlib.search.voice.ui;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.app.ActivityCompat;

import java.util.Map;
import java.util.Set;

import ru.yandex.android.search.voice.ui.VoiceSearchLayout;
import ru.yandex.android.search.voice.ui.VoiceSearchPresenterImpl;
import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.deeplinking.SearchUiDeepLinkBuilder;
import ru.yandex.searchlib.navigation.DefaultNavigationActionProvider;
import ru.yandex.searchlib.navigation.NavigationAction;
import ru.yandex.searchlib.navigation.NavigationListener;
import ru.yandex.searchlib.navigation.NavigationManager;
import ru.yandex.searchlib.navigation.NavigationRetriever;
import ru.yandex.searchlib.search.BaseAnimatedActivity;
import ru.yandex.searchlib.search.PopupSearchUi;
import ru.yandex.searchlib.search.ui.R;
import ru.yandex.searchlib.speechengine.SpeechAdapter;
import ru.yandex.searchlib.speechengine.SpeechEngineProvider;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.SearchUiStat;
import ru.yandex.searchlib.util.ArrayUtils;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.PermissionUtils;
import ru.yandex.searchlib.util.Utils;
import ru.yandex.searchlib.util.ViewUtils;

public class VoiceSearchActivity extends BaseAnimatedActivity
        implements VoiceSearchLayout.RecognitionListener, NavigationListener, PermissionsRationaleDialogFragment.Listener {

    /**
     * The first permission request uses this code; a denial under it may still earn the settings
     * rationale.
     */
    private static final int REQUEST_RECORD_AUDIO = 248;
    /**
     * A repeat request, after the rationale or the settings screen, uses this code; a denial under
     * it finishes the activity.
     */
    private static final int REQUEST_RECORD_AUDIO_AFTER_SETTINGS = 249;
    /**
     * Marks the return from the app settings screen in onActivityResult.
     */
    private static final int REQUEST_OPEN_SETTINGS = 250;

    private VoiceSearchLayout layout;

    private SpeechEngineProvider speechEngineProvider;
    private Set<String> requiredPermissions;

    VoiceSearchPresenterImpl presenter;
    private NavigationManager navigationManager;

    /**
     * Stays "unknown" until onCreate reads the initiator; onSaveInstanceState writes it back so it
     * survives recreation.
     */
    private String searchSource = "unknown";

    private PopupSearchUi popupSearchUi;

    private AppEntryPoint entryPoint;
    private String clid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final MetricaLogger metricaLogger = SearchLibInternalCommon.getMetricaLogger();
        overridePendingTransition(0, 0);
        setContentView(R.layout.searchlib_searchui_voice_search_activity);

        popupSearchUi = PopupSearchUi.getInstance();

        final Intent intent = getIntent();
        entryPoint = AppEntryPoint.fromIntent(intent);
        clid = intent.getStringExtra("key_clid");
        // After recreation the initiator comes from the state saved in onSaveInstanceState,
        // otherwise from the launch extras.
        final Bundle bundle = savedInstanceState == null ? intent.getExtras() : savedInstanceState;
        searchSource = PopupSearchUi.getInitiator(bundle);

        layout = (VoiceSearchLayout) ViewUtils.findViewById(this, R.id.voice_search_layout);

        layout.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final VoiceSearchPresenterImpl presenter = VoiceSearchActivity.this.presenter;
                // Retry restarts recognition from a clean state by stopping before starting.
                presenter.stop();
                presenter.start();
            }
        });
        layout.setRecognitionListener(this);

        final boolean hasVoicePermission = SearchLibInternalCommon.isVoiceSearchEnabled(this);
        // With voice search disabled the provider stays null, so no adapter is built and the
        // activity finishes below.
        speechEngineProvider = hasVoicePermission ? popupSearchUi.speechEngineProvider : null;

        SpeechAdapter speechEngine = null;
        if (speechEngineProvider != null && speechEngineProvider.isAvailable(this)) {
            final String clientId = Utils.getClientId(this);
            final boolean loggingEnabled = Log.isEnabled();
            new SearchLibIdsSource();
            speechEngine = speechEngineProvider.createAdapter(this, clientId, loggingEnabled);
        }

        // Returning here leaves presenter, requiredPermissions and navigationManager unassigned.
        if (speechEngine == null) {
            finish();
            Log.d("[SL:VoiceActivity]", "onCreate: SpeechEngine is not available");
            return;
        }

        presenter = new VoiceSearchPresenterImpl(speechEngine);

        requiredPermissions = speechEngineProvider.getRequiredPermissions().keySet();
        // Requests run only under the runtime permission model when some required permission is
        // missing. The rationale is allowed only on first creation (no saved state), so a
        // recreated activity does not show it again.
        if (!PermissionUtils.hasAllPermissions(this, requiredPermissions) && PermissionUtils.isRuntimePermissionModel(this)) {
            if (PermissionUtils.hasAllRequestedPermissions(this, requiredPermissions)) {
                requestPermissionsFor(REQUEST_RECORD_AUDIO, speechEngineProvider, savedInstanceState == null);
            }
        }

        // This activity is the navigation listener, so navigation results come back through
        // onNavigationAction.
        navigationManager = NavigationManager.create(
                new NavigationRetriever(this, popupSearchUi.navigationAdapterFactory,
                        AsyncTask.THREAD_POOL_EXECUTOR, SearchLibInternalCommon.getRequestExecutorFactory()),
                new DefaultNavigationActionProvider(searchSource, new SearchUiStat(metricaLogger)),
                this);
    }

    /**
     * If rationale is allowed and any permission needs it, the dialog without settings is shown;
     * its OK button leads to proceedWithoutSettings, which calls back here with rationale off.
     * Otherwise any open rationale dialog is dismissed before the system request is made.
     */
    private void requestPermissionsFor(int requestCode, SpeechEngineProvider provider, boolean withRationale) {
        final Map<String, Integer> perms = provider.getRequiredPermissions();
        final Set<String> permissions = perms.keySet();

        boolean shouldShowRequestPermissionRationale = withRationale && shouldShowRationale(permissions);
        if (shouldShowRequestPermissionRationale) {
            showRationaleDialog(perms, false);
        } else {
            final DialogFragment dialogFragment = findRationaleDialog();
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }

            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), requestCode);
        }
    }

    private DialogFragment findRationaleDialog() {
        return (DialogFragment) getFragmentManager().findFragmentByTag("RationaleDialog");
    }

    /**
     * Returns true if any single permission needs a rationale; an empty set gives false.
     */
    private boolean shouldShowRationale(Set<String> permissions) {
        boolean flag = false;
        for (String permission : permissions) {
            flag |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }

        return flag;
    }

    private void showRationaleDialog(Map<String, Integer> perms, boolean showSettings) {
        // The fragment tag keeps a second rationale dialog from stacking on top of an open one.
        if (findRationaleDialog() != null) {
            return;
        }

        // The settings variant shows one fixed message. Otherwise each map value is used as a
        // message resource id, one per required permission, in map order.
        final int[] resources = showSettings
                ? new int[]{ru.yandex.searchlib.common.R.string.searchlib_record_audio_rationale_with_settings} :
                ArrayUtils.toIntArray(perms.values().toArray(new Integer[perms.size()]));

        PermissionsRationaleDialogFragment.newInstance(resources, showSettings)
                .show(getFragmentManager(), "RationaleDialog");
    }

    @Override
    public void onPause() {
        final VoiceSearchPresenterImpl presenter = this.presenter;
        // A presenter state of 1 or 2 becomes 2 before it stops; the layout is detached here and
        // reattached in onResume.
        if (presenter.state == 2 || presenter.state == 1) {
            presenter.setState(2);
        }
        presenter.view = null;
        presenter.stop();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.view = layout;

        // The system permission dialog pauses this activity, so a grant is picked up here when it
        // resumes; onRequestPermissionsResult simply returns on success.
        if (PermissionUtils.hasAllPermissions(this, requiredPermissions)) {
            presenter.start();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PopupSearchUi.setInitiator(outState, searchSource);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // When launched from text search, Back reopens the text search UI with the same extras
        // before this screen closes.
        if (getIntent().getBooleanExtra("from_text_search", false)) {
            SearchLibInternalCommon.getSearchUi().startSearch(this, entryPoint, clid, getIntent().getExtras());
        }
        super.onBackPressed();
        if (navigationManager != null) {
            navigationManager.cancel();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that goes down outside the layout's hit rectangle closes the screen. For
        // example, a tap above the panel finishes it, and the event is reported as not handled.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Rect tempRect = new Rect();
            layout.getHitRect(tempRect);
            if (!tempRect.contains((int) event.getX(), (int) event.getY())) {
                finish();
                return false;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final void onRestoredFocus() {
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.searchlib_searchui_slide_in_bottom);
        layout.startAnimation(animation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Coming back from settings, the permissions are checked again with the repeat code and no
        // rationale; resultCode is not used.
        if (requestCode == REQUEST_OPEN_SETTINGS) {
            requestPermissionsFor(REQUEST_RECORD_AUDIO_AFTER_SETTINGS, speechEngineProvider, false);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty permissions array means no result was delivered, so nothing is decided.
        if (permissions.length == 0) {
            return;
        }

        switch (requestCode) {
            case REQUEST_RECORD_AUDIO_AFTER_SETTINGS:
            case REQUEST_RECORD_AUDIO: {
                final Set<String> granted = PermissionUtils.getGrantedPermissions(permissions, grantResults);
                final Set<String> expected = speechEngineProvider.getRequiredPermissions().keySet();
                if (granted.containsAll(expected)) {
                    // all required permissions are granted
                    return;
                }

                // Suppose the first request is denied and no rationale is needed (for instance,
                // further prompts are blocked). The settings rationale is then shown. A denial
                // under the repeat code, or a first denial where a rationale is still due,
                // finishes the activity.
                boolean firstDeniedInSession = requestCode == REQUEST_RECORD_AUDIO;
                if (firstDeniedInSession && !shouldShowRationale(expected)) {
                    showRationaleDialog(speechEngineProvider.getRequiredPermissions(), true);
                    return;
                }

                // finally, stop search if granted permissions does not contain expected
                finish();
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void openSettings() {
        // Opens this app's details page in system settings; the return arrives in onActivityResult
        // as REQUEST_OPEN_SETTINGS.
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQUEST_OPEN_SETTINGS);
    }

    @Override
    public final void proceedWithoutSettings() {
        // The repeat code makes a further denial finish the activity instead of showing another
        // rationale.
        requestPermissionsFor(REQUEST_RECORD_AUDIO_AFTER_SETTINGS, speechEngineProvider, false);
    }

    @Override
    public final void cancelRationale() {
        finish();
    }

    @Override
    public final void onPartialResult(String text) {
        if (Log.isEnabled()) {
            Log.debug("[SL:VoiceActivity]", String.format("onRecognitionPartialResult(\"%s\")", text));
        }
        // Partial text starts non-final navigation; onResult repeats this with the final flag, and
        // onError cancels it.
        navigationManager.start(this, text, false);
        if (Log.isEnabled()) {
            Log.debug("[SL:VoiceActivity]", String.format("Start navigation(\"%s\", !final)", text));
        }
    }

    @Override
    public final void onResult(String text) {
        if (Log.isEnabled()) {
            Log.debug("[SL:VoiceActivity]", String.format("onRecognitionResult(\"%s\")", text));
        }
        navigationManager.start(this, text, true);
        if (Log.isEnabled()) {
            Log.debug("[SL:VoiceActivity]", String.format("Start navigation(\"%s\", final)", text));
        }
    }

    @Override
    public final void onError() {
        if (Log.isEnabled()) {
            Log.debug("[SL:VoiceActivity]", "onRecognitionError()");
        }
        navigationManager.cancel();
        if (Log.isEnabled()) {
            Log.debug("[SL:VoiceActivity]", "Need navigation cancellation!");
        }
    }

    @Override
    public final void onNavigationAction(String query, NavigationAction action) {
        if (Log.isEnabled()) {
            Log.debug("[SL:VoiceActivity]", String.format("onNavigationAction(\"%s\", %s)", query, action));
        }
        boolean needSearch;
        if (action != null) {
            if (Log.isEnabled()) {
                Log.debug("[SL:VoiceActivity]", String.format("Navigation action %s is launching...", action));
            }
            // execute reports whether the action launched, so a failed or null action falls back
            // to a plain search.
            needSearch = !action.execute(this);
            if (Log.isEnabled()) {
                Log.debug("[SL:VoiceActivity]", String.format("Navigation action %s %s", action, needSearch ? "failed" : "launched"));
            }
        } else {
            if (Log.isEnabled()) {
                Log.debug("[SL:VoiceActivity]", "Navigation action is empty; there is nothing to launch");
            }
            needSearch = true;
        }
        if (needSearch) {
            if (Log.isEnabled()) {
                Log.debug("[SL:VoiceActivity]", String.format("Simple search for \"%s\" is starting...", query));
            }
            // The query goes to the suggest sender and then into a search deep link tagged
            // from=voice.
            popupSearchUi.sendSuggestQuery(query);
            SearchUiDeepLinkBuilder.forSearch(searchSource, query)
                    .appendParam("from", "voice")
                    .launch(this);
        }

        // The activity finishes after every navigation callback, whether it launched an action or
        // a search.
        finish();
    }

    static class SearchLibIdsSource {
    }
}
