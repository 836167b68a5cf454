/*
 * The two modes of the organization card, regular and search.
 */
package ru.yandex.yandexbus.inhouse.organization.card;

public enum OrganizationCardMode {
    REGULAR,
    SEARCH;
}
