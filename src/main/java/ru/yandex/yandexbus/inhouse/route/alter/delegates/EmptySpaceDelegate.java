/*
 * Adapter delegate that shows each EmptySpaceItem as an inflated spacer layout and binds no data
 * to it. The adapter calls isForViewType for each position, calls onCreateViewHolder for positions
 * that match, and gets a bind step that does nothing, since the view has no content to update.
 */
package ru.yandex.yandexbus.inhouse.route.alter.delegates;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class EmptySpaceDelegate extends AdapterDelegate<List<? extends Item>> {
    @NonNull
    private final LayoutInflater inflater;

    public EmptySpaceDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public boolean isForViewType(@NonNull List<? extends Item> items, int position) {
        // Matching is by class alone, so any EmptySpaceItem instance qualifies.
        return items.get(position) instanceof EmptySpaceItem;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the view itself; parent is passed only
        // so the view gets its layout params.
        return new EmptySpaceViewHolder(inflater.inflate(R.layout.item_empty_space, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<? extends Item> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

    }

    /**
     * The holder just wraps the inflated view and keeps no references to child views.
     */
    private static class EmptySpaceViewHolder extends RecyclerView.ViewHolder {
        EmptySpaceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
