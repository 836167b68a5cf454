/*
 * Holds the shared string and integer constants: Android permission, component and meta-data
 * names, intent action and extra keys, result keys, and numeric error codes with two text
 * descriptions. Nested static classes group the constants by kind and hold no state or logic. Most
 * error codes are derived from private base values, so each group is a base plus a small offset
 * and the groups fall into separate hundreds.
 */
package com.yandex.auth;

public class Consts {

    public static class Manifest {
        public static class Permission {
            /**
             * Each permission has a separate _DEBUG string alongside it, so a check against one
             * name does not match the other.
             */
            public static final String COMMUNICATION = "com.yandex.permission.AM_COMMUNICATION";
            public static final String COMMUNICATION_DEBUG = "com.yandex.permission.AM_COMMUNICATION_DEBUG";
            public static final String READ_CREDENTIALS = "com.yandex.permission.READ_CREDENTIALS";
            public static final String READ_CREDENTIALS_DEBUG = "com.yandex.permission.READ_CREDENTIALS_DEBUG";
        }

        /**
         * Component names are plain fully qualified class-name strings rather than class literals,
         * so a renamed class must be updated here by hand.
         */
        public static class Component {
            public static final String AUTHENTICATION_SERVICE = "com.yandex.auth.AuthenticationService";
            public static final String SYSTEM_EVENT_RECEIVER = "com.yandex.auth.SystemEventHandler";
            public static final String AUTHENTICATOR_ACTIVITY = "com.yandex.auth.AuthenticatorActivity";
            public static final String ACCOUNT_LIST_ACTIVITY = "com.yandex.auth.AccountListActivity";
            public static final String REGISTRATION_ACTIVITY = "com.yandex.auth.reg.RegistrationFragmentsActivity";
            public static final String SOCIAL_BIND_ACTIVITY = "com.yandex.auth.SocialBindActivity";
            public static final String ACCOUNT_PROVIDER = "com.yandex.auth.sync.AccountProvider";
            public static final String BACKUP_ACCOUNTS_SERVICE = "com.yandex.auth.sync.BackupAccountsService";
            public static final String WEBVIEW_ACTIVITY = "com.yandex.auth.WebViewActivity";
            public static final String EXTERNAL_ACCOUNT_PROVIDER_AUTHORITY_PREFIX = "com.yandex.auth.";
            public static final String EXTERNAL_ACCOUNT_PROVIDER_NAME = "YandexAccountProvider";
        }

        public static final class MetaData {
            public static final String VERSION = "com.yandex.auth.VERSION";
            public static final String INTERNAL_VERSION = "com.yandex.auth.INTERNAL_VERSION";
            public static final String INTERNAL_BUILD_NUMBER = "com.yandex.auth.INTERNAL_BUILD_NUMBER";
            public static final String API_VERSION = "com.yandex.auth.API_VERSION";
            public static final String LOGIN_SDK_VERSION =  "com.yandex.auth.LOGIN_SDK_VERSION";
        }
    }

    public static class Action {
        /**
         * Action strings use three different namespaces (com.yandex.intent, com.yandex.accounts
         * and com.yandex.auth.action), so any matching must use the exact string shown.
         */
        public static final String ADD_ACCOUNT = "com.yandex.intent.ADD_ACCOUNT";
        public static final String BIND_SOCIAL_ACCOUNT = "com.yandex.intent.BIND_SOCIAL_ACCOUNT";
        public static final String SELECT_EXTERNAL_SERVICE = "com.yandex.intent.SELECT_EXTERNAL_SERVICE";
        public static final String AUTHENTICATOR_INTENT = "com.yandex.accounts.AccountAuthenticator";
        public static final String REMOTE_SERVICE_INTENT = "com.yandex.accounts.RemoteAuthenticationService";
        public static final String YANDEX_ACCOUNTS_CHANGED = "com.yandex.accounts.LOGIN_ACCOUNTS_CHANGED";
        public static final String BIND_SOCIAL_APPLICATION = "com.yandex.auth.action.BIND_SOCIAL_APPLICATION";
        public static final String AM_PACKAGE_ADDED = "com.yandex.auth.action.AM_PACKAGE_ADDED";
        public static final String AM_PACKAGE_CHANGED = "com.yandex.auth.action.AM_PACKAGE_CHANGED";

        public static class AuthenticatorActivity {
            public static final String RELOGIN = "com.yandex.auth.intent.RELOGIN";
            public static final String RETURN_NEW_ACCOUNT = "com.yandex.auth.intent.RETURN_NEW_ACCOUNT";
        }

        public static class Retail {
            public static final String CLEAR = "com.yandex.action.CLEAR_RETAIL";
            public static final String BACKUP = "com.yandex.action.BACKUP_RETAIL";
        }
    }

    public static final class Extra {
        /**
         * Extra keys share the com.yandex.auth. prefix, but only some add EXTRA_ after it, so a
         * key cannot be built from its constant name and must be copied exactly.
         */
        public static final String SCOPES = "com.yandex.auth.SCOPES";
        public static final String OAUTH_TOKEN = "com.yandex.auth.EXTRA_OAUTH_TOKEN";
        public static final String OAUTH_TOKEN_EXPIRES = "com.yandex.auth.OAUTH_TOKEN_EXPIRES";
        public static final String OAUTH_TOKEN_ERROR = "com.yandex.auth.OAUTH_TOKEN_ERROR";
        public static final String OAUTH_TOKEN_ERROR_MESSAGES = "com.yandex.auth.OAUTH_TOKEN_ERROR_MESSAGES";
        public static final String OAUTH_TOKEN_TYPE = "com.yandex.auth.EXTRA_OAUTH_TOKEN_TYPE";
        public static final String ACCOUNT_NAME = "com.yandex.auth.EXTRA_ACCOUNT_NAME";
        public static final String INTENT_SENDER_PACKAGE = "com.yandex.auth.EXTRA_SENDER_PACKAGE_NAME";
        public static final String AUTHENTICATION_CODE = "com.yandex.auth.EXTRA_AUTHENTICATION_CODE";
        public static final String EXTERNAL_SERVICE_ID = "com.yandex.auth.EXTRA_EXTERNAL_SERVICE_ID";
        public static final String SKIP_SINGLE_ACCOUNT = "com.yandex.auth.SKIP_SINGLE_ACCOUNT";
        public static final String BIND_SOCIAL_APPLICATION = "com.yandex.auth.BIND_SOCIAL_APPLICATION";
        public static final String CLIENT_ID = "com.yandex.auth.CLIENT_ID";
    }

    public static final class ResultKey {
        /**
         * Result keys are bare names without the package prefix the Extra keys use, mostly in
         * camelCase except the last one.
         */
        public static final String KEY_AM_CODE = "amCode";
        public static final String KEY_EXPIRE_IN = "expireIn";
        public static final String CAPTCHA_KEY = "captchaKey";
        public static final String CAPTCHA_IMAGE = "captchaImage";
        public static final String BIND_SOCIAL_APPLICATION_RESULT = "bind_social_application_result";
    }

    public static class ErrorCode {

        /**
         * The common block starts at 100: PARSE is 100, SSL_PINNING 101, SERVER 102, UNKNOWN 103
         * and SYSTEM 104.
         */
        private static final int BASE_COMMON = 100;

        // Special error code for connection with SSL Pinning
        public static final int ERROR_CODE_SSL_PINNING = 101;

        public static final int OK = 0; // means no error
        public static final int PARSE = BASE_COMMON;
        public static final int SSL_PINNING = 101;
        public static final int SERVER = 102;
        public static final int UNKNOWN = 103;
        /**
         * NETWORK is 3, outside the 100 block, just as OK is 0.
         */
        public static final int NETWORK = 3;
        public static final int SYSTEM = 104;


        /**
         * With AM_COMMON at 0 this block runs CLIENT_NOT_FOUND 200, WRONG_CLIENT_SECRET 201,
         * BLOCKED_CLIENT 202, UNAUTHORIZED_CLIENT 203 and INVALID_SCOPE 204; INVALID_SCOPE is
         * declared first but adds 2, so declaration order differs from numeric order.
         */
        private static final int AM_COMMON = 0;
        public static final int CLIENT_NOT_FOUND = AM_COMMON + 200;
        public static final int WRONG_CLIENT_SECRET = CLIENT_NOT_FOUND + 1;
        public static final int BLOCKED_CLIENT = WRONG_CLIENT_SECRET + 1;
        public static final int INVALID_SCOPE = BLOCKED_CLIENT + 2;
        public static final int UNAUTHORIZED_CLIENT = BLOCKED_CLIENT + 1;

        /**
         * Token errors start at BASE_TOKEN + 100, that is 300, and each is chained off the one
         * before: INVALID_CREDENTIALS 300 through PASSWORD_CHANGE_REQUIRED 305, so inserting a
         * code shifts every code after it.
         */
        private static final int BASE_TOKEN = 200;

        public static final int INVALID_CREDENTIALS = BASE_TOKEN + 100;
        public static final int CAPTCHA_REQUIRED = INVALID_CREDENTIALS + 1;
        public static final int WRONG_CAPTCHA = CAPTCHA_REQUIRED + 1;
        public static final int TOO_MANY_LOGIN_FAILURES = WRONG_CAPTCHA + 1;
        public static final int EXPIRED_PASSWORD = TOO_MANY_LOGIN_FAILURES + 1;
        public static final int PASSWORD_CHANGE_REQUIRED = EXPIRED_PASSWORD + 1;

        private static final int BASE_XTOKEN = 300;

        /**
         * OAuth token errors: EXPIRED_TOKEN is 400 and ABSENT_IDENTIFIERS 401.
         */
        private static final int BASE_OAUTH_TOKEN = 400;

        public static final int EXPIRED_TOKEN = BASE_OAUTH_TOKEN + 0;

        public static final int ABSENT_IDENTIFIERS = BASE_OAUTH_TOKEN + 1;

        /**
         * Subscription errors run from 500 to 505 in declaration order.
         */
        private static final int BASE_SUBSCRIPTION = 500;

        public static final int NOT_ALLOWED = BASE_SUBSCRIPTION + 0;
        public static final int REQUIRES_ACCOUNT_WITH_LOGIN = BASE_SUBSCRIPTION + 1;
        public static final int REQUIRES_ACCOUNT_WITH_PASSWORD = BASE_SUBSCRIPTION + 2;
        public static final int STAFF_LOGIN_OCCUPIED = BASE_SUBSCRIPTION + 3;
        public static final int STAFF_LOGIN_INVALID = BASE_SUBSCRIPTION + 4;
        public static final int BLACKBOX_FAILED = BASE_SUBSCRIPTION + 5;

        private static final int BASE_PAYMENT = 600;

        /**
         * Holds 600; ErrorDescription keeps a text constant under the same name.
         */
        public static final int NO_PAYMENT_TOKEN = BASE_PAYMENT + 0;

        /**
         * Codes from 700 for INVALID_PARAMS to 705 for OAUTH_TOKEN_INVALID.
         */
        private static final int BASE_GET_AM_CODE = 700;

        public static final int INVALID_PARAMS = BASE_GET_AM_CODE + 0;
        public static final int SESSION_ID_EMPTY = BASE_GET_AM_CODE + 1;
        public static final int SESSION_ID_INVALID = BASE_GET_AM_CODE + 2;
        public static final int NO_UID = BASE_GET_AM_CODE + 3;
        public static final int AUTH_INVALID = BASE_GET_AM_CODE + 4;
        public static final int OAUTH_TOKEN_INVALID = BASE_GET_AM_CODE + 5;

    }

    /**
     * Fixed lowercase English messages; nothing in this class maps a numeric code to its text.
     */
    public static class ErrorDescription {

        public static final String USER_INFO_FAILED = "can't retrieve user information";
        public static final String NO_PAYMENT_TOKEN = "no payment token for account";
    }
}
