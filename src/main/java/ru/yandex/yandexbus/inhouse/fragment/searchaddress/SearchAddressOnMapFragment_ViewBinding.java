/*
 * Extends the base map binding. super binds the base views first; this class then binds the
 * picker's address text, spinner, frame, title and navigation button. It also routes clicks on the
 * button to onClickCancelButton. unbind clears these fields, detaches the click listener, and only
 * then calls super.unbind, so the base bindings are cleared last.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.fragment.BaseMapFragment_ViewBinding;

public class SearchAddressOnMapFragment_ViewBinding extends BaseMapFragment_ViewBinding {
  private SearchAddressOnMapFragment fragment;

  private View navigationBtnView;

  @UiThread
  public SearchAddressOnMapFragment_ViewBinding(final SearchAddressOnMapFragment target,
      View source) {
    super(target, source);

    this.fragment = target;

    target.tapOnMapAddress = Utils.findRequiredViewAsType(source, R.id.searchAddressTapOnMapAddress, "field 'tapOnMapAddress'", TextView.class);
    target.searchProgressBar = Utils.findRequiredView(source, R.id.tapOnMapProgressBar, "field 'searchProgressBar'");
    target.searchAddressFrameLaoyout = Utils.findRequiredViewAsType(source, R.id.searchAddressFrameLaoyout, "field 'searchAddressFrameLaoyout'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.nav_btn, "field 'navigationBtn' and method 'onClickCancelButton'");
    target.navigationBtn = Utils.castView(view, R.id.nav_btn, "field 'navigationBtn'", ImageButton.class);
    // The raw view is kept so unbind can remove the click listener after the navigationBtn field
    // has been nulled.
    navigationBtnView = view;
    // The click goes through a debouncing listener, so rapid repeat taps do not each confirm and
    // close the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelButton();
      }
    });
  }

  @Override
  public void unbind() {
    SearchAddressOnMapFragment target = fragment;
    // A second unbind throws here, before super.unbind can run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.tapOnMapAddress = null;
    target.searchProgressBar = null;
    target.searchAddressFrameLaoyout = null;
    target.title = null;
    target.navigationBtn = null;

    // The listener is removed so the view no longer calls into the fragment after unbinding.
    navigationBtnView.setOnClickListener(null);
    navigationBtnView = null;

    super.unbind();
  }
}
