package com.yandex.common.stat;

/**
 * Receives one call per finished request. AppStatistics falls back to an implementation that
 * ignores every call.
 */
public interface IAppStat {

    /**
     * Записывает в статистику результаты запроса.
     *
     * @param requestTag       Тег запроса
     * @param networkType        Тип соединения
     * @param resultCode        Код результата
     * @param timeNs           Время запроса с начала до конца (наносекунды)
     * @param contentSize      Объём загруженных данных
     * @param connectionCount  Количество попыток открытия соединения
     */
    void logRequest(String requestTag, int networkType,
            int resultCode, long timeNs, int contentSize,
            int connectionCount);
}
