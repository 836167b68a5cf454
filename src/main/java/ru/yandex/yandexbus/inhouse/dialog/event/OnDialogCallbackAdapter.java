/*
 * No-op implementation of every IDialogCallbackListener method, so a caller can subclass it and
 * override only the callbacks it needs.
 */
package ru.yandex.yandexbus.inhouse.dialog.event;

import ru.yandex.yandexbus.inhouse.dialog.DialogAction;

public class OnDialogCallbackAdapter<V> implements IDialogCallbackListener<V> {
    @Override
    public void onOK(V data) {
    }

    @Override
    public void onCancel(V data) {
    }

    @Override
    public void onDialogClose(DialogAction dialogAction) {

    }

    @Override
    public void onItemClick(V item) {

    }
}
