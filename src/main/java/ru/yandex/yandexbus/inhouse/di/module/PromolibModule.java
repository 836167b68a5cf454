/*
 * Maps a PromolibServiceImpl to the PromolibService type by returning the same object unchanged.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import ru.yandex.yandexbus.inhouse.promolib.PromolibService;
import ru.yandex.yandexbus.inhouse.promolib.PromolibServiceImpl;

public class PromolibModule {

    PromolibService toPromolibService(PromolibServiceImpl object) {
        return object;
    }
}
