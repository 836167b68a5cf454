/*
 * Outcomes an evaluator can report for a certificate chain, with UNKNOWN meaning no decision.
 */
package com.yandex.sslpinning.core;

public enum TrustResult {

    TRUST,

    BLACKLIST,

    NOT_PINNED,

    NOT_TRUSTED,

    UNKNOWN

}
