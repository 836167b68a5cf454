/*
 * Renders the Summary entry of an item list as a RecyclerView row. isForViewType claims the
 * positions that hold a Summary, onCreateViewHolder inflates the row layout and binds its views
 * through ButterKnife, and onBindViewHolder fills those views from the Summary. The two vote click
 * listeners are passed once to the constructor and attached to every bound row, so all rows share
 * them.
 */
package ru.yandex.yandexbus.inhouse.road.events.open.delegate;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.road.events.open.items.Item;
import ru.yandex.yandexbus.inhouse.road.events.open.items.Summary;

public class SummaryDelegate implements AdapterDelegate<List<Item>> {

    /**
     * The view fields are package-private and not final because the binding class in this package
     * assigns them and later sets them to null.
     */
    public static class SummaryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.summary_title)
        TextView summaryTitle;

        @BindView(R.id.summary_desc)
        TextView summaryDesc;

        @BindView(R.id.summary_time)
        TextView summaryTime;

        @BindView(R.id.summary_comments_info)
        TextView summaryCommentsInfo;

        @BindView(R.id.summary_comments_icon)
        ImageView summaryCommentsIcon;

        @BindView(R.id.summary_vote_up)
        ImageView summaryVoteUp;

        @BindView(R.id.summary_vote_down)
        ImageView summaryVoteDown;

        public SummaryHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the fields before bindSummary can run.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are recycled, so every view is set on each call, including visibility, enabled
         * state and tint, and no state is carried over from an earlier Summary.
         */
        public void bindSummary(Summary summary, View.OnClickListener clickVoteUp, View.OnClickListener clickVoteDown) {
            final Resources res = itemView.getResources();

            summaryTitle.setText(summary.getTitle());

            summaryDesc.setText(summary.getDescription());
            // TextUtils.isEmpty is true for both null and "", so the description row is hidden in
            // either case.
            summaryDesc.setVisibility(TextUtils.isEmpty(summary.getDescription()) ? View.GONE : View.VISIBLE);

            summaryTime.setText(summary.getTime());
            summaryCommentsInfo.setText(summary.getCommentInfo());

            summaryVoteUp.setImageResource(summary.getVoteUpImageRes());
            summaryVoteUp.setOnClickListener(clickVoteUp);
            summaryVoteDown.setImageResource(summary.getVoteDownImageRes());
            summaryVoteDown.setOnClickListener(clickVoteDown);

            // For example, a count of 0 disables the comments text and tints the icon light gray,
            // while a count of 3 enables it and tints it gray.
            final boolean enabled = summary.getCommentCount() > 0;
            summaryCommentsInfo.setEnabled(enabled);

            final int color = enabled ? res.getColor(R.color.text_gray) : res.getColor(R.color.text_light_gray);
            summaryCommentsIcon.setColorFilter(color);
        }
    }

    private final LayoutInflater inflater;
    private final View.OnClickListener voteUpListener;
    private final View.OnClickListener voteDownListener;

    public SummaryDelegate(LayoutInflater inflater, View.OnClickListener clickVoteUp, View.OnClickListener clickVoteDown) {
        this.inflater = inflater;
        voteUpListener = clickVoteUp;
        voteDownListener = clickVoteDown;
    }

    @Override
    public boolean isForViewType(@NonNull List<Item> items, int position) {
        return items.get(position) instanceof Summary;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout params, and RecyclerView
        // attaches the row itself.
        return new SummaryHolder(inflater.inflate(R.layout.road_event_open_summary, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<Item> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        // Both casts assume the adapter picked this delegate through isForViewType for this
        // position. Any other holder or item type throws ClassCastException.
        final SummaryHolder vh = (SummaryHolder) holder;
        final Summary summary = (Summary) items.get(position);
        vh.bindSummary(summary, voteUpListener, voteDownListener);
    }
}
