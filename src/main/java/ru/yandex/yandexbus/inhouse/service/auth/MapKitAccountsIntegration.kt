/*
 * Holds the UserManager passed in at construction and nothing else.
 */
package ru.yandex.yandexbus.inhouse.service.auth

class MapKitAccountsIntegration(val userManager: UserManager)
