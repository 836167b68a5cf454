/*
 * Renders saved-route cards in a RecyclerView and turns taps on them into three shared streams of
 * RouteItem: open, rename and delete. Each card's holder exposes its own click streams. On every
 * bind the delegate subscribes to them and forwards the bound item into the delegate-wide
 * subjects, keeping those subscriptions in a CompositeSubscription stored as the card view's tag.
 * Recycling clears that composite so a reused card forwards only its new item, which means the tag
 * must be set when the holder is created, before any bind or recycle reads it.
 */
package ru.yandex.yandexbus.inhouse.favorites.routes.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v13.view.ViewCompat;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.favorites.routes.model.RouteItem;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.view.RouteView;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

class RouteItemDelegate extends CommonItemAdapterDelegate {
    private final LayoutInflater inflater;
    /**
     * These subjects are shared by all cards; being PublishSubjects, they pass on only clicks that
     * happen after a caller subscribes and keep no earlier ones.
     */
    PublishSubject<RouteItem> routeClicks = PublishSubject.create();
    PublishSubject<RouteItem> deleteClicks = PublishSubject.create();
    PublishSubject<RouteItem> renameClicks = PublishSubject.create();

    /**
     * Both create paths go through createRouteViewHolder, so every holder carries the subscription
     * tag that bind and recycle read.
     */
    @NonNull
    @Override
    public CommonItemViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return createRouteViewHolder(parent);
    }

    @Override
    protected void bindItem(@NonNull Item item, @NonNull CommonItemViewHolder holder) {
        // These casts hold because matchesItem accepts only RouteItem, and holders come from
        // createRouteViewHolder.
        bindRouteItem((RouteItem) item, (RouteItemViewHolder) holder);
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof RouteItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return createRouteViewHolder(parent);
    }

    public RouteItemDelegate(Context context) {
        super();
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    public RouteItemViewHolder createRouteViewHolder(@NonNull ViewGroup parent) {
        RouteItemViewHolder routeViewHolder = new RouteItemViewHolder(inflater.inflate(R.layout.favorite_route_card, parent, false));
        // The card's click subscriptions live in its tag until the view is recycled
        routeViewHolder.itemView.setTag(new CompositeSubscription());
        return routeViewHolder;
    }

    protected void bindRouteItem(@NonNull RouteItem item, @NonNull RouteItemViewHolder viewHolder) {
        viewHolder.bind(item);
        // This relies on the tag set in createRouteViewHolder; a view without that tag would fail
        // at addAll.
        final CompositeSubscription subscriptions = (CompositeSubscription) viewHolder.itemView.getTag();

        // Each lambda captures this bind's item, so a tap emits the RouteItem currently shown.
        // Subscriptions from an earlier bind must already be cleared, or the same tap would also
        // emit the old item.
        subscriptions.addAll(viewHolder.routeClicks().subscribe(click -> routeClicks.onNext(item)),
                viewHolder.deleteClicks().subscribe(click -> deleteClicks.onNext(item)),
                viewHolder.renameClicks().subscribe(click -> renameClicks.onNext(item)));

    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        CompositeSubscription subscriptions = (CompositeSubscription) holder.itemView.getTag();
        // In RxJava 1, clear unsubscribes and removes every subscription but leaves the composite
        // usable, so the next bind can add to the same tag object. Calling unsubscribe instead
        // would make every later addition unsubscribe at once.
        subscriptions.clear();
    }

    public Observable<RouteItem> routeClicks() {
        return routeClicks;
    }

    public Observable<RouteItem> deleteClicks() {
        return deleteClicks;
    }

    public Observable<RouteItem> renameClicks() {
        return renameClicks;
    }

    public static class RouteItemViewHolder extends CommonItemViewHolder<RouteItem> {

        @BindView(R.id.departure_address)
        TextView departureAddress;

        @BindView(R.id.destination_address)
        TextView destinationAddress;

        @BindView(R.id.travel_time)
        TextView travelTime;

        @BindView(R.id.error)
        View error;

        @BindView(R.id.edit_menu)
        ImageView editMenu;

        @BindView(R.id.route_name)
        TextView routeName;

        @BindView(R.id.route_frame)
        RouteView routeFrame;

        @BindView(R.id.route_layout)
        RelativeLayout routeLayout;

        /**
         * These are Void subjects: the menu handlers emit null as the signal, and each holder owns
         * its pair for the life of the view.
         */
        final PublishSubject<Void> deleteSubject = PublishSubject.create();
        final PublishSubject<Void> renameSubject = PublishSubject.create();

        private final Observable<Void> routeLayoutClicks;

        protected RouteItemViewHolder(View view) {
            super(view);

            // routeLayout must already be bound when super returns, since the click stream is
            // built from it here.
            routeLayoutClicks = RxView.clicks(routeLayout);

            // A fresh popup anchored to the menu icon is built on every tap. Each entry dismisses
            // it before signalling and returns true to mark the click handled.
            editMenu.setOnClickListener(v -> {
                final PopupMenu popup = new PopupMenu(view.getContext(), editMenu, Gravity.TOP | Gravity.RIGHT);
                Menu menu = popup.getMenu();
                menu.add(R.string.rename)
                        .setOnMenuItemClickListener(item -> {
                            popup.dismiss();
                            renameSubject.onNext(null);
                            return true;
                        });
                menu.add(R.string.bookmark_delete_button)
                        .setOnMenuItemClickListener(item -> {
                            popup.dismiss();
                            deleteSubject.onNext(null);
                            return true;
                        });
                popup.show();
            });
        }

        @Override
        protected void bind(RouteItem item) {
            bindRouteTexts(this, item);
            final RouteModel route = item.routeModel;

            // Clickability and alpha are set on every bind, so the card shows fully opaque and
            // clickable whatever a reused view held before.
            routeLayout.setClickable(true);

            travelTime.setText(route.getTravelTimeText());
            travelTime.setVisibility(View.VISIBLE);

            routeFrame.setRoute(route, item.region);

            ViewCompat.setAlpha(destinationAddress, 1f);
            ViewCompat.setAlpha(departureAddress, 1f);
            ViewCompat.setAlpha(routeFrame, 1f);

            // The error view is shown only for status ERROR and is removed from the layout (GONE)
            // for every other status.
            final boolean hasError = item.status == RouteItem.Status.ERROR;
            error.setVisibility(hasError ? View.VISIBLE : View.GONE);
        }

        public Observable<Void> routeClicks() {
            return routeLayoutClicks;
        }

        public PublishSubject<Void> deleteClicks() {
            return deleteSubject;
        }

        public PublishSubject<Void> renameClicks() {
            return renameSubject;
        }

        private void bindRouteTexts(RouteItemViewHolder routeViewHolder, RouteItem item) {
            final RouteModel route = item.routeModel;

            routeViewHolder.routeName.setVisibility(View.VISIBLE);
            // An empty title falls back to the default route name. Comparing from the literal also
            // avoids a NullPointerException when the title is null; a null title then reaches
            // setText through the else branch.
            if ("".equals(route.getTitle())) {
                routeViewHolder.routeName.setText(R.string.fav_route_default_name);
            } else {
                routeViewHolder.routeName.setText(route.getTitle());
            }

            routeViewHolder.departureAddress.setText(item.departure);
            routeViewHolder.destinationAddress.setText(item.destination);
        }
    }
}
