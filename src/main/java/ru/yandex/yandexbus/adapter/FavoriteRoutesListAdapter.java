/*
 * Binds StoredRoute objects to cards in a RecyclerView and carries out the edits made from each
 * card. The adapter keeps its own copy of the route list. Rename and delete update that copy along
 * with the SQLUtil database and the bookmark folder, then notify the RecyclerView at the route's
 * index. Each bind starts an asynchronous uri resolve whose callback fills in the travel time only
 * if the holder still shows that route. A card tap opens RouteActivity, and the menu button opens
 * a popup whose items lead to confirmation dialogs.
 */
package ru.yandex.yandexbus.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.routing.RoutingManager;
import com.yandex.mapkit.routing.RoutingResponse;
import com.yandex.mapkit.routing.Session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.activity.RouteActivity;
import ru.yandex.yandexbus.bookmarks.TransportBookmarkManager;
import ru.yandex.yandexbus.inhouse.view.InfoDialog;
import ru.yandex.yandexbus.model.db.StoredRoute;
import ru.yandex.yandexbus.utils.util.RouteUtil;
import ru.yandex.yandexbus.utils.util.SQLUtil;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;

/**
 * The favourite routes, one card each: a tap opens the route, the card's menu renames or deletes
 * it (in the bookmarks too). The travel time comes when the route's uri is resolved.
 */
public class FavoriteRoutesListAdapter extends RecyclerView.Adapter<FavoriteRoutesListAdapter.RouteViewHolder> {

    /**
     * This folder name goes with a route's bookmarkId when its bookmark is renamed or deleted.
     */
    private static final String ROUTES_FOLDER = "yandex_transport_favorite_URIs_folder";

    private final Activity activity;
    private final List<StoredRoute> routes;
    /**
     * One routing manager, created with the adapter, serves every resolve started in
     * onBindViewHolder.
     */
    private final RoutingManager routingManager = MapKitFactory.getInstance().createRoutingManager();

    public FavoriteRoutesListAdapter(Activity activity, List<StoredRoute> routes) {
        this.activity = activity;
        // The list is copied, so removals in deleteRoute change only the adapter's list and not
        // the caller's.
        this.routes = new ArrayList<>(routes);
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RouteViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.favorite_route_card, parent, false));
    }

    @Override
    public void onBindViewHolder(final RouteViewHolder holder, int position) {
        final StoredRoute route = routes.get(position);
        // A null name and an empty name both fall back to the default title.
        if (route.userDefinedName != null && !route.userDefinedName.isEmpty()) {
            holder.routeName.setText(route.userDefinedName);
        } else {
            holder.routeName.setText(R.string.fav_route_default_name);
        }
        holder.departureAddress.setText(route.departureAddress);
        holder.destinationAddress.setText(route.destinationAddress);
        // The time is hidden on every bind because a recycled holder may still show the previous
        // route's time. It comes back only when the new resolve succeeds.
        holder.travelTime.setVisibility(View.GONE);
        routingManager.resolveUri(route.uri, new Session.RoutingListener() {
            @Override
            public void onRoutingResponse(RoutingResponse routingResponse) {
                // The holder may be rebound to another route before the response arrives, so the
                // route's current index is compared with the holder's position. Example: a route
                // at index 3 is bound, the user scrolls, and the holder now sits at position 10.
                // indexOf returns 3, so nothing is drawn.
                if (routes.indexOf(route) == holder.getAdapterPosition()) {
                    holder.travelTime.setText(RouteUtil.getTravelTime(routingResponse));
                    holder.travelTime.setVisibility(View.VISIBLE);
                }
            }

            // On a routing error the travel time simply stays hidden.
            @Override
            public void onRoutingError(com.yandex.runtime.Error error) {
            }
        });

        holder.routeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoggingMetricaWrapper.reportEvent("favorites.open-route");
                RouteActivity.show(activity, route, null, false);
            }
        });
        holder.editMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View editMenu) {
                showMenu(editMenu, route);
            }
        });
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    private void showMenu(View anchor, final StoredRoute route) {
        // The menu is inflated with no parent because the popup window supplies its own container.
        final View menu = LayoutInflater.from(activity).inflate(R.layout.favorite_menu, null);
        final PopupWindow popupWindow = new PopupWindow(menu,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        menu.findViewById(R.id.menu_item_rename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each item closes the popup before opening its dialog, so the popup does not stay
                // over the dialog.
                popupWindow.dismiss();
                renameRoute(route);
            }
        });
        menu.findViewById(R.id.menu_item_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                deleteRoute(route);
            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    private void renameRoute(final StoredRoute route) {
        final InfoDialog.Builder builder = new InfoDialog.Builder(activity);
        builder.setTitle(R.string.fav_route_rename_title)
                .setPositiveButtonBold(true)
                .setInput(route.userDefinedName == null ? "" : route.userDefinedName)
                .setPositiveButton(R.string.save_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The object changes first, then the database row, then the bookmark
                        // title, so all three hold the same new name. The card is then redrawn at
                        // the route's current index.
                        route.userDefinedName = builder.getInput();
                        SQLUtil.updateStoredRoute(route);
                        TransportBookmarkManager.getInstance().editBookmarksTitle(ROUTES_FOLDER, route.bookmarkId, route.userDefinedName);
                        notifyItemChanged(routes.indexOf(route));
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButtonCapsAllText(true)
                .create().show();
    }

    private void deleteRoute(final StoredRoute route) {
        new InfoDialog.Builder(activity)
                .setMessage(R.string.detete_route)
                .setPositiveButtonBold(true)
                .setPositiveButton(R.string.delete_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final Map<String, Object> params = new HashMap<>();
                        params.put("type", "route");
                        LoggingMetricaWrapper.reportEvent("edit-favorite.delete", params);
                        // The bookmark is removed by bookmarkId and the database row by uri, both
                        // before the list changes.
                        TransportBookmarkManager.getInstance().deleteBookmark(ROUTES_FOLDER, route.bookmarkId);
                        SQLUtil.removeStoredRoute(route.uri);
                        // The index is looked up when the user confirms, not at bind time, because
                        // earlier deletions may have shifted positions. Removing and then calling
                        // notifyItemRemoved keeps the list and the RecyclerView in step.
                        final int position = routes.indexOf(route);
                        routes.remove(position);
                        notifyItemRemoved(position);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButtonCapsAllText(true)
                .create().show();
    }

    /**
     * Holds the card's views, found once per inflated card so that later binds do not search the
     * view tree again.
     */
    public class RouteViewHolder extends RecyclerView.ViewHolder {
        final View routeLayout;
        final TextView routeName;
        final TextView departureAddress;
        final TextView destinationAddress;
        final TextView travelTime;
        final View editMenu;

        public RouteViewHolder(View view) {
            super(view);
            routeLayout = view.findViewById(R.id.route_layout);
            routeName = (TextView) view.findViewById(R.id.route_name);
            departureAddress = (TextView) view.findViewById(R.id.departure_address);
            destinationAddress = (TextView) view.findViewById(R.id.destination_address);
            travelTime = (TextView) view.findViewById(R.id.travel_time);
            editMenu = view.findViewById(R.id.edit_menu);
        }
    }
}
