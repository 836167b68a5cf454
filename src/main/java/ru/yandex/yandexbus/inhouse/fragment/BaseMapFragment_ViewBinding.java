/*
 * Fills BaseMapFragment's view fields from its inflated view and nulls them again on unbind. The
 * map and the bottom frame are required, while the toolbar, menu and traffic buttons are optional
 * lookups.
 */
package ru.yandex.yandexbus.inhouse.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yandex.mapkit.mapview.MapView;

import ru.yandex.yandexbus.R;

public class BaseMapFragment_ViewBinding implements Unbinder {
  private BaseMapFragment target;

  @UiThread
  public BaseMapFragment_ViewBinding(BaseMapFragment target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, if the id is missing or the view has the wrong
    // type.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.bottomFrameLayout = Utils.findRequiredViewAsType(source, R.id.bottomFrameLayout, "field 'bottomFrameLayout'", FrameLayout.class);
    // The toolbar, menu and traffic buttons may be absent, which matches their @Nullable fields.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarMenuButton = Utils.findOptionalViewAsType(source, R.id.toolbar_menu_button, "field 'toolbarMenuButton'", ImageButton.class);
    target.jamsButton = Utils.findOptionalViewAsType(source, R.id.jams_button, "field 'jamsButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMapFragment target = this.target;
    // A second unbind() throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.bottomFrameLayout = null;
    target.toolbar = null;
    target.toolbarMenuButton = null;
    target.jamsButton = null;
  }
}
