/*
 * Shows a popup search box over other content and turns what the user does in it into deep links.
 * onCreate reads the entry point, clid, initiator and SearchSettings from the launching intent and
 * connects a suggest view to a SearchPresenterImpl. The activity acts as that presenter's
 * SearchView. The presenter is created in onCreate but only attached once focus returns or the
 * entry animation ends, and it is detached in onDestroy. Text edits go from the EditText through
 * SearchBoxStateWatcher to the presenter, which calls back setButtonsState to swap the clear and
 * voice buttons. Opening a result, touching outside the box or hiding the hardware keyboard
 * finishes the popup.
 */
package ru.yandex.searchlib.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.richview.view.SuggestController;
import com.yandex.suggest.richview.view.SuggestRichView;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.deeplinking.SearchUiDeepLinkBuilder;
import ru.yandex.searchlib.search.ui.R;
import ru.yandex.searchlib.stat.SearchUiStat;
import ru.yandex.searchlib.util.LocationProviderImpl;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.ViewUtils;

public class SearchPopupActivity extends BaseAnimatedActivity implements
        TextView.OnEditorActionListener, SearchView {

    /**
     * Cached locations older than one hour are not used to seed the suggest session.
     */
    private static final long LOCATION_MAX_AGE_MS = TimeUnit.HOURS.toMillis(1);

    private AppEntryPoint entryPoint;
    private String clid;

    private PopupSearchUi popupSearchUi;

    private boolean voiceSearchEnabled;

    /**
     * Built in onCreate; it only receives this activity as its view once attachPresenter runs.
     */
    SearchPresenter presenter;
    /**
     * Guards attachPresenter and onDestroy so the suggest controller's text watcher is added and
     * removed at most once.
     */
    boolean presenterAttached;

    protected SuggestRichView suggestView;
    ViewGroup searchContainer;
    EditText queryEdit;
    View searchBox;
    private View voiceSearchButton;
    private View clearQueryButton;
    private View lineDivider;

    @SuppressWarnings("CanBeFinal")
    int queryState = -1;
    /**
     * Stays "unknown" until onCreate reads it from the intent extras or the saved state.
     */
    private String initiator = "unknown";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchlib_searchui_search_popup);

        popupSearchUi = PopupSearchUi.getInstance();

        Intent intent = getIntent();
        entryPoint = AppEntryPoint.fromIntent(intent);
        clid = intent.getStringExtra("key_clid");
        // On recreation the initiator comes from the bundle written in onSaveInstanceState; on
        // first launch it comes from the intent extras.
        final Bundle initiatorExtras = savedInstanceState == null ? intent.getExtras() : savedInstanceState;
        initiator = PopupSearchUi.getInitiator(initiatorExtras);
        //noinspection ConstantConditions
        if (Log.isEnabled() && (TextUtils.isEmpty(initiator) || "unknown".equals(initiator))) {
            Log.d("[SL:OverlayActivity]", "Initiator is empty or unknown: " + initiator);
        }

        final SearchUiStat statistics = new SearchUiStat(SearchLibInternalCommon.getMetricaLogger());

        suggestView = (SuggestRichView) ViewUtils.findViewById(this, R.id.suggest_view);

        final SearchSettings searchSettings = SearchSettings.fromIntent(getIntent());
        // The provider is picked from the settings and starts warming up before the view uses it,
        // and history suggest writing follows settings.historyEnabled.
        SuggestProvider initSuggestProvider = popupSearchUi.suggestSdkProvider.getSuggestProvider(searchSettings);
        initSuggestProvider.warmUpAsync();
        suggestView.setProvider(initSuggestProvider);
        suggestView.setWriteShowHistorySuggests(searchSettings.historyEnabled);
        SuggestController suggestController = suggestView.getController();
        LocationProviderImpl locationProvider = new LocationProviderImpl(this);
        // Null when there is no fix or the fix is older than an hour; the session then gets no
        // coordinates.
        Location location = locationProvider.getLocationWithMaxAge(LOCATION_MAX_AGE_MS);
        if (location != null) {
            suggestController.getSessionParameters().withLocation(location.getLatitude(), location.getLongitude());
        }
        // The presenter registers itself as the controller's listener in its constructor, so
        // suggest callbacks can arrive before a view is attached.
        presenter = new SearchPresenterImpl(suggestController, statistics, initiator);
        searchContainer = (ViewGroup) ViewUtils.findViewById(this, R.id.search_container);
        LayoutTransition layoutTransition = searchContainer.getLayoutTransition();
        // The container may have no LayoutTransition; the expand duration is only set when one
        // exists.
        if (layoutTransition != null) {
            layoutTransition.setDuration(getResources().getInteger(R.integer.searchlib_searchui_suggest_expand_animation_diration));
        }

        // Consuming every touch on the container keeps touches inside the box from reaching
        // onTouchEvent, which closes the popup.
        searchContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        searchBox = ViewUtils.findViewById(this, R.id.search_box);

        queryEdit = (EditText) ViewUtils.findViewById(this, R.id.edit_query);
        final int maxLines = getResources().getInteger(R.integer.searchlib_searchui_searchpopup_suggest_max_lines);
        ViewUtils.setMaxLinesNoScroll(queryEdit, maxLines);
        queryEdit.setOnEditorActionListener(this);
        queryEdit.addTextChangedListener(new SearchBoxStateWatcher());
        final View searchButtonContainer = ViewUtils.findViewById(this, R.id.search_button_container);
        searchButtonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type "search_button" makes the presenter treat this as a button search
                // rather than a keyboard search.
                presenter.onSearchAction(queryEdit.getText().toString(), "search_button");
            }
        });

        // Forwards clicks on the inner button to its parent view, so both fire the parent's click
        // listener.
        ViewUtils.findViewById(this, R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((View) v.getParent()).performClick();
            }
        });

        voiceSearchButton = ViewUtils.findViewById(this, R.id.voice_search_btn);
        clearQueryButton = ViewUtils.findViewById(this, R.id.clear_query_btn);
        // Read once here; it decides whether the voice button is visible in the empty-query state.
        voiceSearchEnabled = SearchLibInternalCommon.hasVoicePermission(this);
        // Initial empty state: the clear button is hidden and the voice button shows only with the
        // permission.
        setButtonsState(0);

        voiceSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The presenter calls back submitSearch only while a view is attached, so a tap
                 // before attachPresenter does nothing.
                 presenter.onSearchSubmit();
            }
        });

        clearQueryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onClearClicked();
            }
        });

        ViewUtils.findView(searchBox, R.id.logo_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onLogoClicked();
            }
        });

        lineDivider = ViewUtils.findViewById(this, R.id.search_line_divider);
        // Hidden until the presenter reports a non-empty suggest response.
        setLineDividerVisible(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so app suggests are registered only while the popup is in the
        // foreground.
        PopupSearchUi.getInstance().suggestSdkProvider.unregisterAppsSuggests();
    }

    @Override
    public void onResume() {
        super.onResume();
        PopupSearchUi.getInstance().suggestSdkProvider.registerAppsSuggests();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreate restore the same initiator after the activity is recreated.
        PopupSearchUi.setInitiator(outState, initiator);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs only for touches no child consumed, which means touches outside the search
        // container, and it closes the popup with no transition.
        finish();
        overridePendingTransition(0, 0);
        return super.onTouchEvent(event);
    }

    /**
     * May be reached from both onRestoredFocus and onFocusGained; the flag makes later calls
     * no-ops. The controller's watcher is added after SearchBoxStateWatcher, which was added in
     * onCreate.
     */
    final void attachPresenter() {
        if (!presenterAttached) {
            presenterAttached = true;
            presenter.attachView(this);
            SuggestController sugguestController = suggestView.getController();
            queryEdit.addTextChangedListener(sugguestController.getTextWatcher());
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the popup as soon as the configuration reports the keyboard as hidden.
        if (newConfig != null && newConfig.keyboardHidden == Configuration.KEYBOARDHIDDEN_YES) {
            finish();
        }
    }

    @Override
    public final void onRestoredFocus() {
        // When the launcher supplied source bounds, the box animates out from that rectangle and
        // the presenter attaches in onAnimationEnd; otherwise it attaches at once.
        if (getIntent().getSourceBounds() != null) {
            SearchBoxAnimationHelper.animateFromRect(searchContainer, getIntent().getSourceBounds())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            attachPresenter();
                        }
                    });
        } else {
            attachPresenter();
        }
    }

    @Override
    protected final void onFocusGained() {
        super.onFocusGained();
        attachPresenter();
    }

    @Override
    public void onDestroy() {
        // Reverses attachPresenter: the controller's watcher is removed before the presenter drops
        // its view.
        if (presenterAttached) {
            presenterAttached = false;
            SuggestController sugguestController = suggestView.getController();
            queryEdit.removeTextChangedListener(sugguestController.getTextWatcher());
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including those from launchDeepLink and onConfigurationChanged, suppresses
        // the exit animation; submitSearch sets its own transition after this.
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is handled; returning false leaves other actions to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            final String query = v.getText().toString();
            presenter.onSearchAction(query, "ime");
            return true;
        }
        return false;
    }

    @Override
    public final void setButtonsState(final int state) {
        // Skips repeated states; the -1 check guarantees the first call takes effect.
        if (queryState != state || queryState == -1) {
            queryState = state;

            // 0 - empty query, 1 - query is being edited
            switch (queryState) {
                // The states match the presenter's suggestState: 1 for a non-empty query, 0 for an
                // empty one; any other value only triggers the relayout.
                case 1:
                    clearQueryButton.setVisibility(View.VISIBLE);
                    voiceSearchButton.setVisibility(View.INVISIBLE);
                    break;
                case 0:
                    clearQueryButton.setVisibility(View.INVISIBLE);
                    voiceSearchButton.setVisibility(voiceSearchEnabled? View.VISIBLE: View.INVISIBLE);
                    break;
            }

            voiceSearchButton.requestLayout();
        }
    }

    @Override
    public final void clearQuery() {
        // Emptying the text fires SearchBoxStateWatcher, which moves the buttons back to state 0.
        queryEdit.setText(null);
    }

    @Override
    public final void openHomePage() {
        launchDeepLink(SearchUiDeepLinkBuilder.forHomePage(initiator));
    }

    @Override
    public final String getQueryText() {
        // Returns null only if the EditText has no Editable; otherwise returns the current text,
        // which may be empty.
        final Editable editable = queryEdit.getText();
        if (editable != null) {
            return editable.toString();
        }
        return null;
    }

    @Override
    public final void openSuggestLink(final String appAddress) {
        launchDeepLink(SearchUiDeepLinkBuilder.forApplication(initiator, appAddress));
    }

    @Override
    public final void setLineDividerVisible(final boolean visible) {
        lineDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setQueryText(final String query) {
        queryEdit.setText(query);
        // Expects a non-null query; the presenter passes "" in place of null. The cursor moves to
        // the end, so for "cats" the selection is 4.
        queryEdit.setSelection(query.length());
    }

    @Override
    public final void openSearchQuery(final String query, final String from,
                                      final Map<String, String> params) {
        // The presenter's query type goes in as the "from" parameter, and its params map, which is
        // null for a typed search, is then set on the builder.
        final SearchUiDeepLinkBuilder builder = SearchUiDeepLinkBuilder.forQuery(initiator, query).appendParam("from", from);
        builder.params = params;
        launchDeepLink(builder);
    }

    @Override
    public final void openUri(final Uri uri, final Map<String, String> params, final String textQuery) {
        final SearchUiDeepLinkBuilder builder = SearchUiDeepLinkBuilder.forUri(initiator, uri).setTextQuery(textQuery);
        builder.params = params;
        launchDeepLink(builder);
    }

    @Override
    public final void submitSearch() {
        // Without voice permission the call returns and the popup stays open.
        if (!SearchLibInternalCommon.hasVoicePermission(this)) {
            return;
        }
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
        }
        // Tells the text search UI that it was opened from this popup.
        final Bundle params = new Bundle(1);
        params.putBoolean("from_text_search", true);
        SearchLibInternalCommon.getSearchUi().startTextSearch(this, entryPoint, clid, params);
        finish();
        // Runs after finish(), so it replaces the no-animation transition that finish set with a
        // slide-in from the top.
        overridePendingTransition(R.anim.searchlib_searchui_slide_in_top, 0);
    }

    /**
     * The popup finishes before the link launches. The builder gets the clid and entry point from
     * the launching intent.
     */
    private void launchDeepLink(final SearchUiDeepLinkBuilder builder) {
        finish();
        final SearchUiDeepLinkBuilder clidBuilder = builder.setClid(clid);
        clidBuilder.entryPoint = entryPoint;
        clidBuilder.launch(this);
    }

    /**
     * On each edit it restarts the suggest timer and then updates the query state; typing the
     * first character moves the state from 0 to 1.
     */
    class SearchBoxStateWatcher extends SimpleTextWatcher {
        @Override
        public void afterTextChanged(final Editable editable) {
            final String query = editable.toString();
            presenter.onTextInput();
            presenter.onQueryTextChanged(query);
        }
    }
}
