/*
 * A route page with a favourite button and travel-time text, used as the base of the masstransit
 * and pedestrian pages. bindRoute copies a route's travel time and bookmark state into the views,
 * and updateFavIcon picks the icon from the bookmarked flag. Clicks on the favourite button and
 * the optional details button go to an optional Listener.
 */
package ru.yandex.yandexbus.inhouse.route.alter.pages;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;


import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.view.RouteView;

public class BookmarkableRoutePage extends RoutePage {

    public interface Listener {
        void onFavClicked(BookmarkableRoutePage page);

        void onDetailsClicked(BookmarkableRoutePage page);
    }

    @BindView(R.id.fav_btn)
    protected ImageView favBtn;
    @Nullable
    @BindView(R.id.route_container)
    protected RouteView routeView;

    @SuppressWarnings("WeakerAccess")
    public
    @BindView(R.id.route_travel_time)
    TextView estimatedTime;


    /**
     * Empty until setListener is called; clicks with no listener are ignored.
     */
    private com.annimon.stream.Optional<Listener> listener = com.annimon.stream.Optional.empty();
    private boolean bookmarked;

    public BookmarkableRoutePage(View itemView) {
        super(itemView);

        // ButterKnife.bind looks up the binding for the runtime class, so for a subclass page this
        // also fills the subclass's own fields.
        ButterKnife.bind(this, itemView);
        bookmarked = false;
        // The favourite button stays disabled until bindRoute receives a non-null route.
        favBtn.setEnabled(false);
    }

    public void setBookmarked(boolean marked) {
        bookmarked = marked;
        updateFavIcon();
    }

    @SuppressWarnings("WeakerAccess")
    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setListener(Listener l) {
        listener = com.annimon.stream.Optional.ofNullable(l);
    }

    public void bindRoute(RouteModel route) {
        // A null route disables the favourite button and clears the bookmark mark, but leaves the
        // previous travel-time text. A non-null route clears the time view's background and gives
        // the button full opacity.
        if (route != null) {
            estimatedTime.setText(route.getTravelTimeText());
            estimatedTime.setBackgroundResource(0);
            favBtn.setAlpha(1.0F);
            bookmarked = route.isBookmarked();
            favBtn.setEnabled(true);
        } else {
            bookmarked = false;
            favBtn.setEnabled(false);
        }
        updateFavIcon();

        if (routeView != null) {
            routeView.setRoute(route);
        }
    }

    @SuppressWarnings("WeakerAccess")
    void notifyFav(Listener l) {
        l.onFavClicked(this);
    }

    @OnClick(R.id.fav_btn)
    public void favClick() {
        listener.ifPresent(this::notifyFav);
    }


    @SuppressWarnings("WeakerAccess")
    void notifyDetails(Listener l) {
        l.onDetailsClicked(this);
    }

    @OnClick(R.id.details_btn)
    @Optional
    public void detailsClicked() {
        listener.ifPresent(this::notifyDetails);
    }

    private void updateFavIcon() {
        favBtn.setImageResource(bookmarked ? R.drawable.common_faved : R.drawable.common_fav);
    }

}
