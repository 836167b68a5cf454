/*
 * View contract for the promo-codes button: a click stream plus setters for visibility and loading
 * state.
 */
package ru.yandex.yandexbus.inhouse.account.profile;

import kotlin.Unit;

import rx.Observable;

public interface PromoCodesButtonView {

    Observable<Unit> clicks();

    void setVisible(boolean isVisible);

    void setLoading(boolean isLoading);
}
