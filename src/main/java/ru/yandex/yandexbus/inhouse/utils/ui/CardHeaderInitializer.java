/*
 * Callback that fills a card's header text, used by CardViewWrapper.fillHeader.
 */
package ru.yandex.yandexbus.inhouse.utils.ui;

import android.widget.TextView;

public interface CardHeaderInitializer {
    void initHeader(TextView headerView);
}
