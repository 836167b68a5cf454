package ru.yandex.yandexbus.inhouse.transport.card.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class FollowInYMapsDelegate$ViewHolder_ViewBinding implements Unbinder {
  private FollowInYMapsDelegate.ViewHolder target;

  @UiThread
  public FollowInYMapsDelegate$ViewHolder_ViewBinding(FollowInYMapsDelegate.ViewHolder target, View source) {
    this.target = target;

    target.yMapsBannerTextView = Utils.findRequiredViewAsType(source, R.id.ymaps_banner_text, "field 'yMapsBannerTextView'", TextView.class);
    target.vehicleTypeImage = Utils.findRequiredViewAsType(source, R.id.vehicle_type_image, "field 'vehicleTypeImage'", ImageView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.ymaps_banner_close_button, "field 'closeButton'", ImageView.class);
    target.bannerView = Utils.findRequiredView(source, R.id.ymaps_banner, "field 'bannerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowInYMapsDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yMapsBannerTextView = null;
    target.vehicleTypeImage = null;
    target.closeButton = null;
    target.bannerView = null;
  }
}
