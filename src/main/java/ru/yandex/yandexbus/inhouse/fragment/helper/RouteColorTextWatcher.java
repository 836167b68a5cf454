/*
 * A TextWatcher that acts only after each change, setting the watched TextView's colour from its
 * full text.
 */
package ru.yandex.yandexbus.inhouse.fragment.helper;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import ru.yandex.yandexbus.R;

/**
 * Colours a route point's field as its text changes: the "my location" label in the light gray of
 * the user's location, any address in black.
 */
public class RouteColorTextWatcher implements TextWatcher {

    @NonNull
    private final TextView textView;

    public RouteColorTextWatcher(@NonNull TextView textView) {
        this.textView = textView;
    }

    /**
     * TextWatcher requires these two callbacks; they do nothing here.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Matches only when the whole text equals the my_location string exactly; partial or
        // differently cased text counts as an address. The string is read from the view's own
        // context on every change.
        final boolean myLocation = textView.getContext().getString(R.string.my_location).equals(s.toString());
        // 0xFF000000 is opaque black in ARGB; the gray comes from resources through ContextCompat.
        textView.setTextColor(myLocation
                ? ContextCompat.getColor(textView.getContext(), R.color.yandex_light_gray_text_color)
                : 0xFF000000);
    }
}
