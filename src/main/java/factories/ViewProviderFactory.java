package factories;

import a9.b_2;
import a9.d_2;

import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceView;

import device.BinaryStateInteractor;

import app.vellania.presenter.DeviceBinaryStatePresenter;
import presenter.ModuleContract;

@SuppressWarnings("all")
public final class ViewProviderFactory implements b_2<ModuleContract<DeviceView, BinaryStateInteractor>> {
  private final BinaryStateModule module;

  private final aa.a_2<DeviceBinaryStatePresenter<DeviceView, BinaryStateInteractor>> presenterProvider;

  public ViewProviderFactory(BinaryStateModule module,
      aa.a_2<DeviceBinaryStatePresenter<DeviceView, BinaryStateInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ModuleContract<DeviceView, BinaryStateInteractor> get() {
    // A presenter is requested from the provider on every call; the module returns it as the
    // contract type this factory exposes.
    return provide(module, presenterProvider.get());
  }

  /**
   * Static form takes the module and presenter directly, without a provider.
   */
  public static ModuleContract<DeviceView, BinaryStateInteractor> provide(
      BinaryStateModule instance, DeviceBinaryStatePresenter<DeviceView, BinaryStateInteractor> presenter) {
    return d_2.d(instance.providePresenter(presenter));
  }
}
