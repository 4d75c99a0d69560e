package factories;

import a9.b_2;
import a9.d_2;

import device.AnalogDeviceRepository;
import device.AnalogDeviceUpdater;

@SuppressWarnings("all")
public final class ScheduleProviderFactory implements b_2<AnalogDeviceUpdater> {
  private final AnalogDeviceModule module;

  private final aa.a_2<AnalogDeviceRepository> repositoryProvider;

  public ScheduleProviderFactory(AnalogDeviceModule module,
      aa.a_2<AnalogDeviceRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AnalogDeviceUpdater get() {
    // Gets a repository from the provider on every call and hands it to the module.
    return provide(module, repositoryProvider.get());
  }

  /**
   * Static form lets callers supply the module and repository directly, without a provider.
   */
  public static AnalogDeviceUpdater provide(AnalogDeviceModule instance,
      AnalogDeviceRepository repository) {
    return d_2.d(instance.provideInteractor(repository));
  }
}
