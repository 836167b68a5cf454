package com.yandex.suggest.helpers;

import android.net.Uri;

import java.util.Map;

/**
 * Интерфейс для обработки referer'ов
 */
public interface RefererProvider {

    /**
     * @return url для CLCK редиректа
     */
    String getRedirectUrl();

    /**
     * @param uri Исходный uri
     * @return referer или null
     */
    String getReferer(Uri uri);

    /**
     * Дополняет uri referer'ом, если в нем его еще нет.
     * @param uri Исходный uri
     * @param params Map, в которую записывается referer
     * @param query Значение referer'а
     * @return Дополненный uri или тот же uri
     */
    Uri appendReferer(Uri uri, Map<String, String> params, String query);
}
