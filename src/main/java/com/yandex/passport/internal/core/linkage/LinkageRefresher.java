/*
 * Brings an account's local Linkage up to date by asking the auth backend about each account the
 * snapshot pairs it with, then saves the merged result through LinkageUpdater. Network, parsing
 * and server exceptions reach the caller unchanged. Because saving happens only after the loop, a
 * failure partway through leaves the stored linkage unchanged.
 */
package com.yandex.passport.internal.core.linkage;

import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.Linkage;
import com.yandex.passport.internal.LinkagePair;
import com.yandex.passport.internal.MasterAccountImpl;
import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.network.error.MissingValueException;
import com.yandex.passport.internal.network.error.ServerResponseException;
import com.yandex.passport.internal.tracking.LinkageStatus;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

/**
 * Відповідає за оновлення зв'язків {@link MasterAccountImpl}.
 */
public class LinkageRefresher {

    private static final String TAG = "d";

    public final AccountRepository passportApi;

    private final LinkageUpdater linkageUpdater;
    public final ClientConfig clientConfig;

    public LinkageRefresher(AccountRepository passportApi, LinkageUpdater linkageUpdater, ClientConfig clientConfig) {
        this.passportApi = passportApi;
        this.linkageUpdater = linkageUpdater;
        this.clientConfig = clientConfig;
    }

    public final void refreshLinkage(AccountsSnapshot snapshot, MasterAccountImpl target)
        throws JSONException, IOException, MissingValueException, ServerResponseException {

        if (target.linkage.isLinked()) {
            // Зв'язки повністю встановлено, оновлення не потребується.
            return;
        }

        List<LinkagePair> possibleLinkagePairs = snapshot.getPairs(target);

        if (possibleLinkagePairs.size() == 0) {
            // Немає зв'язкових пар.
            return;
        }

        // Pairs are used in the order getPairs returns them, and only the first pair decides
        // whether the target is the secondary side.
        LinkagePair bestPair = possibleLinkagePairs.get(0);

        if (bestPair.second.equals(target)) {
            // Цей акаунт — другий у першій парі, оновлення не потрібне.
            return;
        }

        // newLinkage is the target's own Linkage object, so the loop edits it in place before it
        // is saved.
        Linkage newLinkage = target.linkage;

        for (LinkagePair pair : possibleLinkagePairs) {
            // One backend request is made per pair, with the target's master token first and the
            // partner's second.
            Linkage layerLinkage = passportApi.getAuthClient(target.uid.environment).fetchLinkage(
                target.masterToken,
                pair.second.masterToken,
                clientConfig.getRequestParams(null, null)
            );

            // A linked reply resets the linkage and ends the loop, so pairs after it get no
            // request.
            if (layerLinkage.isLinked()) {
                newLinkage.reset();

                break;
            } else if (layerLinkage.status.equals(LinkageStatus.ALLOWED)) {
                newLinkage.firstIds = layerLinkage.firstIds;
                newLinkage.scopes.add(pair.second.uid);
                newLinkage.status = LinkageStatus.ALLOWED;
            } else if (layerLinkage.status.equals(LinkageStatus.DENIED)) {
                newLinkage.removeScope(pair.second.uid);
            }
        }

        linkageUpdater.updateLinkage(target, newLinkage);
    }
}
