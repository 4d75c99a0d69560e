/*
 * Six Dagger modules with the same shape. One @Provides method returns a repository as a tile's
 * interactor interface. The other returns a concrete presenter as the presenter interface, with
 * the same view and interactor type arguments. Dagger builds the repositories and presenters
 * itself, so each needs a constructor it can inject. Bindings are keyed by the full generic type,
 * so a presenter requested with other type arguments is not covered here.
 */
package factories

import app.vellania.presenter.BlindsPresenter
import app.vellania.presenter.BlindsPresenterImpl
import app.vellania.presenter.DeviceBasePresenter
import app.vellania.presenter.DeviceBinaryStatePresenter
import app.vellania.presenter.DeviceSettingPresenter
import app.vellania.presenter.DeviceStatePresenter
import app.vellania.presenter.DimmerPresenter
import app.vellania.presenter.ExperiencePresenter
import app.vellania.presenter.NullDevicePresenter
import app.vellania.presenter.SwitchPresenter
import app.vellania.presenter.ThermostatPresenter
import app.vellania.presenter.ValuePresenter
import com.selranex.walia.ui.devicesexperiencescomponent.view.BlindsDeviceView
import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceBaseView
import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceView
import com.selranex.walia.ui.devicesexperiencescomponent.view.LoadingDeviceView
import com.selranex.walia.ui.devicesexperiencescomponent.view.SwitchDeviceView
import com.selranex.walia.ui.devicesexperiencescomponent.view.ToggleDeviceView
import dagger.Module
import dagger.Provides
import device.AnalogDeviceRepository
import device.AnalogDeviceUpdater
import device.BinaryStateInteractor
import device.BlindsInteractor
import device.DefaultDeviceRepository
import device.DefaultDeviceUpdater
import device.DeviceUpdateRepository
import device.DimmerDeviceRepository
import device.DimmerDeviceUpdater
import device.ExperienceRepository
import device.ExperienceInteractor
import device.MultilevelDeviceRepository

/**
 * The dashboard tiles' modules: each binds a tile's interactor to its repository and its presenter
 * contract to the presenter (used by the *ProviderFactory classes beside them).
 */
@Module
class BlindsModule {
    /**
     * Requests for BlindsInteractor receive the MultilevelDeviceRepository; with no scope here,
     * each request may get a new one.
     */
    @Provides
    fun provideInteractor(repository: MultilevelDeviceRepository): BlindsInteractor = repository

    /**
     * BlindsPresenterImpl serves BlindsPresenter over BlindsDeviceView and BlindsInteractor.
     */
    @Provides
    fun providePresenter(presenter: BlindsPresenterImpl<BlindsDeviceView, BlindsInteractor>): BlindsPresenter<BlindsDeviceView, BlindsInteractor> = presenter
}

@Module
class DimmerModule {
    /**
     * Dimmer tiles reach DimmerDeviceRepository through DimmerDeviceUpdater.
     */
    @Provides
    fun provideInteractor(repository: DimmerDeviceRepository): DimmerDeviceUpdater = repository

    /**
     * DimmerPresenter is exposed as DeviceSettingPresenter, driving a SwitchDeviceView.
     */
    @Provides
    fun providePresenter(presenter: DimmerPresenter<SwitchDeviceView, DimmerDeviceUpdater>): DeviceSettingPresenter<SwitchDeviceView, DimmerDeviceUpdater> = presenter
}

@Module
class BinaryStateModule {
    /**
     * DeviceUpdateRepository answers for BinaryStateInteractor.
     */
    @Provides
    fun provideInteractor(repository: DeviceUpdateRepository): BinaryStateInteractor = repository

    /**
     * DeviceBinaryStatePresenter serves DeviceStatePresenter over the plain DeviceView.
     */
    @Provides
    fun providePresenter(presenter: DeviceBinaryStatePresenter<DeviceView, BinaryStateInteractor>): DeviceStatePresenter<DeviceView, BinaryStateInteractor> = presenter
}

@Module
class ExperienceModule {
    /**
     * ExperienceRepository answers for ExperienceInteractor.
     */
    @Provides
    fun provideInteractor(repository: ExperienceRepository): ExperienceInteractor = repository

    /**
     * ExperiencePresenter serves SwitchPresenter, with a ToggleDeviceView as its view.
     */
    @Provides
    fun providePresenter(presenter: ExperiencePresenter<ToggleDeviceView, ExperienceInteractor>): SwitchPresenter<ToggleDeviceView, ExperienceInteractor> = presenter
}

@Module
class DefaultDeviceModule {
    /**
     * DefaultDeviceRepository answers for DefaultDeviceUpdater, which adds nothing to
     * ApiInteractor.
     */
    @Provides
    fun provideInteractor(repository: DefaultDeviceRepository): DefaultDeviceUpdater = repository

    /**
     * NullDevicePresenter serves DeviceBasePresenter over DeviceBaseView.
     */
    @Provides
    fun providePresenter(presenter: NullDevicePresenter<DeviceBaseView, DefaultDeviceUpdater>): DeviceBasePresenter<DeviceBaseView, DefaultDeviceUpdater> = presenter
}

@Module
class AnalogDeviceModule {
    /**
     * AnalogDeviceRepository answers for AnalogDeviceUpdater.
     */
    @Provides
    fun provideInteractor(repository: AnalogDeviceRepository): AnalogDeviceUpdater = repository

    /**
     * ThermostatPresenter serves ValuePresenter, driving a LoadingDeviceView.
     */
    @Provides
    fun providePresenter(presenter: ThermostatPresenter<LoadingDeviceView, AnalogDeviceUpdater>): ValuePresenter<LoadingDeviceView, AnalogDeviceUpdater> = presenter
}
