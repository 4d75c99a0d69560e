package factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import device.DefaultDeviceRepository;
import device.DefaultDeviceUpdater;

/**
 * Dagger factory that builds a DefaultDeviceUpdater by passing a DefaultDeviceRepository from the
 * injected provider to the DefaultDeviceModule's provideInteractor method.
 */
@SuppressWarnings("all")
public final class SceneProviderFactory implements Factory<DefaultDeviceUpdater> {
  private final DefaultDeviceModule module;

  private final javax.inject.Provider<DefaultDeviceRepository> repositoryProvider;

  public SceneProviderFactory(DefaultDeviceModule module,
      javax.inject.Provider<DefaultDeviceRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DefaultDeviceUpdater get() {
    // A repository is requested from the provider on every call.
    return provide(module, repositoryProvider.get());
  }

  public static DefaultDeviceUpdater provide(DefaultDeviceModule instance,
      DefaultDeviceRepository repository) {
    // Throws NullPointerException if provideInteractor returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(repository));
  }
}
