/*
 * Binds the views of the tap-on-map panel to the fields of SearchAddressTapOnMapFragment and wires
 * its ready and cancel buttons, with Butter Knife resolving each view by its resource id. inject
 * looks up each required view, casts it to the field's type and assigns it; the two buttons get
 * debounced click listeners that call the fragment's handlers. reset sets the view fields back to
 * null.
 */
package ru.yandex.yandexbus.fragment.searchAddress;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.yandex.yandexbus.R;

// Generated code from Butter Knife. Do not modify!
public class SearchAddressTapOnMapFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.yandex.yandexbus.fragment.searchAddress.SearchAddressTapOnMapFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout; the quoted text names the
    // field or method and appears only in that failure message.
    view = finder.findRequiredView(source, R.id.searchAddressTapOnMapAddress, "field 'tapOnMapAddress'");
    target.tapOnMapAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tapOnMapProgressBar, "field 'searchProgressBar'");
    target.searchProgressBar = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.searchAddressTapOnMapReadyButton, "field 'searchAddressTapOnMapReadyButton' and method 'searchAddressTapOnMapReadyButton'");
    target.searchAddressTapOnMapReadyButton = (Button) view;
    // DebouncingOnClickListener ignores a second click that comes before the first has been
    // handled, so one press cannot trigger the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.searchAddressTapOnMapReadyButton();
        }
      });
    view = finder.findRequiredView(source, R.id.searchAddressFrameLaoyout, "field 'searchAddressFrameLaoyout'");
    target.searchAddressFrameLaoyout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    // The cancel button is looked up only to attach a click listener; it has no field, so reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.searchAddressTapOnMapCancelButton, "method 'onClickCancelButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickCancelButton();
        }
      });
  }

  /**
   * Clearing every injected field drops the references to the views.
   */
  public static void reset(ru.yandex.yandexbus.fragment.searchAddress.SearchAddressTapOnMapFragment target) {
    target.tapOnMapAddress = null;
    target.searchProgressBar = null;
    target.searchAddressTapOnMapReadyButton = null;
    target.searchAddressFrameLaoyout = null;
    target.title = null;
  }
}
