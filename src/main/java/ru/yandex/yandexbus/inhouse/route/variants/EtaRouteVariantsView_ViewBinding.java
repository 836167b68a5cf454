/*
 * Connects the fields of an EtaRouteVariantsView to child views found by id inside a given source
 * view, and later clears them. The constructor looks up each required view, casts it to the
 * field's type and remembers the target. unbind then nulls the same fields so the view hierarchy
 * is no longer held. The two calls must come in that order, and unbind may run only once per
 * binding.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.AddressInputView;

public class EtaRouteVariantsView_ViewBinding implements Unbinder {
  /**
   * Target whose fields get filled; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private EtaRouteVariantsView view;

  @UiThread
  public EtaRouteVariantsView_ViewBinding(EtaRouteVariantsView target, View source) {
    this.view = target;

    target.departureView = Utils.findRequiredViewAsType(source, R.id.from, "field 'departureView'", AddressInputView.class);
    target.destinationView = Utils.findRequiredViewAsType(source, R.id.to, "field 'destinationView'", AddressInputView.class);
    // reverseRouteButton is looked up without a type, so it stays a plain View.
    target.reverseRouteButton = Utils.findRequiredView(source, R.id.swap, "field 'reverseRouteButton'");
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefreshLayout'", SwipeRefreshLayout.class);
    target.routeVariants = Utils.findRequiredViewAsType(source, R.id.route_variants_recycler_view, "field 'routeVariants'", RecyclerView.class);
    target.timeButton = Utils.findRequiredViewAsType(source, R.id.time_button, "field 'timeButton'", Button.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EtaRouteVariantsView target = this.view;
    // A second call finds the target already cleared and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.view = null;

    target.departureView = null;
    target.destinationView = null;
    target.reverseRouteButton = null;
    target.pullToRefreshLayout = null;
    target.routeVariants = null;
    target.timeButton = null;
    target.cancelButton = null;
    target.loading = null;
  }
}
