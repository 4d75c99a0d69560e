/*
 * Shows a web page in a WebView, using the URL carried by an ApiThingsBoardUrl argument.
 * newInstance stores that object in the arguments bundle, and initViews reads it back, shows the
 * empty state and loads the URL. The fragment posts CalibrationStartedEvent on EventBus in
 * onViewCreated and CalibrationStoppedEvent in onDestroyView, so the two events bracket the life
 * of its view. A back press from the menu pops one back-stack entry.
 */
package ui.installation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import events.CalibrationStartedEvent
import events.CalibrationStoppedEvent
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.network.installation.ApiThingsBoardUrl
import kotlinx.android.synthetic.main.fragment_installation_consumption.*
import org.greenrobot.eventbus.EventBus

class ConsumptionFragment : HiltFragmentG(), InstallationsMenuFragment.MenuBackListener {
    companion object {

        fun newInstance(urlInfo: ApiThingsBoardUrl) = ConsumptionFragment().apply {
            arguments = Bundle(1).apply {
                putSerializable("ARG_URL_INFO", urlInfo)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().post(CalibrationStartedEvent())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(R.layout.fragment_installation_consumption, container, false)

    override fun initViews() {
        // Needs the argument set by newInstance; if it is absent, the null fails the cast and
        // throws.
        val info = arguments?.getSerializable("ARG_URL_INFO") as ApiThingsBoardUrl
        showEmptyState()
        setupWebView(info)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(info: ApiThingsBoardUrl) {
        // JavaScript and DOM storage are switched on for the page's scripts, and compatibility
        // mode lets an HTTPS page load some insecure subresources.
        web_view.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            loadsImagesAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        web_view.loadUrl(info.url)
    }

    /**
     * Builds the toolbar with the statistics title and a back arrow that triggers the activity's
     * back press; nothing happens when baseActivity is null.
     */
    override fun showProgressDialog() {
        baseActivity?.let { activity ->
            ToolbarBuilder(activity).setActivity(activity)
                .setTitle(getString(R.string.installation_statistics_screen_title))
                .setNavigationIcon(R.drawable.ic_back_arrow) { activity.onBackPressed() }
                .inflateToolbar()
        }
    }

    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the start event posted in onViewCreated.
        EventBus.getDefault().post(CalibrationStoppedEvent())
    }
}
