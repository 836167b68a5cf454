/*
 * Defers GimapIdentifierViewModel.checkIdentifier for one identifier behind the Runnable interface
 * so it can be handed to a task runner. Each run repeats the whole check for the captured model
 * and identifier, including any network lookup.
 */
package com.yandex.passport.internal.ui.social.gimap;

final class CheckIdentifierRunnable implements Runnable {

    private final GimapIdentifierViewModel gimapIdentifierViewModel;

    private final String identifier;

    private CheckIdentifierRunnable(GimapIdentifierViewModel gimapIdentifierViewModel,
                                    String identifier) {
        this.gimapIdentifierViewModel = gimapIdentifierViewModel;
        this.identifier = identifier;
    }

    public static Runnable create(GimapIdentifierViewModel gimapIdentifierViewModel,
                                  String identifier) {
        return new CheckIdentifierRunnable(gimapIdentifierViewModel, identifier);
    }

    @Override
    public final void run() {
        GimapIdentifierViewModel.checkIdentifier(gimapIdentifierViewModel, identifier);
    }
}
