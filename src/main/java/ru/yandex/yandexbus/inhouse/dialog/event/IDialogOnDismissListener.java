/*
 * No-argument callback fired from AbstractDialogFragment.onDismiss after each dismissal.
 */
package ru.yandex.yandexbus.inhouse.dialog.event;

public interface IDialogOnDismissListener {
    void onDismiss();
}
