/*
 * Turns StopItem rows into favourite stop cards and turns taps on each card into streams of the
 * StopItem it shows. Each holder raises item-free events from its header and its popup menu; while
 * binding, the delegate subscribes to them and re-emits the bound item through its own subjects,
 * keeping those subscriptions in a CompositeSubscription stored as the item view's tag. Recycling
 * a holder clears that composite, so a reused card does not report taps for the item it showed
 * before.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.jakewharton.rxbinding.view.RxView;

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.favorites.stops.model.StopItem;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

class StopItemDelegate extends CommonItemAdapterDelegate {

    /**
     * Shared by all cards; a PublishSubject passes events only to observers subscribed at that
     * moment, so taps made before the adapter's streams are observed are lost.
     */
    PublishSubject<StopItem> headerClicks = PublishSubject.create();
    PublishSubject<StopItem> deleteClicks = PublishSubject.create();
    PublishSubject<StopItem> renameClicks = PublishSubject.create();
    @NonNull
    private final LayoutInflater inflater;

    /**
     * Both creation paths go through createStopViewHolder, which matters because binding and
     * recycling cast the item view's tag to a CompositeSubscription and would fail on a holder
     * created without one.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return createStopViewHolder(parent);
    }

    @Override
    protected void bindItem(@NonNull Item item, @NonNull CommonItemViewHolder holder) {
        bindStopItem((StopItem) item, (StopViewHolder) holder);
    }

    @NonNull
    @Override
    public CommonItemViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return createStopViewHolder(parent);
    }

    public StopItemDelegate(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof StopItem;
    }

    protected void bindStopItem(@NonNull StopItem item, @NonNull StopViewHolder vh) {
        super.bindItem(item, vh);
        // The item is captured by the lambdas below, so each subscription reports exactly the row
        // bound now; the subscriptions stay until the holder is recycled.
        CompositeSubscription compositeSubscription = (CompositeSubscription) vh.itemView.getTag();
        compositeSubscription.addAll(
                vh.observeHeaderClicks().subscribe(v -> headerClicks.onNext(item)),
                vh.observeDeleteClicks().subscribe(v -> deleteClicks.onNext(item)),
                vh.observeRenameClicks().subscribe(v -> renameClicks.onNext(item))
        );
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder vh) {
        super.onViewRecycled(vh);
        CompositeSubscription compositeSubscription = (CompositeSubscription) vh.itemView.getTag();
        // clear unsubscribes and removes the current subscriptions but leaves the composite
        // usable, whereas after unsubscribe anything added later would be unsubscribed at once; so
        // the holder's next bind can add to the same tag.
        compositeSubscription.clear();
    }

    public Observable<StopItem> observeHeaderClicks() {
        return headerClicks;
    }

    public Observable<StopItem> observeDeleteClicks() {
        return deleteClicks;
    }

    public Observable<StopItem> observeRenameClicks() {
        return renameClicks;
    }

    @NonNull
    public final StopViewHolder createStopViewHolder(@NonNull ViewGroup parent) {
        StopViewHolder vh = new StopViewHolder(inflater.inflate(R.layout.favorite_stop_card, parent, false));
        // The item view's tag keeps the subscriptions made while binding
        CompositeSubscription compositeSubscription = new CompositeSubscription();
        vh.itemView.setTag(compositeSubscription);
        return vh;
    }

    public static class StopViewHolder extends CommonItemViewHolder<StopItem> {

        @BindView(R.id.header_layout)
        protected RelativeLayout headerLayout;
        @BindView(R.id.stop_user_name)
        protected TextView stopUserName;
        @BindView(R.id.stop_name)
        protected TextView stopName;
        @BindView(R.id.menu_image)
        protected ImageView menuImage;
        @BindView(R.id.error)
        protected View error;
        final PublishSubject<Void> renameClicks = PublishSubject.create();
        final PublishSubject<Void> deleteClicks = PublishSubject.create();
        private final Observable<Void> headerClicks;

        public StopViewHolder(View itemView) {
            super(itemView);
            // The bound fields are read right after super(itemView), so they must be filled during
            // that call; the stop's own name stays hidden and only the user-facing name is shown.
            stopName.setVisibility(View.GONE);
            // RxView.clicks attaches its listener to the header only while subscribed, which here
            // is from bind until recycling.
            headerClicks = RxView.clicks(headerLayout);
            menuImage.setOnClickListener(view -> {
                // A new popup is built on every tap on the menu icon, anchored to it with
                // top-right gravity and holding two entries, rename and delete.
                PopupMenu popup = new PopupMenu(itemView.getContext(), menuImage, Gravity.TOP | Gravity.RIGHT);
                Menu menu = popup.getMenu();
                menu.add(R.string.rename)
                        .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                // The popup is dismissed before the event is emitted; returning
                                // true marks the menu click as handled.
                                popup.dismiss();
                                // Null is the only value a Void subject can carry; the delegate
                                // attaches the bound item when it forwards the event.
                                renameClicks.onNext(null);
                                return true;
                            }
                        });

                menu.add(R.string.bookmark_delete_button)
                        .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                popup.dismiss();
                                deleteClicks.onNext(null);
                                return true;
                            }
                        });
                popup.show();
            });
        }

        @Override
        protected void bind(StopItem item) {
            Stop stop = item.stop;
            Hotspot hotspot = item.hotspot;
            // The stop's own title wins; when it is null the hotspot's name is shown instead, so a
            // StopItem whose stop has no title must carry a hotspot.
            setUserName(Optional.ofNullable(stop.getTitle()).orElse(hotspot.name));
        }

        public Observable<Void> observeHeaderClicks() {
            return headerClicks;
        }

        public Observable<Void> observeDeleteClicks() {
            return deleteClicks;
        }

        public Observable<Void> observeRenameClicks() {
            return renameClicks;
        }

        public void setUserName(String text) {
            stopUserName.setText(text);
        }
    }
}
