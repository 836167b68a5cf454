/*
 * Shows favourite routes as cards in a RecyclerView and resolves each route asynchronously to get
 * its travel time and drawing. Binding fills the card's texts from the adapter's own copy of the
 * list, makes the card unclickable and starts a resolve subscription that is kept on the holder.
 * On success the card becomes clickable and opens the route screen when tapped; on failure it
 * shows the error view. Detaching a card cancels its subscription, and attaching it again restarts
 * the resolve if it never succeeded. An edit menu popup leads to rename and delete dialogs, which
 * change the list, notify the RecyclerView and report to the Listener and analytics.
 */
package ru.yandex.yandexbus.inhouse.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.RouteActivity;
import ru.yandex.yandexbus.inhouse.datasync.favourite.route.RxRouteResolver;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.view.InfoDialog;
import ru.yandex.yandexbus.inhouse.view.RouteView;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

public class FavoriteRoutesListAdapter extends RecyclerView.Adapter {

    private final Activity activity;
    /**
     * Copy of the caller's list. Every adapter position indexes into it, and rename and delete
     * change it or the models it holds.
     */
    private final List<RouteModel> routes;
    private final Listener listener;
    private final RxRouteResolver routeResolver;

    /**
     * Holds only the most recently opened edit menu. It is dismissed on each fill and when the
     * adapter leaves its RecyclerView.
     */
    private PopupWindow popupWindow;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is only one view type, so every holder is a RouteViewHolder.
        bindRouteViewHolder((RouteViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRouteViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        RouteViewHolder routeViewHolder = (RouteViewHolder) holder;
        int position = routeViewHolder.getAdapterPosition();
        // Restarts a resolution that was stopped when the card left the window.
        if (routeViewHolder.subscription.isUnsubscribed() && !routeViewHolder.routeLayout.isClickable()
                && position != RecyclerView.NO_POSITION) {
            // A failed resolve also leaves the card unclickable with an ended subscription, so
            // failed cards are retried here as well.
            bindRouteViewHolder(routeViewHolder, position);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Cancels the pending resolve, so a holder that is later recycled is not updated with a
        // result for its old route.
        releaseRouteViewHolder((RouteViewHolder) holder);
    }

    public FavoriteRoutesListAdapter(Activity context, List<RouteModel> routes, Listener listener, @NonNull RxRouteResolver routeResolver) {
        super();

        this.activity = context;
        // Copied so removals made here do not change the list the caller passed in.
        this.routes = new ArrayList<>(routes);
        this.listener = listener;
        this.routeResolver = routeResolver;
    }

    public RouteViewHolder createRouteViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.favorite_route_card, parent, false);
        return new RouteViewHolder(view);
    }

    public void bindRouteViewHolder(final RouteViewHolder routeViewHolder, int position) {

        // Fills the texts using the holder's current adapter position, not the position argument.
        // If that position is still unknown, the texts are left unchanged.
        fillRouteViewHolder(routeViewHolder);

        routeViewHolder.routeLayout.setOnClickListener(view -> onRouteClick(routeViewHolder, view));
        // Taps do nothing until onRouteResolved makes the card clickable again.
        routeViewHolder.routeLayout.setClickable(false);
        routeViewHolder.routeFrame.setRoute((RouteModel) null);

        routeViewHolder.travelTime.setVisibility(View.GONE);
        // Cancels any earlier resolve for this holder, so a late result for a previous route
        // cannot overwrite this card.
        routeViewHolder.subscription.unsubscribe();

        routeViewHolder.subscription = routeResolver
                .resolve(routes.get(position))
                .subscribe(
                        resolvedRoute -> onRouteResolved(routeViewHolder, resolvedRoute),
                        throwable -> {
                            // On failure the card stays unclickable, which is the state
                            // onViewAttachedToWindow looks for when it retries.
                            routeViewHolder.travelTime.setVisibility(View.GONE);
                            routeViewHolder.error.setVisibility(View.VISIBLE);
                        }
                );
    }

    void onRouteClick(RouteViewHolder routeViewHolder, View view) {
        // Reports the departure and destination points of the list's first route, then opens the
        // route at the holder's position.
        if (routes.get(0) != null) {
            AnalyticsEvents.reportRouteSelectPoint(routes.get(0).getDeparture().getPoint(), GenaAppAnalytics.RouteSelectPointSource.BOOKMARK);
            AnalyticsEvents.reportRouteSelectPoint(routes.get(0).getDestination().getPoint(), GenaAppAnalytics.RouteSelectPointSource.BOOKMARK);
        }
        AnalyticsEvents.reportFavoriteRouteOpened();

        // The position is read when the tap happens, so the route opened follows any removals made
        // since binding.
        RouteActivity.start(activity, routes.get(routeViewHolder.getAdapterPosition()), RouteActivity.SourceScreen.FAVORITES);
    }

    void onRouteResolved(RouteViewHolder routeViewHolder, RouteModel resolvedRoute) {
        // Turns on the click listener that bindRouteViewHolder set, once a resolved route is
        // available.
        routeViewHolder.routeLayout.setClickable(true);
        routeViewHolder.travelTime.setText(resolvedRoute.getTravelTimeText());
        routeViewHolder.travelTime.setVisibility(View.VISIBLE);
        routeViewHolder.routeFrame.setRoute(resolvedRoute);
        routeViewHolder.error.setVisibility(View.GONE);

        ViewHelper.setAlpha(routeViewHolder.destinationAddress, 1.0F);
        ViewHelper.setAlpha(routeViewHolder.departureAddress, 1.0F);
        ViewHelper.setAlpha(routeViewHolder.routeFrame, 1.0F);

        // Fills the texts again, because the adapter position may have been unknown when
        // bindRouteViewHolder ran.
        fillRouteViewHolder(routeViewHolder);
    }

    /**
     * Called only after the change has already been applied to this adapter's list.
     */
    public interface Listener {
        void onRouteRemoved(RouteModel route);

        void onRouteRenamed(RouteModel route);
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    public void releaseRouteViewHolder(RouteViewHolder holder) {
        // onViewDetachedFromWindow sends its work here instead of calling super, so the base
        // handling runs here.
        super.onViewDetachedFromWindow(holder);
        holder.subscription.unsubscribe();
    }

    public class RouteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.route_layout)
        RelativeLayout routeLayout;
        @BindView(R.id.route_name)
        TextView routeName;
        @BindView(R.id.departure_address)
        TextView departureAddress;
        @BindView(R.id.destination_address)
        TextView destinationAddress;
        @BindView(R.id.travel_time)
        TextView travelTime;
        @BindView(R.id.edit_menu)
        ImageView editMenu;
        @BindView(R.id.route_frame)
        RouteView routeFrame;
        @BindView(R.id.error)
        View error;

        /**
         * Never null, so unsubscribe and isUnsubscribed can be called before any resolve has
         * started.
         */
        @NonNull
        Subscription subscription = Subscriptions.empty();

        public RouteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void fillRouteViewHolder(RouteViewHolder routeViewHolder) {

        final int position = routeViewHolder.getAdapterPosition();
        // The position is unknown until a pending full refresh rebinds the holder.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        final RouteModel route = routes.get(position);

        routeViewHolder.routeName.setVisibility(View.VISIBLE);
        // Only an exactly empty title falls back to the default name; a title made only of spaces
        // is shown as it is.
        if ("".equals(route.getTitle())) {
            routeViewHolder.routeName.setText(R.string.fav_route_default_name);
        } else {
            routeViewHolder.routeName.setText(route.getTitle());
        }
        routeViewHolder.departureAddress.setText(route.getDeparture().getAddress());
        routeViewHolder.destinationAddress.setText(route.getDestination().getAddress());

        // Dismisses any open menu when a card is filled, because the menu may belong to a card
        // whose contents are being replaced.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        routeViewHolder.editMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View editMenu) {

                LayoutInflater layoutInflater = (LayoutInflater)
                        activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View popupView = layoutInflater.inflate(R.layout.favorite_menu, null);

                // Every tap creates a new popup and puts it in the shared field, replacing the
                // reference to the previous one.
                popupWindow = new PopupWindow(routeViewHolder.itemView);
                popupWindow.setContentView(popupView);
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                // A background drawable is set together with outside touch, so a touch outside the
                // menu closes it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());

                View popupViewContent = popupWindow.getContentView();
                // Measuring with 0 specs means unspecified size, which gives the content its
                // natural width and height before it is shown.
                popupViewContent.measure(0, 0);

                // Shift the menu upwards when it would not fit below the card
                int yOffset = -editMenu.getHeight();
                // For example, with the card at y 900, a menu 300 tall and a list 1000 tall, 1200
                // is greater than 1000, so the offset becomes -300 and the menu opens above the
                // icon. Otherwise the offset of minus the icon's height lines up the menu's top
                // with the icon's top.
                if (routeViewHolder.itemView.getY() + popupViewContent.getMeasuredHeight() > ((View) routeViewHolder.itemView.getParent()).getHeight()) {
                    yOffset = -popupViewContent.getMeasuredHeight();
                }
                // The x offset lines up the menu's right edge 10 pixels inside the icon's right
                // edge. For example, a 48-wide icon and a 200-wide menu give 48 - 200 - 10 = -162.
                popupWindow.showAsDropDown(editMenu, editMenu.getWidth() - popupViewContent.getMeasuredWidth() - 10, yOffset);

                View renameButton = popupView.findViewById(R.id.menu_item_rename);
                renameButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        // The position is read when the item is tapped, so it reflects removals
                        // made since the card was bound.
                        showRenameDialog(routeViewHolder.getAdapterPosition());
                    }
                });

                View removeButton = popupView.findViewById(R.id.menu_item_remove);
                removeButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        showDeleteDialog(routeViewHolder.getAdapterPosition());
                    }
                });
            }
        });
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void showRenameDialog(final int position) {
        // The model is held by reference, so setting its title changes the object inside the list
        // directly.
        final RouteModel route =routes.get(position);

        final InfoDialog.Builder builder = new InfoDialog.Builder(activity);
        builder.setTitle(R.string.fav_route_rename_title)
                .setInput(route.getTitle())
                .setPositiveButton(R.string.save_button_text, (dialogInterface, id) -> onRenameConfirmed(builder,route,dialogInterface, id))
                .setNegativeButton(R.string.cancel_button_text_uper, (dialogInterface, id) -> dialogInterface.dismiss())
                .create().show();
    }

    void onRenameConfirmed(InfoDialog.Builder builder, RouteModel route, DialogInterface dialogInterface, int id) {
        String newTitle = builder.getInput();

        route.setTitle(newTitle);
        // A full refresh redraws the new title on whichever card currently shows this route.
        notifyDataSetChanged();

        dialogInterface.dismiss();
        listener.onRouteRenamed(route);
        AnalyticsEvents.reportFavoriteRouteRenamed(newTitle, route.getUri());
    }

    /**
     * The position is fixed when the dialog is built and is used as it is when deletion is
     * confirmed.
     */
    public void showDeleteDialog(final int position) {
        InfoDialog.Builder builder = new InfoDialog.Builder(activity);
        builder.setMessage(R.string.detete_route)
                .setPositiveButton(R.string.delete_button_text, (dialogInterface, id) -> onDeleteConfirmed(position, dialogInterface, id))
                .setNegativeButton(R.string.cancel_button_text_uper, (dialogInterface, id) -> dialogInterface.dismiss())
                .create().show();
    }

    void onDeleteConfirmed(int position, DialogInterface dialogInterface, int id) {
        final RouteModel route = routes.get(position);
        // Removes from the local copy first, so getItemCount already reflects the removal when
        // RecyclerView is notified.
        routes.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();

        dialogInterface.dismiss();
        // The listener receives the removed model only after the list and its views have been
        // updated.
        listener.onRouteRemoved(route);
        AnalyticsEvents.reportFavoriteRouteDeleted(route.getUri(), GenaAppAnalytics.EditFavoriteRouteDeleteSource.FAVORITES);
    }
}
