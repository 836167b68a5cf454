package com.yandex.passport.internal.tracking;

import java.util.List;

/**
 * Describes an auth challenge: flags, display texts, hints, warnings and a code; retryCount may be
 * null.
 */
public final class AuthChallenge {

  public final String message;
  public final String title;
  public final List<String> hints;
  public final List<String> warnings;
  public final String code;
  private final Integer retryCount;
  public final boolean isLocked;
  public final boolean isVerified;

  public AuthChallenge(
      final boolean isVerified,
      final boolean isLocked,
      final String title,
      final Integer retryCount,
      final List<String> hints,
      final List<String> warnings,
      final String message,
      final String code
  ) {
    this.isVerified = isVerified;
    this.isLocked = isLocked;
    this.title = title;
    this.retryCount = retryCount;
    this.hints = hints;
    this.warnings = warnings;
    this.message = message;
    this.code = code;
  }
}
