/*
 * Loads an installation's elements over the network and stores them in Realm. It then updates an
 * InstallationView, and it also opens a filter picker sheet. refreshInstallationElements fetches
 * on the io scheduler and delivers on the main thread. Success replaces the stored data and
 * refreshes the view. Failure is passed to handleError with a handler that resets the installation
 * when the cloud reports 404. The loading flag travels with the error so that onRetryCall can
 * repeat the fetch with the same flag.
 */
package app.device.ui

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.fragment.app.Fragment
import presenters.BasePresenter
import app.data.providers.InstallationElementsRepositoryContract
import app.database.InstallationRepository
import app.elements.group.GroupBuilder
import app.experience.InstallationView
import app.experience.PairStringPickerFragment
import com.selranex.walia.R
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.OnErrorNavigation
import com.selranex.walia.ui.base.view.BaseActivity
import io.realm.Realm

class InstallationsPresenter<V : InstallationView, I : InstallationElementsRepositoryContract>    constructor(interactor: I) :
  BasePresenter<V, I>(interactor), PickerView<V, I>{

  private lateinit var filterSheet: PairStringPickerFragment

  override fun refreshInstallationElements(loading: Boolean) {
    // hideLoading is only called when loading is true; the flag is also forwarded to the failure
    // path.
    if (loading) {
      view?.hideLoading()
    }
    model?.installationElements
      ?.subscribeOn(Schedulers.io())
      ?.observeOn(AndroidSchedulers.mainThread())
      ?.subscribe({ installationElements -> onElementsLoaded(this, installationElements) },
        { throwable -> onElementsFailed(this, loading, throwable) })
  }

  private fun onElementsLoaded(presenter: InstallationsPresenter<*, *>,
    installationElements: InstallationElements) {
    // Persistence sits inside the view block, so if the view is null when results arrive, nothing
    // is cleared or saved.
    presenter.view?.apply {
      // clearAll runs first, so only the newly fetched elements remain, stored under
      // presenter.installationId; this Realm work runs on the main thread.
      InstallationRepository(Realm.getDefaultInstance()).clearAll()
      InstallationRepository(Realm.getDefaultInstance()).saveInstallationElements(presenter.installationId,
        installationElements)
      // These four view calls run in this order after the data is saved.
      showEmptyState()
      showError()
      showInstallation(installationElements)
      showEmpty()
    }
  }

  private fun onElementsFailed(presenter: InstallationsPresenter<*, *>, loading: Boolean,
    throwable: Throwable) {
    throwable.printStackTrace()
    presenter.view?.onLoaded()
    presenter.handleError(throwable, "GET_ELEMENTS", presenter, object : BasePresenter.ErrorHandler {
      override fun handle(errorResponse: ApiErrorResponse) {
        errorResponse.apply {
          // Only a 404 whose origin is "cloud" triggers a reset and an error that navigates to the
          // installations screen; any other error gets no handling from this handler.
          if (status == 404 && origin == "cloud") {
            presenter.resetInstallation()
            presenter.view?.apply {
              showError(errorResponse, onErrorNavigation = OnErrorNavigation.INSTALLATIONS)
            }
          }
        }
      }
    }, null, loading)
  }

  override fun onRetryCall(callId: String, args: ArrayList<Any>?) {
    // Only GET_ELEMENTS calls whose first argument is a Boolean are retried; other call ids are
    // ignored.
    if (callId == "GET_ELEMENTS" && args?.get(0) is Boolean) {
      refreshInstallationElements(args[0] as Boolean)
    }
  }

  override fun showIconPicker(context: BaseActivity?, target: Fragment,
    selectedGrouping: Pair<String, String>, action: String) {
    filterSheet =
      PairStringPickerFragment.create(context?.getString(R.string.picker_filter_title) ?: "",
        selectedGrouping, ArrayList<Pair<String, String?>>(GroupBuilder.typeLabels(context)), action)
    filterSheet.apply {
      setTargetFragment(target, 0)
      target.fragmentManager?.apply {
        filterSheet.show(this, "FilterPickerBottomSheetFragment")
      }
    }
  }
}
