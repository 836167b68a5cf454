/*
 * Adapter delegate for the open-app row. It claims OpenAppItem entries and inflates the open-app
 * card layout for them, and its view holder sets the button label from the item's text. Both
 * view-holder factory methods go through createOpenAppViewHolder, so the layout is inflated in one
 * place.
 */
package ru.yandex.yandexbus.inhouse.search.card.delegates;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.search.card.items.OpenAppItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class OpenAppDelegate extends CommonItemAdapterDelegate<OpenAppItem, OpenAppDelegate.OpenAppViewHolder> {

    @NonNull
    private final LayoutInflater inflater;

    public OpenAppDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof OpenAppItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return createOpenAppViewHolder(parent);
    }

    @NonNull
    public OpenAppViewHolder createOpenAppViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false: the RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.common_card_open_app, parent, false);
        return new OpenAppViewHolder(view);
    }

    @NonNull
    @Override
    public OpenAppViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return createOpenAppViewHolder(parent);
    }

    static class OpenAppViewHolder extends CommonItemViewHolder<OpenAppItem> {

        /**
         * Assigned by OpenAppDelegate$OpenAppViewHolder_ViewBinding, which looks the button up by
         * this id.
         */
        @BindView(R.id.open_app_button) Button openApp;

        OpenAppViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(OpenAppItem item) {
            openApp.setText(item.text);
        }
    }
}
