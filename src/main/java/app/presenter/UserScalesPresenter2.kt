package app.presenter

import account.UserScalesSource
import app.account.ScaleView
import com.selranex.walia.data.network.userinfo.ApiUserMeasureUnit
import presenters.MvpPresenter

/**
 * Presenter of the measurement units screen.
 */
interface UserScalesPresenter2<V : ScaleView, I : UserScalesSource> : MvpPresenter<V, I> {
    fun getUserScales()
    fun updateUserScales(userMeasureUnits: ApiUserMeasureUnit)
}
