package com.yandex.passport.internal.ui.social.gimap;

/**
 * Moves checkIdentifier into a Runnable so it can run off the main thread. That is needed because
 * checkIdentifier may make a blocking network request.
 */
final class CheckIdentifierRunnable implements Runnable {

    private final GimapIdentifierViewModel gimapIdentifierViewModel;

    private final String string;

    private CheckIdentifierRunnable(GimapIdentifierViewModel gimapIdentifierViewModel,
                                    String str) {
        this.gimapIdentifierViewModel = gimapIdentifierViewModel;
        this.string = str;
    }

    public static Runnable create(GimapIdentifierViewModel gimapIdentifierViewModel,
                                  String str) {
        return new CheckIdentifierRunnable(gimapIdentifierViewModel, str);
    }

    @Override
    public final void run() {
        GimapIdentifierViewModel.checkIdentifier(gimapIdentifierViewModel, string);
    }
}
