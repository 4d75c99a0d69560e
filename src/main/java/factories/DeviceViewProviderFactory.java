package factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.selranex.walia.ui.devicesexperiencescomponent.view.SwitchDeviceView;

import device.DimmerDeviceUpdater;

import app.vellania.presenter.DeviceSettingPresenter;
import app.vellania.presenter.DimmerPresenter;

/**
 * Dagger factory for the DeviceSettingPresenter bound to SwitchDeviceView and DimmerDeviceUpdater:
 * get takes a DimmerPresenter from the injected provider and hands it to the DimmerModule's
 * providePresenter, returning whatever presenter that method yields.
 */
@SuppressWarnings("all")
public final class DeviceViewProviderFactory implements Factory<DeviceSettingPresenter<SwitchDeviceView, DimmerDeviceUpdater>> {
  private final DimmerModule module;

  private final javax.inject.Provider<DimmerPresenter<SwitchDeviceView, DimmerDeviceUpdater>> presenterProvider;

  public DeviceViewProviderFactory(DimmerModule module,
      javax.inject.Provider<DimmerPresenter<SwitchDeviceView, DimmerDeviceUpdater>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DeviceSettingPresenter<SwitchDeviceView, DimmerDeviceUpdater> get() {
    // Each call asks the provider again, so the presenter's lifetime follows that provider's
    // binding.
    return provide(module, presenterProvider.get());
  }

  public static DeviceSettingPresenter<SwitchDeviceView, DimmerDeviceUpdater> provide(
      DimmerModule instance,
      DimmerPresenter<SwitchDeviceView, DimmerDeviceUpdater> presenter) {
    // A null result from providePresenter throws NullPointerException here rather than reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
