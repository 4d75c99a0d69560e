package factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.selranex.walia.ui.devicesexperiencescomponent.view.BlindsDeviceView;

import device.BlindsInteractor;

import app.vellania.presenter.BlindsPresenter;
import app.vellania.presenter.BlindsPresenterImpl;

/**
 * Dagger factory for the BlindsPresenter bound to BlindsDeviceView and BlindsInteractor: get pulls
 * a BlindsPresenterImpl from the injected provider and lets the BlindsModule's providePresenter
 * turn it into the presenter type that gets injected.
 */
@SuppressWarnings("all")
public final class ChannelViewProviderFactory implements Factory<BlindsPresenter<BlindsDeviceView, BlindsInteractor>> {
  private final BlindsModule module;

  private final javax.inject.Provider<BlindsPresenterImpl<BlindsDeviceView, BlindsInteractor>> presenterProvider;

  public ChannelViewProviderFactory(BlindsModule module,
      javax.inject.Provider<BlindsPresenterImpl<BlindsDeviceView, BlindsInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BlindsPresenter<BlindsDeviceView, BlindsInteractor> get() {
    // Each call asks the provider again, so the presenter's lifetime follows that provider's
    // binding.
    return provide(module, presenterProvider.get());
  }

  public static BlindsPresenter<BlindsDeviceView, BlindsInteractor> provide(
      BlindsModule instance, BlindsPresenterImpl<BlindsDeviceView, BlindsInteractor> presenter) {
    // A null result from providePresenter throws NullPointerException here rather than reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
