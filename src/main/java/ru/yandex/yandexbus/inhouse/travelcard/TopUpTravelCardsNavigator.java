/*
 * Navigator for the travel-card list, passing back navigation and top-up launches to
 * RootNavigator.
 */
package ru.yandex.yandexbus.inhouse.travelcard;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public class TopUpTravelCardsNavigator implements TopUpTravelCardsContract.Navigator {

    private final RootNavigator rootNavigator;

    TopUpTravelCardsNavigator(RootNavigator rootNavigator) {
        this.rootNavigator = rootNavigator;
    }

    @Override
    public final void goBack() {
        rootNavigator.goBack();
    }

    @Override
    public final void openTopUp(TravelCard travelCard) {
        // The intent is built inside the callback, from the activity RootNavigator supplies, and
        // the callback returns null because it needs some return value.
        rootNavigator.runWithActivity(activity -> {
            activity.startActivity(TopUpTravelCardActivity.newIntent(activity, travelCard));
            return null;
        });
    }

}
