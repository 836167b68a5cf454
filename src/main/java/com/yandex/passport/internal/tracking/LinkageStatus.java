/*
 * Four linkage states, from unknown through denied and allowed to linked.
 */
package com.yandex.passport.internal.tracking;

public enum LinkageStatus {
  UNKNOWN,
  DENIED,
  ALLOWED,
  LINKED
}
