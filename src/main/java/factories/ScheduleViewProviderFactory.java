package factories;

import a9.b_2;
import a9.d_2;

import com.selranex.walia.ui.devicesexperiencescomponent.view.LoadingDeviceView;

import device.AnalogDeviceUpdater;

import app.vellania.presenter.ThermostatPresenter;
import app.vellania.presenter.ValuePresenter;

@SuppressWarnings("all")
public final class ScheduleViewProviderFactory implements b_2<ValuePresenter<LoadingDeviceView, AnalogDeviceUpdater>> {
  private final AnalogDeviceModule module;

  private final aa.a_2<ThermostatPresenter<LoadingDeviceView, AnalogDeviceUpdater>> presenterProvider;

  public ScheduleViewProviderFactory(AnalogDeviceModule module,
      aa.a_2<ThermostatPresenter<LoadingDeviceView, AnalogDeviceUpdater>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ValuePresenter<LoadingDeviceView, AnalogDeviceUpdater> get() {
    // A presenter is requested from the provider on every call; the module returns it under the
    // value-presenter type this factory declares.
    return provide(module, presenterProvider.get());
  }

  /**
   * Static form takes the module and presenter directly, without a provider.
   */
  public static ValuePresenter<LoadingDeviceView, AnalogDeviceUpdater> provide(
      AnalogDeviceModule instance,
      ThermostatPresenter<LoadingDeviceView, AnalogDeviceUpdater> presenter) {
    return d_2.d(instance.providePresenter(presenter));
  }
}
