/*
 * A settings screen built in code as a scrolling vertical list of check boxes, with no layout
 * resource. The first box switches the whole bar. The others switch the weather, traffic and
 * currency informers, and the trend one exists only while the trend config is enabled. Each change
 * is written to NotificationPreferences at once and the bar is then restarted through
 * NotificationStarterHelper; informer changes also ask SearchLibInternalCommon to update informers
 * first.
 */
package ru.yandex.searchlib.settings;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.common.R;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.notification.NotificationStarterHelper;

/**
 * The bar's settings: the bar itself and each of its informers and the trend.
 */
public class StandaloneBarSettingsActivity extends AppCompatActivity {
    /**
     * These three are set in onCreate before any switch is added, because addSwitch and the
     * listeners use them.
     */
    private NotificationPreferences preferences;
    private ClidManager clidManager;
    private LinearLayout list;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.searchlib_settings_label);
        preferences = SearchLibInternalCommon.getNotificationPreferences();
        clidManager = SearchLibInternalCommon.getClidManager();
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        final ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);

        // The box starts from the stored state.
        addSwitch(R.string.searchlib_settings_notification, preferences.isNotificationEnabled(),
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final CompoundButton button, final boolean checked) {
                        // clidManager and 0 are passed along with the new state, and the edit is
                        // applied before the restart.
                        preferences.edit().setEnabled(clidManager, checked, 0).apply();
                        NotificationStarterHelper.restartOnSettingChanged(StandaloneBarSettingsActivity.this);
                    }
                });
        // The string is the informer id used as the key for both reading and writing its stored
        // state.
        addInformerSwitch(R.string.searchlib_settings_weather, "weather");
        addInformerSwitch(R.string.searchlib_settings_traffic, "traffic");
        addInformerSwitch(R.string.searchlib_settings_rates, "currency");
        // When the trend config is off, no trend box is shown and its stored state is left as it
        // is.
        if (SearchLibInternalCommon.getTrendConfig().isEnabled()) {
            addInformerSwitch(R.string.searchlib_settings_enable_trends, "trend");
        }
    }

    private void addInformerSwitch(@StringRes final int title, final String informerId) {
        addSwitch(title, preferences.isInformerEnabled(informerId), new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton button, final boolean checked) {
                preferences.edit().setInformerEnabled(informerId, checked).apply();
                // The informer update is requested first, and then the bar is restarted.
                SearchLibInternalCommon.updateInformersIfNeeded();
                NotificationStarterHelper.restartOnSettingChanged(StandaloneBarSettingsActivity.this);
            }
        });
    }

    private void addSwitch(@StringRes final int title, final boolean checked,
                           final CompoundButton.OnCheckedChangeListener listener) {
        final CheckBox checkBox = new CheckBox(this);
        checkBox.setText(title);
        // The box is checked before the listener is attached, so setting its initial state doesn't
        // write back or restart the bar.
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener(listener);
        // Rows appear in the order of the calls.
        list.addView(checkBox);
    }
}
