/*
 * Fills AboutView's fields (toolbar, version text, logo, buttons, divider and footer) from a given
 * layout by id, and sets them all to null on unbind. Clearing the fields drops the view's
 * references to the layout, so a stale view tree is not held after unbinding.
 */
package ru.yandex.yandexbus.inhouse.account.settings.about;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class AboutView_ViewBinding implements Unbinder {
  private AboutView target;

  public AboutView_ViewBinding(AboutView target, View source) {
    this.target = target;

    // Lookups run once, here. An id missing from the layout leaves a null field, and a typed cast
    // throws ClassCastException only when the found view has a different class.
    target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
    target.yandexAppsButton = (TextView) source.findViewById(R.id.yandex_apps_button);
    target.yandexAppsDivider = source.findViewById(R.id.yandex_apps_divider);
    target.aboutVersionDateBuild = (TextView) source.findViewById(R.id.about_version_date_build);
    target.logo = source.findViewById(R.id.logo);
    target.licenseButton = source.findViewById(R.id.license_button);
    target.partnersButton = source.findViewById(R.id.partners_button);
    target.privacyPolicyButton = source.findViewById(R.id.privacy_policy_button);
    target.footer = (TextView) source.findViewById(R.id.footer);
  }

  @Override
  public final void unbind() {
    AboutView target = this.target;
    // Guards against a double unbind: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field assigned in the constructor; a field added to the constructor must also
    // be cleared here.
    target.toolbar = null;
    target.yandexAppsButton = null;
    target.yandexAppsDivider = null;
    target.aboutVersionDateBuild = null;
    target.logo = null;
    target.licenseButton = null;
    target.partnersButton = null;
    target.privacyPolicyButton = null;
    target.footer = null;
  }
}
