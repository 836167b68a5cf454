/*
 * Binds the views of a route details screen and serves as the passive view for its contract. The
 * show and set methods push route text, favorite state, rating highlight and guidance label into
 * widgets, and the Observable methods turn toolbar navigation, the favorite checkbox, the three
 * rating buttons and the guidance button into click streams. The constructor must call
 * ButterKnife.bind before anything else, because the toolbar stream, the colors and the route
 * builder all read bound fields. Each stream installs its click listener when subscribed and
 * removes it on cancellation, so a newer subscription replaces the listener of an older one.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.details;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil;
import ru.yandex.yandexbus.inhouse.road.events.ToastInfo;
import ru.yandex.yandexbus.inhouse.utils.util.ColorUtil;

import rx.Emitter;
import rx.Observable;

public class RouteDetailsView implements RouteDetailsContract.View{
    @BindView(R.id.estimated_time)
    TextView estimatedTimeText;
    @BindView(R.id.transfers_count)
    TextView transfersCountText;
    @BindView(R.id.favorite_switcher)
    CheckBox favoriteSwitcher;
    @BindView(R.id.route)
    LinearLayout routeLayout;
    @BindView(R.id.positive_rate_button)
    ImageButton positiveRateButton;
    @BindView(R.id.negative_rate_button)
    ImageButton negativeRateButton;
    @BindView(R.id.neutral_rate_button)
    ImageButton neutralRateButton;
    @BindView(R.id.rate_block)
    View rateBlock;
    @BindView(R.id.guidance_button)
    Button guidanceButton;
    /**
     * Created once in the constructor and returned to every backClicks caller, but the toolbar
     * listener is only set when someone subscribes.
     */
    private final Observable<Void> navigationClicks;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Tint applied to the favorite icon whenever the route is not bookmarked.
     */
    private int inactiveColor;
    private int transparentColor;
    /**
     * Fills routeLayout with the route's contents on each showRoute call.
     */
    private RouteDetailBuilder routeBuilder;

    private final Context context;

    public RouteDetailsView(View view) {
        context = view.getContext();
        // Must run first, since every later step in the constructor dereferences bound views; the
        // builder gets a non-null routeLayout only because of this order.
        ButterKnife.bind(this, view);

        // BUFFER keeps clicks queued if the subscriber is slow. The cancellation clears the
        // listener so the toolbar stops holding the emitter after unsubscribe.
        navigationClicks = Observable.create(emitter -> {
            toolbar.setNavigationOnClickListener(v -> emitter.onNext(null));
            emitter.setCancellation(() -> toolbar.setNavigationOnClickListener(null));
        }, Emitter.BackpressureMode.BUFFER);

        Resources resources = context.getResources();
        inactiveColor = ResourcesCompat.getColor(resources, R.color.grey30, null);
        transparentColor = ResourcesCompat.getColor(resources, R.color.ui_kit_transparent, null);
        routeBuilder = new RouteDetailBuilder(routeLayout);

    }

    @Override
    public Observable<Void> backClicks() {
        return navigationClicks;
    }

    @Override
    public void showRoute(final RouteModel route, final CityLocationInfo currentRegion) {
        estimatedTimeText.setText(route.getTravelTimeText());
        // The transfers label is derived from the route with the text view's own resources, so no
        // separate context lookup is needed.
        transfersCountText.setText(RouteUtil.getTransfersText(transfersCountText.getResources(), route));
        // Reuses the favorite rendering so the checkbox and icon tint match the route's bookmark
        // state.
        showProgress(route.isBookmarked());
        routeBuilder.bindRoute(route, currentRegion);

    }

    @Override
    public Observable<Boolean> ratedChanges() {
        // Each call builds a new stream, and each subscription replaces the favorite checkbox
        // listener.
        return Observable.create(emitter -> {
            // The listener runs after the CheckBox has already toggled itself, so isChecked
            // reports the new state.
            favoriteSwitcher.setOnClickListener(v -> emitter.onNext(favoriteSwitcher.isChecked()));
            emitter.setCancellation(() -> favoriteSwitcher.setOnClickListener(null));
        }, Emitter.BackpressureMode.BUFFER);
    }

    @Override
    public void showProgress(boolean enabled) {
        favoriteSwitcher.setChecked(enabled);
        // Index 0 is the left drawable. It is tinted or cleared and then set back as the only
        // compound drawable, so any top, right or bottom drawables are dropped.
        Drawable dr = favoriteSwitcher.getCompoundDrawables()[0];
        if (enabled) {
            ColorUtil.clearTint(dr);
        } else {
            ColorUtil.tint(dr, inactiveColor);
        }
        favoriteSwitcher.setCompoundDrawables(dr, null, null, null);
    }


    @Override
    public Observable<RouteRate> rateClicks() {
        return Observable.create(emitter -> {
            // One emitter feeds all three buttons, so subscribers receive a single stream of
            // RouteRate values.
            negativeRateButton.setOnClickListener(v -> emitter.onNext(RouteRate.NEGATIVE));
            neutralRateButton.setOnClickListener(v -> emitter.onNext(RouteRate.NEUTRAL));
            positiveRateButton.setOnClickListener(v -> emitter.onNext(RouteRate.POSITIVE));
            emitter.setCancellation(() -> {
                negativeRateButton.setOnClickListener(null);
                neutralRateButton.setOnClickListener(null);
                positiveRateButton.setOnClickListener(null);
            });
        }, Emitter.BackpressureMode.BUFFER);
    }

    @Override
    public void hideRateView() {
        rateBlock.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRated(boolean masstransit) {
        // True selects the transit alarm label and false the guidance label. The button is made
        // visible in both cases.
        guidanceButton.setText(masstransit ? R.string.routes_alarm_go_transit : R.string.guidance_go_text_button);
        guidanceButton.setVisibility(View.VISIBLE);
    }

    @Override
    public Observable<Void> reloadClicks() {
        return RxView.clicks(guidanceButton);
    }

    @Override
    public void showRouteRate(RouteRate rate) {
        // Iterates every value so each button is reset. For example, NEUTRAL gives the neutral
        // button alpha 1 and the other two 0.4, and null dims all three.
        for (RouteRate r: RouteRate.values()) {
            boolean selected = (r == rate);
            switch (r) {
                case POSITIVE:
                    setRateButtonSelected(positiveRateButton, selected);
                    break;
                case NEUTRAL:
                    setRateButtonSelected(neutralRateButton, selected);
                    break;
                case NEGATIVE:
                    setRateButtonSelected(negativeRateButton, selected);
                    break;
            }
        }
    }

    private void setRateButtonSelected(final ImageButton button, boolean selected) {
        button.setAlpha(selected ? 1f : 0.4f);
    }

    @Override
    public void showEmpty() {
        // Shows a thank-you toast for the rating with a vote-up icon.
        new ToastInfo.Builder(context)
                .setIconRes(R.drawable.common_vote_up)
                .setTextRes(R.string.route_rate_thanks)
                .show();
    }
}
