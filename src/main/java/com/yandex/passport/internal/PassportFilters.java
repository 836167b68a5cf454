/*
 * Works out which DomikSession login properties an incoming Intent asks for, and narrows filters
 * that include Sberbank accounts. fromIntent checks in order: the system add-account action,
 * ready-made login properties in the extras, legacy ConfigData extras, then built-in defaults, and
 * returns at the first match. restrictFilterForPackage is a separate step that takes properties
 * and returns them unchanged or with includeSberbank turned off.
 */
package com.yandex.passport.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.yandex.auth.ConfigData;
import com.yandex.passport.internal.util.AppUtils;

import java.util.Arrays;
import java.util.List;

public final class PassportFilters {

    /**
     * Only these exact package names may keep includeSberbank; they are compared with
     * context.getPackageName().
     */
    private static final List<String> ALLOWED_PACKAGES = Arrays.asList(
            "ru.yandex.auth.client",
            "com.beru"
    );

    /**
     * Свойства по умолчанию для системного добавления аккаунта
     */
    private static final DomikSession DEFAULT_PROPERTIES;

    static {
        // Built once when the class loads: production as primary environment and addAccountOnly
        // set. It is used for the system add-account action when no defaults are supplied.
        DomikSession.LoginPropertiesBuilder builder = new DomikSession.LoginPropertiesBuilder()
                .setFilter(
                        new AccountFilter.FilterBuilder()
                                .setPrimaryEnvironment(Environment.PRODUCTION)
                                .build()
                );
        builder.addAccountOnly = true;
        DEFAULT_PROPERTIES = builder.build();
    }

    /**
     * Конвертирует интент в значение {@link DomikSession}.
     *
     * @param intent       пришедший интент со свойствами регистрации.
     * @return {@link DomikSession}, если в бандле не будет свойств регистрации - значение будет установлено по умолчанию.
     * @see #DEFAULT_PROPERTIES
     */
    public static DomikSession fromIntent(Intent intent, Accounts getAccountsUseCase) {
        String action = intent.getAction();

        if (TextUtils.equals(action, "com.yandex.passport.ACTION_SYSTEM_ADD_ACCOUNT")) {
            // This action wins over any extras the intent carries, and the Accounts instance's
            // defaultLoginProperties take priority over DEFAULT_PROPERTIES.
            return (getAccountsUseCase.defaultLoginProperties != null)
                    ? getAccountsUseCase.defaultLoginProperties
                    : DEFAULT_PROPERTIES;
        }

        Bundle intentExtras = intent.getExtras();
        if (intentExtras != null) {
            // Login properties already present in the extras take priority over legacy ConfigData
            // values.
            boolean containsLoginProperties = DomikSession.hasLoginProperties(intentExtras);
            if (containsLoginProperties) {
                return DomikSession.fromBundle(intentExtras);
            }
        }

        // intentExtras may be null here when the intent has no extras. For a non-null ConfigData,
        // the ADD_ACCOUNT and RELOGIN actions mark the request as add-account, and the authAccount
        // extra is passed along.
        ConfigData configData = ConfigData.from(intentExtras);
        if (configData != null) {
            boolean isAddAccount =
                    TextUtils.equals(action, "com.yandex.intent.ADD_ACCOUNT")
                            || TextUtils.equals(action, "com.yandex.auth.intent.RELOGIN");
            String authAccount = intent.getStringExtra("authAccount");
            return configData.toLoginProperties(isAddAccount, authAccount);
        } else {
            // если не передано значений в property - выставляем значение по умолчанию.
            return defaultBuilder().build();
        }
    }

    public static DomikSession restrictFilterForPackage(Context context, DomikSession loginProperties) {
        // Properties whose filter does not include Sberbank are returned unchanged.
        if (loginProperties.filter.getIncludeSberbank()) {
            String packageName = context.getPackageName();
            if (ALLOWED_PACKAGES.contains(packageName)) {
                // пакет из списка разрешённых - фильтр не меняем
            } else {
                // если создан тестовый апк, то упадем с предупреждением,
                // а в релизном - сбросим фильтр
                if (AppUtils.isDebuggable(context)) {
                    throw new IllegalArgumentException("PassportFilter." +
                            "includeSberbank not allowed for package name " + packageName);
                }
                DomikSession.LoginPropertiesBuilder builder =
                        new DomikSession.LoginPropertiesBuilder(loginProperties);
                AccountFilter.FilterBuilder filterBuilder =
                        new AccountFilter.FilterBuilder(loginProperties.filter);
                filterBuilder.includeSberbank = false;
                loginProperties = builder.setFilter(filterBuilder.build()).build();
            }
        }
        return loginProperties;
    }

    /**
     * Свойства логина по умолчанию
     *
     * @see #DEFAULT_PROPERTIES
     */
    public static DomikSession.LoginPropertiesBuilder defaultBuilder() {
        // Differs from DEFAULT_PROPERTIES: it includes lite accounts and leaves addAccountOnly
        // unset. It returns the builder so callers can adjust it before build.
        DomikSession.LoginPropertiesBuilder builder = new DomikSession.LoginPropertiesBuilder();
        AccountFilter.FilterBuilder filterBuilder = new AccountFilter.FilterBuilder()
                .setPrimaryEnvironment(Environment.PRODUCTION);
        filterBuilder.includeLite = true;
        return builder.setFilter(filterBuilder.build());
    }
}
