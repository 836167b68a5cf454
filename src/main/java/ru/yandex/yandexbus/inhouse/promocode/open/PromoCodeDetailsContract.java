/*
 * Contract for the promo-code details screen. The View shows a code or an empty state and exposes
 * click streams, and the Presenter binds to that View. The Navigator turns a PromoCode into
 * optional labeled intents, starts them, and goes back. Each Navigator getter may return null.
 * showNavigations takes one navigation of each of those kinds, and the click streams carry a
 * navigation of the same kind, which can be passed to navigate.
 */
package ru.yandex.yandexbus.inhouse.promocode.open;

import android.content.Intent;

import androidx.annotation.Nullable;

import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode;

import rx.Observable;

public interface PromoCodeDetailsContract {

    interface View {
        void showEmptyState();

        void showPromoCode(PromoCode promoCode);

        /**
         * These streams emit Void, so each item only signals that a click happened.
         */
        Observable<Void> backClicks();

        Observable<Navigator.NamedAppNavigation> openAppClicks();

        Observable<Navigator.NamedNavigation> openSiteClicks();

        Observable<Navigator.NamedNavigation> callClicks();

        Observable<Navigator.NamedNavigation> shareClicks();

        Observable<Void> promoCopyClicks();

        void showNavigations(Navigator.NamedAppNavigation appAction, Navigator.NamedNavigation linkAction,
                             Navigator.NamedNavigation callAction, Navigator.NamedNavigation shareNavigation);
    }

    interface Presenter extends BasePresenter<View> {
    }

    interface Navigator {
        void goBack();

        void navigate(PromoCodeDetailsContract.Navigator.NamedNavigation namedNavigation);

        @Nullable
        Navigator.NamedAppNavigation getAppNavigation(PromoCode promoCode);

        @Nullable
        NamedNavigation getLinkNavigation(PromoCode promoCode);

        @Nullable
        NamedNavigation getCallNavigation(PromoCode promoCode);

        @Nullable
        NamedNavigation getShareNavigation(PromoCode promoCode);

        /**
         * Pairs a button label with the intent to launch. The fields are package-private, so only
         * classes in this package read them.
         */
        class NamedNavigation {
            final String title;
            final Intent intent;

            NamedNavigation(String title, Intent intent) {
                this.title = title;
                this.intent = intent;
            }
        }

        /**
         * launchesApp is true when the intent opens an installed app and false when it opens a
         * store page, as getAppNavigation in PromoCodeDetailsNavigator sets it.
         */
        class NamedAppNavigation extends Navigator.NamedNavigation {
            final boolean launchesApp;

            NamedAppNavigation(String title, Intent intent, boolean launchesApp) {
                super(title, intent);
                this.launchesApp = launchesApp;
            }
        }

    }
}
