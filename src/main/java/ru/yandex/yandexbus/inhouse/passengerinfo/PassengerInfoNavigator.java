/*
 * Carries out the passenger info screen's navigation through a RootNavigator: going back, the news
 * feed screen, a web view activity, and a search list of top-up places. The search list gets a
 * fixed query, a display text from resources and a fixed bounding box, so its results are limited
 * to that area.
 */
package ru.yandex.yandexbus.inhouse.passengerinfo;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.WebViewActivity;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.search.list.SearchListArgs;
import ru.yandex.yandexbus.inhouse.utils.ResourceProvider;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.view.webview.NewsFeedArgs;

public class PassengerInfoNavigator implements PassengerInfoContract.Navigator {

    private final RootNavigator rootNavigator;

    private final ResourceProvider resourceProvider;

    /**
     * Corners of cityBounds. The first coordinate rises from 59.864535 to 60.012343 and the second
     * from 30.195466 to 30.426866, so southWestPoint holds the smaller value of each pair.
     */
    private static final Point southWestPoint = new Point(59.864535, 30.195466);
    private static final Point northEastPoint = new Point(60.012343, 30.426866);

    // Area in which top-up points are searched
    private static final BoundingBox cityBounds = new BoundingBox(southWestPoint, northEastPoint);

    PassengerInfoNavigator(RootNavigator rootNavigator, ResourceProvider resourceProvider) {
        this.rootNavigator = rootNavigator;
        this.resourceProvider = resourceProvider;
    }

    @Override public final void goBack() {
        rootNavigator.goBack();
    }

    @Override public final void openNewsFeed() {
        rootNavigator.openScreenWithArgs(Screen.NEWS_FEED, new NewsFeedArgs(null));
    }

    @Override public final void openWebView() {
        // Starting an activity needs a live Activity, so the intent is built inside the callback.
        // The callback returns null because its result is not used.
        rootNavigator.runWithActivity(activity -> {
            activity.startActivity(WebViewActivity.createIntent(activity));
            return null;
        });
    }

    @Override public final void openSearchList() {
        // The query goes to the search list as is and matches either of two chain ids.
        String podorozhnikQuery = "chain_id:(193516880401) | chain_id:(215458594769)";
        SearchListArgs args = new SearchListArgs(
                podorozhnikQuery,
                resourceProvider.getString(R.string.search_refill_places_display_text),
                cityBounds
        );
        rootNavigator.openScreenWithArgs(Screen.SEARCH_LIST, args);
    }
}
