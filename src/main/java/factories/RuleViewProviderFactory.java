package factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.selranex.walia.ui.devicesexperiencescomponent.view.ToggleDeviceView;

import device.ExperienceInteractor;

import app.vellania.presenter.ExperiencePresenter;
import app.vellania.presenter.SwitchPresenter;

/**
 * Dagger factory for the SwitchPresenter bound to ToggleDeviceView and ExperienceInteractor: get
 * takes an ExperiencePresenter from the injected provider and hands it to the ExperienceModule's
 * providePresenter, returning whatever presenter that method yields.
 */
@SuppressWarnings("all")
public final class RuleViewProviderFactory implements Factory<SwitchPresenter<ToggleDeviceView, ExperienceInteractor>> {
  private final ExperienceModule module;

  private final javax.inject.Provider<ExperiencePresenter<ToggleDeviceView, ExperienceInteractor>> presenterProvider;

  public RuleViewProviderFactory(ExperienceModule module,
      javax.inject.Provider<ExperiencePresenter<ToggleDeviceView, ExperienceInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SwitchPresenter<ToggleDeviceView, ExperienceInteractor> get() {
    // Each call asks the provider again, so the presenter's lifetime follows that provider's
    // binding.
    return provide(module, presenterProvider.get());
  }

  public static SwitchPresenter<ToggleDeviceView, ExperienceInteractor> provide(
      ExperienceModule instance,
      ExperiencePresenter<ToggleDeviceView, ExperienceInteractor> presenter) {
    // A null result from providePresenter throws NullPointerException here rather than reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
