/*
 * Implements the splash contract over BasePresenter's view and model. Every call goes through safe
 * calls, so with either one missing the steps are skipped and isLoggedIn returns false.
 */
package presenter

import com.selranex.walia.ui.splash.view.SplashView
import data.settings.AppSettings
import presenters.BasePresenter

class SplashPresenter<V : SplashView, I : AppSettings>(interactor: I) : BasePresenter<V, I>(interactor), Presenter<V, I> {

    override fun onStart(versionCode: Int) {
        view?.showLoading()
        model?.appVersionCode = versionCode
        view?.openNextScreen()
    }

    override fun saveFirebaseToken(token: String) {
        model?.setFirebaseToken(token)
    }

    override fun isLoggedIn(): Boolean = model?.isLoggedIn ?: false
}
