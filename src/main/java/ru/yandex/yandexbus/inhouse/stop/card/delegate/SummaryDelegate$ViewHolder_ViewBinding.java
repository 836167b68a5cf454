/*
 * Connects a SummaryDelegate holder to its view. The constructor finds the group, the name and
 * type labels and the follow button by id and assigns them to the holder, casting the first three
 * to their widget types. unbind sets all four back to null.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class SummaryDelegate$ViewHolder_ViewBinding implements Unbinder {
  private SummaryDelegate.ViewHolder target;

  @UiThread
  public SummaryDelegate$ViewHolder_ViewBinding(SummaryDelegate.ViewHolder target, View source) {
    this.target = target;

    target.summaryGroup = (FrameLayout) source.findViewById(R.id.summary_group);
    target.summaryName = (TextView) source.findViewById(R.id.summary_stop_name);
    target.summaryType = (TextView) source.findViewById(R.id.summary_stop_type);
    target.followInYmapsButton = source.findViewById(R.id.follow_in_ymaps_head_button);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryDelegate.ViewHolder target = this.target;
    // Once cleared, target is null, so any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.summaryGroup = null;
    target.summaryName = null;
    target.summaryType = null;
    target.followInYmapsButton = null;
  }
}
