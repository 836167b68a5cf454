/*
 * Declares one way to give the session's parameters a location, by latitude and longitude.
 */
package com.yandex.suggest.richview.view;

/**
 * Parameters of the user's suggest session that change its suggests.
 */
public interface UserSessionParameters {

    UserSessionParameters withLocation(double latitude, double longitude);
}
