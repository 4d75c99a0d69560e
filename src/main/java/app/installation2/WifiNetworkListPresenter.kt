/*
 * Loads an installation's elements on an IO thread, then on the main thread saves them to the
 * local repository and shows the WiFi devices as a grouped list. A load failure is printed, the
 * empty state is shown, and the error is passed to handleError with back navigation. A retry under
 * the name GET_ELEMENTS repeats the whole load through onRetryCall.
 */
package app.installation2

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.database.InstallationRepository
import app.dialog.DeviceMapper
import app.installation.InstallationElementsApi
import com.selranex.walia.data.enums.DeviceTechnology
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.model.HeaderDeviceModel
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.network.error.OnErrorNavigation
import presenters.BasePresenter
import ui.installation.ElementListView

internal class WifiNetworkListPresenter<V : ElementListView, I : InstallationElementsApi>(interactor: I) : BasePresenter<V, I>(interactor), InstallationNameContract<V, I>, BasePresenter.RetryCallback {

    override fun refreshInstallation() {
        val model = this.model ?: return
        view?.hideLoading()
        model.installationElements
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ installationElements -> onElementsLoaded(installationElements) },
                        { throwable -> onElementsError(throwable) })
    }

    private fun onElementsLoaded(installationElements: InstallationElements) {
        view?.showEmptyState()
        InstallationRepository().saveInstallationElements(installationId, installationElements)
        view?.showElements(buildWifiElementList(installationElements))
    }

    private fun onElementsError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.showEmptyState()
        // This call name must match the one checked in onRetryCall, or a retry will not reload.
        handleError(throwable, "GET_ELEMENTS", this, null, OnErrorNavigation.BACK)
    }

    // Groups the WiFi devices by SSID, each group preceded by a header entry
    private fun buildWifiElementList(elements: InstallationElements): ArrayList<Element> {
        var list: List<String>
        val deviceList: List<DeviceModel> = DeviceMapper.mapDevices(elements.devices).filter { it.deviceTech == DeviceTechnology.WIFI }
        // A device with a null SSID yields no group, so it is left out of the returned list
        // entirely.
        list = deviceList.mapNotNull { it.deviceInfoModel.wifi.ssid }
        val ssidList: List<String> = list.distinct().sortedWith(SsidComparator())
        // sortedWith is stable, so devices sharing an SSID keep their mapped order, and the filter
        // below preserves it.
        val deviceListSorted: List<DeviceModel> = deviceList.sortedWith(DeviceSsidComparator())

        val elementList: ArrayList<Element> = ArrayList()
        for (ssid in ssidList) {
            val devicesFiltered = deviceListSorted.filter { it.deviceInfoModel.wifi.ssid == ssid }
            val deviceIds = devicesFiltered.map { it.id }.toCollection(ArrayList())
            // For devices A, B and C with SSIDs Home, Guest and Home, the result is header Guest
            // [B], B, header Home [A, C], A, C.
            elementList.add(HeaderDeviceModel(ssid, ssid, deviceIds))
            devicesFiltered.forEach { elementList.add(it) }
        }
        return elementList
    }

    override fun onRetryCall(call: String, list: ArrayList<Any>?) {
        if (call == "GET_ELEMENTS") {
            refreshInstallation()
        }
    }
}
