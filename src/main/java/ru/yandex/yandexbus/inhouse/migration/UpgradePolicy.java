/*
 * A migration step that names its stage and upgrades between two version codes.
 */
package ru.yandex.yandexbus.inhouse.migration;

public interface UpgradePolicy {
    UpgradeStage getStage();

    void upgrade(int oldVersionCode, int newVersionCode);
}
