/*
 * Generic over the view it drives and the AppSettings store behind it; SplashPresenter implements
 * it.
 */
package presenter

import com.selranex.walia.ui.splash.view.SplashView
import data.settings.AppSettings

/**
 * The splash presenter's contract: what SplashActivity calls on it.
 */
interface Presenter<V : SplashView, I : AppSettings> {

    fun attachView(view: V)

    /**
     * Stores the running version code, then asks the view to open the next screen.
     */
    fun onStart(versionCode: Int)

    fun saveFirebaseToken(token: String)

    fun isLoggedIn(): Boolean
}
