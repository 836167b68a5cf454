/*
 * Renders section headers in the same delegate-based list. It claims any SectionItem, inflates a
 * header row, and shows the item's string resource in upper case. The view holds no subscriptions,
 * so recycle has nothing to release.
 */
package ru.yandex.yandexbus.inhouse.adapter.route.delegates;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import java.util.List;
import java.util.Locale;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.adapter.route.Recyclable;
import ru.yandex.yandexbus.inhouse.adapter.route.items.SectionItem;
import ru.yandex.yandexbus.inhouse.adapter.route.viewholders.SectionViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class SectionDelegate implements AdapterDelegate<List<Item>>, Recyclable {

    private final LayoutInflater inflater;

    public SectionDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public boolean isForViewType(@NonNull List<Item> items, int position) {
        return items.get(position) instanceof SectionItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SectionViewHolder(inflater.inflate(R.layout.favorite_stop_section, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<Item> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        SectionItem element = (SectionItem) items.get(position);
        SectionViewHolder stopViewHolder = (SectionViewHolder) holder;

        // The title is a resource id, resolved through the view's own resources. Locale.US fixes
        // the casing rules, so the result does not depend on the device locale; for example, a
        // Turkish locale would otherwise turn i into a dotted capital.
        stopViewHolder.sectionName.setText(stopViewHolder.sectionName.getResources().getString(element.getTitle()).toUpperCase(Locale.US));

    }

    @Override
    public void recycle(RecyclerView.ViewHolder holder) {

    }
}
