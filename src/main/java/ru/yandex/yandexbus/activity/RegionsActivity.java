/*
 * Lets the user browse and search the list of regions, marking the one currently stored in
 * settings. Opening search swaps the action bar for a search bar, and typing passes a trimmed
 * filter to the adapter. Scrolling hides the keyboard, while back and the back arrow close the
 * search bar or the screen. On leaving, the result is OK only if the stored region's id differs
 * from the id recorded at creation.
 */
package ru.yandex.yandexbus.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.adapter.RegionsRecyclerViewAdapter;
import ru.yandex.yandexbus.model.CityLocationInfo;
import ru.yandex.yandexbus.utils.util.SettingsManager;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;

public class RegionsActivity extends BaseActionBarActivity
        implements TextWatcher, View.OnFocusChangeListener {

    private RegionsRecyclerViewAdapter adapter;
    private SettingsManager settingsManager;

    @InjectView(R.id.search_box_layout)
    public View searchBoxLayout;

    @InjectView(R.id.action_bar_layout)
    public View actionBarLayout;

    @InjectView(R.id.regions_list)
    public RecyclerView recyclerView;

    @InjectView(R.id.search_box)
    public EditText searchBox;

    @InjectView(R.id.search_clear_button)
    public View searchClearButton;

    private int initialRegionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regions);
        ButterKnife.inject(this);

        LoggingMetricaWrapper.reportEvent("regions.appear");

        settingsManager = new SettingsManager();
        final CityLocationInfo currentLocation = settingsManager.getCurrentRegion();

        Map<String, Object> params = new HashMap<>();
        // A null region name is logged as an empty string, while the id is logged as it is.
        params.put("region_name", currentLocation.name == null ? "" : currentLocation.name);
        params.put("region_id", currentLocation.id);
        LoggingMetricaWrapper.reportEvent("regions.show-current-region", params);

        List<CityLocationInfo> allCities = new ArrayList<>();
        // Regions flagged hideTransport are dropped here, so they are never listed or matched by a
        // search.
        for (CityLocationInfo cityLocationInfo : SettingsManager.getCities(this)) {
            if (!cityLocationInfo.hideTransport) {
                allCities.add(cityLocationInfo);
            }
        }
        adapter = new RegionsRecyclerViewAdapter(this, allCities, settingsManager.getCurrentRegion());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(onScrollListener);

        // Recorded once at creation. onBackPressed compares the stored region against it to choose
        // the result.
        initialRegionId = currentLocation.id;

        searchBox.addTextChangedListener(this);
        searchBox.setOnFocusChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        YandexMetrica.onResumeActivity(this);
        LoggingMetricaWrapper.onStartSession(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        YandexMetrica.onPauseActivity(this);
        recyclerView.removeOnScrollListener(onScrollListener);
        LoggingMetricaWrapper.onEndSession(this);
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The keyboard is hidden only on vertical movement while the search bar is open.
            // Horizontal scrolling, or scrolling with the bar closed, leaves it alone.
            if (searchBoxLayout.getVisibility() == View.VISIBLE && dy != 0) {
                hideKeyboard(recyclerView);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // The first back press closes an open search bar and keeps the screen. A back press with
        // the bar hidden finishes the activity.
        if (searchBoxLayout.getVisibility() == View.VISIBLE) {
            hideSearchBar();
        } else {
            // For example, entering with region id 5 and leaving with 5 gives RESULT_CANCELED,
            // while leaving with 7 gives RESULT_OK.
            boolean isRegionChanged = initialRegionId != settingsManager.getCurrentRegion().id;
            setResult(isRegionChanged ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
            finish();
        }
    }

    @OnClick(R.id.back_arrow)
    public void onBackClicked() {
        // The arrow goes through onBackPressed, so it closes search and sets the result exactly as
        // the system back does.
        onBackPressed();
    }

    @OnClick(R.id.search_button)
    public void onSearchClicked() {
        showSearchBar();
    }

    @OnClick(R.id.search_clear_button)
    public void onSearchClearClicked() {
        searchBox.setText("");
    }

    private void showSearchBar() {
        // The box is focused before the keyboard is requested for it, and the adapter's filter is
        // reset to an empty string.
        actionBarLayout.setVisibility(View.GONE);
        searchBoxLayout.setVisibility(View.VISIBLE);
        searchBox.requestFocus();
        showKeyboard();
        adapter.setFilter("");
    }

    private void hideSearchBar() {
        actionBarLayout.setVisibility(View.VISIBLE);
        searchBoxLayout.setVisibility(View.GONE);
        hideKeyboard(recyclerView);
        // Closing sets the filter to null rather than to an empty string, then scrolls the list
        // back to the top.
        adapter.setFilter(null);
        recyclerView.smoothScrollToPosition(0);
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from whichever view is passed in. Afterwards any focused view
        // loses focus.
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        if (getCurrentFocus() != null) {
            getCurrentFocus().clearFocus();
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchBox, 0);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Whitespace is trimmed first. So "  mos " filters by "mos" and shows the clear button,
        // while "   " becomes empty and hides it.
        String readyString = charSequence.toString().trim();

        if (readyString.length() > 0) {
            searchClearButton.setVisibility(View.VISIBLE);
        } else {
            searchClearButton.setVisibility(View.GONE);
        }

        adapter.setFilter(readyString);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus, such as tapping the box after a scroll hid the keyboard, shows the
        // keyboard again. Losing focus does nothing here.
        if (hasFocus) {
            showKeyboard();
        }
    }
}
