package ru.yandex.maps.toolkit.datasync.binding;

/**
 * Абстрактное описание запрашиваемого набора данных.
 *
 * @param <T> тип моделей, получаемых через запрос
 */
public interface Query<T> {
}
