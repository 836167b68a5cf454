/*
 * Defines analytics event names as singleton constants grouped by feature. Each group subclasses
 * EventBase and has a private constructor that prepends its own dotted prefix, so a constant's
 * name is the full event string, such as "core.get_token" or "auth.smartlock.import_try". Because
 * the constructors are private, the constants declared in each class are its only instances.
 * getName and toString both return that string, and successParams builds the matching parameter
 * map for events that report an outcome.
 */
package com.yandex.passport.internal.analytics;

import androidx.collection.ArrayMap;

import java.util.Map;

public final class Events {

    /**
     * Returns a new mutable ArrayMap on each call, so callers can add further parameters without
     * affecting other events. true maps to "1" and false to "0" under the key "success".
     */
    public static Map<String, String> successParams(boolean isSuccess) {
        final Map<String, String> result = new ArrayMap<>();
        result.put("success", isSuccess ? "1" : "0");
        return result;
    }

    /**
     * Base of every event group. The name field is protected and not final because subclasses
     * assign it in their own constructors or initializers instead of passing it to a super
     * constructor. Nothing in this file changes it after that.
     */
    public abstract static class EventBase {

        /**
         * Название события.
         */
        protected String name;

        public final String getName() {
            return name;
        }

        /**
         * Returns the raw name, so an event can be logged or concatenated directly as its event
         * string.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * EventBase has no constructor that takes a name, so this one-off event sets it in an instance
     * initializer of an anonymous subclass. Its name is the bare "error", distinct from the
     * "error."-prefixed ErrorEvent names.
     */
    public static final EventBase ERROR = new EventBase() {
        {
            name = "error";
        }
    };

    /**
     * The only group without a prefix: the constructor stores the name unchanged, so the event
     * string is exactly "AM_System AM info", spaces included.
     */
    public static final class AmSystemInfo extends EventBase {

        private AmSystemInfo(String name) {
            this.name = name;
        }

        public static final AmSystemInfo AM_SYSTEM_INFO = new AmSystemInfo("AM_System AM info");
    }

    /**
     * Names are "core." plus the suffix; for example, INVALIDATE becomes "core.invalidate". The
     * prefix is a literal inside the constructor, so no other static field needs to be set before
     * these constants are built at class initialization.
     */
    public static final class Core extends EventBase {
        private Core(String name) {
            this.name = "core." + name;
        }

        public static final Core INVALIDATE = new Core("invalidate");
        public static final Core GET_TOKEN = new Core("get_token");
        public static final Core GET_XTOKEN = new Core("get_xtoken");
        public static final Core PIN_CREATE = new Core("pin_create");
        public static final Core PIN_RESET = new Core("pin_reset");
        public static final Core ACTIVATION = new Core("activation");
        public static final Core GET_TOKEN_BY_COOKIE = new Core("get_token_by_cookie");
        public static final Core GET_AUTH_URL = new Core("get_auth_url");
        public static final Core GET_CODE_BY_TOKEN = new Core("get_code_by_token");
        public static final Core ANNOUNCEMENT_SENT = new Core("announcement_sent");
        public static final Core ANNOUNCEMENT_RECEIVED = new Core("announcement_received");
        public static final Core SYNCHRONIZATION = new Core("synchronization");

        public static final Core STASH_UPDATING = new Core("stash_updating");
        public static final Core MASTER_TOKEN_REVOKING = new Core("master_token_revoking");
        public static final Core MASTER_TOKEN_REMOVING = new Core("master_token_removing");
        public static final Core ACCOUNT_DOWNGRADING = new Core("account_downgrading");
        public static final Core LEGACY_EXTRA_DATA_UID_REMOVING = new Core("legacy_extra_data_uid_removing");
        public static final Core ACCOUNT_REMOVING = new Core("account_removing");
        public static final Core ACCOUNTS_RESTORATION = new Core("accounts_restoration");
        public static final Core INVALID_AUTHENTICATOR = new Core("invalid_authenticator");
        public static final Core ACCOUNT_CORRUPTED = new Core("account_corrupted");
        public static final Core ACCOUNTS_RETRIEVAL = new Core("accounts_retrieval");
        public static final Core ACCOUNTS_RESTORATION_RESULT = new Core("accounts_restoration_result");
        /**
         * The longest suffix here still gets only the single "core." prefix, giving
         * "core.accounts_count_mismatch_after_restoration".
         */
        public static final Core ACCOUNTS_COUNT_MISMATCH_AFTER_RESTORATION = new Core("accounts_count_mismatch_after_restoration");
    }

    /**
     * Names start with "auth.". Constants without public are package-private and visible only
     * inside this analytics package; AUTH_TRY and RETURN_ACCOUNT are the public ones.
     */
    public static final class Auth2 extends EventBase {
        private Auth2(String name) {
            this.name = "auth." + name;
        }

        static final Auth2 CANCEL = new Auth2("cancel");
        static final Auth2 LAUNCH = new Auth2("launch");
        public static final Auth2 AUTH_TRY = new Auth2("auth_try");
        static final Auth2 AUTH_SUCCESS = new Auth2("auth_success");
        static final Auth2 AUTH_FAIL = new Auth2("auth_fail");
        static final Auth2 SAVE_MODERN_ACCOUNT = new Auth2("save_modern_account");
        public static final Auth2 RETURN_ACCOUNT = new Auth2("return_account");

        /**
         * Nested groups do not extend Auth2 and do not inherit its prefix; each constructor spells
         * out the whole path, here "auth.autologin.", so START becomes "auth.autologin.start".
         * FINISH, EXPAND_TOAST and RETRY_ERROR are package-private, and the rest are public.
         */
        public static final class Autologin extends EventBase {
            private Autologin(String name) {
                this.name = "auth.autologin." + name;
            }
            public static final Autologin START = new Autologin("start");
            static final Autologin FINISH = new Autologin("finish");
            public static final Autologin SHOW_TOAST = new Autologin("show_toast");
            static final Autologin EXPAND_TOAST = new Autologin("expand_toast");
            public static final Autologin START_WITH_SMARTLOCK = new Autologin("start_with_smartlock");
            public static final Autologin FAILED_WITH_SMARTLOCK = new Autologin("failed_with_smartlock");
            public static final Autologin SMARTLOCK_CONNECT_FAILED = new Autologin("smartlock_connect_failed");
            public static final Autologin RETRY_SHOW = new Autologin("retry_show");
            public static final Autologin RETRY_CLICK = new Autologin("retry_click");
            static final Autologin RETRY_ERROR = new Autologin("retry_error");
            public static final Autologin RETRY_SUCCESS = new Autologin("retry_success");
        }

        /**
         * Prefix "auth.smartlock."; all seven constants are public, and SAVE_FAIL, for example, is
         * "auth.smartlock.save_fail".
         */
        public static final class Smartlock extends EventBase {
            private Smartlock(String name) {
                this.name = "auth.smartlock." + name;
            }

            public static final Smartlock IMPORT_TRY = new Smartlock("import_try");
            public static final Smartlock IMPORT_ERROR = new Smartlock("import_error");
            public static final Smartlock IMPORT_SUCCESS = new Smartlock("import_success");
            public static final Smartlock SAVE_SUCCESS = new Smartlock("save_success");
            public static final Smartlock SAVE_FAIL = new Smartlock("save_fail");
            public static final Smartlock DELETE_SUCCESS = new Smartlock("delete_success");
            public static final Smartlock DELETE_FAILED = new Smartlock("delete_failed");
        }

        /**
         * CANCEL here yields "auth.social.cancel", a different string from Auth2.CANCEL
         * ("auth.cancel"). Constants with the same simple name in different groups therefore never
         * share an event name, because each prefix differs.
         */
        public static final class SocialAuth extends EventBase {
            private SocialAuth(String name) {
                this.name = "auth.social." + name;
            }
            public static final SocialAuth CANCEL = new SocialAuth("cancel");
            public static final SocialAuth SUCCESS = new SocialAuth("success");
            public static final SocialAuth FAILED = new SocialAuth("failed");
            public static final SocialAuth SHOW_ACTIVITY = new SocialAuth("show_activity");
            public static final SocialAuth ACTIVITY_RESULT = new SocialAuth("activity_result");
            public static final SocialAuth NATIVE_FAILURE = new SocialAuth("native_failure");
            public static final SocialAuth NATIVE_CANCEL = new SocialAuth("native_cancel");
            public static final SocialAuth NATIVE_NOT_SUPPORTED = new SocialAuth("native_not_supported");

            /**
             * Declared inside SocialAuth, yet it again writes its full prefix itself, so CANCEL
             * here is "auth.social.gimap.cancel". FAILED is the only package-private constant in
             * this group.
             */
            public static final class GimapAuth extends EventBase {
                private GimapAuth(String name) {
                    this.name = "auth.social.gimap." + name;
                }
                public static final GimapAuth SHOW = new GimapAuth("show");
                public static final GimapAuth CANCEL = new GimapAuth("cancel");
                public static final GimapAuth SUCCESS = new GimapAuth("success");
                static final GimapAuth FAILED = new GimapAuth("failed");
                public static final GimapAuth GIMAP_ERROR = new GimapAuth("gimap_error");
                public static final GimapAuth RESTORE_FROM_TRACK_ERROR = new GimapAuth("restore_from_track_error");
                public static final GimapAuth CANCEL_TO_ANOTHER_PROVIDER = new GimapAuth("cancel_to_another_provider");
            }
        }
    }

    /**
     * Package-private, so its three constants are usable only inside the analytics package. It
     * shares its simple name with com.yandex.passport.internal.Linkage but is a separate nested
     * type, and its names begin with "linkage.".
     */
    static final class Linkage extends EventBase {
        private Linkage(String name) {
            this.name = "linkage." + name;
        }

        static final Linkage CHECK_FOR_LINKAGE = new Linkage("check_for_linkage");
        static final Linkage METHOD_LINK = new Linkage("method_link");
        static final Linkage METHOD_CANCEL = new Linkage("method_cancel");
    }

    /**
     * Names begin with "error.", so DAGGER_INIT is "error.dagger_init"; Events.ERROR, by contrast,
     * is just "error".
     */
    public static final class ErrorEvent extends EventBase {
        private ErrorEvent(String name) {
            this.name = "error." + name;
        }

        public static final ErrorEvent RELEASE_APPLICATION_WITH_DEBUG_LIBRARY = new ErrorEvent("release_application_with_debug_library");
        public static final ErrorEvent APPLICATION_SIGNATURE_MISMATCH = new ErrorEvent("application_signature_mismatch");
        public static final ErrorEvent APPLICATION_SIGNATURE_CHECKING_ERROR = new ErrorEvent("application_signature_checking_error");
        public static final ErrorEvent GOOGLE_API_CLIENT_CONNECTION = new ErrorEvent("google_api_client_connection");
        public static final ErrorEvent DAGGER_INIT = new ErrorEvent("dagger_init");
        public static final ErrorEvent RUNTIME_CONFIGURATION_VALIDATOR_WARNING = new ErrorEvent("runtime_configuration_validator_warning");
        public static final ErrorEvent SOCIAL_AUTH = new ErrorEvent("social_auth");
        public static final ErrorEvent RELOGIN_LEGACY_ACCOUNT = new ErrorEvent("relogin_legacy_account");
        public static final ErrorEvent WRONG_DATA_IN_PASSPORT_API = new ErrorEvent("wrong_data_in_passport_api");
        public static final ErrorEvent PASSPORT_JOB_INTENT_SERVICE_DEQUEUE_WORK_ERROR = new ErrorEvent("passport_job_intent_service_dequeue_work_error");
        public static final ErrorEvent PASSPORT_GENERIC_WORK_ITEM_COMPLETE_ERROR = new ErrorEvent("passport_generic_work_item_complete_error");
        public static final ErrorEvent SHOW_UNKNOWN_ERROR = new ErrorEvent("show_unknown_error");
    }

    /**
     * Prefix "secure_push."; all five constants are public, for example GET_PUSH is
     * "secure_push.get_push".
     */
    public static final class SecurePush extends EventBase {
        private SecurePush(String name) {
            this.name = "secure_push." + name;
        }

        public static final SecurePush SHOW_DIALOG = new SecurePush("show_dialog");
        public static final SecurePush OK_BUTTON = new SecurePush("ok_button");
        public static final SecurePush GET_PUSH = new SecurePush("get_push");
        public static final SecurePush CHANGE_PASS_BUTTON = new SecurePush("change_pass_button");
        public static final SecurePush CHANGE_PASS_ERROR = new SecurePush("change_pass_error");
    }

    /**
     * Prefix "bind_phone."; NUMBER_START, SMS_START and SUCCESS are package-private, and the other
     * five constants are public.
     */
    public static final class BindPhone extends EventBase {
        private BindPhone(String name) {
            this.name = "bind_phone." + name;
        }
        public static final BindPhone NUMBER_NEXT = new BindPhone("number_next");
        public static final BindPhone NUMBER_ERROR = new BindPhone("number_error");
        static final BindPhone NUMBER_START = new BindPhone("number_start");
        static final BindPhone SMS_START = new BindPhone("sms_start");
        public static final BindPhone SMS_NEXT = new BindPhone("sms_next");
        public static final BindPhone SMS_ERROR = new BindPhone("sms_error");
        public static final BindPhone SMS_RESEND = new BindPhone("sms_resend");
        static final BindPhone SUCCESS = new BindPhone("success");
    }

    /**
     * The prefix "loginsdk." makes ERROR "loginsdk.error", so it cannot be confused with
     * Events.ERROR or any "error."-prefixed name.
     */
    public static final class LoginSdk extends EventBase {
        private LoginSdk(String name) {
            this.name = "loginsdk." + name;
        }

        public static final LoginSdk ACCEPT = new LoginSdk("accept");
        public static final LoginSdk DECLINE = new LoginSdk("decline");
        public static final LoginSdk SHOW_SCOPES = new LoginSdk("show_scopes");
        public static final LoginSdk ERROR = new LoginSdk("error");
    }

    public static final class Domik extends EventBase {

        private Domik(String name) {
            this.name = "domik." + name;
        }
        /**
         * The suffix carries its own dot, so the final name has three levels:
         * "domik.password.forgot_password".
         */
        public static final Domik FORGOT_PASSWORD = new Domik("password.forgot_password");
    }

    /**
     * Prefix "local."; for example, AUTHORIZE_BY_OTP becomes "local.authorize_by_otp" and
     * SYNCED_BY_SSO becomes "local.synced_by_sso".
     */
    public static final class LocalEvent extends EventBase {

        private LocalEvent(String name) {
            this.name = "local." + name;
        }

        public static final LocalEvent REQUEST_CLIENT_TOKEN = new LocalEvent("request_client_token");
        public static final LocalEvent REGISTER_ACCOUNT_WITH_PHONE = new LocalEvent("register_account_with_phone");
        public static final LocalEvent REGISTER_PHONISH = new LocalEvent("register_phonish");
        public static final LocalEvent AUTHORIZE_BY_CODE = new LocalEvent("authorize_by_code");
        public static final LocalEvent AUTHORIZE_BY_COOKIE = new LocalEvent("authorize_by_cookie");
        public static final LocalEvent AUTHORIZE_BY_SOCIAL = new LocalEvent("authorize_by_social");
        public static final LocalEvent AUTHORIZE_BY_NATIVE_SOCIAL = new LocalEvent("authorize_by_native_social");
        public static final LocalEvent AUTHORIZE_BY_DEVICE_CODE = new LocalEvent("authorize_by_device_code");
        public static final LocalEvent LOGIN_TO_ACCOUNT = new LocalEvent("login_to_account");
        public static final LocalEvent AUTHORIZE_BY_MAILISH = new LocalEvent("authorize_by_mailish");
        public static final LocalEvent AUTHORIZE_BY_NATIVE_MAILISH = new LocalEvent("authorize_by_native_mailish");
        public static final LocalEvent MASTER_TOKEN_CORRUPTING = new LocalEvent("master_token_corrupting");
        public static final LocalEvent AUTHORIZE_BY_OTP = new LocalEvent("authorize_by_otp");
        public static final LocalEvent UPGRADE_SOCIAL_ACCOUNT = new LocalEvent("upgrade_social_account");

        public static final LocalEvent SYNCED_BY_SSO = new LocalEvent("synced_by_sso");
        public static final LocalEvent PROVIDER_CALL_PASSPORT_PROCESS = new LocalEvent("provider_call_passport_process");
        public static final LocalEvent APPLICATION_REMOVE_ACCOUNT = new LocalEvent("application_remove_account");
    }

    /**
     * The constants are created through the qualified name Events.SendAuthToTrack, which is this
     * same class. Names start with "send_auth_to_track.", and ERROR and REQUEST are
     * package-private.
     */
    public static final class SendAuthToTrack extends EventBase {

        private SendAuthToTrack(String name) {
            this.name = "send_auth_to_track." + name;
        }

        public static final SendAuthToTrack SUCCESS = new Events.SendAuthToTrack("success");
        static final SendAuthToTrack ERROR = new Events.SendAuthToTrack("error");
        static final SendAuthToTrack REQUEST = new Events.SendAuthToTrack("request");
    }

    /**
     * Prefix "carousel."; only DELETE_ACCOUNT is public, and the other five constants are
     * package-private.
     */
    public static final class Carousel extends EventBase {

        private Carousel(String name) {
            this.name = "carousel." + name;
        }

        public static final Carousel DELETE_ACCOUNT = new Carousel("delete_account");
        static final Carousel CHOOSE_ACCOUNT = new Carousel("choose_account");
        static final Carousel CANCEL = new Carousel("cancel");
        static final Carousel ADD_ACCOUNT_TRY = new Carousel("add_account_try");
        static final Carousel SWIPE = new Carousel("swipe");
        static final Carousel LAUNCH = new Carousel("launch");
    }

    /**
     * Prefix "social_binding."; FAILED is package-private and the other five constants are public.
     */
    public static final class SocialBinding extends EventBase {

        private SocialBinding(String name) {
            this.name = "social_binding." + name;
        }

        public static final SocialBinding TRY = new SocialBinding("try");
        public static final SocialBinding CANCEL = new SocialBinding("cancel");
        public static final SocialBinding SUCCESS = new SocialBinding("success");
        static final SocialBinding FAILED = new SocialBinding("failed");
        public static final SocialBinding SHOW_ACTIVITY = new SocialBinding("show_activity");
        public static final SocialBinding ACTIVITY_RESULT = new SocialBinding("activity_result");
    }

    /**
     * Prefix "sso."; SYNC_ACCOUNTS is the only package-private constant, and FETCH_ACCOUNTS, for
     * example, is "sso.fetch_accounts".
     */
    public static final class Sso extends EventBase {

        private Sso(String name) {
            this.name = "sso." + name;
        }

        public static final Sso CONTENT_PROVIDER_CLIENT_ERROR = new Sso("content_provider_client_error");
        public static final Sso IS_TRUSTED_ERROR = new Sso("is_trusted_error");
        public static final Sso SEND_BROADCAST_IN_BOOTSTRAP = new Sso("send_broadcast_in_bootstrap");
        public static final Sso SEND_BROADCAST_IN_BACKUP = new Sso("send_broadcast_in_backup");
        public static final Sso INSERT_ACCOUNTS_IN_BOOTSTRAP = new Sso("insert_accounts_in_bootstrap");
        public static final Sso INSERT_ACCOUNTS_IN_BACKUP = new Sso("insert_accounts_in_backup");
        static final Sso SYNC_ACCOUNTS = new Sso("sync_accounts");
        public static final Sso GIVE_ACCOUNTS = new Sso("give_accounts");
        public static final Sso FETCH_ACCOUNTS = new Sso("fetch_accounts");
        public static final Sso RECEIVE_ACCOUNTS = new Sso("receive_accounts");
        public static final Sso INSERT_ACCOUNTS_FAILED = new Sso("insert_accounts_failed");
        public static final Sso INSERT_ACCOUNTS_START = new Sso("insert_accounts_start");
        public static final Sso INSERT_ACCOUNTS_FINISH = new Sso("insert_accounts_finish");
    }

    /**
     * Prefix "account_not_authorized."; the three constants produce "account_not_authorized.show",
     * "account_not_authorized.dismiss" and "account_not_authorized.open_relogin".
     */
    public static final class AccountNotAuthorized extends EventBase {

        private AccountNotAuthorized(String name) {
            this.name = "account_not_authorized." + name;
        }

        public static final AccountNotAuthorized SHOW = new AccountNotAuthorized("show");
        public static final AccountNotAuthorized DISMISS = new AccountNotAuthorized("dismiss");
        public static final AccountNotAuthorized OPEN_RELOGIN = new AccountNotAuthorized("open_relogin");
    }
}
