/*
 * Result handed to IDialogCallbackListener.onDialogClose by AbstractDialogFragment.onClose.
 */
package ru.yandex.yandexbus.inhouse.dialog;

public enum DialogAction {
        OK,
        CANCEL,
        DISMISS
}
