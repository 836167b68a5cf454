/*
 * Binds four views of a RouteLayout by id and wires two click handlers. A tap on the favourite
 * button calls favClick, and a tap on the details button calls detailsClicked. Both go through
 * DebouncingOnClickListener, which ignores rapid repeat clicks. reset nulls only the four fields;
 * the click listeners stay attached to the views.
 */
package ru.yandex.yandexbus.inhouse.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.yandex.yandexbus.inhouse.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class RouteLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.yandex.yandexbus.inhouse.view.RouteLayout target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.route_travel_time, "field 'estimatedTime'");
    target.estimatedTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.route_jumps_count, "field 'transshipmentsCount'");
    target.transshipmentsCount = (TextView) view;
    // A single lookup fills the favBtn field and also attaches the favClick handler.
    view = finder.findRequiredView(source, R.id.fav_btn, "field 'favBtn' and method 'favClick'");
    target.favBtn = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.favClick();
        }
      });
    view = finder.findRequiredView(source, R.id.route_container, "field 'routeView'");
    target.routeView = (ru.yandex.yandexbus.inhouse.view.RouteView) view;
    // The details button has no field; it is looked up only so its listener can be attached, and a
    // missing id still makes the finder fail.
    view = finder.findRequiredView(source, R.id.details_btn, "method 'detailsClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.detailsClicked();
        }
      });
  }

  public static void reset(ru.yandex.yandexbus.inhouse.view.RouteLayout target) {
    target.estimatedTime = null;
    target.transshipmentsCount = null;
    target.favBtn = null;
    target.routeView = null;
  }
}
