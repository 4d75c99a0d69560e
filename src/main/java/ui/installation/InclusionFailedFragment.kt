/*
 * Shows the inclusion-failure screen: a red-tinted error icon, a red title, three body texts in an
 * error-styled list and one visible button. Both that button and a back press reported by the
 * installations menu go through onBackPressedFromMenu, which removes three back-stack entries at
 * once. The injected presenter is detached when the view is destroyed.
 */
package ui.installation

import com.selranex.walia.R.id as ViewIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import app.adapters.InfoTextAdapter
import app.dialog.DeviceIconResolver
import app.installation.ConfigMarkerApi
import app.installation2.EmptyStepContract
import com.selranex.walia.data.enums.CommunicationType
import javax.inject.Inject
import org.jetbrains.anko.textColor

class InclusionFailedFragment : HiltInclusionFailedFragment(), InstallationsMenuFragment.MenuBackListener {

    /**
     * Injected before use and never attached here; this fragment only detaches it in
     * onDestroyView.
     */
    @Inject
    lateinit var presenter: EmptyStepContract<com.selranex.walia.ui.base.view.ErrorView, ConfigMarkerApi>

    override fun onBackPressedFromMenu() {
        // Removes three back-stack entries in one step. The button at the bottom of the screen
        // uses the same call.
        popBackStackCount(3)
    }

    override fun initViews() {
        // The colour resource is resolved to an int here because textColor takes a colour value,
        // not a resource id.
        val red = ResourcesCompat.getColor(resources, R.color.simon_red, null)
        val drawable = DeviceIconResolver.createTintedDrawable(context, R.drawable.ic_inclusio_error, R.color.simon_red)
        requireView().findViewById<ImageView>(ViewIds.info_image).apply {
            setImageDrawable(drawable)
            visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(ViewIds.info_title).apply {
            text = getString(R.string.inclusion_failed_title)
            textColor = red
        }
        requireView().findViewById<RecyclerView>(ViewIds.info_list).apply {
            layoutManager = LinearLayoutManager(this@InclusionFailedFragment.context)
            // The adapter is set only when a context is available. The three body strings are
            // shown in order, styled as errors.
            this@InclusionFailedFragment.context?.let { context ->
                adapter = InfoTextAdapter(context, CommunicationType.ERROR, arrayListOf(getString(R.string.inclusion_failed_body_1), getString(R.string.inclusion_failed_body_2), getString(R.string.inclusion_failed_body_3)))
            }
        }
        requireView().findViewById<Button>(ViewIds.stacked_button_2).apply {
            visibility = View.VISIBLE
            // ViewClickListenerAdapter wraps the lambda as an OnClickListener; the clicked view is
            // ignored.
            setOnClickListener(ViewClickListenerAdapter { onBackPressedFromMenu() })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_installation_info_process, parent, false)
    }

    override fun onDestroyView() {
        // The base class cleans up first, then the presenter is detached from this view.
        super.onDestroyView()
        presenter.detachView()
    }

    companion object InclusionFailedFactory {
        fun newInstance(): InclusionFailedFragment = InclusionFailedFragment()
    }
}
