/*
 * Binding for MassTransitVariantViewHolder that builds on the GuidanceViewHolder binding. The
 * superclass constructor binds the inherited time text and button first, and then this class binds
 * the transfer count and the route view. Unbinding goes in reverse: this class clears its own two
 * fields and then calls super.unbind for the inherited ones.
 */
package ru.yandex.yandexbus.inhouse.route.alter.delegates;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.RouteView;

public class MassTransitVariantDelegate$MassTransitVariantViewHolder_ViewBinding extends GuidanceViewHolder_ViewBinding {
  /**
   * A separate reference to the same holder with the subclass type, because the parent's target
   * field is private.
   */
  private MassTransitVariantDelegate.MassTransitVariantViewHolder target;

  @UiThread
  public MassTransitVariantDelegate$MassTransitVariantViewHolder_ViewBinding(MassTransitVariantDelegate.MassTransitVariantViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.transfersCount = Utils.findRequiredViewAsType(source, R.id.route_jumps_count, "field 'transfersCount'", TextView.class);
    target.routeView = Utils.findRequiredViewAsType(source, R.id.route_container, "field 'routeView'", RouteView.class);
  }

  @Override
  public void unbind() {
    MassTransitVariantDelegate.MassTransitVariantViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transfersCount = null;
    target.routeView = null;

    // The parent clears the inherited fields and has its own already-cleared check.
    super.unbind();
  }
}
