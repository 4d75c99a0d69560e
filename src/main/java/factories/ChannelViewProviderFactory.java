package factories;

import a9.b_2;
import a9.d_2;

import com.selranex.walia.ui.devicesexperiencescomponent.view.BlindsDeviceView;

import device.BlindsInteractor;

import app.vellania.presenter.BlindsPresenter;
import app.vellania.presenter.BlindsPresenter2;

@SuppressWarnings("all")
public final class ChannelViewProviderFactory implements b_2<BlindsPresenter2<BlindsDeviceView, BlindsInteractor>> {
  private final BlindsModule module;

  private final aa.a_2<BlindsPresenter<BlindsDeviceView, BlindsInteractor>> presenterProvider;

  public ChannelViewProviderFactory(BlindsModule module,
      aa.a_2<BlindsPresenter<BlindsDeviceView, BlindsInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BlindsPresenter2<BlindsDeviceView, BlindsInteractor> get() {
    // A presenter is requested from the provider on every call; the module returns it under the
    // broader return type this factory declares.
    return provide(module, presenterProvider.get());
  }

  /**
   * Static form takes the module and presenter directly, without a provider.
   */
  public static BlindsPresenter2<BlindsDeviceView, BlindsInteractor> provide(
      BlindsModule instance, BlindsPresenter<BlindsDeviceView, BlindsInteractor> presenter) {
    return d_2.d(instance.providePresenter(presenter));
  }
}
