/*
 * Supplies the SearchListArgs held by a SearchListInjector.Module. The constructor is private, so
 * create() is the only way to build this factory.
 */
package ru.yandex.yandexbus.inhouse.search.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchListInjector_Module_ProvideArgsFactory implements Factory<SearchListArgs> {
  private final SearchListInjector.Module module;

  private SearchListInjector_Module_ProvideArgsFactory(SearchListInjector.Module module) {
    this.module = module;
  }

  @Override
  public final SearchListArgs get() {
    // If the module was constructed with null args, every get() throws NullPointerException.
    return Preconditions.checkNotNull(module.args, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchListInjector_Module_ProvideArgsFactory create(SearchListInjector.Module module) {
    return new SearchListInjector_Module_ProvideArgsFactory(module);
  }
}
