package factories;

import a9.b_2;
import a9.d_2;

import device.DimmerDeviceRepository;
import device.DimmerDeviceUpdater;

@SuppressWarnings("all")
public final class DeviceProviderFactory implements b_2<DimmerDeviceUpdater> {
  private final DimmerModule module;

  private final aa.a_2<DimmerDeviceRepository> repositoryProvider;

  public DeviceProviderFactory(DimmerModule module,
      aa.a_2<DimmerDeviceRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DimmerDeviceUpdater get() {
    // Gets a repository from the provider on every call and hands it to the module.
    return provide(module, repositoryProvider.get());
  }

  /**
   * Static form lets callers supply the module and repository directly, without a provider.
   */
  public static DimmerDeviceUpdater provide(DimmerModule instance,
      DimmerDeviceRepository repository) {
    return d_2.d(instance.provideInteractor(repository));
  }
}
