package ru.yandex.searchlib.splash;

/**
 * What a component (the bar, the widget, both) does on the events of the splash screen. Each
 * controller takes the events it needs; the others do nothing.
 */
interface SplashActionController {

    default void onAttach() {
    }

    default void onDetach() {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }

    default void onWindowFocusLost() {
    }

    default void reportShown() {
    }

    default void reportAction(String action) {
    }

    default void logAction(String action) {
    }

    default void onAnswer(String answer) {
    }

    default void onPositiveClick() {
    }

    default void onNegativeClick() {
    }

    default void onNotInterested() {
    }

    default void onOkClick() {
    }

    default void onSettingsClick() {
    }

    default void onBackPressed() {
    }

    default void onNo() {
    }

    default void onOk() {
    }

    default void onClose() {
    }

    default void onBack() {
    }

    default void onSettings() {
    }

    default void onTimeout() {
    }

    default void onAutoClose() {
    }

    default void onBarClick() {
    }

    default void onBackToBar() {
    }
}
