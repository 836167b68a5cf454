/*
 * Turns stop items into favorite stop cards and reports row clicks and the rename and delete menu
 * choices as streams of the StopItem involved. Each holder emits bare click events, and bindItem
 * subscribes them to the delegate-wide subjects with the bound item attached. Those subscriptions
 * live in a CompositeSubscription kept in the row view's tag from creation and are cleared when
 * the view is recycled.
 */
package ru.yandex.yandexbus.inhouse.favorites.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.jakewharton.rxbinding.view.RxView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class StopItemDelegate extends CommonItemAdapterDelegate {
    /**
     * One subject per action is shared by every row, so a single subscriber sees clicks from the
     * whole list and gets the StopItem of the row that was used.
     */
    public PublishSubject<StopItem> itemClicks = PublishSubject.create();
    public PublishSubject<StopItem> deleteClicks = PublishSubject.create();
    public PublishSubject<StopItem> renameClicks = PublishSubject.create();

    private final LayoutInflater inflater;

    public StopItemDelegate(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final boolean matchesItem(Item item) {
        return item instanceof StopItem;
    }

    @Override
    public final void bindItem(Item genericItem, CommonItemViewHolder genericHolder) {
        StopItem item = (StopItem) genericItem;
        StopViewHolder holder = (StopViewHolder) genericHolder;
        super.bindItem(item, holder);
        // The tag is set to a CompositeSubscription when the holder is created, so this cast holds
        // for any holder made by this delegate.
        CompositeSubscription subscriptions = ((CompositeSubscription) holder.itemView.getTag());
        // Each bind adds three subscriptions that capture this item; without the clear on recycle,
        // a reused view would also report clicks for the items it showed before.
        subscriptions.addAll(holder.viewClicks.subscribe(click -> emitItemClick(item, click)),
                holder.deleteSubject.subscribe(click -> emitDeleteClick(item, click)),
                holder.renameSubject.subscribe(click -> emitRenameClick(item, click)));
    }

    private void emitItemClick(StopItem item, Void click) {
        itemClicks.onNext(item);
    }

    private void emitDeleteClick(StopItem item, Void click) {
        deleteClicks.onNext(item);
    }

    private void emitRenameClick(StopItem item, Void click) {
        renameClicks.onNext(item);
    }

    @Override
    public final CommonItemViewHolder createViewHolder(ViewGroup parent) {
        return createStopViewHolder(parent);
    }

    /**
     * Both creation paths go through the same helper, so every holder gets the tagged subscription
     * container whichever one the adapter calls.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createStopViewHolder(parent);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((CompositeSubscription) holder.itemView.getTag()).clear();
    }

    private StopViewHolder createStopViewHolder(ViewGroup parent) {
        StopViewHolder holder = new StopViewHolder(inflater.inflate(R.layout.favorite_stop_card, parent, false));
        // The view's tag keeps the subscriptions made while the holder is bound
        holder.itemView.setTag(new CompositeSubscription());
        return holder;
    }

    public static class StopViewHolder extends CommonItemViewHolder {
        @BindView(R.id.stop_user_name)
        TextView stopUserName;
        @BindView(R.id.menu_image)
        ImageView menuImage;

        /**
         * Holder-level subjects carry only a null signal; the delegate attaches the item when it
         * subscribes in bindItem.
         */
        final PublishSubject<Void> renameSubject = PublishSubject.create();
        final PublishSubject<Void> deleteSubject = PublishSubject.create();
        final Observable<Void> viewClicks;

        @Override
        public final void bind(Object item) {
            StopItem stopItem = (StopItem) item;
            // A stop with a null title shows its hotspot's name instead.
            String textData = Optional.ofNullable(stopItem.getStop().getTitle())
                    .orElse(stopItem.getHotspot().name);
            stopUserName.setText(textData);
        }

        public StopViewHolder(View itemView) {
            super(itemView);
            viewClicks = RxView.clicks(itemView);
            // The menu icon gets its own listener, so tapping it opens the popup rather than
            // counting as a click on the whole row.
            menuImage.setOnClickListener(v -> showMenu(itemView, v));
        }

        private void showMenu(View itemView, View v) {
            PopupMenu popup = new PopupMenu(itemView.getContext(), menuImage, 53);
            Menu menu = popup.getMenu();
            menu.add(R.string.rename).setOnMenuItemClickListener(item -> onRenameSelected(popup, item));
            menu.add(R.string.bookmark_delete_button).setOnMenuItemClickListener(item -> onDeleteSelected(popup, item));
            popup.show();
        }

        private boolean onRenameSelected(PopupMenu popup, MenuItem item) {
            popup.dismiss();
            renameSubject.onNext(null);
            // Returning true marks the menu choice as handled after the popup is dismissed and the
            // signal is sent.
            return true;
        }

        private boolean onDeleteSelected(PopupMenu popup, MenuItem item) {
            popup.dismiss();
            deleteSubject.onNext(null);
            return true;
        }
    }
}
