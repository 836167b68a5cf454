/*
 * Attaches the three views of a last-stop row to a StopLastDelegate.StopLastViewHolder and
 * detaches them again. The constructor looks up each view by id in the given source view and
 * writes it into the holder's fields. unbind nulls those fields and may be called only once per
 * binding.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class StopLastDelegate$StopLastViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields were filled. unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private StopLastDelegate.StopLastViewHolder boundHolder;

  @UiThread
  public StopLastDelegate$StopLastViewHolder_ViewBinding(StopLastDelegate.StopLastViewHolder target,
      View source) {
    this.boundHolder = target;

    // findRequiredView throws if the id is absent from source, so a layout lacking any of these
    // ids fails here rather than later in bind. The AsType variants also cast the view to the
    // field's type.
    target.travelLine = Utils.findRequiredView(source, R.id.travel_line, "field 'travelLine'");
    target.travelPoint = Utils.findRequiredViewAsType(source, R.id.travel_point, "field 'travelPoint'", ImageView.class);
    target.stopName = Utils.findRequiredViewAsType(source, R.id.stop_name, "field 'stopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StopLastDelegate.StopLastViewHolder target = this.boundHolder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundHolder = null;

    target.travelLine = null;
    target.travelPoint = null;
    target.stopName = null;
  }
}
