/*
 * Adapts `TransportItem` rows for a list: it matches items by type, inflates a switch row for
 * each, binds it and turns row clicks into a stream of clicked items. A click on a bound row
 * pushes an (item, holder) pair into `clickSubject`. `getItems` then toggles that holder's switch
 * and emits only the item. Both view holder creation methods build their holder through
 * `createItemViewHolder`.
 */
package ru.yandex.yandexbus.inhouse.transport.settings.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.transport.settings.items.TransportItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.subjects.PublishSubject;

public class TransportDelegate extends CommonItemAdapterDelegate {

    private final LayoutInflater inflater;

    /**
     * The holder travels with the item so that the switch of the clicked row can be toggled
     * downstream. A `PublishSubject` replays nothing, so only clicks made while something is
     * subscribed reach anyone.
     */
    private final PublishSubject<Pair<TransportItem, TransportItemViewHolder>> clickSubject =
            PublishSubject.create();

    public TransportDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public final boolean matchesItem(Item item) {
        return item instanceof TransportItem;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createItemViewHolder(parent);
    }

    @Override
    public final void bindItem(Item item, CommonItemViewHolder holder) {
        // These casts rely on `matchesItem` admitting only `TransportItem` and on holders coming
        // from `createItemViewHolder`. Any other pairing throws `ClassCastException`.
        TransportItem transportItem = (TransportItem) item;
        TransportItemViewHolder transportItemViewHolder = (TransportItemViewHolder) holder;
        super.bindItem(transportItem, transportItemViewHolder);
        // The listener is replaced on each bind, so a recycled row reports the item it was most
        // recently bound to.
        transportItemViewHolder.itemView.setOnClickListener(
                v -> onItemClicked(transportItem, transportItemViewHolder, v)
        );
    }

    @Override
    public final CommonItemViewHolder createViewHolder(ViewGroup parent) {
        return createItemViewHolder(parent);
    }

    private TransportItemViewHolder createItemViewHolder(ViewGroup parent) {
        // With `attachToRoot` false the parent only supplies layout parameters, and the
        // `RecyclerView` attaches the view itself.
        return new TransportItemViewHolder(inflater.inflate(R.layout.single_list_item_switch, parent, false));
    }

    // Emits clicked items after toggling their switch.
    @Override
    public final Observable<TransportItem> getItems() {
        // The toggle runs inside the stream, once per subscriber for each click. A click with no
        // subscriber toggles nothing, because the subject drops it.
        return clickSubject
                .doOnNext(TransportDelegate::toggleSwitch)
                .map(TransportDelegate::getItem);
    }

    private void onItemClicked(TransportItem item, TransportItemViewHolder viewHolder, View view) {
        clickSubject.onNext(new Pair<>(item, viewHolder));
    }

    private static TransportItem getItem(Pair<TransportItem, TransportItemViewHolder> value) {
        return value.first;
    }

    private static void toggleSwitch(Pair<TransportItem, TransportItemViewHolder> value) {
        value.second.settingSwitch.toggle();
    }

}
