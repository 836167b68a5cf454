/*
 * Binds MassTransitViewHolder's view fields to the views in its row layout. The constructor looks
 * up each field's view by id and assigns it. unbind sets every field back to null and drops the
 * reference to the holder. The two calls are meant to be paired, and unbind works only once per
 * binding.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets.masstransit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.route.RoutePreview;
import ru.yandex.yandexbus.inhouse.route.variants.VehicleBadge;

public class MassTransitViewHolder_ViewBinding implements Unbinder {
  private MassTransitViewHolder target;

  /**
   * Each lookup is required. If a view is missing from the layout, or has a different type than
   * its field, an exception names that field.
   */
  @UiThread
  public MassTransitViewHolder_ViewBinding(MassTransitViewHolder target, View source) {
    this.target = target;

    target.timeDurationTextView = Utils.findRequiredViewAsType(source, R.id.time_duration, "field 'timeDurationTextView'", TextView.class);
    target.arrivalTimeTextView = Utils.findRequiredViewAsType(source, R.id.time_arrival, "field 'arrivalTimeTextView'", TextView.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.route_preview, "field 'preview'", RoutePreview.class);
    target.alertText = Utils.findRequiredViewAsType(source, R.id.alert_text, "field 'alertText'", TextView.class);
    target.forecastBlock = Utils.findRequiredViewAsType(source, R.id.forecast_block, "field 'forecastBlock'", FlexboxLayout.class);
    target.forecastStopName = Utils.findRequiredViewAsType(source, R.id.forecast_stop, "field 'forecastStopName'", TextView.class);
    target.forecastText = Utils.findRequiredViewAsType(source, R.id.forecast_text, "field 'forecastText'", TextView.class);
    target.vehicleBadge = Utils.findRequiredViewAsType(source, R.id.transport_badge, "field 'vehicleBadge'", VehicleBadge.class);
    target.forecastValue = Utils.findRequiredViewAsType(source, R.id.forecast_value, "field 'forecastValue'", TextView.class);
  }

  /**
   * The target is cleared before the fields, so a second call fails with IllegalStateException.
   * After unbind, the holder no longer references any view.
   */
  @Override
  @CallSuper
  public void unbind() {
    MassTransitViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeDurationTextView = null;
    target.arrivalTimeTextView = null;
    target.preview = null;
    target.alertText = null;
    target.forecastBlock = null;
    target.forecastStopName = null;
    target.forecastText = null;
    target.vehicleBadge = null;
    target.forecastValue = null;
  }
}
