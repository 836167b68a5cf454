/*
 * Hosts SearchSettingsFragment over the whole window and serves as its SearchSettingsProvider,
 * reading and writing the shared preferences. Each setter marks the result RESULT_OK. A caller
 * that used startForResult thus learns a setting was set, even if it was set to the same value.
 */
package ru.yandex.searchlib.lamesearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ru.yandex.searchlib.PreferencesManager;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.preferences.search.SearchSettingsFragment;
import ru.yandex.searchlib.preferences.search.SearchSettingsProvider;

/**
 * The settings of the library's search screen; it answers RESULT_OK when one changed.
 */
public class MainSettingsActivity extends AppCompatActivity implements SearchSettingsProvider {
    /**
     * Package-visible because MainSearchManager reads the same key to turn application search on
     * or off.
     */
    static final String KEY_SEARCH_FOR_APPS = "search_for_apps";
    private static final String KEY_HISTORY_ENABLED = "history_enabled";

    private PreferencesManager preferencesManager;

    public static void startForResult(final Activity activity, final int requestCode) {
        activity.startActivityForResult(new Intent(activity, MainSettingsActivity.class), requestCode);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferencesManager = SearchLibInternalCommon.getPreferencesManager();
        // The fragment is added only on first creation. After a recreation, the fragment manager
        // keeps the restored fragment as it is.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SearchSettingsFragment())
                    .commit();
        }
    }

    @Override
    public boolean isSearchForApps() {
        return preferencesManager.getBoolean(KEY_SEARCH_FOR_APPS);
    }

    @Override
    public boolean isSaveSearchHistory() {
        return preferencesManager.isHistoryEnabled();
    }

    @Override
    public void setSearchForApps(final boolean enable) {
        preferencesManager.putBoolean(KEY_SEARCH_FOR_APPS, enable);
        // Stays RESULT_OK for the rest of the activity's life, whatever later calls set.
        setResult(RESULT_OK);
    }

    @Override
    public void setSaveSearchHistory(final boolean enable) {
        preferencesManager.putBoolean(KEY_HISTORY_ENABLED, enable);
        setResult(RESULT_OK);
    }
}
