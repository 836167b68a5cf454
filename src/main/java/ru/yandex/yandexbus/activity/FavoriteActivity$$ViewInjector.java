/*
 * Binds FavoriteActivity's annotated view fields to views found in the given source and wires its
 * auth button to onAuthClicked. reset clears those fields again. Both methods run the base
 * activity's version first, so inherited fields are bound before these and cleared before these.
 */
package ru.yandex.yandexbus.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.yandex.yandexbus.R;

public class FavoriteActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FavoriteActivity target, Object source) {
    BaseActionBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent from
    // the layout, so every id listed here must exist in it.
    view = finder.findRequiredView(source, R.id.not_logged_in_layout, "field 'notLoggedInLayout'");
    target.notLoggedInLayout = view;
    view = finder.findRequiredView(source, R.id.not_logged_in_image, "field 'notLoggedInImage'");
    target.notLoggedInImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.bottom_button_bar, "field 'bottomButtonBar'");
    target.bottomButtonBar = view;
    view = finder.findRequiredView(source, R.id.bottom_buttons, "field 'bottomButtons'");
    target.bottomButtons = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.button_indicator, "field 'buttonIndicator'");
    target.buttonIndicator = view;
    view = finder.findRequiredView(source, R.id.auth_button, "method 'onAuthClicked'");
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // starts authorization once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAuthClicked();
        }
      });
  }

  public static void reset(FavoriteActivity target) {
    BaseActionBarActivity$$ViewInjector.reset(target);

    target.notLoggedInLayout = null;
    target.notLoggedInImage = null;
    target.bottomButtonBar = null;
    target.bottomButtons = null;
    target.pager = null;
    target.buttonIndicator = null;
  }
}
