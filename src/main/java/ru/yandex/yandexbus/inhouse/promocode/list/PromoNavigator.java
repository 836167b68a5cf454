/*
 * Carries out promo list navigation through RootNavigator. Going back returns to the previous
 * screen, and opening details starts the promo details screen with arguments built from the chosen
 * promo code.
 */
package ru.yandex.yandexbus.inhouse.promocode.list;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.promocode.PromoModel;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoDetailsArgs;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class PromoNavigator implements PromoContract.Navigator {

    @NonNull
    private final RootNavigator rootNavigator;

    public PromoNavigator(@NonNull RootNavigator rootNavigator) {
        this.rootNavigator = rootNavigator;
    }

    @Override
    public void goBack() {
        rootNavigator.goBack();
    }

    @Override
    public void openDetails(PromoModel promoModel) {
        // Only the promo code is passed on; the model's NEW or VISITED state is dropped.
        rootNavigator.openScreenWithArgs(Screen.PROMOCODE_DETAILS, new PromoDetailsArgs(promoModel.promoCode));
    }

}
