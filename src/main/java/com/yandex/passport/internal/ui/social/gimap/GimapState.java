/*
 * A mutable holder shared through GimapViewModel. The environment is fixed at construction. The
 * other fields are rewritten by the screens' transformState and by
 * GimapViewModel.onServerSettings. getServerSettings turns a complete state into request
 * parameters.
 */
package com.yandex.passport.internal.ui.social.gimap;

import androidx.annotation.Nullable;

import com.yandex.passport.internal.Environment;

import java.util.HashMap;
import java.util.Map;

/**
 * What the gimap screens have gathered: the mail address, its password and, when the server asks
 * for them, the IMAP and SMTP servers.
 */
public final class GimapState {
    public final Environment environment;
    @Nullable public String email;
    @Nullable public String password;
    @Nullable public ServerSettingsException.ServerSettings imap;
    @Nullable public ServerSettingsException.ServerSettings smtp;

    public GimapState(Environment environment, @Nullable String email) {
        this.environment = environment;
        this.email = email;
    }

    /** The part after the last "@"; null for a value without one. */
    @Nullable
    public static String extractDomain(@Nullable String email) {
        int at = email == null ? -1 : email.lastIndexOf('@');
        return at < 0 ? null : email.substring(at + 1);
    }

    public boolean hasServerSettings() {
        // A server is set only when its whole block parsed, so both must be present before the
        // request parameters can be built.
        return imap != null && smtp != null;
    }

    /** The sign-in request's parameters: the address, its password and both servers. */
    public Map<String, String> getServerSettings() {
        // This requires hasServerSettings() to be true, because imap and smtp are dereferenced
        // without checks. Ports and SSL flags become decimal and "true"/"false" strings; for
        // example, 993 and true give "993" and "true".
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        params.put("imap_host", imap.host);
        params.put("imap_port", String.valueOf(imap.port));
        params.put("imap_ssl", String.valueOf(imap.ssl));
        params.put("smtp_host", smtp.host);
        params.put("smtp_port", String.valueOf(smtp.port));
        params.put("smtp_ssl", String.valueOf(smtp.ssl));
        return params;
    }
}
