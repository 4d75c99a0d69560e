/*
 * Contract for the measurement-units presenter. It reads the user's units and sends a changed
 * ApiUserMeasureUnit, on top of ErrorHandler's view and source binding.
 */
package app.presenter

import account.UserScalesSource
import app.account.ScaleView
import com.selranex.walia.data.network.userinfo.ApiUserMeasureUnit
import app.connection.ErrorHandler

/**
 * Presenter of the measurement units screen.
 */
interface UserScalesPresenter2<V : ScaleView, I : UserScalesSource> : ErrorHandler<V, I> {
    fun getUserScales()
    fun updateUserScales(userMeasureUnits: ApiUserMeasureUnit)
}
