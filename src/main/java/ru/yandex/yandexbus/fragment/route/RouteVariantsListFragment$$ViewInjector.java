/*
 * Binds the route variants fragment's toolbar controls and list to their views in an inflated
 * layout, and later drops those references. inject must run once the layout exists; reset undoes
 * it field by field.
 */
package ru.yandex.yandexbus.fragment.route;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

public class RouteVariantsListFragment$$ViewInjector {
  /**
   * Looks up each view by id in source through finder, which fails with the quoted field name when
   * an id is missing, then casts the view to the field's type.
   */
  public static void inject(ButterKnife.Finder finder, final ru.yandex.yandexbus.fragment.route.RouteVariantsListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.toolbar_back_button, "field 'toolbarBackButton'");
    target.toolbarBackButton = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar_menu_button, "field 'toolbarMenuButton'");
    target.toolbarMenuButton = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (ListView) view;
  }

  public static void reset(ru.yandex.yandexbus.fragment.route.RouteVariantsListFragment target) {
    target.toolbar = null;
    target.toolbarBackButton = null;
    target.toolbarTitle = null;
    target.toolbarMenuButton = null;
    target.list = null;
  }
}
