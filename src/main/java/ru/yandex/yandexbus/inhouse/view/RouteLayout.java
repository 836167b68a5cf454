/*
 * A route card that shows either a taxi option or a transit route with travel time, transfers, a
 * favourite button and a details button. The route-taking constructor gives taxi routes the taxi
 * layout, whose button calls the TaxiOrderListener. Other routes, null included, get the regular
 * layout, bound by ButterKnife and filled by setRoute. A favourite tap toggles the bookmark
 * through the BookmarkListener, redraws the button and reports the change; a details tap pushes a
 * details fragment.
 */
package ru.yandex.yandexbus.inhouse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nineoldandroids.view.ViewHelper;

import ru.yandex.yandexbus.inhouse.R;
import ru.yandex.yandexbus.inhouse.fragment.factory.RouteDetailsFragmentFactory;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteDetailsFragment;
import ru.yandex.yandexbus.inhouse.model.Route;
import ru.yandex.yandexbus.inhouse.utils.EventLogger;

public class RouteLayout extends LinearLayout {

    public interface BookmarkListener {
        void bookmarkChanged(Route route, int position);

        void bookmark(Route route, int position);

        void unBookmark(Route route);
    }

    public interface TaxiOrderListener {
        void orderTaxi(Route route);
    }

    @InjectView(R.id.route_travel_time)
    public TextView estimatedTime;

    @InjectView(R.id.route_jumps_count)
    public TextView transshipmentsCount;

    @InjectView(R.id.fav_btn)
    protected ImageView favBtn;

    @InjectView(R.id.route_container)
    protected RouteView routeView;

    /**
     * Set only on taxi cards, where the injected fields instead stay null.
     */
    private TextView taxiTime;

    private Button taxiButton;

    private BookmarkListener bookmarkListener;

    private TaxiOrderListener taxiOrderListener;

    private Route route;

    private int position;

    public RouteLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RouteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RouteLayout(Context context, Route route, int position) {
        super(context);
        init(context, route, position);
    }

    public void setTaxiOrderListener(TaxiOrderListener taxiOrderListener) {

        this.taxiOrderListener = taxiOrderListener;
    }

    public void setBookmarkListener(BookmarkListener listener) {
        bookmarkListener = listener;
    }

    public Route getRoute() {
        return route;
    }

    private void init(Context context, final Route route, int position) {

        // Taxi cards are never bound, so estimatedTime, favBtn and routeView stay null and
        // setRoute must not be called on them.
        if (route != null && route.isTaxiRoute()) {
            LayoutInflater.from(context).inflate(R.layout.route_taxi_layout, this, true);


            taxiTime = (TextView) findViewById(R.id.taxi_travel_time);
            taxiTime.setText(route.getTravelTime());

            taxiButton = (Button) findViewById(R.id.taxi_button);

            taxiButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at tap time, so setTaxiOrderListener only needs
                    // to run before the first tap.
                    taxiOrderListener.orderTaxi(route);
                }
            });
        } else {
            LayoutInflater.from(context).inflate(R.layout.route_layout, this, true);
            ButterKnife.inject(this);

            setRoute(route, position);
        }

    }

    /**
     * With a null route, the text keeps its old content, favBtn is not redrawn, and routeView
     * still receives null.
     */
    public void setRoute(Route r, int position) {
        this.route = r;
        this.position = position;

        if (route != null) {

            estimatedTime.setText(route.getTravelTime());

            // Resource 0 removes any background from the time field.
            estimatedTime.setBackgroundResource(0);
            ViewHelper.setAlpha(favBtn, 1f);

            transshipmentsCount.setText(route.getTransfers());

            drawButtonSave();
        }

        routeView.setRoute(route);
    }

    @OnClick(R.id.fav_btn)
    public void favClick() {



        // A null route ignores the tap. Otherwise the bookmark is toggled, and route.add-bookmark
        // is logged in both directions.
        if (route != null) {
            if (route.isBookmarked()) {
                unBookmark(route);
            } else {
                bookmark(route);
            }
            EventLogger.logEvent("route.add-bookmark", null);
        }
    }

    @OnClick(R.id.details_btn)
    public void detailsClicked() {
        // Assumes the context is a FragmentActivity whose layout holds routeActivityContainer. The
        // fragment is added on top and put on the back stack, so Back removes it.
        if (route != null) {
            ((FragmentActivity) getContext())
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.routeActivityContainer, RouteDetailsFragmentFactory.newInstance(route, position))
                    .addToBackStack(RouteDetailsFragment.TAG).commit();
        }
    }

    private void changeBookmark() {
        if (bookmarkListener != null) {
            bookmarkListener.bookmarkChanged(route, position);
        }
    }

    /**
     * Unlike unBookmark, this leaves the route's flag alone, so the redraw shows whatever flag the
     * listener call left.
     */
    private void bookmark(Route route) {
        if (bookmarkListener != null) {
            bookmarkListener.bookmark(route, position);
        }
        drawButtonSave();
        changeBookmark();
    }

    private void unBookmark(Route route) {
        if (bookmarkListener != null) {
            bookmarkListener.unBookmark(route);
        }
        // Cleared even without a listener, so the button always redraws as not bookmarked.
        route.setIsBookmarked(false);
        drawButtonSave();
        changeBookmark();
    }

    /**
     * Skipped on taxi cards, where favBtn is null. A null route shows the plain icon and disables
     * the button.
     */
    private void drawButtonSave() {
        if (favBtn != null) {
            favBtn.setImageResource(route != null && route.isBookmarked() ?
                    R.drawable.common_faved : R.drawable.common_fav);
            favBtn.setEnabled(route != null);
        }
    }

    public void update() {
        drawButtonSave();
    }
}
