/*
 * Binds four views of the search banner holder, the banner view, a vehicle type image, the banner
 * text and a close button, and nulls them all on unbind.
 */
package ru.yandex.yandexbus.inhouse.search.suggest.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class SearchInYMapsBannerDelegate$ViewHolder_ViewBinding implements Unbinder {
  private SearchInYMapsBannerDelegate.ViewHolder target;

  @UiThread
  public SearchInYMapsBannerDelegate$ViewHolder_ViewBinding(SearchInYMapsBannerDelegate.ViewHolder target, View source) {
    this.target = target;

    // bannerView is found without a class check; the other three must also be the ImageView or
    // TextView named, or the bind fails with the field's name.
    target.bannerView = Utils.findRequiredView(source, R.id.ymaps_banner, "field 'bannerView'");
    target.vehicleTypeImage = Utils.findRequiredViewAsType(source, R.id.vehicle_type_image, "field 'vehicleTypeImage'", ImageView.class);
    target.yMapsBannerTextView = Utils.findRequiredViewAsType(source, R.id.ymaps_banner_text, "field 'yMapsBannerTextView'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.ymaps_banner_close_button, "field 'closeButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before its fields, so a repeated unbind throws at the null check
    // instead of running again.
    SearchInYMapsBannerDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.vehicleTypeImage = null;
    target.yMapsBannerTextView = null;
    target.closeButton = null;
  }
}
