/*
 * Lets an application set up and reach the passport. It builds Accounts with
 * createPassportPropertiesBuilder and passes them to initializePassport, and it obtains a
 * PassportApi from createPassportApi. The remaining factories return internal implementations
 * behind the public builder interfaces, so callers never touch internal classes.
 * isInPassportProcess reads the running process's name to tell the passport's own process from the
 * others.
 */
package com.yandex.passport.api;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.yandex.passport.internal.AccountFilter;
import com.yandex.passport.internal.Accounts;
import com.yandex.passport.internal.AutoLoginRequest;
import com.yandex.passport.internal.ClientCredentials;
import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.PassportInitializer;
import com.yandex.passport.internal.api.PassportApiImpl;

/**
 * The entry point of the passport for an application: its setup in the ":passport" process and the
 * builders and API that the application's other processes use.
 */
public final class Passport {

    /**
     * Public aliases of internal Environment values, typed as the public interface.
     */
    public static final PassportEnvironment PASSPORT_ENVIRONMENT_PRODUCTION = Environment.PRODUCTION;
    public static final PassportEnvironment PASSPORT_ENVIRONMENT_TESTING = Environment.TESTING;

    /** The process that the passport's components run in ends with this. */
    private static final String PASSPORT_PROCESS_SUFFIX = ":passport";

    private Passport() {
    }

    /**
     * True only when the process name ends with ":passport"; a name that could not be read comes
     * back empty and so gives false.
     */
    public static boolean isInPassportProcess() {
        return currentProcessName().endsWith(PASSPORT_PROCESS_SUFFIX);
    }

    public static ClientCredentials createPassportCredentials(String id, String secret) {
        return ClientCredentials.create(id, secret);
    }

    public static Accounts.Builder createPassportPropertiesBuilder() {
        return new Accounts.Builder();
    }

    public static void initializePassport(Context context, Accounts properties) {
        PassportInitializer.initialize(context, properties);
    }

    public static PassportApi createPassportApi(Context context) {
        return new PassportApiImpl(context);
    }

    public static PassportFilter.Builder createPassportFilterBuilder() {
        return new AccountFilter.FilterBuilder();
    }

    public static PassportLoginProperties.Builder createPassportLoginPropertiesBuilder() {
        return new DomikSession.LoginPropertiesBuilder();
    }

    public static PassportAutoLoginProperties.Builder createPassportAutoLoginPropertiesBuilder() {
        return new AutoLoginRequest.Builder();
    }

    /**
     * API 28 and later ask the platform. Older ones read /proc/self/cmdline, whose arguments are
     * separated by NUL bytes, so the name is everything before the first NUL.
     */
    private static String currentProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        try (java.io.FileInputStream in = new java.io.FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = 0;
            int read;
            // read may return fewer bytes than asked, so the loop keeps filling the 256-byte
            // buffer until it is full or read gives 0 or -1; a longer command line is cut at 256
            // bytes.
            while (length < buffer.length && (read = in.read(buffer, length, buffer.length - length)) > 0) {
                length += read;
            }
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, "UTF-8");
        } catch (java.io.IOException e) {
            // An unreadable /proc entry yields an empty name instead of an exception.
            return "";
        }
    }
}
