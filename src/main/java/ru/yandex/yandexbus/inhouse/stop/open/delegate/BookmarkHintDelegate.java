/*
 * Adds a static bookmark hint row to the stop card list. The delegate claims BookmarkHint items
 * and inflates the hint layout, and binding sets nothing because the row has no views driven by
 * item data.
 */
package ru.yandex.yandexbus.inhouse.stop.open.delegate;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.stop.open.items.BookmarkHint;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class BookmarkHintDelegate extends CommonItemAdapterDelegate<BookmarkHint, BookmarkHintDelegate.ViewHolder> {

    @NonNull
    private final LayoutInflater inflater;

    public BookmarkHintDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        // Matches by type only, so every BookmarkHint item gets this row.
        return item instanceof BookmarkHint;
    }

    @NonNull
    @Override
    public BookmarkHintDelegate.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false, so the list attaches the view itself.
        return new BookmarkHintDelegate.ViewHolder(inflater.inflate(R.layout.stop_open_bookmark_hint_item, parent, false));
    }

    static class ViewHolder extends CommonItemViewHolder<BookmarkHint> {

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(BookmarkHint item) {
        }
    }
}
