/*
 * Checked exception carrying only a state string, which toString returns; getCanceledException
 * builds one holding STATE_CANCELED.
 */
package com.yandex.auth.social;

public class SocialAuthenticateException extends Exception {
    public static final String STATE_CANCELED = "SocialAuthenticateException.CANCELED";

    private String mState;

    public SocialAuthenticateException(String state) {
        mState = state;
    }

    @Override
    public String toString() {
        // getMessage stays null, because the superclass is never given a message.
        return mState;
    }

    public static SocialAuthenticateException getCanceledException() {
        return new SocialAuthenticateException(STATE_CANCELED);
    }
}
