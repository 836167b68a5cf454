package ru.yandex.yandexbus.inhouse.dialog.event;

import ru.yandex.yandexbus.inhouse.dialog.DialogAction;

/**
 * Callbacks a dialog uses to report user choices; T is the item or payload type.
 */
public interface IDialogCallbackListener<T> {
	void onOK(T data);			// Обработчик кнопки OK/Удалить/..
	void onCancel(T data);		// Обработчик кнопки Отмена/..
	void onDialogClose(DialogAction dialogAction); // закрытие диалога
    void onItemClick(T data);   // Обработчик клика на диалоге
}
