/*
 * Binds RouteSetupView's widget fields to views found by id under a source view, and clears them
 * again on unbind. The binding keeps the target until unbind, which may run only once.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.route.searchaddress.AddressBar;

public final class RouteSetupView_ViewBinding implements Unbinder {
  private RouteSetupView target;

  public RouteSetupView_ViewBinding(RouteSetupView target, View source) {
    this.target = target;

    // Each lookup casts the found view to the field's type. A view of the wrong class throws
    // ClassCastException here, and a missing id leaves the field null without any error.
    target.recyclerView = (RecyclerView) source.findViewById(R.id.list);
    target.departureView = (AddressBar) source.findViewById(R.id.from);
    target.destinationView = (AddressBar) source.findViewById(R.id.to);
    target.reverseRouteButton = (ImageView) source.findViewById(R.id.swap);
    target.etaParametersContainer = source.findViewById(R.id.eta_parameters_container);
    target.timeButton = (Button) source.findViewById(R.id.time_button);
    target.backButton = source.findViewById(R.id.back_button);
    target.resetButton = (Button) source.findViewById(R.id.cancel_button);
    target.pullToRefreshLayout = (SwipeRefreshLayout) source.findViewById(R.id.pull_to_refresh);
    target.loadingView = (FrameLayout) source.findViewById(R.id.loading);
  }

  @Override
  public final void unbind() {
    RouteSetupView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the view's references to the widgets; code that uses them after
    // unbind must expect null.
    target.recyclerView = null;
    target.departureView = null;
    target.destinationView = null;
    target.reverseRouteButton = null;
    target.etaParametersContainer = null;
    target.timeButton = null;
    target.backButton = null;
    target.resetButton = null;
    target.pullToRefreshLayout = null;
    target.loadingView = null;
  }
}
