/*
 * Declares the injection entry point that fills a SelectMapPointFragment with its dependencies.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.di;

import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointFragment;

public interface SearchAddressMapComponent {

    void inject(SelectMapPointFragment fragment);

}
