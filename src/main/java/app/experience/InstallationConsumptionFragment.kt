/*
 * Shows the installation's consumption as a web page whose address comes in the arguments as an
 * ApiThingsBoardUrl. Creating the fragment posts CalibrationStartedEvent on the default EventBus
 * and destroying it posts CalibrationStoppedEvent, so the two events bracket its life. initViews
 * reads the URL, shows the empty state and loads the page. Back from the menu, from
 * troubleshooting or from the toolbar arrow each leaves the screen.
 */
package app.experience

import com.selranex.walia.R.id as ViewIds
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.network.installation.ApiThingsBoardUrl
import com.selranex.walia.ui.base.view.BaseActivity
import com.selranex.walia.ui.base.view.BaseFragment
import events.CalibrationStartedEvent
import events.CalibrationStoppedEvent
import org.greenrobot.eventbus.EventBus
import ui.installation.InstallationsMenuFragment

class InstallationConsumptionFragment : BaseFragment(), InstallationsMenuFragment.MenuBackListener,
    DeviceTroubleshootingFragment.BackRequestListener {

    companion object {
        private const val ARG_URL_INFO = "ARG_URL_INFO"

        fun newInstance(urlInfo: ApiThingsBoardUrl): InstallationConsumptionFragment {
            val fragment = InstallationConsumptionFragment()
            fragment.arguments = Bundle(1).apply {
                putSerializable(ARG_URL_INFO, urlInfo)
            }
            return fragment
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebPage(urlInfo: ApiThingsBoardUrl) {
        // JavaScript and DOM storage are enabled for the page, while mixed content is never
        // allowed, so http resources are blocked on an https page.
        val settings = requireView().findViewById<WebView>(ViewIds.web_view).settings
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.loadsImagesAutomatically = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        requireView().findViewById<WebView>(ViewIds.web_view).loadUrl(urlInfo.url)
    }

    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    override fun onBackRequested2() {
        popBackStackCount(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Posted from onCreate rather than from a view callback, so it fires once per fragment
        // instance and not each time the view is rebuilt.
        EventBus.getDefault().post(CalibrationStartedEvent())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_installation_consumption, container, false)
    }

    override fun showProgressDialog() {
        getAttachedHost()?.let { host ->
            ToolbarBuilder(host).setActivity(host)
                .setTitle(getString(R.string.device_statistics_screen_title))
                .setNavigationIcon(R.drawable.ic_back_arrow) {
                    onBackClick(host, it)
                }
                .inflateToolbar()
        }
    }

    private fun onBackClick(host: BaseActivity, view: View) {
        host.onBackPressed()
    }

    override fun initViews() {
        // The cast throws if the arguments lack ARG_URL_INFO, so the fragment must come from
        // newInstance.
        val urlInfo = arguments?.getSerializable(ARG_URL_INFO) as ApiThingsBoardUrl
        showEmptyState()
        loadWebPage(urlInfo)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(CalibrationStoppedEvent())
    }

}
