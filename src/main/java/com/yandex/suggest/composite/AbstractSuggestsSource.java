/*
 * Base for suggestion sources: it gives a no-op reset and a helper that turns any failure into the
 * checked exceptions that sources declare.
 */
package com.yandex.suggest.composite;

public abstract class AbstractSuggestsSource implements SuggestsSource {
    /**
     * Never returns normally: the two suggest exceptions pass through unchanged, and anything else
     * is wrapped with getName() and the operation tag.
     */
    protected final void handleError(final Exception e, String operation) throws SuggestsSourceException, IllegalSuggestException {
        if (e instanceof IllegalSuggestException) {
            throw (IllegalSuggestException) e;
        }
        if (e instanceof SuggestsSourceException) {
            throw (SuggestsSourceException) e;
        }
        throw new SuggestsSourceException(getName(), e, operation);
    }

    @Override
    public void reset() {

    }
}
