package factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import device.ExperienceInteractor;
import device.ExperienceRepository;

/**
 * Dagger factory that builds an ExperienceInteractor by passing an ExperienceRepository from the
 * injected provider to the ExperienceModule's provideInteractor method.
 */
@SuppressWarnings("all")
public final class RuleProviderFactory implements Factory<ExperienceInteractor> {
  private final ExperienceModule module;

  private final javax.inject.Provider<ExperienceRepository> repositoryProvider;

  public RuleProviderFactory(ExperienceModule module,
      javax.inject.Provider<ExperienceRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExperienceInteractor get() {
    // A repository is requested from the provider on every call.
    return provide(module, repositoryProvider.get());
  }

  public static ExperienceInteractor provide(ExperienceModule instance,
      ExperienceRepository repository) {
    // Throws NullPointerException if provideInteractor returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(repository));
  }
}
