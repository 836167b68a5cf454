/*
 * Maps each listed app to its Android package name, held in the public final packageName field and
 * set once per constant.
 */
package ru.yandex.yandexbus.inhouse.external.apps;

public enum YandexApps {
    MUSIC("ru.yandex.music"),
    TAXI("ru.yandex.taxi"),
    TRAIN("ru.yandex.rasp"),
    METRO("ru.yandex.metro"),
    MAPS("ru.yandex.yandexmaps"),
    BUS("ru.yandex.yandexbus");
    
    public final String packageName;

    private YandexApps(String packageName) {
        this.packageName = packageName;
    }
}
