/*
 * Android service that hosts the account authenticator. On creation it sets up the app context,
 * builds the Authenticator, starts itself and registers two receivers through a ReceiverRegistry,
 * which onDestroy unregisters. Binding returns either the remote-auth binder or the
 * authenticator's binder, depending on the intent action. A static helper switches the service
 * component back on in the package manager when it is not enabled.
 */
package com.yandex.auth;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;

import com.yandex.auth.receivers.AccountChangedReceiver;
import com.yandex.auth.receivers.AuthenticationServiceReceiver;
import com.yandex.auth.receivers.PackageActionReceiver;
import com.yandex.auth.receivers.ReceiverRegistry;
import com.yandex.auth.sync.MasterAccountFetcher;
import com.yandex.auth.util.AppContextProvider;

public class AuthenticationService extends Service {
    private Authenticator authenticator;

    static {
        AmHelper.initClass(AuthenticationService.class);
    }

    protected final Handler handler = new Handler();

    private ReceiverRegistry receiverRegistry = new ReceiverRegistry();
    private RemoteAuth.Stub remoteBinder = new RemoteAuthBinder(this);

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialised first, before this method creates the Authenticator, the receivers and the
        // master account fetcher.
        AppContextProvider.init(this);
        new StringBuilder("package: ").append(getPackageName())
                .append("; uid: ").append(getUid());
        authenticator = new Authenticator(this);
        final Intent intent = new Intent(this, getClass());
        new StringBuilder("Start startService() with intent: ").append(intent);
        // Starting itself makes this a started service, so it keeps running after bound clients
        // unbind, until it is stopped.
        startService(intent);

        final AuthenticationServiceReceiver packageActionReceiver = new PackageActionReceiver();
        receiverRegistry.register(this, packageActionReceiver);
        final AuthenticationServiceReceiver accountChangedReceiver = new AccountChangedReceiver();
        receiverRegistry.register(this, accountChangedReceiver);

        new StringBuilder("Finish onCreate(), getMaster = ").append(new MasterAccountFetcher(this).getMaster());
    }

    private int getUid() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).applicationInfo.uid;
        } catch (PackageManager.NameNotFoundException e) {
            // The service's own package is installed, so a failed lookup is treated as an
            // impossible state.
            throw new AssertionError(e);
        }
    }

    @Override
    public IBinder onBind(final Intent intent) {
        new StringBuilder("Start onBind() with intent: ").append(intent);

        // Clients binding with this action get the remote binder; any other action, including
        // none, gets the authenticator's binder.
        if ("com.yandex.accounts.RemoteAuthenticationService".equals(intent.getAction())) {
            return remoteBinder;
        }

        return authenticator.getIBinder();
    }

    @Override
    public void onDestroy() {
        for (AuthenticationServiceReceiver receiver : receiverRegistry.receivers) {
            unregisterReceiver(receiver);
        }
        // Clearing after unregistering stops the registry from holding receivers that are no
        // longer registered.
        receiverRegistry.receivers.clear();
        new StringBuilder("Finish onDestroy() with package: ").append(getPackageName())
                .append("; uid: ").append(getUid());

        super.onDestroy();
    }

    public static void ensureComponentEnabled(@NonNull final Context context) {
        final ComponentName component = new ComponentName(context, AuthenticationService.class);
        final PackageManager pm = context.getPackageManager();
        // Only the explicit enabled state counts, so a component in the default state is also
        // switched on explicitly.
        final boolean isEnabled = pm.getComponentEnabledSetting(component) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;

        if (!isEnabled) {
            new StringBuilder("Component ").append(component.toShortString()).append(" is not enabled, fixing that.");

            pm.setComponentEnabledSetting(component,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } else {
            new StringBuilder("Component ").append(component.toShortString()).append(" is enabled.");
        }
    }
}
