/*
 * All three TextWatcher callbacks are empty, so a subclass overrides only the ones it needs and
 * the rest do nothing.
 */
package ru.yandex.searchlib.search;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A text watcher for those that need only some of its calls.
 */
public class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }
}
