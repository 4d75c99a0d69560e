package factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceView;

import device.BinaryStateInteractor;

import app.vellania.presenter.DeviceBinaryStatePresenter;
import app.vellania.presenter.DeviceStatePresenter;

/**
 * Dagger factory for the DeviceStatePresenter bound to DeviceView and BinaryStateInteractor: get
 * takes a DeviceBinaryStatePresenter from the injected provider and hands it to the
 * BinaryStateModule's providePresenter, returning whatever presenter that method yields.
 */
@SuppressWarnings("all")
public final class ViewProviderFactory implements Factory<DeviceStatePresenter<DeviceView, BinaryStateInteractor>> {
  private final BinaryStateModule module;

  private final javax.inject.Provider<DeviceBinaryStatePresenter<DeviceView, BinaryStateInteractor>> presenterProvider;

  public ViewProviderFactory(BinaryStateModule module,
      javax.inject.Provider<DeviceBinaryStatePresenter<DeviceView, BinaryStateInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DeviceStatePresenter<DeviceView, BinaryStateInteractor> get() {
    // Each call asks the provider again, so the presenter's lifetime follows that provider's
    // binding.
    return provide(module, presenterProvider.get());
  }

  public static DeviceStatePresenter<DeviceView, BinaryStateInteractor> provide(
      BinaryStateModule instance, DeviceBinaryStatePresenter<DeviceView, BinaryStateInteractor> presenter) {
    // A null result from providePresenter throws NullPointerException here rather than reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
