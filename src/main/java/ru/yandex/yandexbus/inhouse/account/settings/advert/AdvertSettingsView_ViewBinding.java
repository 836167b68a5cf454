/*
 * Fills AdvertSettingsView's toolbar and list fields from the source view by id, and clears both
 * on unbind. Calling unbind a second time throws, since the first call set target to null.
 */
package ru.yandex.yandexbus.inhouse.account.settings.advert;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class AdvertSettingsView_ViewBinding implements Unbinder {
  private AdvertSettingsView target;

  public AdvertSettingsView_ViewBinding(AdvertSettingsView target, View source) {
    this.target = target;

    // A missing id leaves a null field; ButterKnife.bind in AdvertSettingsView relies on these two
    // assignments.
    target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
    target.advertList = (RecyclerView) source.findViewById(R.id.settings_advert_list);
  }

  @Override
  public void unbind() {
    AdvertSettingsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.advertList = null;
  }
}
