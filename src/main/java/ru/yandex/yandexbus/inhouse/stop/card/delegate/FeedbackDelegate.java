/*
 * Renders the feedback row of the stop card and turns taps on its button into a stream of
 * FeedbackItem values. createViewHolder inflates the row and bindItem wires the button to the item
 * just bound. Each tap is then pushed into a subject that getItems exposes to subscribers.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.stop.card.items.FeedbackItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.subjects.PublishSubject;

public class FeedbackDelegate extends CommonItemAdapterDelegate<FeedbackItem, FeedbackDelegate.ViewHolder> {
    /**
     * A PublishSubject hands each click only to observers subscribed at that moment, so taps made
     * before anyone subscribes are dropped.
     */
    private final PublishSubject<FeedbackItem> feedbackClicks = PublishSubject.create();
    private final LayoutInflater inflater;

    public FeedbackDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public boolean matchesItem(@NonNull Item item) {
        return item instanceof FeedbackItem;
    }

    @Override
    public void bindItem(FeedbackItem item, ViewHolder holder) {
        super.bindItem(item, holder);
        // The listener is set on every bind, not once at creation, so a recycled holder reports
        // the item it currently shows instead of an earlier one.
        holder.feedbackButton.setOnClickListener(view -> onFeedbackClick(item, view));
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.stop_open_feedback_item, parent, false));
    }

    private void onFeedbackClick(FeedbackItem item, View view) {
        feedbackClicks.onNext(item);
    }

    @NonNull
    @Override
    public Observable<FeedbackItem> getItems() {
        return feedbackClicks;
    }

    static class ViewHolder extends CommonItemViewHolder<FeedbackItem> {
        @BindView(R.id.feedback_button)
        View feedbackButton;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(FeedbackItem item) {
            //no op
        }
    }
}
