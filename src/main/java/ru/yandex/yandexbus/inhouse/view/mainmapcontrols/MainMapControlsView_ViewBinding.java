/*
 * Butterknife binding that looks up the three favorites widgets in the source view by id and
 * stores them in the target's package-visible fields, then clears them again on unbind. The
 * superclass binds and clears the base controls.
 */
package ru.yandex.yandexbus.inhouse.view.mainmapcontrols;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.BaseMapControlsView_ViewBinding;

public class MainMapControlsView_ViewBinding extends BaseMapControlsView_ViewBinding {
  private MainMapControlsView boundView;

  @UiThread
  public MainMapControlsView_ViewBinding(MainMapControlsView target, View source) {
    super(target, source);

    this.boundView = target;

    target.favoritesGroup = Utils.findRequiredView(source, R.id.favorites_group, "field 'favoritesGroup'");
    target.favoriteToggle = Utils.findRequiredView(source, R.id.favorites_only_button, "field 'favoriteToggle'");
    target.favoriteButton = Utils.findRequiredViewAsType(source, R.id.favorite_button, "field 'favoriteButton'", ImageView.class);
  }

  /**
   * Because boundView is cleared first, a second unbind throws instead of clearing the fields
   * again. The base unbind runs last, after this class's fields are nulled.
   */
  @Override
  public void unbind() {
    MainMapControlsView target = this.boundView;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.boundView = null;

    target.favoritesGroup = null;
    target.favoriteToggle = null;
    target.favoriteButton = null;

    super.unbind();
  }
}
