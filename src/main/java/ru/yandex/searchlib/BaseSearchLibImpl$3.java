/*
 * Runnable that calls checkInstallOrUpdate on the given BaseSearchLibImpl, so an executor can run
 * that check.
 */
package ru.yandex.searchlib;

final class BaseSearchLibImpl$3 implements Runnable {
    final BaseSearchLibImpl impl;

    BaseSearchLibImpl$3(BaseSearchLibImpl baseSearchLibImpl) {
        this.impl = baseSearchLibImpl;
    }

    @Override
    public final void run() {
        this.impl.checkInstallOrUpdate();
    }
}
