package factories;

import a9.b_2;
import a9.d_2;

import com.selranex.walia.ui.devicesexperiencescomponent.view.ToggleDeviceView;

import device.ExperienceInteractor;

import app.vellania.presenter.ExperiencePresenter;
import app.vellania.presenter.SwitchPresenter;

@SuppressWarnings("all")
public final class RuleViewProviderFactory implements b_2<SwitchPresenter<ToggleDeviceView, ExperienceInteractor>> {
  private final ExperienceModule module;

  private final aa.a_2<ExperiencePresenter<ToggleDeviceView, ExperienceInteractor>> presenterProvider;

  public RuleViewProviderFactory(ExperienceModule module,
      aa.a_2<ExperiencePresenter<ToggleDeviceView, ExperienceInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SwitchPresenter<ToggleDeviceView, ExperienceInteractor> get() {
    // A presenter is requested from the provider on every call; the module returns it under the
    // switch-presenter type this factory declares.
    return provide(module, presenterProvider.get());
  }

  /**
   * Static form takes the module and presenter directly, without a provider.
   */
  public static SwitchPresenter<ToggleDeviceView, ExperienceInteractor> provide(
      ExperienceModule instance,
      ExperiencePresenter<ToggleDeviceView, ExperienceInteractor> presenter) {
    return d_2.d(instance.providePresenter(presenter));
  }
}
