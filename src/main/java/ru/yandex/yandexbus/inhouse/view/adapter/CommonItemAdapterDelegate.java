package ru.yandex.yandexbus.inhouse.view.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import rx.Observable;
import rx.functions.Actions;
import rx.subjects.PublishSubject;

public abstract class CommonItemAdapterDelegate<I extends Item, VH extends CommonItemViewHolder<I>> extends AdapterDelegate<List<? extends Item>> {

    /**
     * A hot subject: subscribers see only clicks made after they subscribe. getItems and clicks
     * both return this same instance.
     */
    private final PublishSubject<I> itemSubject = PublishSubject.create();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    @Override
    public final void onBindViewHolder(final List<? extends Item> items,
                                       int position,
                                       RecyclerView.ViewHolder holder,
                                       List<Object> payloads) {
        //noinspection unchecked
        bindItem((I) items.get(position), (VH) holder);

    }

    @Override
    public final boolean isForViewType(final List<? extends Item> items, int position) {
        return matchesItem(items.get(position));
    }

    protected abstract boolean matchesItem(final Item item);

    /**
     * The listener captures this item, so a click emits whatever item was bound last to that
     * holder. An override that skips super leaves the holder without a click listener, and it then
     * emits nothing.
     */
    protected void bindItem(final I item, final VH viewHolder) {
        viewHolder.bind(item);
        viewHolder.setClickListener(h -> onHolderAction(item, viewHolder, h));
    }

    /**
     * The holder passed in by the click callback, h, is ignored; the item and holder captured at
     * bind time are used instead.
     */
    private void onHolderAction(final Item item, final CommonItemViewHolder viewHolder, CommonItemViewHolder h) {
        @SuppressWarnings("unchecked") final I actionItem = (I) item;
        //noinspection unchecked
        emitItem(actionItem, (VH) viewHolder);
    }

    // Drops the click listener and lets the holder release its state.
    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holderRaw) {
        super.onViewRecycled(holderRaw);

        final CommonItemViewHolder holder = (CommonItemViewHolder) holderRaw;
        holder.setClickListener(Actions.empty());
        holder.onRecycled();
    }

    public abstract VH createViewHolder(final ViewGroup parent);

    /**
     * Subclasses may override this to filter or change what is emitted; the base version ignores
     * the holder.
     */
    protected void emitItem(final I item, @SuppressWarnings("UnusedDeclaration") VH viewHolder) {
        itemSubject.onNext(item);
    }

    public Observable<I> getItems() {
        return itemSubject;
    }

    public Observable<I> clicks() { return itemSubject; }
}
