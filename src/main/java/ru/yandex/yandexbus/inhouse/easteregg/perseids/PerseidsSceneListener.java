/*
 * Callback pair the view holder invokes when its scene has been opened and when it has been
 * closed.
 */
package ru.yandex.yandexbus.inhouse.easteregg.perseids;

public interface PerseidsSceneListener {
    void onSceneShown();
    void onSceneHidden();
}
