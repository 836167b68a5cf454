/*
 * Badges an organization can have: verified owner or geo product.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view;

public enum OrganizationBadge {
    VERIFIED_OWNER,
    GEO_PRODUCT
}
