/*
 * Renders Summary rows and turns their vote buttons into events. Each inflated holder gets click
 * listeners that push into voteUpSubject or voteDownSubject. Subscribers therefore hear every
 * click from every holder this delegate created, without learning which row it came from. The
 * holder's bind copies the Summary's texts and icon resources into the views and greys the
 * comments icon when there are no comments.
 */
package ru.yandex.yandexbus.inhouse.road.events.card.delegate;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.road.events.card.items.Summary;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.subjects.PublishSubject;

public class SummaryDelegate extends CommonItemAdapterDelegate {

    /**
     * These are public streams of vote clicks that carry no value. A PublishSubject only delivers
     * clicks made after a subscriber joins, so earlier clicks are not replayed.
     */
    public final PublishSubject<Void> voteUpSubject = PublishSubject.create();
    public final PublishSubject<Void> voteDownSubject = PublishSubject.create();

    private final LayoutInflater inflater;

    public SummaryDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public final boolean matchesItem(Item item) {
        return item instanceof Summary;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    @Override
    public final CommonItemViewHolder createViewHolder(ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    private ViewHolder inflateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.road_event_open_summary, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Listeners are attached once per inflated holder rather than in bind, so recycling a
        // holder neither stacks nor drops them.
        holder.summaryVoteUp.setOnClickListener(this::onVoteUpClicked);
        holder.summaryVoteDown.setOnClickListener(this::onVoteDownClicked);
        return holder;
    }

    private void onVoteUpClicked(View view) {
        // Emits null because the subject's type is Void, so subscribers only learn that a click
        // happened.
        voteUpSubject.onNext(null);
    }

    private void onVoteDownClicked(View view) {
        voteDownSubject.onNext(null);
    }

    public static class ViewHolder extends CommonItemViewHolder {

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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public final void bind(Object o) {
            Summary item = (Summary) o;
            Resources resources = itemView.getResources();

            summaryTitle.setText(item.title);
            summaryDesc.setText(item.description);
            // Hides the description when its text is null or empty, so the view takes no space.
            summaryDesc.setVisibility(TextUtils.isEmpty(item.description) ? View.GONE : View.VISIBLE);
            summaryTime.setText(item.time);
            summaryCommentsInfo.setText(item.commentsInfo);

            // Summary's constructor leaves these resource ids at 0, so the caller must set them
            // before bind.
            summaryVoteUp.setImageResource(item.voteUpIconRes);
            summaryVoteDown.setImageResource(item.voteDownIconRes);

            // Zero and negative counts both mean no comments. For example, a commentsCount of 0
            // disables the info text and picks text_light_gray for the icon.
            boolean commentsAvailable = item.commentsCount > 0;

            summaryCommentsInfo.setEnabled(commentsAvailable);
            // The color id is resolved through the item view's resources at bind time and then
            // applied as a color filter on the icon.
            int iconColor = commentsAvailable ? R.color.text_gray : R.color.text_light_gray;

            //noinspection deprecation
            summaryCommentsIcon.setColorFilter(resources.getColor(iconColor));
        }
    }
}
