/*
 * Renders the summary header of the stop card: the stop name, a transport-type label and a follow
 * button whose visibility tracks whether the item is highlighted. The holder fills these fields
 * from a SummaryItem. On every bind the delegate attaches a click listener that emits into the
 * public followInYmapsClicks subject.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.stop.card.items.SummaryItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.subjects.PublishSubject;

public class SummaryDelegate extends CommonItemAdapterDelegate<SummaryItem, SummaryDelegate.ViewHolder> {
    /**
     * Carries no data: each emission is null and only marks that the button was tapped. As a
     * PublishSubject it reaches only observers subscribed at that time.
     */
    public final PublishSubject<Void> followInYmapsClicks = PublishSubject.create();
    private final LayoutInflater inflater;

    public SummaryDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public boolean matchesItem(@NonNull Item item) {
        return item instanceof SummaryItem;
    }

    @Override
    public void bindItem(SummaryItem item, ViewHolder holder) {
        super.bindItem(item, holder);
        // The listener does not capture the item, because an emission carries no payload.
        holder.followInYmapsButton.setOnClickListener(v -> onFollowInYmapsClick(v));
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.stop_open_summary_item, parent, false));
    }

    private void onFollowInYmapsClick(View v) {
        followInYmapsClicks.onNext(null);
    }

    static class ViewHolder extends CommonItemViewHolder<SummaryItem> {
        @BindView(R.id.summary_group)
        FrameLayout summaryGroup;
        @BindView(R.id.summary_stop_name)
        TextView summaryName;
        @BindView(R.id.summary_stop_type)
        TextView summaryType;
        @BindView(R.id.follow_in_ymaps_head_button)
        View followInYmapsButton;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(SummaryItem item) {
            summaryName.setText(item.name);
            // Type label: a null hotspot or an unknown type gives the urban label, "underground"
            // gives subway, and "railway" gives railway. Calling equals on the literal means a
            // null hotspot.type falls through to urban.
            Hotspot hotspot = item.hotspot;
            if (hotspot != null) {
                if ("underground".equals(hotspot.type)) {
                    summaryType.setText(R.string.card_type_subway);
                } else if ("railway".equals(hotspot.type)) {
                    summaryType.setText(R.string.card_type_railway);
                } else {
                    summaryType.setText(R.string.card_type_urban);
                }
            } else {
                summaryType.setText(R.string.card_type_urban);
            }

            Transition fade = new Fade();
            // Starting the delayed transition before the visibility change lets the fade animate
            // the follow button appearing or disappearing inside summaryGroup. If it were started
            // after, the change would be instant.
            TransitionManager.beginDelayedTransition(summaryGroup, fade);

            followInYmapsButton.setVisibility(item.highlighted ? View.VISIBLE : View.GONE);
        }
    }
}
