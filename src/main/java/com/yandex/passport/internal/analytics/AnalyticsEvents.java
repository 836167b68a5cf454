/*
 * Defines fixed event labels in four groups. Each group is a subclass of Events.EventBase whose
 * private constructor prefixes the name, so only the constants declared here can exist. E.g.
 * AuthFlow.PASSWORD is named "auth_flow.password" and ApiMethod.X_TOKEN is named "api.x_token".
 * The private outer constructor keeps the holder itself from being created.
 */
package com.yandex.passport.internal.analytics;

/**
 * Labels that go with the sign-in's events: the backend method called, how an account was signed
 * in and where a new account came from.
 */
public final class AnalyticsEvents {
    private AnalyticsEvents() {
    }

    /** A backend method, reported with its result. */
    public static final class ApiMethod extends Events.EventBase {
        private ApiMethod(String name) {
            // The group prefix keeps labels with the same suffix distinct across groups.
            this.name = "api." + name;
        }

        public static final ApiMethod X_TOKEN = new ApiMethod("x_token");
        public static final ApiMethod CODE_FOR_AM = new ApiMethod("code_for_am");
    }

    /** How an account was signed in. */
    public static final class AuthFlow extends Events.EventBase {
        private AuthFlow(String name) {
            this.name = "auth_flow." + name;
        }

        public static final AuthFlow CODE = new AuthFlow("code");
        public static final AuthFlow COOKIE = new AuthFlow("cookie");
        public static final AuthFlow TOKEN = new AuthFlow("token");
        public static final AuthFlow PASSWORD = new AuthFlow("password");
        public static final AuthFlow TOTP = new AuthFlow("totp");
    }

    /** Sign-ins through a web page. */
    public static final class Auth extends Events.EventBase {
        private Auth(String name) {
            // E.g. SOCIAL_WEBVIEW becomes "auth.social_webview".
            this.name = "auth." + name;
        }

        public static final Auth SOCIAL_WEBVIEW = new Auth("social_webview");
        public static final Auth MAILISH_WEBVIEW = new Auth("mailish_webview");
    }

    /** Where a new account came from. */
    public static final class AccountSource extends Events.EventBase {
        private AccountSource(String name) {
            // E.g. PHONISH becomes "account_source.phonish".
            this.name = "account_source." + name;
        }

        public static final AccountSource REGISTRATION = new AccountSource("registration");
        public static final AccountSource PHONISH = new AccountSource("phonish");
        public static final AccountSource SOCIAL_REGISTRATION = new AccountSource("social_registration");
    }
}
