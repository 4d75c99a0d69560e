package factories;

import a9.b_2;
import a9.d_2;

import device.DefaultDeviceUpdater;

import app.vellania.presenter.DeviceBasePresenter;
import app.vellania.presenter.NullDevicePresenter;

@SuppressWarnings("all")
public final class SceneViewProviderFactory implements b_2<DeviceBasePresenter<Object, DefaultDeviceUpdater>> {
  private final DefaultDeviceModule module;

  private final aa.a_2<NullDevicePresenter<Object, DefaultDeviceUpdater>> presenterProvider;

  public SceneViewProviderFactory(DefaultDeviceModule module,
      aa.a_2<NullDevicePresenter<Object, DefaultDeviceUpdater>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DeviceBasePresenter<Object, DefaultDeviceUpdater> get() {
    // A presenter is requested from the provider on every call; the module returns it under the
    // base presenter type.
    return provide(module, presenterProvider.get());
  }

  /**
   * Static form takes the module and presenter directly, without a provider.
   */
  public static DeviceBasePresenter<Object, DefaultDeviceUpdater> provide(
      DefaultDeviceModule instance,
      NullDevicePresenter<Object, DefaultDeviceUpdater> presenter) {
    return d_2.d(instance.providePresenter(presenter));
  }
}
