/*
 * Connects StopOpenView's three annotated fields to views found in the source layout, and clears
 * them again on unbind.
 */
package ru.yandex.yandexbus.inhouse.stop.open;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView;
import ru.yandex.yandexbus.R;

public class StopOpenView_ViewBinding implements Unbinder {
  private StopOpenView target;

  @UiThread
  public StopOpenView_ViewBinding(StopOpenView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or of the wrong type, so a layout missing any of
    // these views fails at construction.
    target.slidingPanelView = Utils.findRequiredViewAsType(source, R.id.stop_open_sliding_panel, "field 'slidingPanelView'", SlidingRecyclerView.class);
    target.stopToolbar = Utils.findRequiredView(source, R.id.stop_open_toolbar, "field 'stopToolbar'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StopOpenView target = this.target;
    // unbind may run once; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingPanelView = null;
    target.stopToolbar = null;
    target.toolbar = null;
  }
}
