/*
 * Loads and updates the user's measure units through the model, running each request on an io
 * thread and delivering the results on the main thread. Both success paths first store the units
 * with saveMeasureUnits, and the load path also turns them into a list for the view. Failures go
 * to the shared handleError tagged GET_USER_UNITS or UPDATE_USER_UNITS, and onRetryCall maps each
 * tag back to the method that made the request.
 */
package app.presenter

import account.UserScalesSource
import app.account.ScaleView
import presenters.BasePresenter
import app.magnitude.UnitConverter
import com.selranex.walia.R
import com.selranex.walia.data.enums.MagnitudeId
import com.selranex.walia.data.model.UserScale
import com.selranex.walia.data.network.userinfo.ApiUserMeasureUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers


class UserScalesPresenter<V : ScaleView, I : UserScalesSource>(interactor: I)
		: BasePresenter<V, I>(interactor), UserScalesPresenter2<V, I>, BasePresenter.RetryCallback {

	override fun getUserScales() {
		// When the model is null, nothing is requested and the view is not touched.
		model?.let { interactor ->
			view?.hideLoading()
			interactor.getUserScales()
					?.subscribeOn(Schedulers.io())
					?.observeOn(AndroidSchedulers.mainThread())
					?.subscribe({ onUserScalesLoaded(this, it) },
						{ onUserScalesError(this, it) })
		}
	}

	override fun onRetryCall(call: String, targets: java.util.ArrayList<Any>?) {
		when (call) {
			"GET_USER_UNITS" ->
				getUserScales()
			"UPDATE_USER_UNITS" ->
				if (targets != null) {
					// The update's retry target is the same ApiUserMeasureUnit that
					// onUpdateUserScalesError hands to handleError as its last argument.
					updateUserScales(targets[0] as ApiUserMeasureUnit)
				}
		}
	}

	override fun updateUserScales(userMeasureUnits: ApiUserMeasureUnit) {
		model?.let { interactor ->
			view?.hideLoading()
			interactor.updateUserScales(userMeasureUnits)
					?.subscribeOn(Schedulers.io())
					?.observeOn(AndroidSchedulers.mainThread())
					?.subscribe({ onUpdateUserScalesSuccess(this, userMeasureUnits) },
						{ onUpdateUserScalesError(this, userMeasureUnits, it) })
		}
	}

	// -----------------------------------------------------------------------------------
	// Listener
	// -----------------------------------------------------------------------------------
	private fun onUserScalesLoaded(presenter: UserScalesPresenter<V, I>, userMeasureUnits: ApiUserMeasureUnit) {
		// Save values
		presenter.saveMeasureUnits(userMeasureUnits)
		presenter.view?.showScales(presenter.buildUserScales(userMeasureUnits))
		presenter.view?.showEmptyState()
	}

	private fun onUserScalesError(presenter: UserScalesPresenter<V, I>, throwable: Throwable) {
		throwable.printStackTrace()
		// No targets are passed because getUserScales takes no arguments.
		presenter.handleError(throwable, "GET_USER_UNITS", presenter, null, null, null)
	}

	private fun onUpdateUserScalesSuccess(presenter: UserScalesPresenter<V, I>, userMeasureUnits: ApiUserMeasureUnit) {
		// Save values
		presenter.saveMeasureUnits(userMeasureUnits)
		// After an update, the view gets showEmptyScales rather than a rebuilt list.
		presenter.view?.showEmptyScales()
		presenter.view?.showEmptyState()
	}

	private fun onUpdateUserScalesError(presenter: UserScalesPresenter<V, I>, userMeasureUnits: ApiUserMeasureUnit, t: Throwable) {
		t.printStackTrace()
		presenter.handleError(t, "UPDATE_USER_UNITS", presenter, null, null, userMeasureUnits)
	}

	// -----------------------------------------------------------------------------------
	// Helper methods
	// -----------------------------------------------------------------------------------
	fun buildUserScales(userMeasureUnits: ApiUserMeasureUnit): ArrayList<UserScale> {
		// Always holds two entries, temperature then power, each with its title string, its
		// magnitude id and the scale parsed from the API field.
		val userunits= ArrayList<UserScale>()
		userunits.add(UserScale(
				R.string.magnitude_temperature_title,
				MagnitudeId.TEMPERATURE,
				UnitConverter.parseScaleId(userMeasureUnits.temperature)))
		userunits.add(UserScale(
				R.string.magnitude_power_title,
				MagnitudeId.POWER,
				UnitConverter.parseScaleId(userMeasureUnits.power)))

		return userunits
	}

	private fun saveMeasureUnits(measureUnits: ApiUserMeasureUnit) {
		setScaleForMagnitude(MagnitudeId.TEMPERATURE, UnitConverter.parseScaleId(measureUnits.temperature))
		// The temperature offset has no field of its own and takes the same parsed temperature
		// scale.
		setScaleForMagnitude(MagnitudeId.TEMPERATURE_OFFSET, UnitConverter.parseScaleId(measureUnits.temperature))
		setScaleForMagnitude(MagnitudeId.POWER, UnitConverter.parseScaleId(measureUnits.power))
	}

}
