/*
 * Binds the pager and the indicator strip of a RouteAlternativesLayout by id, failing through the
 * finder when either id is missing, and reset nulls both fields.
 */
package ru.yandex.yandexbus.inhouse.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.inhouse.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class RouteAlternativesLayout$$ViewInjector {
  /**
   * The quoted field names appear only in the finder's failure message.
   */
  public static void inject(ButterKnife.Finder finder, final ru.yandex.yandexbus.inhouse.view.RouteAlternativesLayout target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.alternatives, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.alternatives_selector, "field 'selector'");
    target.selector = (LinearLayout) view;
  }

  public static void reset(ru.yandex.yandexbus.inhouse.view.RouteAlternativesLayout target) {
    target.viewPager = null;
    target.selector = null;
  }
}
