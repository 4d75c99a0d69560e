/*
 * Contract for the log-sending presenter, on top of ErrorHandler. showPeriodicityPicker takes a
 * nullable host activity, the fragment that receives the choice, the current value, the choices
 * and an element name.
 */
package app.presenter

import account.GatewayLogSource
import androidx.fragment.app.Fragment
import app.account.ScreenViewT
import com.selranex.walia.ui.base.view.BaseActivity
import app.connection.ErrorHandler

/**
 * Presenter of the send logs screen.
 */
interface Presenter<V : ScreenViewT, I : GatewayLogSource> : ErrorHandler<V, I> {
    fun sendLogs()
    fun showPeriodicityPicker(activity: BaseActivity?, callingFragment: Fragment, periodicity: String, periodicityList: java.util.ArrayList<String>, element: String)
}
