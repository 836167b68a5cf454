/*
 * Fills SettingsView's widget fields with views looked up by id in a source layout, and clears
 * them again on unbind. The lookups happen right away in the constructor, so the source view must
 * already contain the settings layout. unbind may run only once per binding.
 */
package ru.yandex.yandexbus.inhouse.account.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class SettingsView_ViewBinding implements Unbinder {
  private SettingsView target;

  public SettingsView_ViewBinding(SettingsView target, View source) {
    this.target = target;

    // findViewById returns null for an id that is not in the layout, and a cast passes null
    // through, so an absent view leaves a null field instead of failing here.
    target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
    target.mapContainer = (LinearLayout) source.findViewById(R.id.settings_map_container);
    target.advertButton = source.findViewById(R.id.settings_advert_button);
    target.aboutButton = source.findViewById(R.id.settings_about_button);
    target.vehicleFiltersButton = source.findViewById(R.id.settings_vehicle_filters);
    target.helpButton = source.findViewById(R.id.settings_help_button);
  }

  @Override
  public void unbind() {
    SettingsView target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is cleared here; a field added to one list must be
    // added to the other.
    target.toolbar = null;
    target.mapContainer = null;
    target.advertButton = null;
    target.aboutButton = null;
    target.vehicleFiltersButton = null;
    target.helpButton = null;
  }
}
