/*
 * Shows a feedback row in the stop card list and turns taps on its button into a stream of
 * Feedback items. bindItem attaches a click handler that pushes the bound item into a
 * PublishSubject. Callers reach that stream through getClickSubject.
 */
package ru.yandex.yandexbus.inhouse.stop.open.delegate;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.stop.open.items.Feedback;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.subjects.PublishSubject;

public class FeedbackDelegate extends CommonItemAdapterDelegate<Feedback, FeedbackDelegate.ViewHolder> {

    @NonNull
    private final LayoutInflater inflater;

    /**
     * Hot subject: a subscriber receives only the clicks made after it subscribes, and nothing
     * here completes it.
     */
    private final PublishSubject<Feedback> clickSubject = PublishSubject.create();

    public FeedbackDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof Feedback;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.stop_open_feedback_item, parent, false));
    }


    /**
     * Sets the listener on every bind, replacing the one from the previous item. A recycled holder
     * therefore always reports the item it currently shows.
     */
    protected void bindItem(@NonNull Feedback item, @NonNull ViewHolder viewHolder) {
        super.bindItem(item, viewHolder);
        viewHolder.feedbackButton.setOnClickListener(view -> onFeedbackClicked(item, view));
    }

    void onFeedbackClicked(@NonNull Feedback item, View view) {
        // Emits on the thread that delivered the click.
        clickSubject.onNext(item);
    }

    @NonNull
    public Observable<Feedback> getClickSubject() {
        return clickSubject;
    }

    static class ViewHolder extends CommonItemViewHolder<Feedback> {

        @BindView(R.id.feedback_button)
        View feedbackButton;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(Feedback item) {
        }
    }

}
