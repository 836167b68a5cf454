/*
 * Binds and releases the three RouteDetailsCardView fields for duration, arrival time and the
 * favorite check box, on top of the base card binding it extends. The constructor runs the base
 * binding first and then looks up each view by id. unbind clears these fields first and then lets
 * the base class clear its own.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.cards.AbsBaseCardView_ViewBinding;

public class RouteDetailsCardView_ViewBinding extends AbsBaseCardView_ViewBinding {
  private RouteDetailsCardView boundTarget;

  @UiThread
  public RouteDetailsCardView_ViewBinding(RouteDetailsCardView target, View source) {
    super(target, source);
    boundTarget = target;

    target.timeDuration = Utils.findRequiredViewAsType(source, R.id.time_duration, "field 'timeDuration'", TextView.class);
    target.timeArrival = Utils.findRequiredViewAsType(source, R.id.time_arrival, "field 'timeArrival'", TextView.class);
    target.favoriteSwitcher = Utils.findRequiredViewAsType(source, R.id.favorite_switcher, "field 'favoriteSwitcher'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RouteDetailsCardView target = boundTarget;
    // A second unbind finds boundTarget already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundTarget = null;

    target.timeDuration = null;
    target.timeArrival = null;
    target.favoriteSwitcher = null;

    super.unbind();
  }
}
