/*
 * Declares the navigation bar's MVP roles: a navigator that moves between screens and streams tab
 * and screen changes, a presenter bound to the view, and a view that shows the current tab, its
 * own visibility and a badge, and emits the tabs the user selects.
 */
package ru.yandex.yandexbus.inhouse.navbar;

import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChange;

import rx.Observable;

public interface NavigationBarContract {

    interface Navigator {

        void goBack();

        void goForward();

        void reset();

        Observable<Tab> observeTabs();

        Observable<ScreenChange> observeScreenChanges();
    }

    interface Presenter extends BasePresenter<View> {
    }

    interface View {

        void setTab(Tab tab);

        Observable<Tab> observeTabs();

        void setVisible(boolean isVisible);

        void setBadgeVisible(boolean isVisible);
    }
}
