package factories;

import a9.b_2;
import a9.d_2;

import device.DefaultDeviceRepository;
import device.DefaultDeviceUpdater;

@SuppressWarnings("all")
public final class SceneProviderFactory implements b_2<DefaultDeviceUpdater> {
  private final DefaultDeviceModule module;

  private final aa.a_2<DefaultDeviceRepository> repositoryProvider;

  public SceneProviderFactory(DefaultDeviceModule module,
      aa.a_2<DefaultDeviceRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DefaultDeviceUpdater get() {
    // Gets a repository from the provider on every call and hands it to the module.
    return provide(module, repositoryProvider.get());
  }

  /**
   * Static form lets callers supply the module and repository directly, without going through a
   * provider.
   */
  public static DefaultDeviceUpdater provide(DefaultDeviceModule instance,
      DefaultDeviceRepository repository) {
    return d_2.d(instance.provideInteractor(repository));
  }
}
