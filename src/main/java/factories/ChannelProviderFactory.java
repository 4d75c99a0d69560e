package factories;

import a9.b_2;
import a9.d_2;

import device.BlindsInteractor;
import device.MultilevelDeviceRepository;

@SuppressWarnings("all")
public final class ChannelProviderFactory implements b_2<BlindsInteractor> {
  private final BlindsModule module;

  private final aa.a_2<MultilevelDeviceRepository> repositoryProvider;

  public ChannelProviderFactory(BlindsModule module,
      aa.a_2<MultilevelDeviceRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BlindsInteractor get() {
    // Gets a repository from the provider on every call and hands it to the module.
    return provide(module, repositoryProvider.get());
  }

  /**
   * Static form lets callers supply the module and repository directly, without a provider.
   */
  public static BlindsInteractor provide(BlindsModule instance,
      MultilevelDeviceRepository repository) {
    return d_2.d(instance.provideInteractor(repository));
  }
}
