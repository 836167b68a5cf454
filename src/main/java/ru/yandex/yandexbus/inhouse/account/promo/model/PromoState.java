/*
 * Names the three states a promo can be in: new, visited or used.
 */
package ru.yandex.yandexbus.inhouse.account.promo.model;

/**
 * Promo lifecycle states, declared in the order NEW, VISITED, USED.
 */
public enum PromoState {
    NEW, VISITED, USED
}
