package factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceBaseView;
import device.DefaultDeviceUpdater;

import app.vellania.presenter.DeviceBasePresenter;
import app.vellania.presenter.NullDevicePresenter;

/**
 * Dagger factory for the DeviceBasePresenter bound to DeviceBaseView and DefaultDeviceUpdater: get
 * takes a NullDevicePresenter from the injected provider and hands it to the DefaultDeviceModule's
 * providePresenter, returning whatever presenter that method yields.
 */
@SuppressWarnings("all")
public final class SceneViewProviderFactory implements Factory<DeviceBasePresenter<DeviceBaseView, DefaultDeviceUpdater>> {
  private final DefaultDeviceModule module;

  private final javax.inject.Provider<NullDevicePresenter<DeviceBaseView, DefaultDeviceUpdater>> presenterProvider;

  public SceneViewProviderFactory(DefaultDeviceModule module,
      javax.inject.Provider<NullDevicePresenter<DeviceBaseView, DefaultDeviceUpdater>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DeviceBasePresenter<DeviceBaseView, DefaultDeviceUpdater> get() {
    // Each call asks the provider again, so the presenter's lifetime follows that provider's
    // binding.
    return provide(module, presenterProvider.get());
  }

  public static DeviceBasePresenter<DeviceBaseView, DefaultDeviceUpdater> provide(
      DefaultDeviceModule instance,
      NullDevicePresenter<DeviceBaseView, DefaultDeviceUpdater> presenter) {
    // A null result from providePresenter throws NullPointerException here rather than reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
