/*
 * An immutable pair: both fields are fixed at construction, and nothing here checks them for null.
 */
package com.yandex.auth;

/**
 * A login and password typed by the user.
 */
public class Credentials {
    public final String login;
    public final String password;

    public Credentials(String login, String password) {
        this.login = login;
        this.password = password;
    }
}
