/*
 * Maps mail domains and the backend's short codes to the mail services that the sign-in flow
 * knows. from goes by code and falls back to OTHER. fromDomain goes by domain and returns null
 * when nothing matches, so a caller can tell an unknown domain apart from a known provider.
 */
package com.yandex.passport.internal.ui.social.gimap;

import java.util.Locale;

/**
 * The mail services that a mail address can be signed in with through their own sign-in page
 * (the mailish social configurations, by the same codes); OTHER is any other IMAP server.
 */
public enum MailProvider {
    GOOGLE("gg", "gmail.com", "googlemail.com"),
    MICROSOFT("ms", "outlook.com", "hotmail.com", "live.com"),
    MAILRU("mr", "mail.ru", "inbox.ru", "list.ru", "bk.ru"),
    YAHOO("yh", "yahoo.com"),
    RAMBLER("ra", "rambler.ru"),
    OTHER("other");

    public final String code;
    /**
     * OTHER has no domains, so fromDomain never returns it.
     */
    private final String[] domains;

    MailProvider(String code, String... domains) {
        this.code = code;
        this.domains = domains;
    }

    /**
     * The provider with the backend's code; OTHER for an unknown code.
     */
    public static MailProvider from(String code) {
        // A null code matches nothing and gives OTHER, because String.equals(null) is false.
        for (MailProvider provider : values()) {
            if (provider.code.equals(code)) {
                return provider;
            }
        }
        return OTHER;
    }

    /**
     * The provider that serves the mail domain; null when the domain is not one of theirs (the
     * backend may still know it).
     */
    public static MailProvider fromDomain(String domain) {
        if (domain == null) {
            return null;
        }
        // Locale.US keeps the lowercasing the same whatever the device locale is. For example,
        // "GMail.com" becomes "gmail.com" and matches GOOGLE.
        String lower = domain.toLowerCase(Locale.US);
        for (MailProvider provider : values()) {
            for (String known : provider.domains) {
                if (known.equals(lower)) {
                    return provider;
                }
            }
        }
        return null;
    }
}
