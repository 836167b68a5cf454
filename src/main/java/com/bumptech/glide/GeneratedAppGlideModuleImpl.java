/*
 * Glide's entry point to the app's module. Each call forwards to one TransportGlideModule, so its
 * options and registered components are the ones Glide applies. The request managers this Glide
 * builds are GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import ru.yandex.yandexbus.inhouse.view.glide.GlideRequests;
import ru.yandex.yandexbus.inhouse.view.glide.TransportGlideModule;

/** What Glide's annotation processor makes of the app's @GlideModule: Glide loads it by this name. */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final TransportGlideModule appGlideModule = new TransportGlideModule();

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    // An empty set excludes none of the modules that manifest parsing finds.
    return Collections.emptySet();
  }

  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // The constructor reference builds a GlideRequests wherever Glide would build a
    // RequestManager, so every request manager handed out is of that type.
    return GlideRequests::new;
  }
}
