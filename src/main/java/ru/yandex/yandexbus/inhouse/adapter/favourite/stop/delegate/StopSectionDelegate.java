/*
 * Renders section headers in a favourite-stops list whose elements are GeoPoint. The adapter asks
 * isForViewType about each position. For positions holding a StopSection, this class inflates
 * favorite_stop_section into a StopSectionViewHolder and writes the section's name into it. One
 * LayoutInflater, built from the given context, is reused for every holder.
 */
package ru.yandex.yandexbus.inhouse.adapter.favourite.stop.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.adapter.favourite.stop.StopSection;
import ru.yandex.yandexbus.inhouse.adapter.favourite.stop.viewholder.StopSectionViewHolder;
import ru.yandex.yandexbus.inhouse.model.misc.GeoPoint;

public class StopSectionDelegate implements AdapterDelegate<List<GeoPoint>> {

    @NonNull
    private final LayoutInflater inflater;

    public StopSectionDelegate(@NonNull Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public boolean isForViewType(@NonNull List<GeoPoint> items, int position) {
        // A position is claimed only when its element is a StopSection, so StopSection has to be a
        // GeoPoint subtype mixed into the same list; a position outside the list makes List.get
        // throw.
        return items.get(position) instanceof StopSection;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing false keeps the inflated view detached, so RecyclerView can attach it itself
        // while parent still supplies the layout params.
        return new StopSectionViewHolder(inflater.inflate(R.layout.favorite_stop_section, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<GeoPoint> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        // Both casts rely on the adapter calling this only for positions isForViewType accepted
        // and holders made by onCreateViewHolder; anything else throws ClassCastException.
        StopSection section = (StopSection) items.get(position);
        StopSectionViewHolder sectionViewHolder = (StopSectionViewHolder) holder;
        sectionViewHolder.sectionName.setText(section.getName());
    }
}
