/*
 * The view's click events are mapped onto the presenter's own methods by defaults: positive to
 * onYes, negative to onNo, ok to onOk, settings to onResume, back to onStop, and destroy to
 * detach.
 */
package ru.yandex.searchlib.splash;

/**
 * The logic of a splash screen; the screen tells it the user's answers.
 */
interface SplashPresenter {

    void attach(SplashView view, boolean recreate);

    void detach();

    void onYes();

    void onNo();

    void onOk();

    void onResume();

    void onStop();

    default void onPositiveClick() {
        onYes();
    }

    default void onNegativeClick() {
        onNo();
    }

    default void onOkClick() {
        onOk();
    }

    default void onSettingsClick() {
        onResume();
    }

    default void onBackPressed() {
        onStop();
    }

    default void onDestroy() {
        detach();
    }
}
