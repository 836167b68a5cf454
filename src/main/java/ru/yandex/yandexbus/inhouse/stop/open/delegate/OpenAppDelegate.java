/*
 * Renders a button row in the stop card list whose label depends on the App item's transport type.
 * The delegate claims App items and inflates the app layout, and the holder picks the label text
 * on each bind.
 */
package ru.yandex.yandexbus.inhouse.stop.open.delegate;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.stop.open.items.App;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class OpenAppDelegate extends CommonItemAdapterDelegate<App, OpenAppDelegate.ViewHolder> {

    private final LayoutInflater inflater;

    public OpenAppDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        // This is a type check only; the item's fields are not examined here.
        return item instanceof App;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.stop_open_app_item, parent, false));
    }

    static class ViewHolder extends CommonItemViewHolder<App> {

        @BindView(R.id.open_app_button)
        TextView openAppButton;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(App app) {
            // UNDERGROUND and RAILWAY each pick their own string. Any other type leaves the
            // button's current text, which on a recycled holder is the text from the item bound
            // before.
            if (app.type == Type.UNDERGROUND) {
                openAppButton.setText(R.string.open_yandex_underground);
            } else if (app.type == Type.RAILWAY) {
                openAppButton.setText(R.string.open_yandex_railway);
            }
        }
    }
}
