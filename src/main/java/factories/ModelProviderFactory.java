package factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import device.BinaryStateInteractor;
import device.DeviceUpdateRepository;

/**
 * Dagger factory that builds a BinaryStateInteractor by passing a DeviceUpdateRepository from the
 * injected provider to the BinaryStateModule's provideInteractor method.
 */
@SuppressWarnings("all")
public final class ModelProviderFactory implements Factory<BinaryStateInteractor> {
  private final BinaryStateModule module;

  private final javax.inject.Provider<DeviceUpdateRepository> repositoryProvider;

  public ModelProviderFactory(BinaryStateModule module,
      javax.inject.Provider<DeviceUpdateRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BinaryStateInteractor get() {
    // A repository is requested from the provider on every call.
    return provide(module, repositoryProvider.get());
  }

  public static BinaryStateInteractor provide(BinaryStateModule instance,
      DeviceUpdateRepository repository) {
    // Throws NullPointerException if provideInteractor returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(repository));
  }
}
