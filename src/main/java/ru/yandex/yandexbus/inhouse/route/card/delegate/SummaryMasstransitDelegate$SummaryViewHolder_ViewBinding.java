/*
 * Attaches the summary card's duration, arrival time, route preview and transfer count views to a
 * SummaryMasstransitDelegate.SummaryViewHolder. The constructor finds each view by id in source
 * and casts it, with route_preview cast to the RoutePreview view class, and any missing id throws
 * immediately. unbind nulls all four fields and refuses a second call by checking the stored
 * holder.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.route.RoutePreview;

public class SummaryMasstransitDelegate$SummaryViewHolder_ViewBinding implements Unbinder {
  private SummaryMasstransitDelegate.SummaryViewHolder boundHolder;

  @UiThread
  public SummaryMasstransitDelegate$SummaryViewHolder_ViewBinding(
      SummaryMasstransitDelegate.SummaryViewHolder target, View source) {
    this.boundHolder = target;

    target.timeDurationTextView = Utils.findRequiredViewAsType(source, R.id.time_duration, "field 'timeDurationTextView'", TextView.class);
    target.arrivalTimeTextView = Utils.findRequiredViewAsType(source, R.id.time_arrival, "field 'arrivalTimeTextView'", TextView.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.route_preview, "field 'preview'", RoutePreview.class);
    target.transferCount = Utils.findRequiredViewAsType(source, R.id.transfer_count, "field 'transferCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryMasstransitDelegate.SummaryViewHolder target = this.boundHolder;
    // The holder reference is cleared before the fields, so this check is what makes unbind
    // one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundHolder = null;

    target.timeDurationTextView = null;
    target.arrivalTimeTextView = null;
    target.preview = null;
    target.transferCount = null;
  }
}
