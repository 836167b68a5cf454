/*
 * Holds every option of a login flow as an immutable object made through LoginPropertiesBuilder,
 * whose fields the constructor copies one by one. from adapts a caller's PassportLoginProperties,
 * and toBundle and fromBundle pass a session under one key. writeToParcel writes the fields in a
 * fixed order, and CREATOR reads them back into a fresh builder before calling build.
 * LoginPropertiesBuilder(DomikSession) turns a session back into a builder so that a variant can
 * be made from it. VisualProperties and Behavior group display and behavior options; only
 * VisualProperties is Parcelable, while Behavior travels as a single int.
 */
package com.yandex.passport.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.R;
import com.yandex.passport.api.PassportAnimationTheme;
import com.yandex.passport.api.PassportFilter;
import com.yandex.passport.api.PassportLoginProperties;
import com.yandex.passport.api.PassportSocialConfiguration;
import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.api.PassportUid;
import com.yandex.passport.api.UserCredentials;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierHintVariant;

import java.util.HashMap;
import java.util.Map;

/**
 * The properties of a login: which accounts it may offer, the account it starts with, its theme,
 * what the screens say and which flow it must take (add an account only, register only, sign in
 * through one social network, ...).
 */
public final class DomikSession implements PassportLoginProperties, Parcelable, AuthContext {
    /**
     * Bundle key shared by toBundle, fromBundle and hasLoginProperties.
     */
    private static final String KEY = "passport-login-properties";

    public final String applicationPackageName;
    public final String applicationVersion;
    public final PassportTheme theme;
    public final AccountFilter filter;
    public final Uid2 uid;
    public final String selectedAccountName;
    public final String loginHint;
    public final boolean isAdditionOnlyRequired;
    public final boolean isRegistrationOnlyRequired;
    public final PassportSocialConfiguration socialConfiguration;
    public final SocialRegistrationProperties socialRegistrationProperties;
    public final VisualProperties visualProperties;
    public final Behavior behavior;
    /**
     * Both strings are wrapped with NullableString.of in the constructor. writeToParcel and the
     * copying builder unwrap them again through value.
     */
    public final NullableString socialExtra;
    public final NullableString extraInfo;
    public final UserCredentials userCredentials;
    /**
     * This is the builder's own map instance, not a copy, so later changes to that builder's map
     * also show here.
     */
    public final Map<String, String> extraParams;
    /**
     * Not taken from the builder and not written to the parcel. Every session, including a
     * restored one, gets a new RegistrationOptions(false).
     */
    public final RegistrationOptions registrationOptions = new RegistrationOptions(false);

    /**
     * Package-private, so sessions are made through the builder, whose build checks the filter
     * first.
     */
    DomikSession(LoginPropertiesBuilder builder) {
        applicationPackageName = builder.applicationPackageName;
        applicationVersion = builder.applicationVersion;
        theme = builder.theme;
        filter = builder.filter;
        uid = builder.uid;
        selectedAccountName = builder.savedAccount;
        // The builder calls this field savedAccount.
        loginHint = builder.loginHint;
        isAdditionOnlyRequired = builder.addAccountOnly;
        isRegistrationOnlyRequired = builder.registrationOnly;
        socialConfiguration = builder.socialConfiguration;
        socialRegistrationProperties = builder.socialRegistrationProperties;
        visualProperties = builder.visualProperties;
        behavior = builder.behavior;
        socialExtra = NullableString.of(builder.socialExtra);
        extraInfo = NullableString.of(builder.extraInfo);
        userCredentials = builder.userCredentials;
        extraParams = builder.extraParams;
    }

    /**
     * A session is returned as is. A foreign implementation contributes only its filter, theme and
     * selected uid; every other option keeps the builder's default.
     */
    public static DomikSession from(PassportLoginProperties properties) {
        if (properties instanceof DomikSession) {
            return (DomikSession) properties;
        }
        LoginPropertiesBuilder builder = new LoginPropertiesBuilder()
                .setFilter(properties.getFilter())
                .setTheme(properties.getTheme());
        if (properties.getSelectedUid() != null) {
            builder.selectAccount(properties.getSelectedUid());
        }
        return builder.build();
    }

    public static boolean hasLoginProperties(Bundle bundle) {
        // Checks only for the key, without unparceling. This lets a caller test a bundle before
        // calling fromBundle, which throws when the key is missing.
        return bundle.containsKey(KEY);
    }

    public static DomikSession fromBundle(Bundle bundle) {
        bundle.setClassLoader(DomikSession.class.getClassLoader());
        DomikSession properties = bundle.getParcelable(KEY);
        if (properties == null) {
            throw new IllegalStateException("Bundle has no " + DomikSession.class.getSimpleName());
        }
        return properties;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY, this);
        return bundle;
    }

    @Override
    public AccountFilter getFilter() {
        return filter;
    }

    @Override
    public Environment getEnvironment() {
        // Sessions made by build always have a filter, so the environment is read from it without
        // a null check.
        return filter.environment;
    }

    @Override
    public PassportTheme getTheme() {
        return theme;
    }

    @Override
    public Uid2 getSelectedUid() {
        return uid;
    }

    /**
     * The screens slide in from the right and back out to the right.
     */
    public PassportAnimationTheme getAnimationTheme() {
        // Every session shares one animation theme instance, whatever its other options are.
        return SLIDE_ANIMATION;
    }

    /**
     * Opening and closing use the same pair of slide animations, given as resource ids.
     */
    private static final PassportAnimationTheme SLIDE_ANIMATION = new PassportAnimationTheme() {
        @Override
        public int getOpenEnterAnimation() {
            return R.anim.passport_slide_right_in;
        }

        @Override
        public int getOpenExitAnimation() {
            return R.anim.passport_slide_right_out;
        }

        @Override
        public int getCloseEnterAnimation() {
            return R.anim.passport_slide_right_in;
        }

        @Override
        public int getCloseExitAnimation() {
            return R.anim.passport_slide_right_out;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(applicationPackageName);
        dest.writeString(applicationVersion);
        dest.writeString(theme.name());
        dest.writeParcelable(filter, flags);
        dest.writeParcelable(uid, flags);
        dest.writeString(selectedAccountName);
        dest.writeString(loginHint);
        // Booleans are written as ints, 1 for true and 0 for false. CREATOR reads any non-zero
        // value as true.
        dest.writeInt(isAdditionOnlyRequired ? 1 : 0);
        dest.writeInt(isRegistrationOnlyRequired ? 1 : 0);
        // A missing social configuration is written as a null string, and CREATOR maps that back
        // to null before calling valueOf.
        dest.writeString(socialConfiguration == null ? null : socialConfiguration.name());
        dest.writeParcelable(socialRegistrationProperties, flags);
        dest.writeParcelable(visualProperties, flags);
        // Behavior is not Parcelable, so only its flag is written here. CREATOR rebuilds the
        // object with new Behavior.
        dest.writeInt(behavior.isBackButtonHidden ? 1 : 0);
        dest.writeString(socialExtra.value);
        dest.writeString(extraInfo.value);
        dest.writeParcelable(userCredentials, flags);
        // Written last. CREATOR reads it into the new builder's empty HashMap with this class's
        // loader.
        dest.writeMap(extraParams);
    }

    public static final Creator<DomikSession> CREATOR = new Creator<DomikSession>() {
        @Override
        public DomikSession createFromParcel(Parcel in) {
            ClassLoader loader = DomikSession.class.getClassLoader();
            // Rebuilds through the builder, so the result passes build's filter check and a parcel
            // without a filter throws IllegalStateException. Every read must stay in
            // writeToParcel's exact order.
            LoginPropertiesBuilder builder = new LoginPropertiesBuilder();
            builder.applicationPackageName = in.readString();
            builder.applicationVersion = in.readString();
            builder.theme = PassportTheme.valueOf(in.readString());
            builder.filter = in.readParcelable(loader);
            builder.uid = in.readParcelable(loader);
            builder.savedAccount = in.readString();
            builder.loginHint = in.readString();
            builder.addAccountOnly = in.readInt() != 0;
            builder.registrationOnly = in.readInt() != 0;
            String social = in.readString();
            builder.socialConfiguration = social == null ? null : PassportSocialConfiguration.valueOf(social);
            builder.socialRegistrationProperties = in.readParcelable(loader);
            builder.visualProperties = in.readParcelable(loader);
            builder.behavior = new Behavior(in.readInt() != 0);
            builder.socialExtra = in.readString();
            builder.extraInfo = in.readString();
            builder.userCredentials = in.readParcelable(loader);
            in.readMap(builder.extraParams, loader);
            return builder.build();
        }

        @Override
        public DomikSession[] newArray(int size) {
            return new DomikSession[size];
        }
    };

    /**
     * How the login looks: what its screens say, and whether they offer social networks and start
     * a registration by themselves.
     */
    public static final class VisualProperties implements Parcelable {
        public final String authMessage;
        public final String usernameMessage;
        public final boolean isSocialAuthorizationEnabled;
        public final boolean isAutoStartRegistration;
        public final IdentifierHintVariant identifierHintVariant;

        public VisualProperties(String authMessage, String usernameMessage, boolean isSocialAuthorizationEnabled,
                                boolean isAutoStartRegistration, IdentifierHintVariant identifierHintVariant) {
            this.authMessage = authMessage;
            this.usernameMessage = usernameMessage;
            this.isSocialAuthorizationEnabled = isSocialAuthorizationEnabled;
            this.isAutoStartRegistration = isAutoStartRegistration;
            this.identifierHintVariant = identifierHintVariant;
        }

        public String getUsernameMessage() {
            return usernameMessage;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(authMessage);
            dest.writeString(usernameMessage);
            dest.writeInt(isSocialAuthorizationEnabled ? 1 : 0);
            dest.writeInt(isAutoStartRegistration ? 1 : 0);
            // The hint variant travels by name, so it must be non-null when a session is written.
            dest.writeString(identifierHintVariant.name());
        }

        public static final Creator<VisualProperties> CREATOR = new Creator<VisualProperties>() {
            @Override
            public VisualProperties createFromParcel(Parcel in) {
                // The order is authMessage, usernameMessage, the social flag, the auto-start flag,
                // then the hint. The two readInt calls must match the order of the two writeInt
                // calls.
                return new VisualProperties(in.readString(), in.readString(), in.readInt() != 0, in.readInt() != 0,
                        IdentifierHintVariant.valueOf(in.readString()));
            }

            @Override
            public VisualProperties[] newArray(int size) {
                return new VisualProperties[size];
            }
        };
    }

    /**
     * How the login behaves: whether it hides its back button.
     */
    public static final class Behavior {
        public final boolean isBackButtonHidden;

        public Behavior(boolean isBackButtonHidden) {
            this.isBackButtonHidden = isBackButtonHidden;
        }
    }

    /**
     * Collects options with defaults and turns them into a session; only the filter is required.
     * The defaults are the light theme, the default visual properties, a visible back button and
     * empty extra params. Some fields are public and set directly, while others are set only by
     * the setters, the copying constructor or CREATOR.
     */
    public static final class LoginPropertiesBuilder implements PassportLoginProperties.Builder {
        String applicationPackageName;
        String applicationVersion;
        PassportTheme theme = PassportTheme.LIGHT;
        AccountFilter filter;
        Uid2 uid;
        public String savedAccount;
        public String loginHint;
        public boolean addAccountOnly;
        public boolean registrationOnly;
        public boolean forceChooseAccount;
        public PassportSocialConfiguration socialConfiguration;
        SocialRegistrationProperties socialRegistrationProperties;
        /**
         * Default visual properties: no messages, social sign-in offered, no auto-started
         * registration, and a login-or-phone identifier hint.
         */
        VisualProperties visualProperties =
                new VisualProperties(null, null, true, false, IdentifierHintVariant.LOGIN_OR_PHONE);
        Behavior behavior = new Behavior(false);
        String socialExtra;
        String extraInfo;
        public UserCredentials userCredentials;
        Map<String, String> extraParams = new HashMap<>();

        public LoginPropertiesBuilder() {
        }

        public LoginPropertiesBuilder(DomikSession properties) {
            applicationPackageName = properties.applicationPackageName;
            applicationVersion = properties.applicationVersion;
            theme = properties.theme;
            filter = properties.filter;
            uid = properties.uid;
            savedAccount = properties.selectedAccountName;
            loginHint = properties.loginHint;
            addAccountOnly = properties.isAdditionOnlyRequired;
            registrationOnly = properties.isRegistrationOnlyRequired;
            socialConfiguration = properties.socialConfiguration;
            socialRegistrationProperties = properties.socialRegistrationProperties;
            visualProperties = properties.visualProperties;
            behavior = properties.behavior;
            socialExtra = properties.socialExtra.value;
            extraInfo = properties.extraInfo.value;
            userCredentials = properties.userCredentials;
            // The map is copied, so edits through the new builder leave the source session's map
            // alone. The other objects, such as visualProperties and behavior, are shared with the
            // session.
            extraParams = new HashMap<>(properties.extraParams);
        }

        @Override
        public LoginPropertiesBuilder setFilter(PassportFilter filter) {
            this.filter = AccountFilter.from(filter);
            return this;
        }

        @Override
        public LoginPropertiesBuilder setTheme(PassportTheme theme) {
            this.theme = theme;
            return this;
        }

        @Override
        public LoginPropertiesBuilder selectAccount(PassportUid uid) {
            // Converts the public uid type to Uid2. Passing null clears the selection.
            this.uid = uid == null ? null : Uid2.fromPassportUid(uid);
            return this;
        }

        /**
         * uid and setUid are further names for selectAccount and behave exactly like it.
         */
        public LoginPropertiesBuilder uid(PassportUid uid) {
            return selectAccount(uid);
        }

        public LoginPropertiesBuilder setUid(PassportUid uid) {
            return selectAccount(uid);
        }

        public LoginPropertiesBuilder setSocialRegistrationProperties(SocialRegistrationProperties properties) {
            this.socialRegistrationProperties = properties;
            return this;
        }

        @Override
        public DomikSession build() {
            // A session without a filter would have no environment, so build refuses to make one.
            if (filter == null) {
                throw new IllegalStateException("You must set filter");
            }
            return new DomikSession(this);
        }
    }
}
