package com.yandex.passport.internal.tracking;

import java.util.List;

/**
 * The answer to the start of a sign-in: whether the identifier can sign in or register, the
 * server's track id, its sign-in methods, errors, the phone number and the masked login.
 */
public final class AuthChallenge {

  public final String phoneNumber;
  public final String trackId;
  public final List<String> authMethods;
  public final List<String> errors;
  public final String maskedLogin;
  private final Integer primaryAliasType;
  public final boolean canRegister;
  public final boolean canAuthorize;

  public AuthChallenge(
      final boolean canAuthorize,
      final boolean canRegister,
      final String trackId,
      final Integer primaryAliasType,
      final List<String> authMethods,
      final List<String> errors,
      final String phoneNumber,
      final String maskedLogin
  ) {
    this.canAuthorize = canAuthorize;
    this.canRegister = canRegister;
    this.trackId = trackId;
    this.primaryAliasType = primaryAliasType;
    this.authMethods = authMethods;
    this.errors = errors;
    this.phoneNumber = phoneNumber;
    this.maskedLogin = maskedLogin;
  }
}
