package factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import device.AnalogDeviceRepository;
import device.AnalogDeviceUpdater;

/**
 * Dagger factory that builds an AnalogDeviceUpdater by passing an AnalogDeviceRepository from the
 * injected provider to the AnalogDeviceModule's provideInteractor method.
 */
@SuppressWarnings("all")
public final class ScheduleProviderFactory implements Factory<AnalogDeviceUpdater> {
  private final AnalogDeviceModule module;

  private final javax.inject.Provider<AnalogDeviceRepository> repositoryProvider;

  public ScheduleProviderFactory(AnalogDeviceModule module,
      javax.inject.Provider<AnalogDeviceRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AnalogDeviceUpdater get() {
    // A repository is requested from the provider on every call.
    return provide(module, repositoryProvider.get());
  }

  public static AnalogDeviceUpdater provide(AnalogDeviceModule instance,
      AnalogDeviceRepository repository) {
    // Throws NullPointerException if provideInteractor returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(repository));
  }
}
