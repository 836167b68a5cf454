/*
 * Checked exception that wraps a cause; callers here catch and log it.
 */
package ru.yandex.common.clid;

public class IncompatibleAppException
    extends Exception
{
    public IncompatibleAppException(final Throwable e) {
        super(e);
    }
}
