/*
 * Plain holder that AuthAccountReader fills; both fields are public and mutable.
 */
package ru.yandex.core;

/**
 * An account shared by another app's auth provider: its login and token, either may be null.
 */
public class AuthAccount {
    public String login;
    public String token;
}
