/*
 * Wires eleven view fields of a TransportDelegate.TransportViewHolder to views in its item layout,
 * and clears them again on unbind. The lookups happen once, in the constructor. Each lookup throws
 * if its id is missing from source, and the typed ones also throw if the view is of another class.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class TransportDelegate$TransportViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is what makes a second unbind fail.
   */
  private TransportDelegate.TransportViewHolder viewHolder;

  @UiThread
  public TransportDelegate$TransportViewHolder_ViewBinding(TransportDelegate.TransportViewHolder target,
      View source) {
    this.viewHolder = target;

    target.travelLine = Utils.findRequiredView(source, R.id.travel_line, "field 'travelLine'");
    // The type here is AppCompatImageView rather than ImageView, so the layout's view at this id
    // must be that class or a subclass of it.
    target.transportIcon = Utils.findRequiredViewAsType(source, R.id.transport_icon, "field 'transportIcon'", AppCompatImageView.class);
    target.transportNumber = Utils.findRequiredViewAsType(source, R.id.transport_number, "field 'transportNumber'", TextView.class);
    target.transportInfoBadge = Utils.findRequiredViewAsType(source, R.id.transport_info_badge, "field 'transportInfoBadge'", ImageView.class);
    target.transportBlock = Utils.findRequiredViewAsType(source, R.id.transport_block, "field 'transportBlock'", LinearLayout.class);
    target.frequencyTitle = Utils.findRequiredViewAsType(source, R.id.frequency_title, "field 'frequencyTitle'", TextView.class);
    target.frequencyDesc = Utils.findRequiredViewAsType(source, R.id.frequency_desc, "field 'frequencyDesc'", TextView.class);
    target.frequencyBlock = Utils.findRequiredViewAsType(source, R.id.frequency_block, "field 'frequencyBlock'", LinearLayout.class);
    target.alert = Utils.findRequiredViewAsType(source, R.id.alert, "field 'alert'", TextView.class);
    target.alertBlock = Utils.findRequiredViewAsType(source, R.id.alert_block, "field 'alertBlock'", LinearLayout.class);
    target.alertIcon = Utils.findRequiredViewAsType(source, R.id.alert_icon, "field 'alertIcon'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    TransportDelegate.TransportViewHolder target = this.viewHolder;
    // Throws on a repeated call. The reference is cleared first, so the fields below are nulled at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.viewHolder = null;

    // Setting each field to null drops the holder's reference to that view.
    target.travelLine = null;
    target.transportIcon = null;
    target.transportNumber = null;
    target.transportInfoBadge = null;
    target.transportBlock = null;
    target.frequencyTitle = null;
    target.frequencyDesc = null;
    target.frequencyBlock = null;
    target.alert = null;
    target.alertBlock = null;
    target.alertIcon = null;
  }
}
