/*
 * Wraps one shared ConfigData and exposes it as an AppConfig. Getters read its fields, passing
 * client ids and secrets through ValueDecoder and choosing per-service values with a switch. The
 * chained setters write straight into the same object. Because the ConfigData is held and not
 * copied, a change made through a setter or the public field shows up in every later getter and in
 * toBytes or toBundle.
 */
package com.yandex.auth;

import android.os.Bundle;
import android.text.TextUtils;

import com.yandex.auth.config.AppConfig;
import com.yandex.auth.ob.ValueDecoder;

public class AmConfig implements AppConfig {

	/**
	 * The names that a config's values travel under, each the field of ConfigData named "m" and the
	 * key.
	 */
	public enum Key {
		clientId, clientSecret, ytClientId, ytClientSecret, paymentClientId, paymentClientSecret,
		oauthHost, ytOauthHost, paymentOauthHost, registratorHost, oauthSecure, ytOauthSecure,
		paymentOauthSecure, authMode, isDebugApp, packageName, affinity, theme, services, uidRequired,
		deviceId, uuid, geoLocation, skipSingleAccount, showSelectedAccount, selectedAccount,
		handleLinksSelf, retailToken
	}

	/**
	 * Public and shared with whoever built it; getAccountType also writes into it.
	 */
	public ConfigData config;

	AmConfig(ConfigData config) {
		this.config = config;
	}

	@Override
	public AmTypes.Affinity getAffinity() {
		return config.getAffinity();
	}

	@Override
	public boolean isDebugApp() {
		return config.mIsDebugApp;
	}

	@Override
	public String getClientId() {
		return ValueDecoder.decode(config.mClientId);
	}

	@Override
	public String getClientId(final AmTypes.Service service) {
		// Only TEAM and PAYMENT have their own credentials; LOGIN uses the main client id. A null
		// service makes the switch throw NullPointerException.
		switch (service) {
			case TEAM: return getYtClientId();
			case PAYMENT: return getPaymentClientId();
			default: return getClientId();
		}
	}

	@Override
	public String getClientSecret() {
		return ValueDecoder.decode(config.mClientSecret);
	}

	@Override
	public String getClientSecret(final AmTypes.Service service) {
		switch (service) {
			case TEAM: return getYtClientSecret();
			case PAYMENT: return getPaymentClientSecret();
			default: return getClientSecret();
		}
	}

	@Override
	public String getOauthHost(AmTypes.Service service) {
		switch (service) {
			case TEAM: return config.mYtOauthHost;
			// PAYMENT falls back to the main host when its own host is null or empty; TEAM returns
			// its own field as it is, with no fallback.
			case PAYMENT: return !TextUtils.isEmpty(config.mPaymentOauthHost) ?
					config.mPaymentOauthHost : config.mOauthHost;
			default: return config.mOauthHost;
		}
	}

	@Override
	public boolean isOauthSecure(AmTypes.Service service) {
		switch (service) {
			case TEAM: return config.mYtOauthSecure;
			case PAYMENT: return config.mPaymentOauthSecure;
			default: return config.mOauthSecure;
		}
	}

	@Override
	public String getYtClientId() {
		return ValueDecoder.decode(config.mYtClientId);
	}

	@Override
	public String getYtClientSecret() {
		return ValueDecoder.decode(config.mYtClientSecret);
	}

	@Override
	public String getPaymentClientId() {
		return ValueDecoder.decode(config.mPaymentClientId);
	}

	@Override
	public String getPaymentClientSecret() {
		return ValueDecoder.decode(config.mPaymentClientSecret);
	}

	@Override
	public String getRegistratorHost() {
		return config.mRegistratorHost;
	}

	@Override
	public int getAccountType() {
		// Masks the stored mode in place, so the field itself changes: 62 keeps bits 1 to 5, so 65
		// (binary 1000001) becomes 0 and 63 becomes 62.
		config.mAuthMode &= 62; // keep only the supported account type bits

		// A masked value found in neither type set falls back to 2.
		return (AccountType.PRIMARY_TYPES.contains(config.mAuthMode)
				|| AccountType.SECONDARY_TYPES.contains(config.mAuthMode)) ?
					config.mAuthMode :
					2;
	}

	/**
	 * Calls getAccountType, so building a selector also masks the stored mode.
	 */
	public final AccountsPredicate createSelector() {
		final AccountsSelector selector = new AccountsSelector();
		selector.setAffinity(getAffinity());
		selector.setAccountType(getAccountType());
		selector.setUidRequired(config.isUidRequired());
		return selector;
	}

	@Override
	public AmTypes.Theme getTheme() {
		return config.getTheme();
	}

	@Override
	public String getPackageName() {
		return config.mPackageName;
	}

	@Override
	public AmTypes.Service[] getServices() {
		return config.getServices();
	}

	/**
	 * Each setter returns this so calls can be chained, e.g. setUuid(u).setGeoLocation(g).
	 */
	public AmConfig setDeviceId(final String deviceId) {
		config.mDeviceId = deviceId;
		return this;
	}

	public AmConfig setUuid(String uuid) {
		config.mUuid = uuid;
		return this;
	}

	public AmConfig setGeoLocation(String geoLocation) {
		config.mGeoLocation = geoLocation;
		return this;
	}

	public AmConfig setSkipSingleAccount(boolean skipSingleAccount) {
		config.mSkipSingleAccount = skipSingleAccount;
		return this;
	}

	public AmConfig setShowSelectedAccount(boolean isShow) {
		config.mShowSelectedAccount = isShow;
		return this;
	}

	public AmConfig setSelectedAccount(String account) {
		config.mSelectedAccount = account;
		return this;
	}

	public AmConfig setHandleLinksSelf(boolean handleLinksSelf) {
		config.mHandleLinksSelf = handleLinksSelf;
		return this;
	}

	/**
	 * Reads the config that toBundle or ConfigBuilder wrote, or the single keys of a bundle without
	 * one.
	 */
	public static AmConfig fromBundle(final Bundle bundle) {
		return new AmConfig(ConfigData.fromBundle(bundle));
	}

	/**
	 * The bundle holds only the serialized bytes, under ConfigData.BUNDLE_KEY, which is the key
	 * fromBundle looks for.
	 */
	public Bundle toBundle() {
		final Bundle bundle = new Bundle();
		bundle.putByteArray(ConfigData.BUNDLE_KEY, toBytes());
		return bundle;
	}

	@Override
	public byte[] toBytes() {
		return config.toBytes();
	}
}
