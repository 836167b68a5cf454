/*
 * Collects a debug snapshot of the host application: its package name, its installed version, the
 * client's request parameters, the system accounts and the stored passport accounts.
 * getBriefDebugInfo gives a three-line text, while collectFullDebugInfo and toDebugJson give the
 * same JSON document. Each call reads afresh from the package manager, the core component and the
 * account snapshot, so nothing is cached between calls.
 */
package com.yandex.passport.internal.util;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.accounts.CoreComponent;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The debug information that the passport's screens and the applications' debug call show: the
 * application and its version, the request parameters it sends and the accounts it holds.
 */
public class LocalizationHelper {
    private final String packageName;
    private final PackageManager packageManager;
    private final ContentResolver contentResolver;
    private final ClientConfig clientConfig;
    private final CoreComponent coreComponent;
    private final AccountRetriever accountRetriever;

    public LocalizationHelper(String packageName, PackageManager packageManager, ContentResolver contentResolver,
                              ClientConfig clientConfig, CoreComponent coreComponent, AccountRetriever accountRetriever) {
        this.packageName = packageName;
        this.packageManager = packageManager;
        this.contentResolver = contentResolver;
        this.clientConfig = clientConfig;
        this.coreComponent = coreComponent;
        this.accountRetriever = accountRetriever;
    }

    /**
     * One line per fact: the package, its version and how many accounts the system holds for it.
     */
    public String getBriefDebugInfo() {
        // When the package is not found the version is null, and the concatenation then prints
        // "null".
        return "package: " + packageName + "\nversion: " + getVersionName()
                + "\nsystem accounts: " + coreComponent.getAccounts().length;
    }

    public String collectFullDebugInfo() throws JSONException {
        return toDebugJson();
    }

    public String toDebugJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("package", packageName);
        json.put("version", getVersionName());
        JSONObject params = new JSONObject();
        // getRequestParams is called with two nulls, and each entry is copied into request_params.
        for (Map.Entry<String, String> entry : clientConfig.getRequestParams(null, null).entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        json.put("request_params", params);
        JSONArray systemAccounts = new JSONArray();
        // Only the names of the system accounts are written out.
        for (Account account : coreComponent.getAccounts()) {
            systemAccounts.put(account.name);
        }
        json.put("system_accounts", systemAccounts);
        JSONArray accounts = new JSONArray();
        for (MasterAccount account : accountRetriever.getAccountsSnapshot().getUsers()) {
            accounts.put(new JSONObject()
                    .put("uid", account.getUid().toSerializedString())
                    .put("name", account.getName())
                    .put("authorized", account.getMasterToken().value != null));
        }
        json.put("accounts", accounts);
        return json.toString();
    }

    private String getVersionName() {
        try {
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            // versionName can itself be null.
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that the manager cannot find gives null instead of an exception.
            // JSONObject.put with a null value removes the key, so "version" is then missing from
            // the JSON.
            return null;
        }
    }
}
