/*
 * Shows alternative routes as swipeable pages, one RouteLayout per route, above a row of dots that
 * marks the current page and which routes are bookmarked. The constructor inflates the layout,
 * binds views, attaches a page-change listener and then the adapter, whose own constructor draws
 * the dots for page 0. Selecting a page logs an event, moves the dot highlight and passes the
 * route's uri to the caller's listener. The first route's uri is reported once at construction
 * without going through the page listener.
 */
package ru.yandex.yandexbus.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.model.Route;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;

public class RouteAlternativesLayout extends LinearLayout {

    /**
     * Shared by the adapter, the dot row and the page listener; a 0-based page position is used
     * directly as an index into this list.
     */
    final private ArrayList<Route> routes;
    private OnRoutChangedListener onRoutChangedListener;
    @InjectView(R.id.alternatives) public ViewPager viewPager;
    @InjectView(R.id.alternatives_selector) public LinearLayout selector;
    private RoutePagerAdapter pagerAdapter;

    /**
     * The listener may be called before the constructor returns, so it must be usable at that
     * point and must not be null when routes has a non-null first entry.
     */
    public RouteAlternativesLayout(final Context context, ArrayList<Route> routes, OnRoutChangedListener onRoutChangedListener) {
        super(context);
        this.routes = routes;
        this.onRoutChangedListener = onRoutChangedListener;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated children become children of this layout and inject
        // can find them by id.
        inflater.inflate(R.layout.alternative_routes, this, true);
        ButterKnife.inject(this);

        viewPager = (ViewPager) findViewById(R.id.alternatives);
        pagerAdapter = new RoutePagerAdapter();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Map<String, Object> params = new HashMap<>();
                // The logged position is 1-based: selecting page 0 logs pos 1.
                params.put("pos", position + 1);
                params.put("uri", routes.get(position).getUri());
                LoggingMetricaWrapper.reportEvent("route.switch-route-variants", params);

                // Relies on the dot row holding one child per route in route order. For example,
                // with three dots and position 2, dots 0 and 1 are deselected and dot 2 is
                // selected. With a single route the row has no children and the loop does nothing.
                for (int i = 0; i < selector.getChildCount(); i++) {
                    selector.getChildAt(i).setSelected(position == i);
                }
                RouteAlternativesLayout.this.onRoutChangedListener.onRouteChanged(routes.get(position).getUri());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // With an empty list or a null first entry the caller gets no initial callback.
        if (routes.size() > 0 && routes.get(0) != null) {
            this.onRoutChangedListener.onRouteChanged(routes.get(0).getUri());
        }
    }

    /**
     * Delegates to the ViewPager; when the item differs from the current page, onPageSelected
     * runs, which logs and notifies the listener.
     */
    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }

    /**
     * Rebuilds the dot row from scratch, so bookmark changes show up on the next call; position is
     * the 0-based dot to mark selected. With zero or one route the row is emptied and hidden.
     */
    private void drawSelector(int position) {
        selector.removeAllViews();
        if (routes.size() <= 1) {
            selector.setVisibility(GONE);
        } else {
            // draw bubble for every route
            int height = getResources().getDimensionPixelSize(R.dimen.alternative_routes_selector_height);
            int width = getResources().getDimensionPixelSize(R.dimen.alternative_routes_selector_width);
            for (int i = 0; i < routes.size(); i++) {
                ImageView img = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                img.setLayoutParams(params);
                img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // The drawable depends on each route's bookmark flag, which is how a save or
                // unsave becomes visible in the dot row.
                img.setImageResource(routes.get(i).isBookmarked() ? R.drawable.background_alternative_routes_selector_bookmarked : R.drawable.background_alternative_routes_selector);
                if (i == position) {
                    img.setSelected(true);
                }
                selector.addView(img);
            }
        }
    }

    /**
     * The page object is the RouteLayout view itself, which is why isViewFromObject compares by
     * identity.
     */
    private class RoutePagerAdapter extends PagerAdapter {

        public RoutePagerAdapter() {
            super();
            // The dots are drawn once when the adapter is created, before any page exists.
            drawSelector(0);
        }

        @Override
        public int getCount() {
            return routes.size();
        }

        public Object getRoute(int position) {
            return routes.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // RouteLayout receives a 1-based position and hands it back in bookmarkChanged, so pos
            // - 1 returns to the page index. For example, page 2 is built with 3, and a bookmark
            // change there redraws the dots with dot 2 selected.
            final RouteLayout layout = new RouteLayout(container.getContext(), routes.get(position), position + 1, new RouteLayout.BookmarkListener() {
                @Override
                public void bookmarkChanged(Route route, int pos) {
                    drawSelector(pos - 1);
                }
            });
            container.addView(layout);
            // A tap anywhere on the page opens the details, the same as the page's own details
            // button.
            layout.setClickable(true);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    layout.detailsClicked();
                }
            });
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast holds because every page created above is a RouteLayout, which extends
            // LinearLayout.
            container.removeView((LinearLayout) object);
        }
    }

    /**
     * Receives the uri of the route now shown, from construction and from each page selection.
     */
    public interface OnRoutChangedListener {
        public void onRouteChanged(String routeUri);
    }
}
