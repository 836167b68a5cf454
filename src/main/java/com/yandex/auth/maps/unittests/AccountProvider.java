/*
 * Subclasses the sync AccountProvider without adding or overriding any members.
 */
package com.yandex.auth.maps.unittests;

public class AccountProvider extends com.yandex.auth.sync.AccountProvider {
}
