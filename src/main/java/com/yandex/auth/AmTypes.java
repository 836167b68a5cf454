/*
 * Holds the enums for themes, affinities and services, with lookups that map a string to a
 * constant by its exact, case-sensitive name and fall back to a default.
 */
package com.yandex.auth;

import android.text.TextUtils;

public class AmTypes {
	public static enum Theme {
		DARK, LIGHT,
		@Deprecated KIT, @Deprecated ERIKA_LIGHT, @Deprecated ERIKA,
		MUSIC, MUSIC_UA;

		public static final Theme DEFAULT = LIGHT;

		public static Theme getValue(final String theme) {
			for (final Theme value : values()) {
				if (value.toString().equals(theme)) {
					return value;
				}
			}

			// Reached for null or unknown names; for example "dark" gives LIGHT, because the match
			// is case-sensitive.
			return DEFAULT;
		}
	}

	public static enum Affinity {
		PROD, TEST;

		public static final Affinity DEFAULT = PROD;

		public static Affinity getValue(final String affinity) {
			if (!TextUtils.isEmpty(affinity)) {
				for (final Affinity value : values()) {
					if (value.toString().equals(affinity)) {
						return value;
					}
				}
			}

			return DEFAULT;
		}
	}

	public static enum Service {
		LOGIN, TEAM, PAYMENT
	}
}
