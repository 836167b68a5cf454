/*
 * Checked exception with no extra state, declared by intent add and remove.
 */
package com.yandex.suggest.composite;

public class IllegalSuggestException extends Exception {
}
