package com.yandex.zenkit;

import android.graphics.Bitmap;

/**
 * Интерфейс для доступа к данным одного тизера.
 * <p>
 * Экземпляр можно получить из {@link ZenTeasers#getTeaser(int)}.
 */
public interface ZenTeaser {

    /**
     * Заголовок тизера
     * @return заголовок тизера
     */
    String getTitle();

    /**
     * Текст тизера
     * @return текст тизера
     */
    String getText();

    /**
     * Превью изображение тизера
     * @return Bitmap для тизера
     */
    Bitmap getImage();

    /**
     * Иконка тизера
     * @return Bitmap для иконки тизера
     */
    Bitmap getIcon();

    /**
     * Отмечает этот тизер как показанный пользователю.
     */
    void markShown();

    /**
     * Отмечает, что пользователь начал взаимодействие с тизером,
     * например нажал на него.
     */
    void markClicked();
}
