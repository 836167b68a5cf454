/*
 * Builds passport web URLs for a locale. The locale's language picks a top-level domain from a
 * fixed table, falling back to com, and that domain is the single format argument for one of two
 * templates given at construction. buildAuthzUrl adds the in-app authorization path and its query
 * parameters to the base URL. getCloseWebviewUrl uses a fixed host instead of a template.
 */
package com.yandex.passport.internal.network.auth;

import android.net.Uri;

import com.yandex.passport.internal.ClientCredentials;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ApiRequestFactory {
    /**
     * Known domain-language mapping
     */
    private static final Map<String, String> DOMAIN_BY_LANGUAGE = new HashMap<>();

    static {
        // Languages missing from this table, such as en, resolve to com in getDomain; et, hy and
        // ka all share ru.
        DOMAIN_BY_LANGUAGE.put("be", "by");
        DOMAIN_BY_LANGUAGE.put("tr", "com.tr");
        DOMAIN_BY_LANGUAGE.put("kk", "kz");
        DOMAIN_BY_LANGUAGE.put("et", "ru");
        DOMAIN_BY_LANGUAGE.put("hy", "ru");
        DOMAIN_BY_LANGUAGE.put("ka", "ru");
        DOMAIN_BY_LANGUAGE.put("ru", "ru");
        DOMAIN_BY_LANGUAGE.put("uk", "ua");
    }

    /**
     * Format string for getUrl and formatUrl, which pass the domain as its only argument.
     */
    private final String urlTemplate;
    /**
     * Format string for getBaseUrl, the start of the authorization URL.
     */
    private final String baseUrlTemplate;
    public final ClientCredentials config;

    public ApiRequestFactory(String urlTemplate, String baseUrlTemplate, ClientCredentials config) {
        this.urlTemplate = urlTemplate;
        this.baseUrlTemplate = baseUrlTemplate;
        this.config = config;
    }

    public final String buildAuthzUrl(
            final Locale locale,
            final String consumer,
            final String retpath,
            final String applicationName,
            final String codeChallenge,
            final String yandexAuthCode) {
        // Uri.Builder percent-encodes each query value, while the path is appended as already
        // encoded. The S256 method declares codeChallenge to be a SHA-256 based PKCE challenge.
        final Uri.Builder builder = Uri.parse(getBaseUrl(locale)).buildUpon()
                .appendEncodedPath("broker2/authz_in_app/start")
                .appendQueryParameter("application_name", applicationName)
                .appendQueryParameter("code_challenge", codeChallenge)
                .appendQueryParameter("code_challenge_method", "S256")
                .appendQueryParameter("consumer", consumer)
                .appendQueryParameter("passthrough_errors", "UserDeniedError")
                .appendQueryParameter("retpath", retpath)
                .appendQueryParameter("place", "query")
                .appendQueryParameter("display", "touch");
        // The auth code is added only when one is given, after the fixed parameters.
        if (yandexAuthCode != null) {
            builder.appendQueryParameter("yandex_auth_code", yandexAuthCode);
        }
        return builder.toString();
    }

    /**
     * Only the language counts, not the country. Locale("uk", "UA") gives "ua", Locale("be") gives
     * "by", and Locale("fr") gives "com".
     */
    public static String getDomain(Locale locale) {
        String language = locale.getLanguage();
        String domain = DOMAIN_BY_LANGUAGE.get(language);
        if (domain == null) {
            domain = "com";
        }
        return domain;
    }

    /**
     * The host is fixed and only the domain varies; a tr locale, for example, puts com.tr into the
     * host.
     */
    public static String getCloseWebviewUrl(Locale locale) {
        String domain = getDomain(locale);
        return String.format(Locale.US, "https://passport.yandex.%s/closewebview", domain);
    }

    public final String getUrl(Locale locale) {
        String domain = getDomain(locale);
        return formatUrl(domain);
    }

    /**
     * String.format throws if the template needs more than one argument, and it ignores the
     * argument if the template has no placeholder.
     */
    public final String formatUrl(String domain) {
        return String.format(Locale.US, urlTemplate, domain);
    }

    /**
     * Same domain choice as getUrl, but it fills the base template.
     */
    public final String getBaseUrl(Locale locale) {
        String domain = getDomain(locale);
        return String.format(Locale.US, baseUrlTemplate, domain);
    }
}
