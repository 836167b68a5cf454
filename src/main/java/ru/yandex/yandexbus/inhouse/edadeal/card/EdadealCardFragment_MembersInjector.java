/*
 * Fills the card fragment's presenter and layer fields from two providers. The constructor and
 * create only store the providers; nothing is resolved until injectMembers runs, which asks each
 * provider again on every call.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.edadeal.layer.EdadealLayer;

public final class EdadealCardFragment_MembersInjector implements MembersInjector<EdadealCardFragment> {
  private final Provider<EdadealCardContract.Presenter> presenterProvider;

  private final Provider<EdadealLayer> layerProvider;

  public EdadealCardFragment_MembersInjector(
      Provider<EdadealCardContract.Presenter> presenterProvider,
      Provider<EdadealLayer> layerProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert layerProvider != null;
    this.layerProvider = layerProvider;
  }

  public static MembersInjector<EdadealCardFragment> create(
      Provider<EdadealCardContract.Presenter> presenterProvider,
      Provider<EdadealLayer> layerProvider) {
    return new EdadealCardFragment_MembersInjector(presenterProvider, layerProvider);
  }

  @Override
  public void injectMembers(EdadealCardFragment instance) {
    // A null fragment is rejected before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched before the layer; whether either is new or shared depends on how
    // its provider is scoped.
    instance.presenter = presenterProvider.get();
    instance.layer = layerProvider.get();
  }
}
