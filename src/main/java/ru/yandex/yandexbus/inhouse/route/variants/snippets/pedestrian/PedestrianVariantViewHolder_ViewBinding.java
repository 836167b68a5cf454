/*
 * Butter Knife binding for the pedestrian holder. On construction on the UI thread it fills all
 * three TextView fields from required views in the source. unbind nulls them and may be called
 * only once.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets.pedestrian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class PedestrianVariantViewHolder_ViewBinding implements Unbinder {
  private PedestrianVariantViewHolder target;

  @UiThread
  public PedestrianVariantViewHolder_ViewBinding(PedestrianVariantViewHolder target, View source) {
    this.target = target;

    target.timeDurationView = Utils
        .findRequiredViewAsType(source, R.id.time_duration, "field 'timeDurationView'",
            TextView.class);
    target.timeExactView = Utils
        .findRequiredViewAsType(source, R.id.time_exact, "field 'timeExactView'", TextView.class);
    target.routeInfoView = Utils
        .findRequiredViewAsType(source, R.id.route_info, "field 'routeInfoView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PedestrianVariantViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is dropped first, so a repeated unbind finds null and throws instead of clearing
    // twice.
    this.target = null;

    target.timeDurationView = null;
    target.timeExactView = null;
    target.routeInfoView = null;
  }
}
