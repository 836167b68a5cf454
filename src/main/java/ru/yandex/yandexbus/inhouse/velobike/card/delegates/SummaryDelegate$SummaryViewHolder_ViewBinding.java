/*
 * Looks up the stop name, stop address and error image of a summary row and stores them in the
 * holder's three fields. unbind clears those fields and the stored target, and a second unbind
 * throws.
 */
package ru.yandex.yandexbus.inhouse.velobike.card.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class SummaryDelegate$SummaryViewHolder_ViewBinding implements Unbinder {
  private SummaryDelegate.SummaryViewHolder target;

  public SummaryDelegate$SummaryViewHolder_ViewBinding(SummaryDelegate.SummaryViewHolder target,
      View source) {
    this.target = target;

    // The two text views must be TextViews and the error view an ImageView, or the casts throw.
    target.stopName = (TextView) source.findViewById(R.id.summary_stop_name);
    target.stopAddress = (TextView) source.findViewById(R.id.summary_stop_address);
    target.errorImage = (ImageView) source.findViewById(R.id.summary_error);
  }

  @Override
  public void unbind() {
    SummaryDelegate.SummaryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stopName = null;
    target.stopAddress = null;
    target.errorImage = null;
  }
}
