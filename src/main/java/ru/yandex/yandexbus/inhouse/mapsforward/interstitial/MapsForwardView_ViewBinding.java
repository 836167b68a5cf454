/*
 * Generated binding that fills MapsForwardView's ok and cancel fields from the source view and
 * clears them on unbind.
 */
package ru.yandex.yandexbus.inhouse.mapsforward.interstitial;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class MapsForwardView_ViewBinding implements Unbinder {
  private MapsForwardView target;

  public MapsForwardView_ViewBinding(MapsForwardView target, View source) {
    this.target = target;

    // The cast to TextView assumes the layout's view for this id is a TextView.
    target.okButton = (TextView) source.findViewById(R.id.maps_forward_info_ok);
    target.cancelButton = (TextView) source.findViewById(R.id.maps_forward_info_cancel);
  }

  @Override
  public void unbind() {
    MapsForwardView target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okButton = null;
    target.cancelButton = null;
  }
}
