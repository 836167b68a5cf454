/*
 * Connects the panel's three buttons to GeoPointPanelController's click handlers and can undo that
 * link. The constructor finds each required view by id and gives it a DebouncingOnClickListener.
 * That listener drops rapid repeat taps and forwards each tap to the matching handler. unbind
 * removes the listeners and drops every held reference.
 */
package ru.yandex.yandexbus.inhouse.activity.helper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class GeoPointPanelController_ViewBinding implements Unbinder {
  private GeoPointPanelController target;

  private View toRouteView;

  private View fromRouteView;

  private View roadChatsView;

  @UiThread
  public GeoPointPanelController_ViewBinding(final GeoPointPanelController target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the error message names the handler
    // that needed it.
    view = Utils.findRequiredView(source, R.id.to_route_button, "method 'toPointClick'");
    toRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPointClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_route_button, "method 'fromPointClick'");
    fromRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fromPointClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.road_chats_button, "method 'roadChatsButton'");
    roadChatsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.roadChatsButton(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    toRouteView.setOnClickListener(null);
    toRouteView = null;
    fromRouteView.setOnClickListener(null);
    fromRouteView = null;
    roadChatsView.setOnClickListener(null);
    roadChatsView = null;
  }
}
