/*
 * Builds the settings screen's rows in code inside the bound map container and turns taps into Rx
 * streams for the presenter. The constructor binds the views and adds the city and cache rows.
 * Setting rows appear lazily, one per entry, the first time the presenter shows that entry's
 * value, so their order on screen follows the order of those calls. Button and row taps come from
 * RxView, while the toolbar's back, the alarm row and the other setting rows go through
 * PublishSubjects. Those hand a tap only to subscribers present at that moment. The alarm's
 * permission request is a Completable that shows a dialog.
 */
package ru.yandex.yandexbus.inhouse.account.settings;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.settings.map.SettingEntry;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings;

import rx.Completable;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The settings screen: the city, one row per map setting that the presenter shows, the alarm and
 * the offline cache in the map container, and the buttons under it.
 *
 * The streams lead where the presenter's subscriptions take them: back from the toolbar
 * (helpClicks), advert settings (onNavigationClicks), about (mapClicks), the help page
 * (partnersClicks), vehicle filters (licenseClicks); the city row changes the region
 * (aboutClicks), the alarm row toggles the alarm (vehicleFiltersClicks), the cache row clears the
 * cache (advertClicks) and the other setting rows go to settingChanges.
 */
public class SettingsView implements SettingsContract.View {

    /**
     * Filled by ButterKnife.bind in the constructor and null before it.
     */
    Toolbar toolbar;
    LinearLayout mapContainer;
    View advertButton;
    View aboutButton;
    View vehicleFiltersButton;
    View helpButton;

    private final Context context;
    private final TextView cityRow;
    private final TextView cacheRow;
    /**
     * Rows of the map settings, made on demand by rowOf; the EnumMap keeps at most one row per
     * entry.
     */
    private final Map<SettingEntry, TextView> settingRows = new EnumMap<>(SettingEntry.class);

    /**
     * These subjects emit null, as a Void stream carries no value.
     */
    private final PublishSubject<Void> navigationClicks = PublishSubject.create();
    private final PublishSubject<SettingEntry> settingClicks = PublishSubject.create();
    private final PublishSubject<Void> alarmClicks = PublishSubject.create();

    public SettingsView(View rootView) {
        // Must come first: the toolbar listener needs toolbar, and addRow needs mapContainer.
        ButterKnife.bind(this, rootView);
        // Set before addRow, which builds each TextView with this context.
        context = rootView.getContext();

        toolbar.setNavigationOnClickListener(v -> navigationClicks.onNext(null));
        // City first, then cache, both ahead of any setting row, as addRow appends to the
        // container.
        cityRow = addRow();
        cacheRow = addRow();
        // Starts with the no-cache text until the presenter reports a cache.
        showCacheInfo(null);
    }

    @Override
    public void showSettingValue(Pair<SettingEntry, SettingValue> value) {
        // Makes the row on first use of this entry, so a new entry lands at the container's end.
        final TextView row = rowOf(value.first);
        // The setting's title, a colon and a space, then the value's title.
        row.setText(context.getString(value.first.titleRes) + ": " + context.getString(value.second.getTitleRes()));
    }

    @Override
    public void showSettingValues(Map<SettingEntry, SettingValue> values) {
        // Entries that have no row yet get one in the map's iteration order.
        for (Map.Entry<SettingEntry, SettingValue> entry : values.entrySet()) {
            showSettingValue(Pair.create(entry.getKey(), entry.getValue()));
        }
    }

    /**
     * Null (or an empty cache) shows that there is nothing to clear.
     */
    @Override
    public void showCacheInfo(CacheModel cacheModel) {
        if (cacheModel == null || cacheModel.timeMillis == 0L) {
            cacheRow.setText(R.string.settings_no_cache);
        } else {
            cacheRow.setText(context.getString(R.string.settings_clear_cache, Formatter.formatShortFileSize(context, cacheModel.timeMillis)));
        }
    }

    @Override
    public void showCityLocation(CityLocationInfo city) {
        cityRow.setText(city.getName());
    }

    @Override
    public Observable<Void> onNavigationClicks() {
        // RxView.clicks sets the view's click listener while subscribed, so each of these view
        // streams serves one subscriber at a time.
        return RxView.clicks(advertButton);
    }

    @Override
    public Observable<SettingEntry> settingChanges() {
        // Taps on setting rows other than the alarm, as their entries.
        return settingClicks;
    }

    @Override
    public Observable<Void> aboutClicks() {
        return RxView.clicks(cityRow);
    }

    @Override
    public Observable<Void> advertClicks() {
        return RxView.clicks(cacheRow);
    }

    @Override
    public Observable<Void> partnersClicks() {
        return RxView.clicks(helpButton);
    }

    @Override
    public Observable<Void> licenseClicks() {
        return RxView.clicks(vehicleFiltersButton);
    }

    @Override
    public Observable<Void> mapClicks() {
        return RxView.clicks(aboutButton);
    }

    @Override
    public Observable<Void> helpClicks() {
        return navigationClicks;
    }

    @Override
    public Observable<Void> vehicleFiltersClicks() {
        return alarmClicks;
    }

    /**
     * Completes when the user agrees to fix the listed settings and fails when he declines.
     */
    @Override
    public Completable requestRequiredSettings(List<AlarmSettings.RequiredSetting> settings) {
        // The hints are resolved once, when the Completable is made, in the order of the given
        // list.
        final List<String> hints = new ArrayList<>();
        for (AlarmSettings.RequiredSetting setting : settings) {
            hints.add(context.getString(setting.getHintResId()));
        }
        // The dialog is built and shown anew for each subscription.
        return Completable.fromEmitter(answer -> {
            // The hints are joined with single spaces into the common message; two hints "A" and
            // "B" give "A B" inside it.
            final AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(R.string.alarm_hint_settings_title)
                    .setMessage(context.getString(R.string.alarm_hint_settings_common_description, TextUtils.join(" ", hints)))
                    .setPositiveButton(R.string.alarm_hint_settings_ok, (d, which) -> answer.onCompleted())
                    .setNegativeButton(R.string.alarm_hint_settings_cancel, (d, which) -> answer.onError(new IllegalStateException("User answered no")))
                    .setCancelable(false)
                    .show();
            // Unsubscribing before an answer dismisses the dialog.
            answer.setCancellation(dialog::dismiss);
        });
    }

    /**
     * Returns the entry's row. The first time, it makes the row at the container's end, with the
     * entry's icon on the left and a listener that routes taps by entry.
     */
    private TextView rowOf(SettingEntry entry) {
        TextView row = settingRows.get(entry);
        if (row == null) {
            row = addRow();
            row.setCompoundDrawablesWithIntrinsicBounds(entry.iconRes, 0, 0, 0);
            final SettingEntry clicked = entry;
            // The alarm goes through its own stream: turning it on first checks the permissions.
            row.setOnClickListener(v -> {
                if (clicked == SettingEntry.ALARM) {
                    alarmClicks.onNext(null);
                } else {
                    settingClicks.onNext(clicked);
                }
            });
            settingRows.put(entry, row);
        }
        return row;
    }

    /**
     * Appends a full-width, wrap-height TextView to the map container, so the call order is the
     * order on screen.
     */
    private TextView addRow() {
        final TextView row = new TextView(context);
        mapContainer.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }
}
