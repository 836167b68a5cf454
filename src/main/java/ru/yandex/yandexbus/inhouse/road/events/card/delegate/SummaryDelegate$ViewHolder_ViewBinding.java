/*
 * Connects the seven view fields of SummaryDelegate.ViewHolder (title, description, time, comments
 * info, comments icon and the two vote buttons) to views found by id in the row view, and releases
 * them all on unbind.
 */
package ru.yandex.yandexbus.inhouse.road.events.card.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class SummaryDelegate$ViewHolder_ViewBinding implements Unbinder {
  private SummaryDelegate.ViewHolder target;

  public SummaryDelegate$ViewHolder_ViewBinding(SummaryDelegate.ViewHolder target, View source) {
    this.target = target;

    target.summaryTitle = (TextView) source.findViewById(R.id.summary_title);
    target.summaryDesc = (TextView) source.findViewById(R.id.summary_desc);
    target.summaryTime = (TextView) source.findViewById(R.id.summary_time);
    target.summaryCommentsInfo = (TextView) source.findViewById(R.id.summary_comments_info);
    target.summaryCommentsIcon = (ImageView) source.findViewById(R.id.summary_comments_icon);
    target.summaryVoteUp = (ImageView) source.findViewById(R.id.summary_vote_up);
    // The vote buttons must be assigned here, because inflateViewHolder attaches click listeners
    // to them right after the holder is built.
    target.summaryVoteDown = (ImageView) source.findViewById(R.id.summary_vote_down);
  }

  @Override public void unbind() {
    SummaryDelegate.ViewHolder target = this.target;
    // Throws on a repeated unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
