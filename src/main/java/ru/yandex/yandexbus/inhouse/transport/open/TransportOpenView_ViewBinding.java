/*
 * Connects and releases the three views that TransportOpenView declares with @BindView. The
 * constructor looks each one up by id in the given root and writes it into the target's fields,
 * and unbind nulls them again. The target reference doubles as the bound flag, so unbind works
 * only once.
 */
package ru.yandex.yandexbus.inhouse.transport.open;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView;
import ru.yandex.yandexbus.R;

public class TransportOpenView_ViewBinding implements Unbinder {
  private TransportOpenView target;

  @UiThread
  public TransportOpenView_ViewBinding(TransportOpenView target, View source) {
    this.target = target;

    // The findRequired lookups throw an exception naming the field when the id is absent, so a
    // layout missing any of these ids fails at construction.
    target.slidingPanelView = Utils.findRequiredViewAsType(source, R.id.transport_open_sliding_panel, "field 'slidingPanelView'", SlidingRecyclerView.class);
    target.transportToolbar = Utils.findRequiredView(source, R.id.transport_open_toolbar, "field 'transportToolbar'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportOpenView target = this.target;
    // Clearing target first makes any second unbind throw instead of quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingPanelView = null;
    target.transportToolbar = null;
    target.toolbar = null;
  }
}
