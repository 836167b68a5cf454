/*
 * Looks up the icon, title and switch of a MapSwitchViewHolder row by id and assigns them to the
 * holder, and unbind releases them. The icon is bound even though the row hides it.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class MapSwitchViewHolder_ViewBinding implements Unbinder {
  private MapSwitchViewHolder holder;

  @UiThread
  public MapSwitchViewHolder_ViewBinding(MapSwitchViewHolder target, View source) {
    this.holder = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Required lookups throw when the id is absent or the view is not of the requested class, so
    // the row layout must contain all three views.
    target.switchView = Utils.findRequiredViewAsType(source, R.id.value, "field 'switchView'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSwitchViewHolder target = this.holder;
    // Unbinding twice throws, since holder is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.icon = null;
    target.title = null;
    target.switchView = null;
  }
}
