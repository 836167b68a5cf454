/*
 * Binds RouteFragment's route-screen views to its fields and attaches click handlers, looking each
 * view up by id under source, casting it to the field's widget type and storing it on target.
 * inject must run after the layout is inflated and before the fragment reads those fields;
 * RouteFragment calls it from onCreateView. reset later drops the stored references.
 */
package ru.yandex.yandexbus.fragment.route;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.yandex.yandexbus.R;

// Code injected by ButterKnife, used for view injection
public class RouteFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.yandex.yandexbus.fragment.route.RouteFragment target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field or method when the id is absent
    // from the layout, so a missing view stops the screen here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.searchAddressHistoryList, "field 'searchAddressHistoryList'");
    target.searchAddressHistoryList = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.fromAddressButton, "field 'fromAddressButton' and method 'startFromSearchAddressFragment'");
    target.fromAddressButton = (LinearLayout) view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one has been
    // accepted, so a fast double tap calls startFromSearchAddressFragment once; the other four
    // listeners below work the same way.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.startFromSearchAddressFragment();
        }
      });
    view = finder.findRequiredView(source, R.id.fromTextView, "field 'fromTextView'");
    target.fromTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.fromImageView, "field 'fromImageView'");
    target.fromImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.toAddressButton, "field 'toAddressButton' and method 'startToSearchAddressFragment'");
    target.toAddressButton = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.startToSearchAddressFragment();
        }
      });
    view = finder.findRequiredView(source, R.id.toTextView, "field 'toTextView'");
    target.toTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.toImageView, "field 'toImageView'");
    target.toImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.switchRouteButton, "field 'switchRouteButton' and method 'switchRouteButton'");
    target.switchRouteButton = (ImageButton) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.switchRouteButton();
        }
      });
    view = finder.findRequiredView(source, R.id.createRouteButton, "field 'createRouteButton' and method 'createRouteButtonPressed'");
    target.createRouteButton = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.createRouteButtonPressed();
        }
      });
    // The back button is bound only for its click and has no field, so reset below has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.backButton, "method 'closeWindow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.closeWindow();
        }
      });
  }

  /**
   * Nulls the nine bound fields so they no longer point at the old views; listeners already set on
   * those views stay in place.
   */
  public static void reset(ru.yandex.yandexbus.fragment.route.RouteFragment target) {
    target.searchAddressHistoryList = null;
    target.fromAddressButton = null;
    target.fromTextView = null;
    target.fromImageView = null;
    target.toAddressButton = null;
    target.toTextView = null;
    target.toImageView = null;
    target.switchRouteButton = null;
    target.createRouteButton = null;
  }
}
