/*
 * An immutable value holding a token's name, its expiry as a long and its value string.
 */
package com.yandex.passport.internal.tracking;

public final class Token {
  public final String name;
  public final long expiresAt;
  public final String value;

  public Token(String name, long expiresAt, String value) {
    this.name = name;
    this.expiresAt = expiresAt;
    this.value = value;
  }

}
