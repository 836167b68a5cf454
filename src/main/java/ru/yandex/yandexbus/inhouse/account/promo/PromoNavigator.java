/*
 * Carries out promo-screen navigation on a host activity: going back hands off to the activity's
 * own back handling, and opening details swaps in a details fragment for the chosen promo.
 */
package ru.yandex.yandexbus.inhouse.account.promo;

import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import ru.yandex.yandexbus.inhouse.account.PromoDetailsFragmentBuilder;
import ru.yandex.yandexbus.inhouse.account.promo.model.PromoModel;

public class PromoNavigator implements PromoContract.Navigator {

    private final FragmentActivity activity;

    public PromoNavigator(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void goBack() {
        activity.onBackPressed();
    }

    @Override
    public void showDetails(PromoModel item) {
        // The fragment replaces the whole content container and the transaction goes on the back
        // stack, so a back press, and so goBack, returns to the list.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, PromoDetailsFragmentBuilder.newInstance(item))
                .addToBackStack(null)
                .commit();
    }
}
