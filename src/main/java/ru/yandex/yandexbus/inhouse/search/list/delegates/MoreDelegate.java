/*
 * Shows an open-app button row for OpenAppItems in the search list. matchesItem claims every
 * OpenAppItem, and the create methods inflate the open-app card layout into a ViewHolder. bind
 * copies the item's text onto the button.
 */
package ru.yandex.yandexbus.inhouse.search.list.delegates;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.search.list.items.OpenAppItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class MoreDelegate extends CommonItemAdapterDelegate<OpenAppItem, MoreDelegate.ViewHolder> {

    @NonNull
    private final LayoutInflater inflater;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return createOpenAppViewHolder(parent);
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return createOpenAppViewHolder(parent);
    }

    public MoreDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof OpenAppItem;
    }

    /**
     * Inflates with attachToRoot set to false, so the parent supplies layout params while the
     * RecyclerView adds the view itself.
     */
    @NonNull
    public ViewHolder createOpenAppViewHolder(@NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.common_card_open_app, parent, false);
        return new ViewHolder(v);
    }

    static class ViewHolder extends CommonItemViewHolder<OpenAppItem> {

        @BindView(R.id.open_app_button) Button openApp;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(OpenAppItem item) {
            // Only the label is set; this delegate attaches no click listener to the button.
            openApp.setText(item.text);
        }
    }
}
