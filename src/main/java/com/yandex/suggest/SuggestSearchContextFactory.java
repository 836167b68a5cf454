/*
 * Implementation of SearchContextFactory that has no members of its own.
 */
package com.yandex.suggest;

public final class SuggestSearchContextFactory implements SearchContextFactory {
}
