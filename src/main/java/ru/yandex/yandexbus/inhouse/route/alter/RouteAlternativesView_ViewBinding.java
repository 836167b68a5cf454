/*
 * Fills the annotated view fields of a RouteAlternativesView from its inflated hierarchy and
 * clears them again on unbind. Every lookup is required, so a layout missing one of these ids, or
 * holding a view of the wrong type, fails at bind time with an exception naming the field.
 */
package ru.yandex.yandexbus.inhouse.route.alter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.BookmarkableSelectorView;

public class RouteAlternativesView_ViewBinding implements Unbinder {
  private RouteAlternativesView target;

  @UiThread
  public RouteAlternativesView_ViewBinding(RouteAlternativesView target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.alternatives, "field 'viewPager'", ViewPager.class);
    target.selector = Utils.findRequiredViewAsType(source, R.id.alternatives_selector, "field 'selector'", BookmarkableSelectorView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.route_page_adapter_tab_container, "field 'tabLayout'", TabLayout.class);
    target.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
    target.progressView = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progressView'", MaterialProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteAlternativesView target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references held by the target.
    target.viewPager = null;
    target.selector = null;
    target.tabLayout = null;
    target.emptyView = null;
    target.progressView = null;
  }
}
