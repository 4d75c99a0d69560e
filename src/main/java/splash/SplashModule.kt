/*
 * Supplies the splash dependencies by handing back the given instances under wider types,
 * SplashInteractor as AppSettings and SplashPresenter as the generic Presenter.
 */
package splash

import com.selranex.walia.ui.splash.view.SplashView
import data.settings.AppSettings
import data.settings.SplashInteractor
import presenter.Presenter
import presenter.SplashPresenter

class SplashModule {

    /**
     * No new object is created, so callers share the instance they passed in.
     */
    fun provideSplashInteractor(splashInteractor: SplashInteractor): AppSettings = splashInteractor

    fun provideSplashPresenter(splashPresenter: SplashPresenter<SplashView, AppSettings>): Presenter<SplashView, AppSettings> = splashPresenter
}
