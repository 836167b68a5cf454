/*
 * Renders the search list's header row, a pluralised result count, for HeadInfoItems. Both create
 * methods inflate the header layout into a ViewHolder. bind then turns the item's count into text
 * from a plurals resource.
 */
package ru.yandex.yandexbus.inhouse.search.list.delegates;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.search.list.items.HeadInfoItem;
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class HeadInfoDelegate extends CommonItemAdapterDelegate<HeadInfoItem, HeadInfoDelegate.ViewHolder> {

    @NonNull
    private final LayoutInflater inflater;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return createHeadInfoViewHolder(parent);
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return createHeadInfoViewHolder(parent);
    }

    public HeadInfoDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof HeadInfoItem;
    }

    @NonNull
    public ViewHolder createHeadInfoViewHolder(@NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.search_card_header, parent, false);
        return new ViewHolder(v);
    }

    static class ViewHolder extends CommonItemViewHolder<HeadInfoItem> {

        @BindView(R.id.search_count) TextView countTextView;

        /**
         * Taken from the item view once, so bind can reach resources without looking the context
         * up each time.
         */
        @NonNull
        private Context context;

        ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        @Override
        protected void bind(HeadInfoItem item) {
            // The count goes in twice, as the quantity and as the format argument, in the order
            // Android's getQuantityString uses. For 5, the plural form chosen for 5 is filled with
            // 5.
            String text = ResourcesUtils.getQuantityString(context.getResources(), R.plurals.search_count,
                    item.count, item.count);
            countTextView.setText(text);
        }

        /**
         * Overrides the base recycle hook with an empty body, so recycling does nothing and the
         * base version is not run.
         */
        @Override
        public void onRecycled() {

        }
    }


}
