/*
 * Holds a client's settings as public fields and converts them. toBytes writes the field of every
 * AmConfig.Key to JSON by reflection, while from and fromBundle read the fields back, either from
 * that JSON or from separate bundle entries, with field mapping each key to its field. The getters
 * turn stored strings into AmTypes values, and toLoginProperties turns the auth mode flags into a
 * passport login request.
 */
package com.yandex.auth;

import android.os.Bundle;
import android.text.TextUtils;

import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.internal.AccountFilter;
import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.Environment;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.nio.charset.Charset;

/**
 * The settings of one client app, read through AmConfig. Intents and the authenticator's options
 * carry them as bytes under "config": a JSON object whose keys are the names of AmConfig.Key, each
 * one the field named "m" and the key, e.g. clientId is mClientId. A bundle without "config" may
 * give single keys instead.
 */
public class ConfigData {
    static final String BUNDLE_KEY = "config";
    /**
     * The backend host of the account manager when the client app names none.
     */
    public static final String DEFAULT_HOST = "mobileproxy.passport.yandex.net";

    public String mClientId;
    public String mClientSecret;
    public String mYtClientId;
    public String mYtClientSecret;
    public String mPaymentClientId;
    public String mPaymentClientSecret;
    public String mOauthHost;
    public String mYtOauthHost;
    public String mPaymentOauthHost;
    public String mRegistratorHost = DEFAULT_HOST;
    public boolean mOauthSecure = true;
    public boolean mYtOauthSecure = true;
    public boolean mPaymentOauthSecure = true;
    public int mAuthMode = AccountType.DEFAULT;
    public boolean mIsDebugApp;
    public String mPackageName;
    public String mAffinity;
    public String mTheme;
    /**
     * Names of AmTypes.Service, comma separated.
     */
    public String mServices;
    public boolean mUidRequired;
    public String mDeviceId;
    public String mUuid;
    public String mGeoLocation;
    public boolean mSkipSingleAccount;
    public boolean mShowSelectedAccount;
    public String mSelectedAccount;
    public boolean mHandleLinksSelf;
    public String mRetailToken;
    /**
     * Set when the identifiers for a token request could not be had; it travels only in analytics.
     */
    public boolean errorFlag;

    public AmTypes.Affinity getAffinity() {
        return AmTypes.Affinity.getValue(mAffinity);
    }

    public boolean isUidRequired() {
        return mUidRequired;
    }

    public AmTypes.Theme getTheme() {
        return AmTypes.Theme.getValue(mTheme);
    }

    /**
     * LOGIN alone when none are named.
     */
    public AmTypes.Service[] getServices() {
        if (TextUtils.isEmpty(mServices)) {
            return new AmTypes.Service[]{AmTypes.Service.LOGIN};
        }
        String[] names = mServices.split(",");
        AmTypes.Service[] services = new AmTypes.Service[names.length];
        for (int i = 0; i < names.length; i++) {
            // Names are trimmed, so a space after a comma is allowed, but a name that is no
            // Service constant makes valueOf throw IllegalArgumentException.
            services[i] = AmTypes.Service.valueOf(names[i].trim());
        }
        return services;
    }

    /**
     * The passport's login properties for these settings: the team environment when only team
     * accounts are allowed, phonish and social accounts as the auth mode allows, the dark theme
     * when asked for, and the account to offer (the one named, else the selected one when it is to
     * be shown).
     */
    public DomikSession toLoginProperties(boolean addAccountOnly, String accountName) {
        // A mode with the team flag alone means team production; when the login flag is set as
        // well, the ordinary production environment is kept.
        boolean teamOnly = (mAuthMode & AccountType.YANDEX_TEAM) != 0 && (mAuthMode & AccountType.LOGIN) == 0;
        AccountFilter.FilterBuilder filter = new AccountFilter.FilterBuilder()
                .setPrimaryEnvironment(teamOnly ? Environment.TEAM_PRODUCTION : Environment.PRODUCTION);
        // Phonish accounts are included only when the phone flag is set, and social ones are
        // excluded unless the social flag is.
        filter.includePhonish = (mAuthMode & AccountType.PHONE) != 0;
        filter.excludeSocial = (mAuthMode & AccountType.SOCIAL) == 0;
        DomikSession.LoginPropertiesBuilder builder = new DomikSession.LoginPropertiesBuilder()
                .setFilter(filter.build())
                .setTheme(getTheme() == AmTypes.Theme.DARK ? PassportTheme.DARK : PassportTheme.LIGHT);
        builder.addAccountOnly = addAccountOnly;
        // accountName wins; without it the selected account is offered only when
        // mShowSelectedAccount is set, and otherwise none is.
        builder.savedAccount = accountName != null ? accountName : (mShowSelectedAccount ? mSelectedAccount : null);
        return builder.build();
    }

    public byte[] toBytes() {
        JSONObject json = new JSONObject();
        try {
            for (AmConfig.Key key : AmConfig.Key.values()) {
                // Android's JSONObject removes a key whose value is null, so null fields are left
                // out; reading back then keeps the field's default, e.g. a null registrator host
                // returns as DEFAULT_HOST. errorFlag is no key's field and is not written.
                json.put(key.name(), field(key).get(this));
            }
        } catch (JSONException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(Charset.forName("UTF-8"));
    }

    /**
     * Null when the bundle carries no config.
     */
    public static ConfigData from(Bundle bundle) {
        // A null bundle, or one without the config entry, gives null, whereas fromBundle alone
        // would build defaults from single keys.
        return bundle != null && bundle.containsKey(BUNDLE_KEY) ? fromBundle(bundle) : null;
    }

    static ConfigData fromBundle(Bundle bundle) {
        ConfigData data = new ConfigData();
        try {
            if (bundle.containsKey(BUNDLE_KEY)) {
                // The bytes are decoded as UTF-8, matching toBytes.
                JSONObject json = new JSONObject(new String(bundle.getByteArray(BUNDLE_KEY), Charset.forName("UTF-8")));
                for (AmConfig.Key key : AmConfig.Key.values()) {
                    if (json.has(key.name())) {
                        // Field.set unboxes JSON numbers and booleans into int and boolean fields;
                        // a value of the wrong type makes it throw IllegalArgumentException.
                        field(key).set(data, json.get(key.name()));
                    }
                }
            } else {
                for (AmConfig.Key key : AmConfig.Key.values()) {
                    if (bundle.containsKey(key.name())) {
                        // Each key is read under its own name, e.g. clientId sets mClientId, and
                        // absent keys keep their defaults.
                        field(key).set(data, bundle.get(key.name()));
                    }
                }
            }
        } catch (JSONException | IllegalAccessException e) {
            throw new IllegalArgumentException("Malformed account manager config", e);
        }
        return data;
    }

    private static Field field(AmConfig.Key key) {
        String name = key.name();
        try {
            // The key's name gets an m prefix and an upper-case first letter, so oauthSecure finds
            // mOauthSecure; getField sees public fields only.
            return ConfigData.class.getField("m" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
        } catch (NoSuchFieldException e) {
            // Reached only when a key lacks a matching field, which no input can cause.
            throw new AssertionError(e);
        }
    }
}
