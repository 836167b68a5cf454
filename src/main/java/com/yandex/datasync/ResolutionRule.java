/*
 * Lists the rules that Database.setResolutionRule accepts for one collection field.
 */
package com.yandex.datasync;

public enum ResolutionRule {
    REMOTE,
    LOCAL,
    MAX,
    MIN,
    SUM
}
