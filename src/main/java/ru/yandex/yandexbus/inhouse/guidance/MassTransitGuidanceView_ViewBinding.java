/*
 * Connects MassTransitGuidanceView's widget fields to views inside a given root view and releases
 * them again. The constructor finds each view by id and assigns it to the matching field of the
 * target, and unbind() clears those fields. unbind() may run only once for each binding.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.RouteView;

public class MassTransitGuidanceView_ViewBinding implements Unbinder {
  private MassTransitGuidanceView target;

  @UiThread
  public MassTransitGuidanceView_ViewBinding(MassTransitGuidanceView target, View source) {
    this.target = target;

    // Throws if the id is missing from the source or the view has the wrong type; the quoted field
    // name is used in that error message.
    target.alarmSwitch = Utils.findRequiredViewAsType(source, R.id.alarm_switch, "field 'alarmSwitch'", SwitchCompat.class);
    target.routeView = Utils.findRequiredViewAsType(source, R.id.route_view, "field 'routeView'", RouteView.class);
    target.mapWindow = Utils.findRequiredView(source, R.id.map_window, "field 'mapWindow'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.detailsButton = Utils.findRequiredView(source, R.id.details_btn, "field 'detailsButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MassTransitGuidanceView target = this.target;
    // Because target is cleared on the next line, a second unbind() fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the target does not keep a destroyed view
    // hierarchy alive.
    target.alarmSwitch = null;
    target.routeView = null;
    target.mapWindow = null;
    target.container = null;
    target.toolbar = null;
    target.detailsButton = null;
  }
}
