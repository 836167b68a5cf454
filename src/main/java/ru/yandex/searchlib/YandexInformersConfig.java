/*
 * An informers config that turns on informers overall and every type; FilteredInformersSettings
 * applies the user's choices on top.
 */
package ru.yandex.searchlib;

import ru.yandex.searchlib.informers.InformersConfig;

class YandexInformersConfig implements InformersConfig {
    @Override
    public final boolean isInformersEnabled() {
        return true;
    }

    @Override
    public final boolean isInformerEnabled(String type) {
        return true;
    }
}
