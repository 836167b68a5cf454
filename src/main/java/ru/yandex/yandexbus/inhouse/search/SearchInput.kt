/*
 * Turns a search EditText and an optional clear button into Rx streams. Typing is exposed as
 * inputChanges, and a keyboard search action emits the current text on textUpdates; both use
 * publish().refCount(), so several subscribers share one binding to the view. The constructor also
 * shows or hides the keyboard on focus, clears the text on clear clicks and keeps the clear
 * button's visibility in step with the text.
 */
package ru.yandex.yandexbus.inhouse.search

import android.view.View
import android.widget.EditText
import com.jakewharton.rxbinding.view.RxView
import ru.yandex.yandexbus.inhouse.utils.helper.KeyboardHelper
import rx.Observable
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.jakewharton.rxbinding.widget.RxTextView
import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent

class SearchInput(val input: EditText, private val clear: View?) {

    private val clearClicks: Observable<Void>
    val inputChanges: Observable<String>
    val textUpdates: Observable<String>

    val text: String
        get() = input.text.toString()

    init {
        inputChanges = input.textChanges()
            .map { text -> text.toString() }
            .publish()
            .refCount()
        textUpdates = input.searchSubmits()
            .map { aVoid -> text }
            .publish()
            .refCount()
        // Without a clear view, never() means the subscription below gets no clicks.
        clearClicks = if (clear != null) RxView.clicks(clear) else Observable.never()

        input.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                KeyboardHelper.showKeyboard(v)
            } else {
                KeyboardHelper.hideKeyboard(v)
            }
        }

        clearClicks.subscribe { aVoid -> setText("") }

        if (clear != null) {
            // INVISIBLE on empty text hides the button while keeping its space in the layout.
            inputChanges
                .subscribe { text -> clear.setVisibility(if (text.isEmpty()) View.INVISIBLE else View.VISIBLE) }
        }
    }

    fun setText(text: String) {
        input.setText(text)
        // Moves the cursor to the end of the new text, e.g. "bus" puts it at index 3.
        input.setSelection(text.length)
    }
}

fun TextView.textChanges(): Observable<CharSequence> = RxTextView.textChanges(this)

// Emits every editor action; only search actions (without a key event or on key up) are reported as handled
fun TextView.searchSubmits(): Observable<TextViewEditorActionEvent> {
    return RxTextView.editorActionEvents(this) {
        it.actionId() == EditorInfo.IME_ACTION_SEARCH &&
            (it.keyEvent() == null || it.keyEvent()?.action == KeyEvent.ACTION_UP)
    }
}
