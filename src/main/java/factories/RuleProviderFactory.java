package factories;

import a9.b_2;
import a9.d_2;

import device.ExperienceInteractor;
import device.ExperienceRepository;

@SuppressWarnings("all")
public final class RuleProviderFactory implements b_2<ExperienceInteractor> {
  private final ExperienceModule module;

  private final aa.a_2<ExperienceRepository> repositoryProvider;

  public RuleProviderFactory(ExperienceModule module,
      aa.a_2<ExperienceRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExperienceInteractor get() {
    // Gets a repository from the provider on every call and hands it to the module.
    return provide(module, repositoryProvider.get());
  }

  /**
   * Static form lets callers supply the module and repository directly, without a provider.
   */
  public static ExperienceInteractor provide(ExperienceModule instance,
      ExperienceRepository repository) {
    return d_2.d(instance.provideInteractor(repository));
  }
}
