/*
 * Fetches the networks the interactor reports as available, keeps them sorted by signal, and
 * offers them later in a NetworkPicker bottom sheet. setNetworkEnabled runs the request on an io
 * thread, and on the main thread onNetworksLoaded stores the list through updateNetworks before
 * updating the view. showNetworkDetails reads the stored list, so the picker is empty unless a
 * load has succeeded first.
 */
package app.installation2

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.util.Log
import androidx.fragment.app.Fragment
import presenters.BasePresenter
import app.installation.AvailableNetworksApi2
import com.selranex.walia.R
import com.selranex.walia.data.network.installationprocess.ApiAvailableNetworks
import com.selranex.walia.data.network.installationprocess.ApiNetwork
import com.selranex.walia.ui.base.view.BaseActivity
import ui.installation.NetworkPicker
import ui.installation.StatusView

class NetworkPickerPresenter<V : StatusView, I : AvailableNetworksApi2>(interactor: I) : BasePresenter<V, I>(interactor),
        NetworkSelectionContract<V, I> {
    /**
     * Starts empty and is replaced on each successful load; an error leaves it as it was.
     */
    private var networks = ArrayList<ApiNetwork>()
    private lateinit var networkBottomSheetFragment: NetworkPicker

    override fun setNetworkEnabled(loading: Boolean) {
        model?.let {
            view?.hideLoading()
            it.getAvailableNetworks()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response: ApiAvailableNetworks? -> onNetworksLoaded(this, loading, response) }) { throwable: Throwable? -> onNetworksError(this, throwable) }
        }
    }

    /**
     * An empty ssids list makes the view show success, and so does any failure; a non-empty list
     * instead passes the caller's loading flag to setBusy.
     */
    private fun onNetworksLoaded(presenter: NetworkPickerPresenter<*, *>, loading: Boolean, response: ApiAvailableNetworks?) {
        if (Log.isLoggable(presenter.loggerTag, Log.INFO)) {
            Log.i(presenter.loggerTag, "On success".toString())
        }
        presenter.updateNetworks(response!!.ssids)
        if (response.ssids.isEmpty()) {
            presenter.view?.showSuccess()
        } else {
            presenter.view?.setBusy(loading)
        }
    }

    private fun onNetworksError(presenter: NetworkPickerPresenter<*, *>, throwable: Throwable?) {
        if (Log.isLoggable(presenter.loggerTag, Log.INFO)) {
            throwable!!.printStackTrace()
            Log.i(presenter.loggerTag, "On error: " + Unit)
        }
        presenter.view?.showSuccess()
    }

    /**
     * Sorts ssids in place, so the response's own list is reordered too; a list of zero or one
     * element is kept as given.
     */
    private fun updateNetworks(ssids: ArrayList<ApiNetwork>) {
        networks.clear()
        // Strongest signal first
        if (ssids.size > 1) {
            ssids.sortWith(NetworkSignalComparator<Any>())
        }
        networks = ssids
    }

    /**
     * Passes rhs before lhs to compareValues, giving descending signal order: signals 30 and 70
     * end up as 70, then 30.
     */
    private class NetworkSignalComparator<T> : Comparator<Any?> {
        override fun compare(lhs: Any?, rhs: Any?): Int {
            return compareValues((rhs as ApiNetwork?)!!.signal, (lhs as ApiNetwork?)!!.signal)
        }
    }

    /**
     * The title is an empty string when there is no activity; the sheet targets the fragment with
     * request code 1 and is shown only if the fragment has a fragment manager.
     */
    public override fun showNetworkDetails(activity: BaseActivity?, fragment: Fragment, currentNetwork: ApiNetwork, emptyText: String) {
        val title = activity?.getString(R.string.picker_select_ssid) ?: ""
        networkBottomSheetFragment = NetworkPicker.newInstance(title, currentNetwork, networks, emptyText)
        networkBottomSheetFragment.setTargetFragment(fragment, 1)
        fragment.fragmentManager?.let {
            networkBottomSheetFragment.show(it, "NetworkPickerBottomSheetFragment")
        }
    }
}
