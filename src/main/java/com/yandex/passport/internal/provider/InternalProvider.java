/*
 * Serves the passport's cross-process calls by method name. call maps the name to a
 * ProviderContract.Method, and handle runs it on the accounts controller from the Domik component
 * and packs the answer into a Bundle. Any exception goes back serialized under KEY_EXCEPTION. The
 * static available flag turns true once the provider is created in this process, and the table
 * operations of ContentProvider answer nothing.
 */
package com.yandex.passport.internal.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.passport.internal.AccountFilter;
import com.yandex.passport.internal.AutoLoginRequest;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.account.AccountState;
import com.yandex.passport.internal.di.DomikComponentProvider;
import com.yandex.passport.api.UserCredentials;

/**
 * The passport's provider in the passport's process: it answers the calls of the application's other
 * processes (ProviderContract) through the accounts controller. A call that fails answers with the
 * exception, which the calling side throws again.
 */
public class InternalProvider extends ContentProvider {

    /**
     * Volatile so that threads other than the one running onCreate see the flag once it is set;
     * nothing here ever resets it.
     */
    private static volatile boolean available;

    /**
     * Whether the provider runs in this process.
     */
    public static boolean isAvailable() {
        return available;
    }

    @Override
    public boolean onCreate() {
        available = true;
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // A call without extras still gets a Bundle, so handle reads its arguments without null
        // checks.
        Bundle arguments = extras == null ? new Bundle() : extras;
        // Set before any read, so that the passport's own parcelables, such as AccountFilter and
        // UserCredentials, unmarshal with this class loader.
        arguments.setClassLoader(InternalProvider.class.getClassLoader());
        try {
            // An unknown name makes valueOf throw IllegalArgumentException, and a null name throws
            // NullPointerException. Both are answered like any other failure below.
            return handle(ProviderContract.Method.valueOf(method), arguments);
        } catch (Exception e) {
            Bundle result = new Bundle();
            // The exception is the whole answer; Throwable is Serializable, so the other side can
            // rebuild it from the Bundle.
            result.putSerializable(ProviderContract.KEY_EXCEPTION, e);
            return result;
        }
    }

    private Bundle handle(ProviderContract.Method method, Bundle arguments) throws Exception {
        // Fetched from the component on every call rather than kept in a field.
        PassportAccountsController controller = DomikComponentProvider.getComponent().getPassportAccountsController();
        switch (method) {
            case GetAccountsList: {
                AccountFilter filter = arguments.getParcelable("passport-filter");
                return AccountState.toBundle(controller.getAccounts(filter));
            }
            case GetAccountByUid:
                return controller.getAccount(Uid2.fromBundle(arguments)).toBundle();
            case GetCurrentAccount: {
                AccountState current = controller.getCurrentAccount();
                // When there is no current account the answer is an empty Bundle, not null.
                return current == null ? new Bundle() : current.toBundle();
            }
            case GetToken:
                return controller.getToken(Uid2.fromBundle(arguments)).toBundle();
            case DropToken:
                controller.logoutByMasterToken(arguments.getString("token"));
                return new Bundle();
            case Logout:
                controller.logout(Uid2.fromBundle(arguments));
                return new Bundle();
            case TryAutoLogin:
                return controller.autoLogin(AutoLoginRequest.fromBundle(arguments)).toBundle();
            case AuthorizeByUserCredentials: {
                UserCredentials credentials = arguments.getParcelable("credentials");
                return controller.loginWithCredentials(credentials).toBundle();
            }
            case IsAutoLoginFromSmartlockDisabled: {
                Bundle result = new Bundle();
                // The storage keeps an enabled flag while the contract speaks of a disabled one,
                // hence the negation here and in the setter. Example: a storage with auto-login
                // enabled answers false.
                result.putBoolean("is-auto-login-disabled", !controller.accountStorage.isAutoLoginEnabled());
                return result;
            }
            case SetAutoLoginFromSmartlockDisabled:
                controller.setAutoLoginEnabled(!arguments.getBoolean("is-auto-login-disabled"));
                return new Bundle();
            default:
                // Reached only for a Method constant that has no case above.
                throw new IllegalArgumentException("Unknown method " + method);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only call is served; the table operations answer null or 0.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
