/*
 * Binds the search-address screen's views to fields of a SearchAddressFragment and wires two click
 * handlers to its methods; inject runs against an inflated view, and reset clears the fields
 * again. Each lookup goes through findRequiredView, which fails with the given description if the
 * id is missing, so all seven ids must exist in the layout.
 */
package ru.yandex.yandexbus.fragment.searchAddress;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.view.SmallProgressSpinner;

public class SearchAddressFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchAddressFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchAddressSearchTextContainer, "field 'searchAddressSearchTextContainer'");
    target.searchAddressSearchTextContainer = view;
    view = finder.findRequiredView(source, R.id.searchAddressImageView, "field 'searchAddressImageView'");
    target.searchAddressImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.searchAddressSearchProgressBar, "field 'searchAddressSearchProgressBar'");
    target.searchAddressSearchProgressBar = (SmallProgressSpinner) view;
    view = finder.findRequiredView(source, R.id.searchAddressSearchEditText, "field 'searchAddressSearchEditText'");
    target.searchAddressSearchEditText = (EditText) view;
    // The stop button is both stored in a field and given a click handler, so its description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.searchAddressSearchButtonStop, "field 'searchAddressSearchButtonStop' and method 'onClickSearchStop'");
    target.searchAddressSearchButtonStop = (ImageButton) view;
    // The debouncing listener collapses rapid repeated taps into a single call, so a double tap
    // runs onClickSearchStop once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickSearchStop();
        }
      });
    view = finder.findRequiredView(source, R.id.titleToolbar, "field 'titleToolbar'");
    target.titleToolbar = (TextView) view;
    // The back button is only wired to closeFragment and has no field, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.searchAddressButtonBack, "method 'closeFragment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.closeFragment();
        }
      });
  }

  /**
   * Nulls each injected field so the fragment no longer holds the views; the click listeners stay
   * attached to the views themselves.
   */
  public static void reset(SearchAddressFragment target) {
    target.searchAddressSearchTextContainer = null;
    target.searchAddressImageView = null;
    target.searchAddressSearchProgressBar = null;
    target.searchAddressSearchEditText = null;
    target.searchAddressSearchButtonStop = null;
    target.titleToolbar = null;
  }
}
