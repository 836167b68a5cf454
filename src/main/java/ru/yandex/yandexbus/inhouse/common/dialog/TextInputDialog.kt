/*
 * Asks the user for text in a dialog and delivers the answer as a Single. Each subscription builds
 * and shows a new InfoDialog pre-filled with the given label. The confirm button emits Success
 * with the builder's inputText as read at click time, and the cancel button emits Cancel.
 * Unsubscribing before either button is pressed dismisses the dialog.
 */
package ru.yandex.yandexbus.inhouse.common.dialog

import android.content.Context

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.InfoDialog

import rx.Single

class TextInputDialog(
    private val context: Context,
    private val titleResId: Int,
    private val cancelButtonTextId: Int
) {

    sealed class Result {
        data class Success(val newText: String) : Result()
        object Cancel : Result()
    }

    private val confirmButtonTextId = R.string.save_button_text

    fun show(label: String): Single<Result> {
        return Single.fromEmitter<Result> { emitter ->
            val dialog = InfoDialog.Builder(context).apply {
                title = context.getString(titleResId)
                inputText = label
                setPositiveButton(confirmButtonTextId, { dialog, _ ->
                    val text = inputText
                    emitter.onSuccess(Result.Success(text))
                    dialog.dismiss()
                })
                setNegativeButton(cancelButtonTextId, { dialog, _ ->
                    emitter.onSuccess(Result.Cancel)
                    dialog.dismiss()
                })
                negativeAllCaps = true
            }.create()
            // Without this, a subscriber that unsubscribes early would leave the dialog on screen
            // with no one listening for its result.
            emitter.setCancellation {
                dialog.dismiss()
            }
            dialog.show()
        }
    }
}
