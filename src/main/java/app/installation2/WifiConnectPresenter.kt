/*
 * Presenter that completes a Wi-Fi step of installation setup by binding to the Wi-Fi network and
 * setting an AppConnectionMode on the interactor. With an empty ssid it binds once, calls
 * unlinkAll, and sets LAN mode on success. With a given ssid it proceeds only when the phone's
 * current network has that name, then picks APNS, APS or LAN. The bindingInProgress flag keeps the
 * empty-ssid path from binding again while set, and the view is finally told showDone or
 * showCancel.
 */
package app.installation2

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context
import android.net.wifi.WifiManager
import android.util.Log
import app.installation.DeviceUnlinkApi
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.enums.InstallationConfigSubProcessId
import com.selranex.walia.data.network.NetworkUtils
import com.selranex.walia.data.network.OnBindNetwork
import presenters.BasePresenter
import ui.installation.CompletionView

class WifiConnectPresenter<V : CompletionView, I : DeviceUnlinkApi>(interactor: I) :
    BasePresenter<V, I>(interactor), InstallationSubProcessContract<V, I> {

    /**
     * Guards only the empty-ssid path. It is set before binding and cleared on unlinkAll failure,
     * in the matched-ssid bind callback, or through setBindingInProgress.
     */
    private var bindingInProgress = false


    override fun startSubProcess(
        context: Context?,
        ssid: String,
        currentSubProcessId: InstallationConfigSubProcessId,
        retry: Int,
        goBack: Boolean
    ) {
        // The WifiManager is taken from the application context.
        val wifiManager: WifiManager =
            context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        if (ssid.isEmpty()) {
            // A second empty-ssid call while the flag is set does nothing. After a successful
            // unlinkAll the flag stays true, so later empty-ssid calls also do nothing until the
            // flag is cleared.
            if (!bindingInProgress) {
                bindingInProgress = true
                NetworkUtils.bindWifiNetwork(context, object : OnBindNetwork {
                    override fun bond() {
                        val interactor: DeviceUnlinkApi? = model
                        if (interactor != null) {
                            val presenter: WifiConnectPresenter<V, I> = this@WifiConnectPresenter
                            presenter.view?.hideLoading()
                            // unlinkAll runs on io and reports on the main thread, and LAN mode is
                            // set before showDone.
                            interactor.unlinkAll()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    {
                                        presenter.model?.setConnectionMode(
                                            AppConnectionMode.LAN
                                        )
                                        presenter.view?.showDone()
                                    },
                                    {
                                        // Clearing the flag on failure lets a later empty-ssid
                                        // call bind again.
                                        presenter.setBindingInProgress(false)
                                        presenter.view?.showCancel()
                                        if (Log.isLoggable(
                                                presenter.loggerTag,
                                                Log.WARN
                                            )
                                        ) {
                                            it.printStackTrace()
                                            Log.w(presenter.loggerTag, Unit.toString())
                                        }
                                    }
                                )
                        }
                    }
                })
            }
        } else {
            // Android reports the SSID wrapped in double quotes when it decodes as UTF-8, so the
            // quotes are stripped before comparing. For example, a quoted Home becomes Home and
            // matches an ssid of Home.
            val ssidtrimmed = wifiInfo.ssid.removePrefix("\"").removeSuffix("\"")
            if (ssid == ssidtrimmed) {

                if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(
                    loggerTag,   "connected to " + wifiInfo.ssid
                )
                NetworkUtils.bindWifiNetwork(context, object : OnBindNetwork {
                    override fun bond() {
                        bindingInProgress = false
                        // The SSID check comes first, so the fixed setup access-point name gives
                        // APNS even during AP_INSTALLATION. Otherwise the two AP sub-processes
                        // give APS, and anything else gives LAN.
                        when {
                            ssidtrimmed == "install_Example_AP" -> {
                                model?.setConnectionMode(
                                    AppConnectionMode.APNS
                                )
                            }
                            currentSubProcessId == InstallationConfigSubProcessId.AP_INSTALLATION
                                    || currentSubProcessId == InstallationConfigSubProcessId.CHANGE_WIFI_APS -> {
                                model?.setConnectionMode(
                                    AppConnectionMode.APS
                                )
                            }
                            else -> {
                                model?.setConnectionMode(
                                    AppConnectionMode.LAN
                                )
                            }
                        }
                        view?.showDone()
                    }
                })


            } else {
                // On a mismatch, showCancel is sent only when goBack is set; otherwise the call
                // ends with no view update.
                if (goBack) {
                    view?.showCancel()
                }
            }
        }

    }


    /**
     * Lets the unlinkAll error callback, or any other caller, reset the guard.
     */
    fun setBindingInProgress(inProgress: Boolean) {
        bindingInProgress = inProgress
    }
}
