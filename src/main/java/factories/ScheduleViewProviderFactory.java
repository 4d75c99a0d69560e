package factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.selranex.walia.ui.devicesexperiencescomponent.view.LoadingDeviceView;

import device.AnalogDeviceUpdater;

import app.vellania.presenter.ThermostatPresenter;
import app.vellania.presenter.ValuePresenter;

/**
 * Dagger factory for the ValuePresenter bound to LoadingDeviceView and AnalogDeviceUpdater: get
 * takes a ThermostatPresenter from the injected provider and hands it to the AnalogDeviceModule's
 * providePresenter, returning whatever presenter that method yields.
 */
@SuppressWarnings("all")
public final class ScheduleViewProviderFactory implements Factory<ValuePresenter<LoadingDeviceView, AnalogDeviceUpdater>> {
  private final AnalogDeviceModule module;

  private final javax.inject.Provider<ThermostatPresenter<LoadingDeviceView, AnalogDeviceUpdater>> presenterProvider;

  public ScheduleViewProviderFactory(AnalogDeviceModule module,
      javax.inject.Provider<ThermostatPresenter<LoadingDeviceView, AnalogDeviceUpdater>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ValuePresenter<LoadingDeviceView, AnalogDeviceUpdater> get() {
    // Each call asks the provider again, so the presenter's lifetime follows that provider's
    // binding.
    return provide(module, presenterProvider.get());
  }

  public static ValuePresenter<LoadingDeviceView, AnalogDeviceUpdater> provide(
      AnalogDeviceModule instance,
      ThermostatPresenter<LoadingDeviceView, AnalogDeviceUpdater> presenter) {
    // A null result from providePresenter throws NullPointerException here rather than reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
