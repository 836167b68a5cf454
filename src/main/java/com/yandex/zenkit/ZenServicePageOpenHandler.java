package com.yandex.zenkit;

import com.yandex.zenkit.feed.ZenJavaScriptInterface;

import java.util.Map;

/**
 * Реализуйте этот интерфейс для того, чтобы переопределить открытие служебных страниц.
 *
 */
public interface ZenServicePageOpenHandler {

    /**
     * Вызывается при открытии одной из служебных страниц Zen.
     *
     * @param url         - адрес страницы
     * @param product     - строка с информацией о продукте
     * @param initializer - js-интерфейс для подключения к странице
     */
    void openServicePage(String url, Map<String, String> product, ZenJavaScriptInterface initializer);

}
