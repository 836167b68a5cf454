/*
 * Adapter delegate that claims any item whose runtime class is itemClass or a subclass of it,
 * inflates one fixed layout for each holder, and by default binds nothing. createViewHolder is
 * final but calls two protected hooks in order, inflateView and then createHolder. Subclasses
 * change how the view is inflated or how items are bound by overriding those hooks, not the entry
 * point.
 */
package ru.yandex.yandexbus.inhouse.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class SimpleAdapterDelegate<T extends Item> extends CommonItemAdapterDelegate<T, CommonItemViewHolder<T>> {

    private final LayoutInflater inflater;
    private final Class<? extends T> itemClass;
    private final int layoutRes;

    public SimpleAdapterDelegate(final Context context, final int layoutRes, final Class<? extends T> itemClass) {
        this.inflater = LayoutInflater.from(context);
        this.layoutRes = layoutRes;
        this.itemClass = itemClass;
    }

    @Override
    public final boolean matchesItem(Item item) {
        // isInstance returns false for null, so a null item is never matched.
        return itemClass.isInstance(item);
    }

    @Override
    public final CommonItemViewHolder<T> createViewHolder(ViewGroup parent) {
        final View view = inflateView(inflater, layoutRes, parent);
        return createHolder(view);
    }

    protected View inflateView(LayoutInflater inflater, int layoutRes, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the view itself; parent still
        // supplies the layout params.
        return inflater.inflate(layoutRes, parent, false);
    }

    protected CommonItemViewHolder<T> createHolder(View v) {
        // The default holder ignores the item, which suits layouts with static content only.
        return new CommonItemViewHolder<T>(v) {
            @Override
            public final void bind(final T item) {
                // Empty.
            }
        };
    }
}
