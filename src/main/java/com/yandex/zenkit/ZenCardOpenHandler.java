package com.yandex.zenkit;

import java.util.Map;

/**
 * Реализуйте этот интерфейс для того, чтобы переопределить открытие карточек.
 *
 */
public interface ZenCardOpenHandler {

    /**
     * Вызывается при открытии карточки.
     *
     * @param url     – адрес карточки
     * @param product – строка с информацией о продукте
     */
    void onCardOpen(String url, Map<String, String> product);

    /**
     * Вызывается при открытии карточки в браузере.
     *
     * @param url     – адрес карточки
     * @param product – строка с информацией о продукте
     */
    void onCardOpenInBrowser(String url, Map<String, String> product);

}
