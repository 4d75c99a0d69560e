/*
 * Drives a seven-step slats calibration wizard for one device, with all screen content chosen from
 * the single field currentStep. initViews attaches the presenter, reads the device id, posts a
 * start event and draws the first step with setupLayout. Each step shows up to two stacked
 * buttons; their clicks go through sendActionByStep to presenter.showCalibrationResult. The step
 * moves forward only when showLoading is called, which rebuilds the layout for the next step. Back
 * navigation asks for confirmation once the wizard has passed STEP_1, and onDestroyView posts the
 * matching stop event.
 */
package app.experience

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.selranex.walia.R
import app.adapters.InfoTextAdapter
import app.data.providers.CalibrationRepository
import app.device.ui.CalibrationView
import app.dialog.AppDialogs
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.data.enums.CommunicationType
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.network.vellania.ApiCalibrationPayload
import events.CalibrationStartedEvent
import events.CalibrationStoppedEvent
import com.selranex.walia.ui.base.view.ErrorDialogListener
import ui.installation.InstallationsMenuFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_slats_calibration_process.*
import org.greenrobot.eventbus.EventBus

/**
 * Implementation of Slats Calibration Process
 *
 */
class SlatsCalibrationFragment : Hilt_SlatsCalibrationFragment(), LoadableView,
    DeviceTroubleshootingFragment.BackRequestListener, InstallationsMenuFragment.MenuBackListener {

    /**
     * attachView in initViews runs before any other presenter call in this class, so the presenter
     * has its view before it receives results.
     */
    @Inject
    lateinit var presenter: CalibrationView<LoadableView, CalibrationRepository>

    /**
     * Stays empty until initViews reads it from the "ARG_DEVICE" argument; every payload sent to
     * the presenter carries it.
     */
    private var deviceId = ""

    /**
     * Replaced with a new InfoTextAdapter each time setupLayout runs, so the bullet list always
     * matches the step just drawn.
     */
    private var adapter: InfoTextAdapter? = null

    /**
     * Calibration steps. Every step has its own texts, images and buttons
     */
    enum class CalibrationStep { STEP_1, STEP_2, STEP_3, STEP_4, STEP_5, STEP_6, STEP_7 }

    /**
     * FIRST stands for stacked_button_1 and SECOND for stacked_button_2; both the button texts and
     * the payloads are chosen by step and phase.
     */
    enum class CalibrationPhase { FIRST, SECOND }

    companion object {
        /**
         * initViews casts the "ARG_DEVICE" argument straight to DeviceModel, so a fragment built
         * without this factory has no device to read.
         */
        fun newInstance(device: DeviceModel): SlatsCalibrationFragment {
            val fragment = SlatsCalibrationFragment()
            val bundle = Bundle(1)
            bundle.putSerializable("ARG_DEVICE", device)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Starts at STEP_1, is changed only by showLoading, moves forward only, and is never reset
     * while the fragment exists.
     */
    private var currentStep = CalibrationStep.STEP_1

    /**
     * Runs the given action only from onRetry; onDismiss does nothing, so closing the dialog that
     * way leaves the wizard on its current step.
     */
    class CancelDialogListener(private val negativeAction: () -> Unit) : ErrorDialogListener {
        override fun onRetry() {
            negativeAction.invoke()
        }

        override fun onDismiss() {
            /* Intentionally left blank */
        }
    }

    /**
     * attachView comes first so presenter calls made later have a view; the start event posted
     * here is paired with the stop event in onDestroyView.
     */
    override fun initViews() {
        presenter.attachView(this)
        deviceId = (arguments?.getSerializable("ARG_DEVICE") as DeviceModel).id
        EventBus.getDefault().post(CalibrationStartedEvent())
        setupLayout(currentStep)
        recyclerView2.layoutManager = LinearLayoutManager(context)
        context?.let {
            adapter = InfoTextAdapter(it, CommunicationType.MESSAGE, getInfoList(currentStep))
            recyclerView2.adapter = adapter
        }
    }

    /**
     * Leaves for "DevicesWithIssuesFragment", asking for confirmation first if calibration has
     * moved past STEP_1.
     */
    override fun onBackRequested2() {
        confirmCancelAction {
            navigateBackTo("DevicesWithIssuesFragment")
        }
    }

    /**
     * Same confirmation rule as onBackRequested2, but returns to "DeviceDetailFragment".
     */
    override fun onBackPressedFromMenu() {
        confirmCancelAction {
            navigateBackTo("DeviceDetailFragment")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_slats_calibration_process, container, false)
    }

    //Setup toolbar
    override fun showProgressDialog() {
        // When attachedHost is null no toolbar is built; the back arrow hides any open keyboard
        // before delegating to the activity's back handling.
        attachedHost?.let { activity ->
            ToolbarBuilder(activity)
                .setActivity(activity)
                .setTitle(getString(R.string.troubleshooting_device_calibration_title))
                .setNavigationIcon(R.drawable.ic_back_arrow) {
                    attachedHost?.currentFocus?.let {
                        hideSoftInput(it)
                    }
                    activity.onBackPressed()
                }
                .inflateToolbar()
        }
    }

    override fun showAlternateCalibrationResult() {
        // Pops exactly one back stack entry, leaving the calibration screen.
        popBackStackCount(1)
    }

    //Update UI with button and layout
    override fun showLoading() {
        // For example, STEP_3 becomes STEP_4 and the layout is redrawn; at STEP_7 getNextStep
        // returns STEP_7 again, so the same screen is rebuilt.
        currentStep = getNextStep(currentStep)
        setupLayout(currentStep)
    }

    //Returning visibility depending on CalibrationStep
    private fun getVisibilityByStep(step: CalibrationStep): Int =
        when (step) {
            // GONE removes stepContent from layout entirely on the intro step; every later step
            // shows it.
            CalibrationStep.STEP_1 -> View.GONE
            else -> View.VISIBLE
        }

    //Send action button and handle it by CalibrationStep
    private fun sendActionByStep(step: CalibrationStep, phase: CalibrationPhase) {
        // STEP_1 to STEP_4 send no payload, and each later step and phase pair maps to its own
        // value from 0 to 4; for example, the first button on STEP_6 sends 1 and the second sends
        // 2.
        val action = when (step) {
            CalibrationStep.STEP_1 -> null
            CalibrationStep.STEP_2 -> null
            CalibrationStep.STEP_3 -> null
            CalibrationStep.STEP_4 -> null
            CalibrationStep.STEP_5 -> ApiCalibrationPayload(0)
            CalibrationStep.STEP_6 -> when (phase) {
                CalibrationPhase.FIRST -> ApiCalibrationPayload(1)
                CalibrationPhase.SECOND -> ApiCalibrationPayload(2)
            }
            CalibrationStep.STEP_7 -> when (phase) {
                CalibrationPhase.FIRST -> ApiCalibrationPayload(3)
                CalibrationPhase.SECOND -> ApiCalibrationPayload(4)
            }
        }
        // Called even when action is null, so the presenter is told about every button press,
        // including those that carry no payload.
        presenter.showCalibrationResult(deviceId, action)
    }

    // Texts for buttons depending on CalibrationStep
    private fun getTextIdBySubstepAndStep(step: CalibrationStep, phase: CalibrationPhase): String? =
        when (step) {
            // A null text hides that button. Only STEP_6 and STEP_7 have a FIRST button, and every
            // step has a SECOND button.
            CalibrationStep.STEP_1 -> when (phase) {
                CalibrationPhase.FIRST -> null
                CalibrationPhase.SECOND -> getString(R.string.slats_calibration_start)
            }
            CalibrationStep.STEP_2 -> when (phase) {
                CalibrationPhase.FIRST -> null
                CalibrationPhase.SECOND -> getString(R.string.generic_ok)
            }
            CalibrationStep.STEP_3 -> when (phase) {
                CalibrationPhase.FIRST -> null
                CalibrationPhase.SECOND -> getString(R.string.generic_ok)
            }
            CalibrationStep.STEP_4 -> when (phase) {
                CalibrationPhase.FIRST -> null
                CalibrationPhase.SECOND -> getString(R.string.generic_ok)
            }
            CalibrationStep.STEP_5 -> when (phase) {
                CalibrationPhase.FIRST -> null
                CalibrationPhase.SECOND -> getString(R.string.slats_calibration_start)
            }
            CalibrationStep.STEP_6 -> when (phase) {
                CalibrationPhase.FIRST -> getString(R.string.slats_calibration_tilt)
                CalibrationPhase.SECOND -> getString(R.string.generic_ok)
            }
            CalibrationStep.STEP_7 -> when (phase) {
                CalibrationPhase.FIRST -> getString(R.string.slats_calibration_up)
                CalibrationPhase.SECOND -> getString(R.string.slats_calibration_done)
            }
        }

    //Title for fragment header depending on CalibrationStep
    private fun getTitleByStep(step: CalibrationStep): String? =
        when (step) {
            // Only the intro step shows a header title; setupLayout hides the header for every
            // other step.
            CalibrationStep.STEP_1 -> getString(R.string.troubleshooting_device_calibration_title)
            else -> null
        }

    //Return information text list depending on CalibrationStep
    private fun getInfoList(step: CalibrationStep): ArrayList<String> =
        when (step) {
            // STEP_1 and STEP_6 have three info lines; every other step has two.
            CalibrationStep.STEP_1 -> arrayListOf(getString(R.string.slats_calibration_step_1_1), getString(R.string.slats_calibration_step_1_2), getString(R.string.slats_calibration_step_1_3))
            CalibrationStep.STEP_2 -> arrayListOf(getString(R.string.slats_calibration_step_2_1), getString(R.string.slats_calibration_step_2_2))
            CalibrationStep.STEP_3 -> arrayListOf(getString(R.string.slats_calibration_step_3_1), getString(R.string.slats_calibration_step_3_2))
            CalibrationStep.STEP_4 -> arrayListOf(getString(R.string.slats_calibration_step_4_1), getString(R.string.slats_calibration_step_4_2))
            CalibrationStep.STEP_5 -> arrayListOf(getString(R.string.slats_calibration_step_5_1), getString(R.string.slats_calibration_step_5_2))
            CalibrationStep.STEP_6 -> arrayListOf(getString(R.string.slats_calibration_step_6_1), getString(R.string.slats_calibration_step_6_2), getString(R.string.slats_calibration_step_6_3))
            CalibrationStep.STEP_7 -> arrayListOf(getString(R.string.slats_calibration_step_7_1), getString(R.string.slats_calibration_step_7_2))
        }

    //Set correct drawable for every step. If there is no drawable hide image
    private fun setupLayout(target: CalibrationStep) {
        //Setup Bullet Text Adapter
        context?.let {
            // Skipped when the fragment has no context; the previous adapter then stays in place.
            adapter = InfoTextAdapter(it, CommunicationType.MESSAGE, getInfoList(target))
            recyclerView2.adapter = adapter
        }
        // These two calls read currentStep rather than target; both callers pass currentStep, so
        // they match.
        setCalibrationImage(currentStep)
        stepContent.visibility = getVisibilityByStep(currentStep)
        val resource = when (target) {
            CalibrationStep.STEP_1 -> R.drawable.ic_calibrate_device
            CalibrationStep.STEP_2 -> R.drawable.ic_device_blinds_generic_close
            CalibrationStep.STEP_3 -> R.drawable.ic_device_blinds_generic_open
            CalibrationStep.STEP_4 -> R.drawable.ic_device_blinds_generic_close
            CalibrationStep.STEP_5 -> R.drawable.ic_device_slats
            CalibrationStep.STEP_6 -> null
            CalibrationStep.STEP_7 -> null
        }
        // STEP_6 and STEP_7 have no resource, so no drawable is loaded for them.
        val icon = if (resource == null) null else ResourcesCompat.getDrawable(resources, resource, null)
        this.icon.setImageDrawable(icon)
        // INVISIBLE keeps the icon's space in the layout, so content below does not shift between
        // steps.
        this.icon.visibility = if (icon != null) View.VISIBLE else View.INVISIBLE
        val title = getTitleByStep(target)
        headerTitle.text = title
        headerTitle.visibility = if (title != null) View.VISIBLE else View.INVISIBLE
        val buttonText1 = getTextIdBySubstepAndStep(target, CalibrationPhase.FIRST)
        val buttonText2 = getTextIdBySubstepAndStep(target, CalibrationPhase.SECOND)
        stacked_button_1.text = buttonText1
        stacked_button_2.text = buttonText2
        stacked_button_1.visibility = if (buttonText1 != null) View.VISIBLE else View.GONE
        stacked_button_2.visibility = if (buttonText2 != null) View.VISIBLE else View.GONE
        // The second button is enabled only when there is no first button. For example, on STEP_6
        // "tilt" is shown and the second button starts disabled at half alpha until "tilt" is
        // clicked.
        stacked_button_2.isEnabled = buttonText1 == null
        stacked_button_2.alpha = if (stacked_button_2.isEnabled) 1.0f else 0.5f
        // The listeners are reassigned on every redraw and read currentStep at click time, not the
        // step that was current when they were set.
        stacked_button_1.setOnClickListener {
            sendActionByStep(currentStep, CalibrationPhase.FIRST)
            stacked_button_2.isEnabled = true
            stacked_button_2.alpha = 1.0f
        }
        stacked_button_2.setOnClickListener {
            // The isEnabled check means that, on steps with a first button, the SECOND payload is
            // sent only after the first button has been clicked.
            if (it != null && it.isEnabled) {
                sendActionByStep(currentStep, CalibrationPhase.SECOND)
            }
        }
    }
    /**
     * Darkens up to two indicator views for the given step; STEP_1 darkens none.
     */
    private fun setCalibrationImage(step:CalibrationStep){
        var closeBlindImage :ImageView? = null
        var openBlindImage :ImageView? = null
        var closeSlatsImage :View? = null
        var openSlatsImage :View? = null

        when (step) {
            CalibrationStep.STEP_1 ->{}
            CalibrationStep.STEP_2 -> {
            closeBlindImage = closeBlindImage1
            }
            CalibrationStep.STEP_3 -> {
            openBlindImage = openBlindImage2
            closeSlatsImage = closeSlats2
            }
            CalibrationStep.STEP_4 -> {
                closeBlindImage = closeBlindImage3
                openSlatsImage = openSlats3
            }
            CalibrationStep.STEP_5 -> {
                openBlindImage = openBlindImage4
                closeSlatsImage = closeSlats4
            }
            CalibrationStep.STEP_6 -> {
                closeBlindImage = closeBlindImage5
                openSlatsImage = openSlats5
            }
            CalibrationStep.STEP_7 -> {
                openBlindImage = openBlindImage6
                closeSlatsImage = closeSlats6
            }
        }
        // Only the views chosen for this step are changed. Views darkened on earlier steps are not
        // reset here, so they stay dark.
        closeBlindImage?.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.rounded_layout_black,
                null
            )
        )
        openBlindImage?.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.rounded_layout_black,
                null
            )
        )
        closeSlatsImage?.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.simon_black, null))
        openSlatsImage?.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.simon_black, null))
    }
    /**
     * Go to the next possible step in calibration
     *
     * @param step Current step
     * @return Next step
     */
    private fun getNextStep(step: CalibrationStep): CalibrationStep {
        // Moves to the next declared constant by index; the last step maps to itself, so the
        // wizard never goes past STEP_7.
        val values = CalibrationStep.values()
        val index = values.indexOf(step)
        return if (index < values.size - 1)
            values[index + 1] else step
    }

    private fun confirmCancelAction(negativeAction: () -> Unit) {
        // On STEP_1 nothing has been sent to the device yet, so the action runs at once; on any
        // later step a yes/no dialog is shown first.
        return if (currentStep != CalibrationStep.STEP_1) {
            AppDialogs.showMessageDialog(
                context,
                null,
                getString(R.string.calibration_cancel_process),
                getString(R.string.generic_yes),
                getString(R.string.generic_no),
                CancelDialogListener {
                    // The navigation runs only when the dialog calls onRetry.
                    negativeAction.invoke()
                }
            )
        } else negativeAction.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posted after super.onDestroyView, closing the calibration session that initViews opened
        // with CalibrationStartedEvent.
        EventBus.getDefault().post(CalibrationStoppedEvent())
    }
}
