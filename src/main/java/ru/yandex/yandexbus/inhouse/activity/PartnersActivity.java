/*
 * Shows a screen listing partners grouped by city. onCreate injects dependencies and subscribes to
 * the region list from the settings service. Each emitted list is rendered into a linear layout as
 * a city header followed by that city's partner names. Cities and names are ordered
 * case-insensitively, and cities with no partners are skipped. The subscription is held until
 * onDestroy clears it.
 */
package ru.yandex.yandexbus.inhouse.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

import rx.subscriptions.CompositeSubscription;

public class PartnersActivity extends BaseActionBarActivity {

    /**
     * Holds the region-list subscription so onDestroy can cancel it.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    SettingsService settingsService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_partners);

        BusApplication.Companion companion = BusApplication.Companion;

        // Injection must happen before settingsService is read below, otherwise the field is still
        // null.
        BusApplication.Companion.getInstance(this).getAppComponent().inject(this);

        final LinearLayout layout = (LinearLayout) findViewById(R.id.partners_layout);

        // Rendering happens in the subscriber callback, so views are added whenever the list
        // observable emits.
        subscriptions.add(
            settingsService.regionSettings.getRegionsList().subscribe((items) -> renderPartners(layout, items))
        );
    }

    private void renderPartners(LinearLayout layout, List<CityLocationInfo> items) {
        // Copies the emitted list so that sorting does not reorder the caller's list.
        ArrayList<CityLocationInfo> cities = new ArrayList<>(items);
        Collections.sort(cities, (city1, city2) -> compareCities(city1, city2));
        for (CityLocationInfo cityInfo : cities) {
            // A city with an empty partner list gets neither a header nor entries.
            if (cityInfo.getPartners().size() > 0) {
                TextView cityView = (TextView) getLayoutInflater().inflate(R.layout.partner_city_item, null);
                // Locale.US keeps the uppercase form independent of the device locale.
                cityView.setText(cityInfo.getName().toUpperCase(Locale.US));
                layout.addView(cityView);
                // Sorts the list returned by getPartners in place, ignoring case, before its names
                // are added.
                Collections.sort(cityInfo.getPartners(), String::compareToIgnoreCase);
                for (String partnerName : cityInfo.getPartners()) {
                    TextView partnerView = (TextView) getLayoutInflater().inflate(R.layout.partner_name_item, null);
                    partnerView.setText(partnerName);
                    layout.addView(partnerView);
                }
            }
        }
    }

    private static int compareCities(CityLocationInfo city1, CityLocationInfo city2) {
        return city1.getName().compareToIgnoreCase(city2.getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing unsubscribes, so no later emission adds views to the destroyed activity.
        subscriptions.clear();
    }
}
