/*
 * Dagger factory that builds a new TransportOpenPresenter on each get call from the repository and
 * navigator providers, then runs the members injector on it. The static create method only wraps
 * the constructor.
 */
package ru.yandex.yandexbus.inhouse.transport.open;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TransportOpenPresenter_Factory implements Factory<TransportOpenPresenter> {
	private final MembersInjector<TransportOpenPresenter> membersInjector;

	private final Provider<TransportOpenRepository> repositoryProvider;

	private final Provider<TransportOpenNavigator> navigatorProvider;

	public TransportOpenPresenter_Factory(
			MembersInjector<TransportOpenPresenter> membersInjector,
			Provider<TransportOpenRepository> repositoryProvider,
			Provider<TransportOpenNavigator> navigatorProvider) {
		// These asserts reject null arguments only when the JVM runs with assertions enabled;
		// otherwise nulls are stored unchecked.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert repositoryProvider != null;
		this.repositoryProvider = repositoryProvider;
		assert navigatorProvider != null;
		this.navigatorProvider = navigatorProvider;
	}

	@Override
	public TransportOpenPresenter get() {
		// The providers are queried on every call, so the bindings' scoping decides whether the
		// repository and navigator instances are shared.
		return MembersInjectors.injectMembers(membersInjector, new TransportOpenPresenter(repositoryProvider.get(), navigatorProvider.get()));
	}

	public static Factory<TransportOpenPresenter> create(
			MembersInjector<TransportOpenPresenter> membersInjector,
			Provider<TransportOpenRepository> repositoryProvider,
			Provider<TransportOpenNavigator> navigatorProvider) {
		return new TransportOpenPresenter_Factory(membersInjector, repositoryProvider, navigatorProvider);
	}
}
