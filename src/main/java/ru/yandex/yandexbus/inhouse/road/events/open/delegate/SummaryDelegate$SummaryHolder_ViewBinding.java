/*
 * Looks up the seven views of a summary row by id in a given root view and stores them in the
 * matching fields of a SummaryHolder, then clears those fields again on unbind. ButterKnife's
 * findRequiredViewAsType throws if an id is absent from the layout or points to a view of another
 * type. The quoted field name is used only in that error message.
 */
package ru.yandex.yandexbus.inhouse.road.events.open.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class SummaryDelegate$SummaryHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null here means the bindings are already
   * cleared.
   */
  private SummaryDelegate.SummaryHolder target;

  @UiThread
  public SummaryDelegate$SummaryHolder_ViewBinding(SummaryDelegate.SummaryHolder target,
      View source) {
    this.target = target;

    target.summaryTitle = Utils.findRequiredViewAsType(source, R.id.summary_title, "field 'summaryTitle'", TextView.class);
    target.summaryDesc = Utils.findRequiredViewAsType(source, R.id.summary_desc, "field 'summaryDesc'", TextView.class);
    target.summaryTime = Utils.findRequiredViewAsType(source, R.id.summary_time, "field 'summaryTime'", TextView.class);
    target.summaryCommentsInfo = Utils.findRequiredViewAsType(source, R.id.summary_comments_info, "field 'summaryCommentsInfo'", TextView.class);
    target.summaryCommentsIcon = Utils.findRequiredViewAsType(source, R.id.summary_comments_icon, "field 'summaryCommentsIcon'", ImageView.class);
    target.summaryVoteUp = Utils.findRequiredViewAsType(source, R.id.summary_vote_up, "field 'summaryVoteUp'", ImageView.class);
    target.summaryVoteDown = Utils.findRequiredViewAsType(source, R.id.summary_vote_down, "field 'summaryVoteDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryDelegate.SummaryHolder target = this.target;
    // A second call to unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // holder after this call.
    this.target = null;

    target.summaryTitle = null;
    target.summaryDesc = null;
    target.summaryTime = null;
    target.summaryCommentsInfo = null;
    target.summaryCommentsIcon = null;
    target.summaryVoteUp = null;
    target.summaryVoteDown = null;
  }
}
