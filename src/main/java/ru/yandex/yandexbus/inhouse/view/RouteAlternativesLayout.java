/*
 * A frame that pages through alternative routes and keeps a strip of indicator images in step with
 * the pager. The constructor inflates the layout, binds views and gives a RoutePagerAdapter a
 * single null route as a placeholder page; setRoutes later swaps in the real list and reports the
 * first route. Each page selection logs an event, marks the matching indicator and passes the
 * route's uri to the OnRoutChangedListener. As BookmarkListener for the route pages, it rebuilds
 * the strip after bookmark changes and saves or deletes favourites, offering sign-in when no token
 * exists.
 */
package ru.yandex.yandexbus.inhouse.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.bookmarks.TransportBookmarkManager;
import ru.yandex.yandexbus.inhouse.R;
import ru.yandex.yandexbus.inhouse.adapter.RoutePagerAdapter;
import ru.yandex.yandexbus.inhouse.fragment.favorites.FavoriteHolder;
import ru.yandex.yandexbus.inhouse.model.Route;
import ru.yandex.yandexbus.inhouse.model.db.StoredRoute;
import ru.yandex.yandexbus.utils.AuthorizationManager;
import ru.yandex.yandexbus.inhouse.utils.EventLogger;
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil;
import ru.yandex.yandexbus.inhouse.utils.util.SQLUtil;

public class RouteAlternativesLayout extends FrameLayout implements RouteLayout.BookmarkListener {

    @InjectView(R.id.alternatives)
    public ViewPager viewPager;

    @InjectView(R.id.alternatives_selector)
    public LinearLayout selector;

    private RoutePagerAdapter pagerAdapter;

    /**
     * Null until setRoutes is called; bookmarkChanged checks for this and does nothing while it is
     * null. The caller's list is kept as is, not copied.
     */
    private ArrayList<Route> routes;

    private OnRoutChangedListener onRoutChangedListener;
    private Activity activity;
    private RouteLayout.TaxiOrderListener taxiOrderListener;

    public interface OnRoutChangedListener {
        void onRouteChanged(String routeUri);
    }

    public RouteAlternativesLayout(Activity act, OnRoutChangedListener listener, RouteLayout.TaxiOrderListener taxiOrderListener) {
        super(act);

        this.activity = act;
        this.onRoutChangedListener = listener;
        this.taxiOrderListener = taxiOrderListener;

        LayoutInflater.from(act).inflate(R.layout.alternative_routes, this, true);

        ButterKnife.inject(this);

        // Stays hidden until bookmarkChanged sees more than one route.
        selector.setVisibility(View.GONE);

        viewPager = (ViewPager) findViewById(R.id.alternatives);
        pagerAdapter = new RoutePagerAdapter(this, taxiOrderListener);
        // A one-element list holding null gives the pager a placeholder page before any routes
        // arrive.
        pagerAdapter.setRoutes(Collections.singletonList((Route) null));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The logged position is one-based, so selecting page 0 records pos 1. Taxi routes
                // log an empty uri and type taxi, yet the listener below still receives the
                // route's real uri.
                Map<String, Object> params = new HashMap<>();
                params.put("pos", position + 1);
                String uri = routes.get(position).getUri();
                params.put("uri",  routes.get(position).isTaxiRoute() ? "" : uri);
                params.put("type", routes.get(position).isTaxiRoute() ? "taxi" : "transport");
                EventLogger.logEvent("route.switch-route-variants", params);
                // Only the indicator whose index equals the page is selected. The strip has
                // children only after bookmarkChanged has built it, so before then this loop does
                // nothing.
                for (int i = 0; i < selector.getChildCount(); i++) {
                    selector.getChildAt(i).setSelected(position == i);
                }

                onRoutChangedListener.onRouteChanged(uri);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }


    /**
     * Stores the list by reference and hands it to the adapter. When it is non-empty, this moves
     * to page 0 and reports the first uri directly instead of relying on the page-change callback.
     * An empty list leaves the page and the listener untouched.
     */
    public void setRoutes(ArrayList<Route> routes) {
        this.routes = routes;

        pagerAdapter.setRoutes(routes);

        if (routes.size() > 0) {
            viewPager.setCurrentItem(0);
            onRoutChangedListener.onRouteChanged(routes.get(0).getUri());
        }
    }

    public ArrayList<Route> getRoutes() {
        return routes;
    }

    public void setCurrentItem(int i) {
        viewPager.setCurrentItem(i);
    }

    /**
     * Treats pos as one-based, so pos 2 marks indicator index 1. The strip is cleared and rebuilt
     * on every call, with one fixed-size image per route that uses the bookmarked drawable where
     * the route is bookmarked. With one route or none, the strip is hidden and nothing is rebuilt.
     */
    @Override
    public void bookmarkChanged(Route route, int pos) {
        if(routes != null) {
            int position = pos - 1;
            selector.removeAllViews();

            if (routes.size() <= 1) {
                selector.setVisibility(GONE);
            } else {
                selector.setVisibility(VISIBLE);

                int height = getResources().getDimensionPixelSize(R.dimen.alternative_routes_selector_height);
                int width = getResources().getDimensionPixelSize(R.dimen.alternative_routes_selector_width);
                for (int i = 0; i < routes.size(); i++) {
                    ImageView img = new ImageView(getContext());

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);

                    img.setLayoutParams(params);
                    img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                    img.setImageResource(routes.get(i).isBookmarked() ?
                            R.drawable.background_alternative_routes_selector_bookmarked  : R.drawable.background_alternative_routes_selector);

                    if(i == position) img.setSelected(true);

                    selector.addView(img);

                    // The refresh runs only when the adapter's view count exceeds the index.
                    // Because it sits inside the loop, it repeats once per route.
                    if(pagerAdapter.getViewsCount() > position) {
                        pagerAdapter.getView(position).update();
                    }
                }
            }
        }
    }

    /**
     * Without a token, saving waits on the sign-in dialog. Otherwise the route and its stored form
     * are saved as a favourite at the given position, and FavoriteHolder is flagged as holding a
     * route.
     */
    @Override
    public void bookmark(Route route, int position) {
        if (AuthorizationManager.getToken() == null) {
            showAuthDialog(route, position);
        } else {
            StoredRoute storedRoute = route.getStoredRoute();
            RouteUtil.saveRouteToFavorites(route, storedRoute, position);

            FavoriteHolder.getInstance().setIsRoute(true);
        }
    }

    /**
     * Does nothing without a token, for a null route, or when no stored route matches its uri.
     * Otherwise it deletes the bookmark with the stored id from the favourites folder, then
     * removes the local stored row.
     */
    @Override
    public void unBookmark(Route route) {
        if (AuthorizationManager.getToken() == null) return;

        if (route != null) {
            StoredRoute myRoute = SQLUtil.findStoredRoute(route.getUri());
            if (myRoute != null) {
                String longId = myRoute.bookmarkId;
                TransportBookmarkManager.getInstance().deleteBookmark("yandex_transport_favorite_URIs_folder", longId);
                SQLUtil.removeStoredRoute(route.getUri());
            }
        }
    }

    /**
     * Shows an untitled full-window dialog. Declining logs reason no and closes it. Accepting logs
     * reason yes and route.authorize, puts the route and position as extras on the activity's
     * intent (creating one if absent), then starts sign-in.
     */
    public void showAuthDialog(final Route route, final int position) {

        final FullWindowDialog dialog = FullWindowDialog.build(getContext());
        // requestFeature must come before setContentView below; Android rejects it once content is
        // set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View container = inflater.inflate(R.layout.authorization_dialog_layout, null);

        container.findViewById(R.id.buttonNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> params = new HashMap<>();
                params.put("reason", "no");
                EventLogger.logEvent("route.close-add-bookmark-alert", params);
                dialog.dismiss();
            }
        });

        container.findViewById(R.id.buttonAuth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> params = new HashMap<>();
                params.put("reason", "yes");
                EventLogger.logEvent("route.close-add-bookmark-alert", params);
                dialog.dismiss();
                EventLogger.logEvent("route.authorize", null);
                Intent intent = activity.getIntent();
                if (intent == null) {
                    intent = new Intent();
                }

                intent.putExtra("KEY_ROUTE", route);
                intent.putExtra("KEY_POSITION", position);

                activity.setIntent(intent);

                AuthorizationManager.startAuthActivity(activity);
            }
        });

        dialog.setContentView(container);
        dialog.show();
    }
}
