/*
 * Callback that fills in a card header's text view, invoked through
 * CardViewWrapper.initCardHeader.
 */
package ru.yandex.yandexbus.utils.ui;

import android.widget.TextView;

public interface CardHeaderInitializer {


    void initCardHeader(TextView busCardHeader);
}
