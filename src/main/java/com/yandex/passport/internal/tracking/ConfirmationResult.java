/*
 * Three outcomes of checking a confirmation code, including reaching the attempt limit.
 */
package com.yandex.passport.internal.tracking;

public enum ConfirmationResult {
  CORRECT,
  INCORRECT,
  CONFIRMATIONS_LIMIT_EXCEEDED
}
