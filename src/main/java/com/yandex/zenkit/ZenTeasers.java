package com.yandex.zenkit;

/**
 * Список загруженных тизеров из Zen SDK.
 * <p>
 * Передаётся в {@link ZenTeasersListener#onTeasersLoaded(ZenTeasers)};
 * отдельные тизеры можно получить через {@link #getTeaser(int)}.
 */
public interface ZenTeasers {

    /**
     * Вернуть количество загруженных тизеров.
     * @return количество загруженных тизеров.
     */
    int getCount();

    /**
     * Вернуть тизер по индексу.
     * @param index – индекс тизера
     * @return тизер по индексу
     */
    ZenTeaser getTeaser(int index);

}
