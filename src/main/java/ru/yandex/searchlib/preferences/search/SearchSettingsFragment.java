/*
 * Builds the library's search settings screen from an XML preference resource and links its two
 * switches to the hosting context. The host must implement SearchSettingsProvider: each switch
 * change is forwarded to it, and both switches are set from its values once the activity exists.
 * The clear-history item is added disabled.
 */
package ru.yandex.searchlib.preferences.search;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import ru.yandex.searchlib.common.ui.R;

public class SearchSettingsFragment extends PreferenceFragmentCompat {

    private TwoStatePreference searchForAppsPreference;
    private TwoStatePreference saveHistoryPreference;

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.searchlib_search_preferences);

        // Both keys must exist in the resource as two-state preferences; otherwise the casts or
        // the listener calls below throw.
        searchForAppsPreference = (TwoStatePreference) findPreference("searchlibSearchSettingsSearchForApps");
        saveHistoryPreference = (TwoStatePreference) findPreference("searchlibSearchSettingsSaveSearchHistory");

        searchForAppsPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public final boolean onPreferenceChange(Preference preference, Object newValue) {
                // The provider receives the new value first; returning true then lets the
                // preference keep the change.
                boolean checked = (Boolean) newValue;
                ((SearchSettingsProvider) getContext()).setSearchForApps(checked);
                return true;
            }
        });

        saveHistoryPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public final boolean onPreferenceChange(Preference preference, Object newValue) {
                // Same pattern as above, for the history switch.
                boolean checked = (Boolean) newValue;
                ((SearchSettingsProvider) getContext()).setSaveSearchHistory(checked);
                return true;
            }
        });

        Preference clearSearchHistory = findPreference("searchlibSearchSettingsClearSearchHistory");
        clearSearchHistory.setEnabled(false);
        clearSearchHistory.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public final boolean onPreferenceClick(Preference preference) {
                getContext();
                return true;
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreatePreferences, so both fields are already set, and the provider's
        // values replace whatever the switches showed.
        searchForAppsPreference.setChecked(((SearchSettingsProvider) getContext()).isSearchForApps());
        saveHistoryPreference.setChecked(((SearchSettingsProvider) getContext()).isSaveSearchHistory());
    }
}
