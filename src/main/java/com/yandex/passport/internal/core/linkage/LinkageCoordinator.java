/*
 * Checks whether two local accounts are linked, using the auth backend, and records what it
 * learns. Each public method resolves both uids in one AccountsSnapshot from AccountRetriever and
 * throws PassportAccountNotFoundException as soon as one of them is absent. linkAccounts lets the
 * snapshot's pair decide which account is main, sends the check, and saves that account's Linkage
 * through LinkageUpdater. unlinkAccounts checks both master tokens, orders the two accounts by
 * type and sends the same kind of check. When a token is missing or rejected, the affected
 * account's stored linkage is cleared or reset through AccountWriter before
 * PassportAccountNotAuthorizedException is thrown.
 */
package com.yandex.passport.internal.core.linkage;

import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException;
import com.yandex.passport.api.exception.PassportAccountNotFoundException;
import com.yandex.passport.api.exception.PassportFailedResponseException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.api.exception.PassportLinkageNotPossibleException;
import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.Linkage;
import com.yandex.passport.internal.LinkagePair;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.MasterAccountImpl;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.accounts.AccountWriter;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.network.error.MissingValueException;
import com.yandex.passport.internal.network.error.ServerResponseException;

import java.io.IOException;

import org.json.JSONException;

/**
 * Виконує операції над зв'язками між {@link MasterAccount}.
 */
public final class LinkageCoordinator {

    private final AccountRetriever accountRetriever;
    private final AccountWriter linkageRepository;
    private final AccountRepository passportApi;
    private final LinkageUpdater linkageUpdater;
    private final ClientConfig clientConfig;

    public LinkageCoordinator(AccountRetriever accountRetriever, AccountWriter linkageRepository,
                              AccountRepository passportApi, LinkageUpdater linkageUpdater, ClientConfig clientConfig) {
        this.accountRetriever = accountRetriever;
        this.linkageRepository = linkageRepository;
        this.passportApi = passportApi;
        this.linkageUpdater = linkageUpdater;
        this.clientConfig = clientConfig;
    }

    /**
     * Both accounts must be MasterAccountImpl and must form a pair in the snapshot. The pair's
     * first element, not uid1, is the main account whose linkage is checked and saved.
     */
    public void linkAccounts(Uid2 uid1, Uid2 uid2) throws
        PassportAccountNotFoundException, PassportAccountNotAuthorizedException,
        PassportLinkageNotPossibleException, PassportIOException {

        AccountsSnapshot snapshot = accountRetriever.getAccountsSnapshot();
        MasterAccount account1 = snapshot.findByUid(uid1);

        if (account1 == null) {
            throw new PassportAccountNotFoundException(uid1);
        }

        MasterAccount account2 = snapshot.findByUid(uid2);

        if (account2 == null) {
            throw new PassportAccountNotFoundException(uid2);
        }

        if (!(account1 instanceof MasterAccountImpl)) {
            throw new PassportLinkageNotPossibleException();
        }

        if (!(account2 instanceof MasterAccountImpl)) {
            throw new PassportLinkageNotPossibleException();
        }

        // A null pair ends the call with PassportLinkageNotPossibleException before any network
        // request is made.
        LinkagePair pair = snapshot.findPair((MasterAccountImpl) account1, (MasterAccountImpl) account2);

        if (pair == null) {
            throw new PassportLinkageNotPossibleException();
        }

        MasterAccountImpl main = pair.first;
        MasterAccountImpl linked = pair.second;

        boolean success;

        try {
            // The request goes to the auth client for the main account's environment. It sends
            // main's master token first and linked's second, and the boolean reply becomes
            // success.
            success = passportApi
                .getAuthClient(main.uid.environment)
                .checkLinkage(
                    main.masterToken,
                    linked.masterToken,
                    clientConfig.getRequestParams(null, null)
                );
        } catch (MissingValueException e) {
            // On MissingValueException, the main account's stored linkage is reset before the
            // account is reported as not authorized.
            linkageRepository.resetLinkage(main);

            throw new PassportAccountNotAuthorizedException();
        } catch (IOException | JSONException | ServerResponseException e) {
            // Network, parsing and server errors are all wrapped in PassportIOException, and the
            // stored linkage is not changed.
            throw new PassportIOException(e);
        }

        // The main account's own Linkage object is edited and then given to updateLinkage, which
        // serializes it into the account's stash.
        Linkage linkage = main.linkage;

        // On success the whole linkage is reset. On failure only the linked account's uid is
        // removed from its scopes, so any other scopes survive.
        if (success) {
            linkage.reset();
        } else {
            linkage.removeScope(linked.uid);
        }

        // The linkage is saved before the failure is thrown, so a denied check still persists the
        // removed scope.
        linkageUpdater.updateLinkage(main, linkage);

        if (!success) {
            throw new PassportLinkageNotPossibleException();
        }
    }

    /**
     * Unlike linkAccounts, this accepts any MasterAccount type and looks up no pair. The backend's
     * reply is not read, so returning normally means only that the request raised no error.
     */
    public void unlinkAccounts(Uid2 uid1, Uid2 uid2) throws
        PassportAccountNotFoundException, PassportAccountNotAuthorizedException,
        PassportFailedResponseException, PassportIOException {

        AccountsSnapshot snapshot = accountRetriever.getAccountsSnapshot();
        MasterAccount account1 = snapshot.findByUid(uid1);

        if (account1 == null) {
            throw new PassportAccountNotFoundException(uid1);
        }

        MasterAccount account2 = snapshot.findByUid(uid2);

        if (account2 == null) {
            throw new PassportAccountNotFoundException(uid2);
        }

        // Each master token is checked before any request, account1 before account2. An empty
        // token clears that account's linkage, and that account's uid is named in the exception.
        try {
            account1.getMasterToken().getRequiredValue();
        } catch (MissingValueException e) {
            linkageRepository.clearLinkage(account1.getAccount());

            throw new PassportAccountNotAuthorizedException(account1.getUid());
        }

        try {
            account2.getMasterToken().getRequiredValue();
        } catch (MissingValueException e) {
            linkageRepository.clearLinkage(account2.getAccount());

            throw new PassportAccountNotAuthorizedException(account2.getUid());
        }

        // The account of type 10 is the provider side, the other one is the Yandex side.
        MasterAccount providerAccount = account1;
        MasterAccount yandexAccount = account2;

        // Example: if uid1 has type 10 and uid2 has any other type, account1 stays the provider.
        // Otherwise the roles swap, so when neither account has type 10, account1 is treated as
        // the Yandex side.
        if (account1.getAccountTypeId() != 10) {
            providerAccount = account2;
            yandexAccount = account1;
        }

        try {
            // The environment is always taken from account1, whatever its role. The Yandex side's
            // token is passed first and the provider's second.
            passportApi
                .getAuthClient(account1.getUid().environment)
                .checkLinkage(
                    yandexAccount.getMasterToken(),
                    providerAccount.getMasterToken(),
                    clientConfig.getRequestParams(null, null)
                );
        } catch (MissingValueException e) {
            throw new PassportAccountNotAuthorizedException();
        } catch (ServerResponseException e) {
            // The server's error message decides which account is blamed. Each of the two known
            // token codes clears that side's linkage and reports its uid. Any other message
            // becomes PassportFailedResponseException carrying the text.
            String message = e.getMessage();

            if ("yandex_token.invalid".equals(message)) {
                linkageRepository.clearLinkage(yandexAccount.getAccount());

                throw new PassportAccountNotAuthorizedException(yandexAccount.getUid());
            } else if ("provider_token.invalid".equals(message)) {
                linkageRepository.clearLinkage(providerAccount.getAccount());

                throw new PassportAccountNotAuthorizedException(providerAccount.getUid());
            } else {
                throw new PassportFailedResponseException(message);
            }
        } catch (IOException | JSONException e) {
            // IO and JSON errors are wrapped in PassportIOException, and no stored linkage is
            // changed.
            throw new PassportIOException(e);
        }
    }
}
