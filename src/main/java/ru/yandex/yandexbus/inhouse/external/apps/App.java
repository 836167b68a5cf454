/*
 * Each constant carries the package name of its YandexApps entry. LaunchTask looks a constant up
 * by the name of a PromoApp.
 */
package ru.yandex.yandexbus.inhouse.external.apps;

/**
 * The apps that a LaunchTask opens, by their package.
 */
public enum App {
    Y_MUSIC(YandexApps.MUSIC.packageName),
    Y_TAXI(YandexApps.TAXI.packageName);

    public final String packageName;

    App(String packageName) {
        this.packageName = packageName;
    }
}
