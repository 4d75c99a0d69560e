/*
 * Collects a structured bug report and passes it on by email. Five text answers plus a chosen time
 * are required, while periodicity and details are optional. validateForm either hands off to the
 * presenter's sendLogs or shows every field's error state and a dialog. The presenter later calls
 * showRetry, which builds the report body from the form, the logged user and the selected
 * installation. onStart, onResume and onBackRequested each pop this screen off the back stack in
 * the cases they handle.
 */
package app.account

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.TimePicker
import app.dialog.AppDialogs
import app.database.InstallationRepository
import app.experience.StringPickerFragment
import app.presenter.Presenter
import app.ui.dialog.ToolbarBuilder
import account.GatewayLogSource
import com.selranex.walia.R
import com.selranex.walia.util.AppLogManager
import io.realm.Realm
import kotlinx.android.synthetic.main.fragment_send_logs.*
import java.util.Calendar

class SendLogsFragment : CountryFragment(), ScreenViewT, MenuContainerFragment.BackRequestListener,
    StringPickerFragment.ListItemSelectedCallback {
    /**
     * lateinit, so it must be set before onViewCreated attaches this view to it; an unset
     * presenter throws there.
     */
    lateinit var presenter: Presenter<ScreenViewT, GatewayLogSource>
    /**
     * Stays false until the first onResume; onStart reads it to tell a first start from a return.
     */
    private var resumed = false
    /**
     * The last chosen periodicity, passed back to the picker as its current selection; empty until
     * the user picks one.
     */
    private var periodicity = ""

    override fun showRetry() {
        // The body is read from the form fields at the moment of the call, so it reflects what is
        // on screen then.
        AppLogManager.sendLogsByEmail(this.getAttachedHost(), this.buildReportBody())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_send_logs, container, false)
    }

    override fun showProgressDialog() {
        val activity = this.getBaseActivity()
        if (activity != null) {
            // The toolbar is set up only while a base activity is available; otherwise nothing is
            // built. Its back arrow calls onBackClicked.
            ToolbarBuilder(this.requireContext()).setActivity(activity)
                .setTitle(this.getString(R.string.menu_send_logs))
                .setNavigationIcon(R.drawable.ic_back_arrow, this::onBackClicked)
                .inflateToolbar()
        }
    }

    override fun initViews() {
        // Each required field checks itself when it loses focus, so its error label can show
        // before the user submits.
        happenedEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                setErrorVisible(happenedError, happenedEditText.text.toString().isEmpty())
            }
        }
        screenEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                setErrorVisible(screenError, screenEditText.text.toString().isEmpty())
            }
        }
        stepsEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                setErrorVisible(stepsError, stepsEditText.text.toString().isEmpty())
            }
        }
        errorsEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                setErrorVisible(errorsError, errorsEditText.text.toString().isEmpty())
            }
        }
        consequencesEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                setErrorVisible(consequencesError, consequencesEditText.text.toString().isEmpty())
            }
        }
        timePicker.setOnClickListener { showTimePicker() }
        periodicityPicker.setOnClickListener { showPeriodicityPicker() }
        send_logs_button.setOnClickListener { validateForm() }
    }

    override fun showPair(name: String, email: String) {
    }

    private fun validateForm() {
        // Periodicity and details are not checked, so a report can be sent with both left empty.
        if (happenedEditText.text.toString().isNotEmpty() &&
            screenEditText.text.toString().isNotEmpty() &&
            stepsEditText.text.toString().isNotEmpty() &&
            errorsEditText.text.toString().isNotEmpty() &&
            consequencesEditText.text.toString().isNotEmpty() &&
            timePicker.text.isNotEmpty()
        ) {
            this.presenter.sendLogs()
        } else {
            // On failure every label is refreshed, not only the failing ones: empty fields show
            // their error and filled ones hide it.
            this.setErrorVisible(timeError, timePicker.text.isEmpty())
            this.setErrorVisible(happenedError, happenedEditText.text.toString().isEmpty())
            this.setErrorVisible(screenError, screenEditText.text.toString().isEmpty())
            this.setErrorVisible(stepsError, stepsEditText.text.toString().isEmpty())
            this.setErrorVisible(errorsError, errorsEditText.text.toString().isEmpty())
            this.setErrorVisible(consequencesError, consequencesEditText.text.toString().isEmpty())
            AppDialogs.showErrorDialog(
                this.getAttachedHost(),
                message = this.getString(R.string.general_error_validate_field),
                buttonText = this.getString(R.string.general_accept)
            )
        }
    }

    private fun buildReportBody(): String {
        val time = timePicker.text
        val happened = happenedEditText.text
        val whatScreen = screenEditText.text
        val steps = stepsEditText.text
        val whatErrors = errorsEditText.text
        val whatConsequences = consequencesEditText.text
        val periodicityText = periodicityPicker.text
        val details = detailsEditText.text
        val email = this.presenter.getLoggedUsername()
        // The installation is looked up twice with the same id, once for its software version and
        // once for its id.
        val softwareVersion = InstallationRepository(Realm.getDefaultInstance())
            .getInstallation(this.presenter.getInstallationId()).softwareVersion
        val gatewayId = InstallationRepository(Realm.getDefaultInstance())
            .getInstallation(this.presenter.getInstallationId()).id
        // Each section is a question header, a newline and the answer. Environment, platform and
        // app version are fixed literals here rather than values read at runtime.
        return "Time\n " + time + " \n\nWhat happened?\n " + happened + " \n\nWhat screen were you on when the error occurred?\n " + whatScreen + " \n\nWhat steps have you taken until you reach the error?\n " + steps + " \n\nWhat error messages have appeared?\n " + whatErrors + " \n\nWhat consequences has the error had?\n " + whatConsequences + " \n\nPeriodicity\n " + periodicityText + " \n\nAny more details?\n " + details + " \n\nEmail\n " + email + " \n\nEnvironment\n " + "prod" + " \n\nPlatform \n " + "Android" + " \n\nAPP version \n " + "3.0.0" + " \n\nGateway version of the selected installation \n " + softwareVersion + " \n\nGateway ID of the selected installation \n " + gatewayId
    }

    private fun onBackClicked(view: View) {
        val activity = this.getAttachedHost()
        if (activity != null) {
            // Closes the soft keyboard for the focused view before navigating back, so it does not
            // stay open over the previous screen.
            val currentFocus = activity.currentFocus
            if (currentFocus != null) {
                this.hideSoftInput(currentFocus)
            }
        }

        val host = this.getAttachedHost()
        host?.onBackPressed()
    }

    override fun onBackRequested() {
        // Called by the container's onReady, and pops exactly one entry.
        this.popBackStackCount(1)
    }

    private fun setErrorVisible(view: TextView, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showTimePicker() {
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(11)
        val currentMinute = calendar.get(12)
        // The dialog opens at the current hour and minute; the final true asks for the 24-hour
        // layout.
        TimePickerDialog(this.getAttachedHost(), { picker, hour, minute -> onTimeSet(picker, hour, minute) },
            currentHour, currentMinute, true).show()
    }

    /**
     * Shows the periodicity options; the chosen one comes back through [onOptionChosen].
     */
    private fun showPeriodicityPicker() {
        // "SEND_LOGS" is the element tag that comes back with the chosen option.
        this.presenter.showPeriodicityPicker(this.getAttachedHost(),
            this,
            this.periodicity,
            arrayListOf(
                this.getString(R.string.send_logs_periodicity_always),
                this.getString(R.string.send_logs_periodicity_often),
                this.getString(R.string.send_logs_periodicity_occasionally),
                this.getString(R.string.send_logs_periodicity_rarely)
            ),
            "SEND_LOGS")
    }

    private fun onTimeSet(picker: TimePicker, hour: Int, minute: Int) {
        // Neither value is zero-padded, so 9 hours and 5 minutes shows as "9:5".
        timePicker.text = "$hour:$minute"
        this.setErrorVisible(timeError, false)
    }

    override fun onStart() {
        super.onStart()
        // The first start comes before any resume and passes through. Any later start, such as
        // coming back to this screen after leaving it, pops one back-stack entry.
        if (this.resumed) {
            this.popBackStackCount(1)
        }
    }

    override fun onResume() {
        super.onResume()
        this.resumed = true
    }

    override fun onCancel() {
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        // Attaching happens only after the view exists, since the presenter's callbacks touch the
        // synthetic views.
        this.presenter.attachView(this)
    }

    override fun onOptionChosen(item: String, elementTAG: String) {
        // The elementTAG is ignored, so any option delivered here becomes the periodicity.
        periodicityPicker.text = item
        this.periodicity = item
    }

    override fun onConfirm(item: String, elementTAG: String) {
    }

    companion object FragmentFactory {
        fun newInstance(): SendLogsFragment {
            return SendLogsFragment()
        }
    }
}
