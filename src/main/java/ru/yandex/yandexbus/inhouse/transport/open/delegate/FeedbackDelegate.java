/*
 * Provides a fixed feedback row. The delegate claims Feedback items and inflates the feedback
 * layout without attaching it, and its ViewHolder binds nothing, so every Feedback row looks the
 * same whatever the item holds. Clicks come from the inherited clicks stream, which
 * TransportOpenView exposes as observeFeedbackClicks.
 */
package ru.yandex.yandexbus.inhouse.transport.open.delegate;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.transport.open.items.Feedback;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class FeedbackDelegate extends CommonItemAdapterDelegate<Feedback, FeedbackDelegate.ViewHolder> {

    private final LayoutInflater inflater;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        return inflateViewHolder(viewGroup);
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup viewGroup) {
        return inflateViewHolder(viewGroup);
    }

    public FeedbackDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof Feedback;
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup container) {
        // attachToRoot is false because the RecyclerView adds the view to the list itself.
        return new ViewHolder(inflater.inflate(R.layout.stop_open_feedback_item, container, false));
    }

    static class ViewHolder extends CommonItemViewHolder<Feedback> {

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(Feedback feedback) {

        }
    }
}
