/*
 * Wraps a single-line EditText in a frame and exposes it through an inner controller object rather
 * than through the widget itself. Edits flow out two ways from the same text watcher: as strings
 * pushed into a subject that callers subscribe to through textChanges, and as callbacks to the one
 * listener set on the controller. Editor actions and focus changes reach only the listener. The
 * controller's methods act directly on the field and on the input method manager, and none of them
 * needs a listener to be set first.
 */
package ru.yandex.yandexbus.inhouse.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The map's search line: a text field whose controller sets and reads its text and tells its
 * listener when the text changes, when a search is submitted (the keyboard's search key) and when
 * the field gains or loses focus. In search mode the field takes the keyboard's search action.
 */
public class SearchLineWidget extends FrameLayout {

    public interface SearchLineListener {
        void onTextChanged(SearchLineWidget sender);

        void onSearchSubmitted(SearchLineWidget sender);

        void onFocusChanged(SearchLineWidget sender, boolean focused);
    }

    private final EditText editText;
    /**
     * There is one controller per widget, handed out by getWidgetController; as an inner class it
     * reads and writes this widget's fields.
     */
    private final SearchLineController controller = new SearchLineController();
    /**
     * A publish subject gives subscribers only the changes made after they subscribe; the current
     * text is not replayed.
     */
    private final PublishSubject<CharSequence> textChanges = PublishSubject.create();
    /**
     * At most one listener is kept: setting another replaces it, and null stops the callbacks
     * while the subject keeps emitting.
     */
    private SearchLineListener listener;

    public SearchLineWidget(Context context) {
        this(context, null);
    }

    public SearchLineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine(true);
        // The field starts in search mode, and setSearchMode can later switch the action to done.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs for changes made in code too, so setText and reset reach both the
                // subject and the listener.
                textChanges.onNext(s.toString());
                if (listener != null) {
                    listener.onTextChanged(SearchLineWidget.this);
                }
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Either the search action or an Enter key event counts as a submit. With search mode
            // off, the done action is neither, so false is returned and the system's own handling
            // applies.
            boolean submitted = actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
            if (submitted && listener != null) {
                listener.onSearchSubmitted(this);
            }
            return submitted;
        });
        // Focus is reported in both directions, including the focus lost through clearFocus.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (listener != null) {
                listener.onFocusChanged(this, hasFocus);
            }
        });
    }

    public SearchLineController getWidgetController() {
        return controller;
    }

    /**
     * Being a non-static inner class, it works only through the widget that created it.
     */
    public class SearchLineController {

        public void setListener(SearchLineListener searchLineListener) {
            listener = searchLineListener;
        }

        /**
         * The text after each change, from the subscription on.
         */
        public Observable<CharSequence> textChanges() {
            return textChanges;
        }

        public String getText() {
            return editText.getText().toString();
        }

        /**
         * Null clears the line.
         */
        public void setText(String text) {
            editText.setText(text == null ? "" : text);
        }

        public void setSelection(int position) {
            editText.setSelection(position);
        }

        public void focus() {
            editText.requestFocus();
            // The keyboard is requested only implicitly after focus is taken, and a missing input
            // method service is skipped.
            InputMethodManager keyboard = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (keyboard != null) {
                keyboard.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }

        public void clearFocus() {
            // Focus and keyboard are dropped together, mirroring focus; the keyboard is hidden
            // through the field's window token.
            editText.clearFocus();
            InputMethodManager keyboard = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (keyboard != null) {
                keyboard.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }

        public void reset() {
            // This goes through setText, so the emptied text is still reported to the subject and
            // the listener.
            setText(null);
        }

        public void setSearchMode(boolean searchMode) {
            // Only the action offered on the keyboard changes; the editor action listener still
            // counts an Enter key as a submit in either mode.
            editText.setImeOptions(searchMode ? EditorInfo.IME_ACTION_SEARCH : EditorInfo.IME_ACTION_DONE);
        }

        public void setEnabled(boolean enabled) {
            // Only the inner field is disabled; the frame itself is left as it is.
            editText.setEnabled(enabled);
        }
    }
}
