package com.yandex.zenkit;

/**
 * Реализуйте этот интерфейс, чтобы получить ответ с информацией о тизерах.
 */
public interface ZenTeasersListener {

    /**
     * Вызывается, когда тизеры загружены;
     * после этого вызова можно получить сущности {@link ZenTeaser} из ответа.
     */
    void onTeasersLoaded(final ZenTeasers teasers);

}
