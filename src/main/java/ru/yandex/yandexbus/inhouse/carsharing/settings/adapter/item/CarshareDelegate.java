/*
 * Creates operator row holders for the settings list. matchesItem accepts only
 * CarshareOperatorItem entries, and each holder inflates multi_text_item_switch and gets the
 * delegate's clicks subject to report taps.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.subjects.PublishSubject;

public class CarshareDelegate extends CommonItemAdapterDelegate<CarshareOperatorItem, CarshareItemViewHolder> {
    private final LayoutInflater inflater;
    /**
     * One subject is shared by every holder. As a PublishSubject it forwards only to current
     * subscribers, so taps made before anyone subscribes are dropped.
     */
    public final PublishSubject<String> clicks = PublishSubject.create();

    public CarshareDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected final boolean matchesItem(@NonNull Item item) {
        return item instanceof CarshareOperatorItem;
    }

    @Override
    public final CarshareItemViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return createCarshareViewHolder(parent);
    }

    /**
     * Routes the untyped creation call to the typed path, so both entry points build the same
     * holder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return createViewHolder(parent);
    }

    private CarshareItemViewHolder createCarshareViewHolder(@NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row its layout params while leaving the
        // attaching to RecyclerView.
        return new CarshareItemViewHolder(inflater.inflate(R.layout.multi_text_item_switch, parent, false), clicks);
    }
}
