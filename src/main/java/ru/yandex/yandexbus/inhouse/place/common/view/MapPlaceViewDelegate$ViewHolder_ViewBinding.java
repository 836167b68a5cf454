/*
 * Connects a saved place's map card to its eleven views: the name, address and distance texts, the
 * go button, the loading state with its progress, info text and refresh control, and ymapsBanner
 * with its title and description. All are looked up once when the holder is built. unbind empties
 * every field, so the holder keeps no views.
 */
package ru.yandex.yandexbus.inhouse.place.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.ui.main.LetsGoButton;

public class MapPlaceViewDelegate$ViewHolder_ViewBinding implements Unbinder {
  private MapPlaceViewDelegate.ViewHolder target;

  @UiThread
  public MapPlaceViewDelegate$ViewHolder_ViewBinding(MapPlaceViewDelegate.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.chain_name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.chain_address, "field 'address'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    // goButton must be a LetsGoButton, and any other view under that id throws at bind time.
    target.goButton = Utils.findRequiredViewAsType(source, R.id.lets_go_button, "field 'goButton'", LetsGoButton.class);
    // loadingStateView, progress, refresh and ymapsBanner are plain Views, so for them only the
    // presence of the id is checked.
    target.loadingStateView = Utils.findRequiredView(source, R.id.loading_state, "field 'loadingStateView'");
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.loadingInfoText = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'loadingInfoText'", TextView.class);
    target.refresh = Utils.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.ymapsBanner = Utils.findRequiredView(source, R.id.follow_in_ymaps_banner, "field 'ymapsBanner'");
    target.ymapsBanneTitle = Utils.findRequiredViewAsType(source, R.id.ymaps_banner_title, "field 'ymapsBanneTitle'", TextView.class);
    target.ymapsBanneDesc = Utils.findRequiredViewAsType(source, R.id.ymaps_banner_desc, "field 'ymapsBanneDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapPlaceViewDelegate.ViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.address = null;
    target.distance = null;
    target.goButton = null;
    target.loadingStateView = null;
    target.progress = null;
    target.loadingInfoText = null;
    target.refresh = null;
    target.ymapsBanner = null;
    target.ymapsBanneTitle = null;
    target.ymapsBanneDesc = null;
  }
}
