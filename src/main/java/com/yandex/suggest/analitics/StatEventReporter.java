/*
 * Declares no methods; SuggestEventReporter only checks whether an instance was given.
 */
package com.yandex.suggest.analitics;

public interface StatEventReporter {

}
