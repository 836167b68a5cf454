/*
 * Connects RouteFragment's annotated fields and click handlers to the inflated layout. The
 * constructor looks up each required view, assigns the six view fields and attaches a
 * DebouncingOnClickListener to each of the seven clickable views. unbind undoes all of this. Each
 * clickable view is kept in its own field so that unbind can detach its listener. fromTextView,
 * toTextView and createRouteButton are both bound fields and click targets.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class RouteFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to reject a second call.
   */
  private RouteFragment target;

  private View view2131755565;

  private View view2131755566;

  private View view2131755564;

  private View view2131755516;

  private View view2131755568;

  private View view2131755281;

  private View view2131755567;

  @UiThread
  public RouteFragment_ViewBinding(final RouteFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // a renamed view breaks binding at once rather than later.
    target.searchAddressHistoryList = Utils.findRequiredViewAsType(source, R.id.searchAddressHistoryList, "field 'searchAddressHistoryList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fromTextView, "field 'fromTextView' and method 'startFromSearchAddressFragment'");
    target.fromTextView = Utils.castView(view, R.id.fromTextView, "field 'fromTextView'", TextView.class);
    view2131755565 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run a handler
    // such as a search fragment opener twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startFromSearchAddressFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.toTextView, "field 'toTextView' and method 'startToSearchAddressFragment'");
    target.toTextView = Utils.castView(view, R.id.toTextView, "field 'toTextView'", TextView.class);
    view2131755566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startToSearchAddressFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.createRouteButton, "field 'createRouteButton' and method 'createRouteButtonPressed'");
    target.createRouteButton = Utils.castView(view, R.id.createRouteButton, "field 'createRouteButton'", Button.class);
    view2131755564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createRouteButtonPressed();
      }
    });
    // These two layouts are bound as plain View, with no cast and no listener.
    target.notLoggedInLayout = Utils.findRequiredView(source, R.id.not_logged_in_layout, "field 'notLoggedInLayout'");
    target.nothingFoundLayout = Utils.findRequiredView(source, R.id.nothing_found_layout, "field 'nothingFoundLayout'");
    view = Utils.findRequiredView(source, R.id.auth_button, "method 'onAuthClicked'");
    view2131755516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.thx_not_now, "method 'notNowClick'");
    view2131755568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notNowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'closeWindow'");
    view2131755281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.switchRouteButton, "method 'switchRouteButton'");
    view2131755567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchRouteButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchAddressHistoryList = null;
    target.fromTextView = null;
    target.toTextView = null;
    target.createRouteButton = null;
    target.notLoggedInLayout = null;
    target.nothingFoundLayout = null;

    // Listeners are removed so that the views no longer reference the fragment through them.
    view2131755565.setOnClickListener(null);
    view2131755565 = null;
    view2131755566.setOnClickListener(null);
    view2131755566 = null;
    view2131755564.setOnClickListener(null);
    view2131755564 = null;
    view2131755516.setOnClickListener(null);
    view2131755516 = null;
    view2131755568.setOnClickListener(null);
    view2131755568 = null;
    view2131755281.setOnClickListener(null);
    view2131755281 = null;
    view2131755567.setOnClickListener(null);
    view2131755567 = null;
  }
}
