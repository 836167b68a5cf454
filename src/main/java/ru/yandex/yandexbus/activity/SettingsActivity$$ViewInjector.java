/*
 * Binds SettingsActivity's views for ButterKnife. inject looks up each required view in the
 * source, casts it, and assigns it to the target's field. It wires debounced clicks to the logout
 * and auth handlers and collects the four transport checkboxes into a list. reset clears those
 * fields again.
 */
package ru.yandex.yandexbus.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.yandex.yandexbus.R;

public class SettingsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.yandex.yandexbus.activity.SettingsActivity target, Object source) {
    // The parent activity's bindings are set up first, and reset clears them again in the same
    // way.
    BaseActionBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.clear_cache_button, "field 'clearCacheButton'");
    target.clearCacheButton = (TextView) view;
    view = finder.findRequiredView(source, R.id.auth_text, "field 'authText'");
    target.authText = (TextView) view;
    view = finder.findRequiredView(source, R.id.settings_cache_size, "field 'cacheSize'");
    target.cacheSize = (TextView) view;
    view = finder.findRequiredView(source, R.id.auth_logout_text, "field 'authLogoutText' and method 'onLogoutClick'");
    target.authLogoutText = (TextView) view;
    // The logout text is both stored in a field and wired to onLogoutClick; the auth layout
    // further down is only wired, not stored.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLogoutClick();
        }
      });
    view = finder.findRequiredView(source, R.id.auth_button_layout, "method 'onAuthClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAuthClick();
        }
      });
    // The list order is bus, trolleybus, tramway, minibus, the same order as the @InjectViews ids
    // in SettingsActivity.
    target.transportCheckBoxes = ButterKnife.Finder.listOf(
        (CheckBox) finder.findRequiredView(source, R.id.bus_check_box, "transportCheckBoxes"), 
        (CheckBox) finder.findRequiredView(source, R.id.trolleybus_check_box, "transportCheckBoxes"), 
        (CheckBox) finder.findRequiredView(source, R.id.tramway_check_box, "transportCheckBoxes"), 
        (CheckBox) finder.findRequiredView(source, R.id.minibus_check_box, "transportCheckBoxes")
    );
  }

  /**
   * Sets every field that inject assigned back to null; the click listeners stay attached to their
   * views.
   */
  public static void reset(ru.yandex.yandexbus.activity.SettingsActivity target) {
    BaseActionBarActivity$$ViewInjector.reset(target);
    target.clearCacheButton = null;
    target.authText = null;
    target.cacheSize = null;
    target.authLogoutText = null;
    target.transportCheckBoxes = null;
  }
}
