/*
 * Views that implement this are notified once BaseMvpFragment has bound them.
 */
package ru.yandex.yandexbus.inhouse.mvp.mvp_new;

public interface BaseView {

    void onViewReady();

}
