/*
 * Adapter that renders menu items through one delegate it registers itself, and exposes that
 * delegate's item stream as click events.
 */
package ru.yandex.yandexbus.inhouse.common.adapter.list;

import ru.yandex.yandexbus.inhouse.extensions.ObservableKt;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;

import rx.Observable;

public class ListMenuItemAdapter<T extends ListMenuAdapterItem> extends CommonItemDelegationAdapter {

    private final ListMenuItemAdapterDelegate<T> delegate = new ListMenuItemAdapterDelegate<>();

    public ListMenuItemAdapter() {
        // The delegate is registered in the constructor, so it is in place before any item is
        // bound.
        delegatesManager.addDelegate(delegate);
    }

    public final Observable<T> observeClicks() {
        // Clicks come from the delegate's item stream passed through throttleFirstShort; each call
        // builds a new wrapped Observable.
        return ObservableKt.throttleFirstShort(delegate.getItems());
    }
}
