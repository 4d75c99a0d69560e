/*
 * Dagger factory that builds a BlindsInteractor by taking a MultilevelDeviceRepository from the
 * injected provider and passing it to the BlindsModule's provideInteractor method.
 */
package factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import device.BlindsInteractor;
import device.MultilevelDeviceRepository;

@SuppressWarnings("all")
public final class ChannelProviderFactory implements Factory<BlindsInteractor> {
  private final BlindsModule module;

  private final javax.inject.Provider<MultilevelDeviceRepository> repositoryProvider;

  public ChannelProviderFactory(BlindsModule module,
      javax.inject.Provider<MultilevelDeviceRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BlindsInteractor get() {
    // A repository is requested from the provider on every call.
    return provide(module, repositoryProvider.get());
  }

  public static BlindsInteractor provide(BlindsModule instance,
      MultilevelDeviceRepository repository) {
    // checkNotNullFromProvides throws NullPointerException if provideInteractor returns null, so
    // get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(repository));
  }
}
