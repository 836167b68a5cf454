package ru.yandex.yandexbus.inhouse.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.jakewharton.rxbinding.widget.RxTextView
import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent
import rx.Observable

/**
 * Emits the current text on subscription, then every later change.
 */
fun TextView.textChanges(): Observable<CharSequence> = RxTextView.textChanges(this)

// Emits every editor action; only search actions (without a key event or on key up) are reported as handled
fun TextView.searchSubmits(): Observable<TextViewEditorActionEvent> {
    // The predicate only marks search actions as handled; other actions are still emitted, and the
    // system applies its default handling to them.
    return RxTextView.editorActionEvents(this) {
        it.actionId() == EditorInfo.IME_ACTION_SEARCH &&
            (it.keyEvent() == null || it.keyEvent()?.action == KeyEvent.ACTION_UP)
    }
}
