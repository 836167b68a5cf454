/*
 * Adapter delegate for Feedback list items: matchesItem accepts only Feedback, createViewHolder
 * inflates a fixed feedback row, and the holder leaves the row as inflated because bind reads
 * nothing from the model.
 */
package ru.yandex.yandexbus.inhouse.transport.card.delegate;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.transport.card.items.Feedback;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class FeedbackDelegate extends CommonItemAdapterDelegate<Feedback, FeedbackDelegate.ViewHolder> {

    private final LayoutInflater inflater;

    public FeedbackDelegate(@NonNull final LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull final Item item) {
        return item instanceof Feedback;
    }

    @Override
    @NonNull
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout parameters and the list
        // attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.stop_open_feedback_item, parent, false));
    }

    static class ViewHolder extends CommonItemViewHolder<Feedback> {

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(Feedback model) {
            // Nothing to bind
        }
    }
}
