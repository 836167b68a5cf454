/*
 * Attaches the three TextView fields of SummaryDelegate.ViewHolder to the summary row's children
 * by id and clears them on unbind. Every lookup is required, so a layout lacking any id fails in
 * the constructor; unbind may run only once.
 */
package ru.yandex.yandexbus.inhouse.transport.open.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class SummaryDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind; a null here means the bindings were already released.
   */
  private SummaryDelegate.ViewHolder holder;

  @UiThread
  public SummaryDelegate$ViewHolder_ViewBinding(SummaryDelegate.ViewHolder holder, View source) {
    this.holder = holder;

    holder.summaryName = Utils.findRequiredViewAsType(source, R.id.transport_name, "field 'summaryName'", TextView.class);
    holder.initialStopName = Utils.findRequiredViewAsType(source, R.id.transport_initial_stop, "field 'initialStopName'", TextView.class);
    holder.finishStopName = Utils.findRequiredViewAsType(source, R.id.transport_finish_stop, "field 'finishStopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryDelegate.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so a repeated call reaches the exception above.
    this.holder = null;

    holder.summaryName = null;
    holder.initialStopName = null;
    holder.finishStopName = null;
  }
}
