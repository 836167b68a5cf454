/*
 * Binds a BookmarkableRoutePage's views and click handlers, and undoes both on unbind. The
 * favourite button and the time text are required; the route container and the details button are
 * optional and are wired only when the layout has them. Clicks pass through ButterKnife's
 * DebouncingOnClickListener, which ignores rapid repeated clicks.
 */
package ru.yandex.yandexbus.inhouse.route.alter.pages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.RouteView;

public class BookmarkableRoutePage_ViewBinding implements Unbinder {
  private BookmarkableRoutePage target;

  private View favView;
  private View detailsView;

  @UiThread
  public BookmarkableRoutePage_ViewBinding(BookmarkableRoutePage target, View source) {
    this.target = target;

    target.estimatedTime = Utils.findRequiredViewAsType(source, R.id.route_travel_time, "field 'estimatedTime'", TextView.class);
    View view;
    // One lookup serves both the favBtn field and the click handler, and the view is kept so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.fav_btn, "field 'favBtn' and method 'favClick'");
    target.favBtn = Utils.castView(view, R.id.fav_btn, "field 'favBtn'", ImageView.class);
    favView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favClick();
      }
    });
    target.routeView = Utils.findOptionalViewAsType(source, R.id.route_container, "field 'routeView'", RouteView.class);
    // findViewById returns null when the layout has no details button; then no handler is set and
    // detailsView stays null.
    view = source.findViewById(R.id.details_btn);
    if (view != null) {
      detailsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.detailsClicked();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BookmarkableRoutePage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.estimatedTime = null;
    target.favBtn = null;
    target.routeView = null;

    favView.setOnClickListener(null);
    favView = null;
    if (detailsView != null) {
      detailsView.setOnClickListener(null);
      detailsView = null;
    }
  }
}
