/*
 * Carries out the details screen's navigation on top of a RootNavigator. close steps back, and
 * openPromoLinks picks one of the promo code's links and opens it with an ACTION_VIEW intent. The
 * link choice runs inside runWithActivity because both the openability check and startActivity
 * need a FragmentActivity.
 */
package ru.yandex.yandexbus.inhouse.promocode.open;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Predicate;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode;
import ru.yandex.yandexbus.inhouse.utils.util.ApplicationsUtil;

import androidx.fragment.app.FragmentActivity;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PromoDetailsNavigator implements PromoDetailsContract.Navigator {

    @NonNull
    private final RootNavigator rootNavigator;

    public PromoDetailsNavigator(@NonNull RootNavigator rootNavigator) {
        this.rootNavigator = rootNavigator;
    }

    @Override
    public void close() {
        rootNavigator.goBack();
    }

    @Override
    public void openPromoLinks(final PromoCode promoCode) {
        rootNavigator.runWithActivity(new Function1<FragmentActivity, Unit>() {
            @Override
            public Unit invoke(final FragmentActivity activity) {
                // Candidate links in order of preference; the first non-empty one the device can open is used
                String[] promoLinks = {promoCode.getPromoLink(), promoCode.getAppLink(), promoCode.getStoreLink()};
                // Example: the promo link is empty, the app link is set but nothing on the device
                // can open it, and the store link can be opened, so the store link is the one
                // launched. If no link passes both filters, nothing happens.
                Stream.of(promoLinks)
                        .filter(new Predicate<String>() {
                            @Override
                            public boolean test(String value) {
                                return !TextUtils.isEmpty(value);
                            }
                        })
                        .filter(new Predicate<String>() {
                            @Override
                            public boolean test(String link) {
                                return ApplicationsUtil.canOpenLink(activity, link);
                            }
                        })
                        .findFirst()
                        .ifPresent(new Consumer<String>() {
                            @Override
                            public void accept(String url) {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            }
                        });
                // Kotlin's Function1 requires a return value, and Unit.INSTANCE stands for no
                // result.
                return Unit.INSTANCE;
            }
        });
    }
}
