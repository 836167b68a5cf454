/*
 * Callable that, when an executor runs it, calls MigrationManager.migrate for one provider and
 * identity and returns null; schedule submits it to the manager's scheduler.
 */
package com.yandex.suggest.history;

import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.UserIdentity;

import java.util.concurrent.Callable;

final class MigrationManager$1 implements Callable {
	final MigrationManager val$manager;
	final SuggestProviderInternal val$internal;
	final UserIdentity val$identity;

	MigrationManager$1(MigrationManager manager, SuggestProviderInternal internal,
	                                UserIdentity identity) {
		this.val$manager = manager;
		this.val$internal = internal;
		this.val$identity = identity;
	}

	@Override
	public final Object call() throws Exception {
		this.val$manager.migrate(this.val$internal, this.val$identity);
		return null;
	}
}
