/*
 * Binds the pager and the dot row of RouteAlternativesLayout by looking each id up in the source
 * and casting it to the field's type; reset nulls both fields again.
 */
package ru.yandex.yandexbus.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

public class RouteAlternativesLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.yandex.yandexbus.view.RouteAlternativesLayout target, Object source) {
    View view;
    // findRequiredView takes the field description for its error message, and the cast on the next
    // line assumes the layout gives this id to a ViewPager.
    view = finder.findRequiredView(source, R.id.alternatives, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.alternatives_selector, "field 'selector'");
    target.selector = (LinearLayout) view;
  }

  public static void reset(ru.yandex.yandexbus.view.RouteAlternativesLayout target) {
    target.viewPager = null;
    target.selector = null;
  }
}
