package factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import device.DimmerDeviceRepository;
import device.DimmerDeviceUpdater;

/**
 * Dagger factory that builds a DimmerDeviceUpdater by passing a DimmerDeviceRepository from the
 * injected provider to the DimmerModule's provideInteractor method.
 */
@SuppressWarnings("all")
public final class DeviceProviderFactory implements Factory<DimmerDeviceUpdater> {
  private final DimmerModule module;

  private final javax.inject.Provider<DimmerDeviceRepository> repositoryProvider;

  public DeviceProviderFactory(DimmerModule module,
      javax.inject.Provider<DimmerDeviceRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DimmerDeviceUpdater get() {
    return provide(module, repositoryProvider.get());
  }

  public static DimmerDeviceUpdater provide(DimmerModule instance,
      DimmerDeviceRepository repository) {
    // A null from provideInteractor makes this throw NullPointerException, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(repository));
  }
}
