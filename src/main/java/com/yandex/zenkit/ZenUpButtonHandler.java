package com.yandex.zenkit;

/**
 * Реализуйте этот интерфейс для переопределения действия, выполняемого при нажатии
 * стрелки "вверх" в верхней левой части панели ленты или стартового экрана
 *
 */

public interface ZenUpButtonHandler {

    /**
     * Returns nothing, so the handler cannot hand the press back.
     */
    void onUpPressed();

}
