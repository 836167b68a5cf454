/*
 * Generic contract for handling a report whose extras have type T.
 */
package com.yandex.promolib.reports;

abstract public interface Reportable<T>
{
    abstract void report(T extras);
}
