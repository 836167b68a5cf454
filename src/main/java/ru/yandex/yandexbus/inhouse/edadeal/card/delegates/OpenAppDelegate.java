/*
 * Adapter delegate for open-app items. It claims only OpenAppItem values, inflates the common
 * open-app card layout for each new holder, and on bind copies the item's text onto the holder's
 * single button. The inflater is supplied once by the caller and reused for every holder.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card.delegates;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.edadeal.card.items.OpenAppItem;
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
    protected boolean matchesItem(@NonNull Item value) {
        // Any other item type is left for the other delegates in the adapter.
        return value instanceof OpenAppItem;
    }

    @NonNull
    @Override
    public OpenAppViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because the adapter attaches the view itself; parent only supplies
        // layout params.
        return new OpenAppViewHolder(
                inflater.inflate(R.layout.common_card_open_app, parent, false));
    }

    static class OpenAppViewHolder extends CommonItemViewHolder<OpenAppItem> {

        @BindView(R.id.open_app_button) Button openApp;

        OpenAppViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(OpenAppItem item) {
            // Only the text is set here. The button is reused unchanged across items otherwise, so
            // any other per-item state would need resetting in this method.
            openApp.setText(item.text);
        }

    }

}
