/*
 * Immutable description of one permission request as the server returned it. It groups the
 * requesting app's details, the asked scopes, the target account and any errors, and the nested
 * AccountInfo carries the account's display fields.
 */
package com.yandex.auth.loginsdk.network;

import java.util.List;

/**
 * What an app asks: its client id, title and icon, the titles of the permissions, the account it
 * asks them of, the request to accept, or the server's errors.
 */
public class PermissionsInfo {
    public final String clientId;
    public final String requestId;
    public final String appTitle;
    public final String iconUrl;
    public final List<String> scopes;
    public final AccountInfo account;
    /**
     * The list and array are stored by reference, not copied, so a caller that keeps and changes
     * them changes this object too.
     */
    public final String[] errors;

    public PermissionsInfo(String clientId, String requestId, String appTitle, String iconUrl, List<String> scopes,
                           AccountInfo account, String[] errors) {
        this.clientId = clientId;
        this.requestId = requestId;
        this.appTitle = appTitle;
        this.iconUrl = iconUrl;
        this.scopes = scopes;
        this.account = account;
        this.errors = errors;
    }

    public static class AccountInfo {
        public final String displayName;
        /**
         * Says only whether an avatar exists; no avatar address is held here.
         */
        public final boolean hasAvatar;

        public AccountInfo(String displayName, boolean hasAvatar) {
            this.displayName = displayName;
            this.hasAvatar = hasAvatar;
        }
    }
}
