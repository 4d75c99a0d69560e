/*
 * Runs the two bulk-change network calls for a device screen: onSaveExperience reads the current
 * bulk changes and saveExperienceConfigs sends a set of configs. Both calls subscribe on the io
 * scheduler and deliver on the Android main thread. Each then goes to a private success or failure
 * handler that updates the view. Failures go to the inherited handleError under a call id. When
 * model is null, neither call starts a request.
 */
package app.device.ui

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import presenters.BasePresenter
import app.data.providers.BulkChangesRepositoryContract
import app.experience.ScreenView
import com.selranex.walia.data.model.DeviceExposedConfigsBeaconModel
import com.selranex.walia.data.model.DeviceExposedConfigsBlockedModel
import com.selranex.walia.data.model.DeviceExposedConfigsFadeInModel
import com.selranex.walia.data.model.DeviceExposedConfigsFadeOutModel
import com.selranex.walia.data.model.DeviceExposedConfigsLedInReposeModel
import com.selranex.walia.data.network.vellania.ApiBulkChanges

class BulkChangesPresenter<V : ScreenView, I : BulkChangesRepositoryContract> constructor(interactor: I) :
  BasePresenter<V, I>(interactor), ExperienceConfigView<V, I>, BasePresenter.RetryCallback {

  override fun onSaveExperience() {
    // bulkChanges is read from model each time this runs, so every call starts a new subscription.
    model?.bulkChanges
      ?.subscribeOn(Schedulers.io())
      ?.observeOn(AndroidSchedulers.mainThread())
      ?.subscribe({ results -> onBulkChangesLoaded(this, results) },
        { throwable -> onBulkChangesFailed(this, throwable) })
  }

  /**
   * The handlers take the presenter as an argument and re-read its view when the result arrives,
   * so a null view at that point turns the UI calls into no-ops.
   */
  private fun onBulkChangesLoaded(presenter: BulkChangesPresenter<*, *>, results: ApiBulkChanges) {
    presenter.view?.apply {
      showBulkChanges(results)
    }
  }

  private fun onBulkChangesFailed(presenter: BulkChangesPresenter<*, *>, throwable: Throwable) {
    presenter.view?.showEmptyState()
    presenter.view?.showError()
    // The view shows its empty state and then its error state before handleError gets the
    // throwable, with id GET_BULK_CHANGES_STATUS and null in both trailing slots.
    presenter.handleError(throwable, "GET_BULK_CHANGES_STATUS", presenter, null, null)
  }

  override fun saveExperienceConfigs(list: ArrayList<String?>, function: String,
    fadeInConfig: DeviceExposedConfigsFadeInModel?, fadeOutConfig: DeviceExposedConfigsFadeOutModel?,
    beaconConfig: DeviceExposedConfigsBeaconModel?,
    ledInResponseConfig: DeviceExposedConfigsLedInReposeModel?,
    blockConfig: DeviceExposedConfigsBlockedModel?) {
    // hideLoading runs before the request is built, so it happens even when model is null.
    view?.hideLoading()
    model?.sendBulkChanges(list, function, fadeInConfig, fadeOutConfig, beaconConfig,
      ledInResponseConfig, blockConfig)
      ?.subscribeOn(Schedulers.io())
      ?.observeOn(AndroidSchedulers.mainThread())
      ?.subscribe({ a -> onBulkSetSucceeded(this, a) },
        { throwable ->
          onBulkSetFailed(this, list, function, fadeInConfig, fadeOutConfig,
            beaconConfig, ledInResponseConfig, blockConfig, throwable)
        })
  }

  private fun onBulkSetSucceeded(presenter: BulkChangesPresenter<*, *>, a: Unit?) {
    presenter?.view?.apply {
      showEmptyState()
    }
    // showLoading runs after showEmptyState, and only if the view is still attached when the
    // result arrives.
    presenter.view?.showLoading()
  }

  private fun onBulkSetFailed(presenter: BulkChangesPresenter<*, *>, list: ArrayList<String?>, function: String,
    fadeInConfig: DeviceExposedConfigsFadeInModel?, fadeOutConfig: DeviceExposedConfigsFadeOutModel?,
    beaconConfig: DeviceExposedConfigsBeaconModel?,
    ledInResponseConfig: DeviceExposedConfigsLedInReposeModel?,
    blockConfig: DeviceExposedConfigsBlockedModel?, throwable: Throwable) {
    presenter.view?.showEmptyState()
    // handleError receives id SET_BULK_CHANGES, the two nulls and then every argument of the
    // failed request, so it has all the data needed to rebuild the call.
    presenter.handleError(throwable, "SET_BULK_CHANGES", presenter, null, null, list, function,
      fadeInConfig, fadeOutConfig, beaconConfig, ledInResponseConfig, blockConfig)
  }

  override fun onRetryCall(callId: String, args: ArrayList<Any>?) {
    TODO("not implemented")
  }
}
