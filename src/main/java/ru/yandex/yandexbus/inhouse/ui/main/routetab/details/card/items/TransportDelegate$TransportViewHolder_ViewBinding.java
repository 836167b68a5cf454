/*
 * Binds the views of one transport row of the route details card to its holder's fields, and
 * clears them again. The constructor looks up each view by id under the row's root view and stores
 * it on the holder. unbind nulls the same eight fields and drops the holder, so a binding can be
 * unbound only once.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class TransportDelegate$TransportViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. unbind sets this to null, and that is how a second unbind
   * is detected.
   */
  private TransportDelegate.TransportViewHolder target;

  @UiThread
  public TransportDelegate$TransportViewHolder_ViewBinding(TransportDelegate.TransportViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // and the quoted field name appears in the error. A layout change therefore fails here, when
    // the row is created.
    target.transportNumber = Utils.findRequiredViewAsType(source, R.id.transport_number, "field 'transportNumber'", TextView.class);
    target.transportInfoBadge = Utils.findRequiredViewAsType(source, R.id.transport_info_badge, "field 'transportInfoBadge'", ImageView.class);
    target.alertText = Utils.findRequiredViewAsType(source, R.id.alert, "field 'alertText'", TextView.class);
    // travelLine, arrivalsFrame, transportBlock and shadowLeft are kept as plain View, so only
    // their presence is checked, not their class.
    target.travelLine = Utils.findRequiredView(source, R.id.travel_line, "field 'travelLine'");
    target.arrivalsFrame = Utils.findRequiredView(source, R.id.arrivals_frame, "field 'arrivalsFrame'");
    target.arrivals = Utils.findRequiredViewAsType(source, R.id.arrivals, "field 'arrivals'", RecyclerView.class);
    target.transportBlock = Utils.findRequiredView(source, R.id.transport_block, "field 'transportBlock'");
    target.shadowLeft = Utils.findRequiredView(source, R.id.shadow_left, "field 'shadowLeft'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportDelegate.TransportViewHolder target = this.target;
    // Clearing target right after this check makes a second unbind throw rather than null the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transportNumber = null;
    target.transportInfoBadge = null;
    target.alertText = null;
    target.travelLine = null;
    target.arrivalsFrame = null;
    target.arrivals = null;
    target.transportBlock = null;
    target.shadowLeft = null;
  }
}
