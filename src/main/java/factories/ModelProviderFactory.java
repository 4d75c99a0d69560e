package factories;

import a9.b_2;
import a9.d_2;

import device.BinaryStateInteractor;
import device.DeviceUpdateRepository;

@SuppressWarnings("all")
public final class ModelProviderFactory implements b_2<BinaryStateInteractor> {
  private final BinaryStateModule module;

  private final aa.a_2<DeviceUpdateRepository> repositoryProvider;

  public ModelProviderFactory(BinaryStateModule module,
      aa.a_2<DeviceUpdateRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BinaryStateInteractor get() {
    // Gets a repository from the provider on every call and hands it to the module.
    return provide(module, repositoryProvider.get());
  }

  /**
   * Static form lets callers supply the module and repository directly, without a provider.
   */
  public static BinaryStateInteractor provide(BinaryStateModule instance,
      DeviceUpdateRepository repository) {
    return d_2.d(instance.provideInteractor(repository));
  }
}
