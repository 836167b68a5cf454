/*
 * Binds the mass transit summary row: a RoutePreview and the transfer count TextView, both found
 * by id in the source view. unbind nulls them through the kept holder and may run only once.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.route.RoutePreview;

public class SummaryMasstransitDelegate$SummaryViewHolder_ViewBinding implements Unbinder {
  private SummaryMasstransitDelegate.SummaryViewHolder target;

  @UiThread
  public SummaryMasstransitDelegate$SummaryViewHolder_ViewBinding(SummaryMasstransitDelegate.SummaryViewHolder target, View source) {
    this.target = target;

    // The view found by this id must be a RoutePreview or a subclass of it; any other class makes
    // the lookup throw.
    target.preview = Utils.findRequiredViewAsType(source, R.id.route_preview, "field 'preview'", RoutePreview.class);
    target.transferCount = Utils.findRequiredViewAsType(source, R.id.transfer_count, "field 'transferCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryMasstransitDelegate.SummaryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind throw at the guard.
    this.target = null;

    target.preview = null;
    target.transferCount = null;
  }
}
