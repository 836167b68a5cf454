/*
 * Adapter delegate that draws ToggleItem subclasses with the toggle_list_item layout and reports
 * row taps as one stream. Every holder it creates shares the same PublishSubject, so getItems
 * emits the tapped item from any row, but only to subscribers already present at tap time.
 */
package ru.yandex.yandexbus.inhouse.common.adapter.toggle;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ToggleAdapterDelegate<T extends ToggleItem> extends SimpleAdapterDelegate<T> {

    private final PublishSubject<T> subject = PublishSubject.create();

    public ToggleAdapterDelegate(Context context, Class<? extends T> itemClass) {
        super(context, R.layout.toggle_list_item, itemClass);
    }

    /**
     * Behaves exactly like the two-argument constructor; the byte argument is never read.
     */
    public ToggleAdapterDelegate(Context context, Class<? extends T> itemClass, byte ignored) {
        this(context, itemClass);
    }

    @NonNull
    @Override
    public final CommonItemViewHolder<T> createHolder(View view) {
        return new ToggleViewHolder<T>(view, subject);
    }

    @Override
    public final Observable<T> getItems() {
        return subject;
    }
}
