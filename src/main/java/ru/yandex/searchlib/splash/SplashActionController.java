/*
 * A package-private interface made only of default methods, so an implementer overrides just the
 * events it handles. Several defaults forward one name to another: the presenter's and the
 * widget's names lead to the bar's handler for the same answer. A controller that overrides only
 * the target method therefore receives both names, and one that overrides the forwarding method
 * cuts that link.
 */
package ru.yandex.searchlib.splash;

/**
 * What a component (the bar, the widget, both) does on the events of the splash screen. Each
 * controller takes the events it needs; the others do nothing. The presenter's events (the
 * widget's names) reach the bar's controller under the bar's names for the same answers.
 */
interface SplashActionController {

    default void onAttach() {
    }

    /** The presenter's answer Yes: the bar's controller takes it as its positive click. */
    default void onDetach() {
        // Overriding onDetach replaces this forwarding, and then onPositiveClick is no longer
        // reached from it.
        onPositiveClick();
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
        // By default a report that the splash was shown counts as a bar click.
        onBarClick();
    }

    default void reportAction(String action) {
        // The action string is passed to onAnswer unchanged, whereas logAction does nothing by
        // default.
        onAnswer(action);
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
        // Forwards to the bar's negative click; onOk, onClose, onBack and onSettings below forward
        // the same way.
        onNegativeClick();
    }

    default void onOk() {
        onOkClick();
    }

    default void onClose() {
        onBackPressed();
    }

    default void onBack() {
        onBackToBar();
    }

    default void onSettings() {
        onSettingsClick();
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
