/*
 * Keeps a reference to the service that created it, reachable within the package.
 */
package com.yandex.auth;

/**
 * The remote binder of one authentication service.
 */
class RemoteAuthBinder extends RemoteAuth.Stub {
    final AuthenticationService service;

    RemoteAuthBinder(AuthenticationService service) {
        this.service = service;
    }
}
