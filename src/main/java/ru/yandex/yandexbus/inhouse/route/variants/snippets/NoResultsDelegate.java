/*
 * An adapter delegate for NoResultItem entries. It passes the context, layout id and item type to
 * SimpleAdapterDelegate, and createHolder wraps each item view in a NoResultViewHolder. That
 * holder's bind shows the string resource named by the item's Reason.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class NoResultsDelegate extends SimpleAdapterDelegate<NoResultItem> {
    public NoResultsDelegate(@NonNull Context context, int layoutId, @NonNull Class<? extends NoResultItem> itemType) {
        super(context, layoutId, itemType);
    }

    @Override
    protected CommonItemViewHolder<NoResultItem> createHolder(View itemView) {
        return new NoResultViewHolder(itemView);
    }

    static class NoResultViewHolder extends CommonItemViewHolder<NoResultItem> {

        /**
         * This field is filled from R.id.explanation by
         * NoResultsDelegate$NoResultViewHolder_ViewBinding and set back to null when that binding
         * is unbound.
         */
        @BindView(R.id.explanation)
        TextView explanationTextView;

        NoResultViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(NoResultItem item) {
            // The int overload of setText treats its argument as a string resource id. For
            // example, NO_ROUTES shows R.string.eta_route_variants_empty_result_no_routes_at_all.
            explanationTextView.setText(item.getReason().explanationTextId);
        }
    }

}
