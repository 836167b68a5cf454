/*
 * Contract between the agreement screen's presenter and its view: the view exposes OK taps and
 * taps on the four description links.
 */
package ru.yandex.yandexbus.inhouse.intro.eula;

import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Observable;

public interface EulaContract {

    enum Link {
        USER_AGREEMENT,
        LICENSE_AGREEMENT,
        PRIVACY_POLICY,
        HELP
    }


    interface Presenter extends BasePresenter<View> {}

    interface View {

        Observable<Void> getOkClicks();

        Observable<Link> getLinkClicks();
    }
}
