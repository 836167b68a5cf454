/*
 * Checks the account library's contract under Robolectric. An AmConfig built from a Bundle must
 * survive a trip through an Intent. A contract created from a config must store every account in
 * the system AccountManager but return only those the config accepts. The config helper fixes the
 * client id, OAuth host, theme and uid rule and takes the account type mask.
 */
package com.yandex.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerContractTest {

    /**
     * Keys are the names of the AmConfig.Key enum, and authMode carries the account type bit mask.
     */
    private static AmConfig config(int accountTypes, boolean uidRequired) {
        Bundle values = new Bundle();
        values.putString(AmConfig.Key.clientId.name(), "client");
        values.putString(AmConfig.Key.oauthHost.name(), "oauth.example");
        values.putInt(AmConfig.Key.authMode.name(), accountTypes);
        values.putString(AmConfig.Key.theme.name(), AmTypes.Theme.DARK.name());
        values.putBoolean(AmConfig.Key.uidRequired.name(), uidRequired);
        return AmConfig.fromBundle(values);
    }

    /** A client's config reaches the account screens through the intent unchanged. */
    @Test
    public void configTravelsThroughTheIntent() {
        Intent intent = new Intent();
        // LOGIN | SOCIAL checks that a mask with more than one bit comes back whole.
        ConfigBuilder.putToIntent(config(AccountType.LOGIN | AccountType.SOCIAL, true), intent);

        AmConfig read = AmConfig.fromBundle(intent.getExtras());

        assertEquals("client", read.getClientId());
        // The OAuth host is read for the LOGIN service; the config sets only one host.
        assertEquals("oauth.example", read.getOauthHost(AmTypes.Service.LOGIN));
        assertEquals(AccountType.LOGIN | AccountType.SOCIAL, read.getAccountType());
        assertEquals(AmTypes.Theme.DARK, read.getTheme());
        assertTrue(read.config.isUidRequired());
    }

    /** Accounts live in the system AccountManager; the config's types and uid rule filter them, and the current one is remembered by name. */
    @Test
    public void accountsAreKeptInTheAccountManager() {
        Application context = RuntimeEnvironment.getApplication();
        // Accepts LOGIN accounts only and requires a uid, so of the three accounts below only the
        // first passes: the second has a null uid and the third is social.
        YandexAccountManagerContract contract = AmHelper.createContract(context, config(AccountType.LOGIN, true));
        contract.addAccount(YandexAccount.newInstance("Alice", "xtoken-a", "login", "100", AmTypes.Affinity.PROD));
        contract.addAccount(YandexAccount.newInstance("bob", "xtoken-b", "login", null, AmTypes.Affinity.PROD));
        contract.addAccount(YandexAccount.newInstance("carol@vk.com", "xtoken-c", "social", "300", AmTypes.Affinity.PROD));

        Account[] system = AccountManager.get(context).getAccountsByType(Authenticator.getCurrentAccountTypeInSystem());
        // The system store keeps all three whatever the filter, with the token as each account's
        // password; system[0] being the first one added depends on the store's order.
        assertEquals(3, system.length);
        assertEquals("xtoken-a", AccountManager.get(context).getPassword(system[0]));

        List<YandexAccount> accepted = contract.getAccounts();
        assertEquals(1, accepted.size());
        assertEquals("Alice", accepted.get(0).name);
        // The lookup still finds the account with a leading space and in lower case.
        assertEquals("100", contract.getAccount(" alice").getUid());

        assertNull(contract.getCurrentAccount());
        // No account has that name, so nothing changes and false comes back.
        assertFalse(contract.setCurrentAccount("nobody"));
        assertTrue(contract.setCurrentAccount(accepted.get(0)));
        assertEquals("Alice", contract.getCurrentAccount().name);
        // Passing null clears the current account and counts as success.
        assertTrue(contract.setCurrentAccount((YandexAccount) null));
        assertNull(contract.getCurrentAccount());
    }
}
