/*
 * Lists the sensors that can trigger an experience being built and records which ones the user
 * switches on. The experience helper, toolbar title, screen key and from-summary flag come in
 * through the newInstance arguments and are read back in initViews. initViews fills the
 * RecyclerView adapter from ExperienceMapper, or shows a no-sensors message when there is nothing
 * to list. Each toggle from the adapter adds that trigger to, or removes it from, the helper's
 * sensorsTriggers list, so changes land directly in the helper object. The done button and back
 * requests each pop one back-stack entry.
 */
package app.experience

import com.selranex.walia.R.id as ViewIds
import com.selranex.walia.ui.base.view.ErrorView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.InstallationRepository
import app.device.ui.ExperienceDialogView
import app.dialog.ExperienceMapper
import app.ui.adapter.SensorTriggerAdapter
import app.ui.adapter.SensorToggleListener
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.model.NewExperienceModelHelper
import com.selranex.walia.data.model.SensorTriggerHelper
import app.data.providers.ExperienceRepositoryContract
import io.realm.Realm

class ExperienceListFragment : HiltInjectedFragmentF(), SensorToggleListener,
    DeviceTroubleshootingFragment.BackRequestListener {

    lateinit var presenter: ExperienceDialogView<ErrorView, ExperienceRepositoryContract>

    private lateinit var experienceHelper: NewExperienceModelHelper
    /**
     * Its only effect here is to change the done button label to general_accept.
     */
    private var fromSummary = false
    /**
     * Created with the fragment, attached to the RecyclerView in onViewCreated, and given items in
     * initViews.
     */
    private val adapter = SensorTriggerAdapter()

    companion object ExperienceFactory {
        fun newInstance(experienceHelper: NewExperienceModelHelper, toolbarTitle: String, screenKey: String, fromSummary: Boolean): ExperienceListFragment {
            val fragment = ExperienceListFragment()
            // The keys match the casts in initViews; any missing value makes its cast to a
            // non-null type throw, the Boolean included.
            val args = Bundle(4).apply {
                putParcelable("NEW_EXPERIENCE", experienceHelper)
                putString("TOOLBAR_TITLE", toolbarTitle)
                putString("SCREEN", screenKey)
                putBoolean("FROM_SUMMARY", fromSummary)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_image_header_and_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<FrameLayout>(ViewIds.emptyStateFrameLayout).visibility = View.GONE
        // The layout manager and adapter are set before any items exist, so initViews only has to
        // hand the adapter its data.
        view.findViewById<RecyclerView>(ViewIds.recyclerview).layoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(ViewIds.recyclerview).adapter = adapter
        showEmptyState()
        bindNextButton()
    }

    override fun initViews() {
        val realm = Realm.getDefaultInstance()
        InstallationRepository(realm).getInstallationElements(presenter.getInstallationId())
        experienceHelper = arguments?.get("NEW_EXPERIENCE") as NewExperienceModelHelper
        val toolbarTitle = arguments?.get("TOOLBAR_TITLE") as String
        val screenKey = arguments?.get("SCREEN") as String
        fromSummary = arguments?.get("FROM_SUMMARY") as Boolean

        if (fromSummary) {
            requireView().findViewById<Button>(ViewIds.doneBtn).text = getString(R.string.general_accept)
        }

        val sensorTriggerList = ExperienceMapper.buildDeviceSensorTriggerHelpers(requireContext(), experienceHelper, presenter.getInstallationId(), false)

        // An empty result hides the list and shows noSensorsTV; otherwise the two swap visibility
        // and the adapter is filled.
        if (sensorTriggerList.isEmpty()) {
            requireView().findViewById<RecyclerView>(ViewIds.recyclerview).visibility = View.GONE
            requireView().findViewById<TextView>(ViewIds.noSensorsTV).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(ViewIds.noSensorsTV).visibility = View.GONE
            requireView().findViewById<RecyclerView>(ViewIds.recyclerview).visibility = View.VISIBLE
            // Passing this registers the fragment as the adapter's toggle listener, which routes
            // each switch change to onSensorToggled.
            adapter.setItems(sensorTriggerList, this, true)
        }
    }

    /**
     * Builds and inflates a toolbar titled experience_custom; nothing else happens in this method.
     */
    override fun showProgressDialog() {
        getBaseActivity()?.let { act ->
            ToolbarBuilder(act)
                .setActivity(act)
                .setTitle(getString(R.string.experience_custom))
                .inflateToolbar()
        }
    }

    override fun onSensorToggled(helper: SensorTriggerHelper, enabled: Boolean) {
        // Removal drops only the first element equal to helper, so a trigger added twice would
        // leave one copy behind.
        if (enabled) experienceHelper.sensorsTriggers.add(helper)
        else experienceHelper.sensorsTriggers.remove(helper)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    private fun bindNextButton() {
        // Wraps the lambda in ClickCallbackAdapter; toggles are already written into the helper,
        // so done only pops one back-stack entry.
        requireView().findViewById<View>(R.id.doneBtn).setOnClickListener(ClickCallbackAdapter { popBackStackCount(1) })
    }

    /**
     * Leaves the same way the done button does, by popping one back-stack entry.
     */
    override fun onBackRequested2() {
        popBackStackCount(1)
    }
}
