/*
 * Extends the base page binding with a PedestrianPage's distance and calorie text views and a
 * click handler on the go button. The button is not stored in a page field; it is kept here only
 * so that unbind can detach its listener.
 */
package ru.yandex.yandexbus.inhouse.route.alter.pages;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class PedestrianPage_ViewBinding extends BookmarkableRoutePage_ViewBinding {
  private PedestrianPage target;

  private View goView;

  @UiThread
  public PedestrianPage_ViewBinding(PedestrianPage target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.distanceView = Utils.findRequiredViewAsType(source, R.id.route_distance, "field 'distanceView'", TextView.class);
    target.caloriesCountView = Utils.findRequiredViewAsType(source, R.id.route_calories_count, "field 'caloriesCountView'", TextView.class);
    // The lookup is still required, so a layout without go_btn fails at bind time.
    view = Utils.findRequiredView(source, R.id.go_btn, "method 'onGoButtonClick'");
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    PedestrianPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.distanceView = null;
    target.caloriesCountView = null;

    goView.setOnClickListener(null);
    goView = null;

    // This class clears its own fields and listener before the base binding clears its fields.
    super.unbind();
  }
}
