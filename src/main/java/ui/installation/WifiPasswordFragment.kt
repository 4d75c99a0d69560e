package ui.installation

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.InfoTextAdapter
import app.dialog.PlugIconResolver
import app.ui.view.bindAfterTextChanged
import com.selranex.walia.R
import com.selranex.walia.WaliaApp
import com.selranex.walia.data.enums.CommunicationType
import com.selranex.walia.data.enums.HardwareSubtype
import com.selranex.walia.data.enums.InstallationConfigProcessStepsId
import com.selranex.walia.data.enums.InstallationConfigSubProcessId
import events.CheckPasswordsEvent
import app.installation.ReplaceApi
import kotlinx.android.synthetic.main.fragment_installation_process_set_aps_wifi.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.installation2.EmptyProductContract
import java.util.regex.Pattern
import javax.inject.Inject

class WifiPasswordFragment : HiltWifiPasswordFragment() {

    //region Inject
    @Inject
    lateinit var presenter: EmptyProductContract<com.selranex.walia.ui.base.view.ErrorView, ReplaceApi>
    //endregion Inject

    //region Override
    override fun initViews() {
        //Register in the Event Bus
        EventBus.getDefault().register(this)


        (parentFragment as InstallationConfigFragment).run {
            // Inside run, presenter is the parent's presenter, the receiver. INITIAL becomes
            // AP_INSTALLATION, and any other sub-process becomes CHANGE_WIFI_APS.
            val subProcessId = if (presenter.getSubProcessId() == InstallationConfigSubProcessId.INITIAL)
                InstallationConfigSubProcessId.AP_INSTALLATION
            else
                InstallationConfigSubProcessId.CHANGE_WIFI_APS
            presenter.setSubProcess(subProcessId)
        }
        //Presenter Attach and Setup Views
        presenter.attachView(this)
        setupViews()
    }

    override fun showProgressDialog() {

    }

    /**
     * Lets us know that we have to check whether or not passwords coincide.
     *
     * @param event Event only used as Signal
     */
    @Subscribe
    fun checkPasswords(event: CheckPasswordsEvent) {
        // Reads the current field texts at the moment the event arrives, so error state and button
        // alpha follow the latest input.
        checkPasswordsMatch(
            wifi_password_input_text.text.toString(),
            wifi_repeat_password_input_text.text.toString()
        )
    }

    /**
     * Pairs with the register and attach calls in initViews, so bus events stop reaching this
     * fragment once it is stopped.
     */
    override fun onStop() {
        super.onStop()
        presenter.detachView()
        EventBus.getDefault().unregister(this)
    }
    //endregion Override

    //region Private
    //Sends the SSID and password to the config process and moves to the next step
    private fun submitCredentials() {
        (parentFragment as InstallationConfigFragment).presenter.run {
            showError(iBSsidNameET.text.toString())
            showMessage(wifi_password_input_text.text.toString())
            setProcessStep(InstallationConfigProcessStepsId.SET_WIFI_SSID_AND_PASS)
        }
    }

    //Initiates the setup of the button and listeners of this fragment
    private fun setupViews() {

        val hardwareSubType = (parentFragment as InstallationConfigFragment).presenter.getProcessData().hardwareSubType

        //Show Info Box
        iBInfoRecycler.layoutManager = LinearLayoutManager(context)

        context?.let { context ->
            val list = arrayListOf(getString(R.string.wifi_set_aps_body))
            iBInfoRecycler.adapter = InfoTextAdapter(context, CommunicationType.MESSAGE, list)
        }

        //Setup Plug icon, based on Country and hardware type/subtype
        val drawable = ResourcesCompat.getDrawable(
            resources, PlugIconResolver.getWifiPlugIcon(
                PlugIconResolver.getCountryCode(
                    WaliaApp.appContext
                ), HardwareSubtype.fromString(hardwareSubType)
            ), null
        )

        iBPlugIV.setImageDrawable(drawable)

        //Hide red errors (if any) as soon as the user has modified the repeated password
        wifi_repeat_password_input_text.bindAfterTextChanged {
            hideView(wifi_repeat_password_error_text)
            markNormalColor(wifi_repeat_password_error_text)
            markNormalColor(wifi_repeat_password_input_text)
        }

        /**
         * Set Password Editor Action
         * When user hits Intro on the keyboard, password validation will be done
         */
        wifi_password_input_text.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                // Returning false lets the keyboard still run its default Next action, moving
                // focus on after validation.
                EditorInfo.IME_ACTION_NEXT -> validatePasswordInput(wifi_password_input_text.text.toString())
            }

            false
        }

        /**
         * Set RepeatPassword Editor Action
         * When user hits Done on the keyboard, repeat password match check will be done
         */
        wifi_repeat_password_input_text.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                // The match is checked before the keyboard is hidden. A mismatch leaves the error
                // shown and does not submit.
                EditorInfo.IME_ACTION_DONE -> {
                    //check if password is valid and passwords match, if so, submit credentials
                    if (validatePasswordInput(wifi_password_input_text.text.toString()) &&
                        checkPasswordsMatch(wifi_password_input_text.text.toString(), wifi_repeat_password_input_text.text.toString()))
                        submitCredentials()

                    getBaseActivity()?.currentFocus?.let { focusedView ->
                        hideSoftInput(focusedView)
                    }
                }
            }

            // Returning true consumes the action, so the default Done handling does not run.
            true
        }

        //Send Wi-Fi Credentials
        send_wifi_ssid_and_pass_data.setOnClickListener(FunctionClickListener3 {
            //Check if password meets requirements, if so, check if both passwords match, if so, submit credentials.
            if (validatePasswordInput(wifi_password_input_text.text.toString())) {
                // Submission needs both rules to pass, in order: a valid first password, then a
                // matching repeat.
                if (checkPasswordsMatch(wifi_password_input_text.text.toString(), wifi_repeat_password_input_text.text.toString()))
                    submitCredentials()
            }
        })

        //Password Only On Focus Listener;
        wifi_password_input_text.onFocusChangeListener = FunctionFocusChangeListener { _, hasFocus ->
            view?.let {
                // Skipped when the fragment has no view, since the handler touches view-bound
                // widgets.
                handlePasswordFocusChange(hasFocus)
            }
        }

        //Repeat Password On Focus Listener;
        wifi_repeat_password_input_text.onFocusChangeListener = FunctionFocusChangeListener { _, hasFocus ->
            view?.let {
                handleRepeatPasswordFocus(hasFocus)
            }
        }
    }

    /**
     * Validate Password
     *
     * Validates the Password according to some business rules and returns a boolean after checking.
     * False: no it isn't
     * True: yes it is
     *
     * @param pass String that must hold the password to validate
     * @return Boolean that indicates if the password is valid or not (true, valid;false, invalid)
     */
    private fun validatePasswordInput(pass: CharSequence): Boolean {
        var result = true

        // This only shows the error and never hides it. Hiding happens when the field regains
        // focus.
        if (!isPasswordValid(pass)) {
            result = false
            showPasswordError()
        }

        return result
    }

    /**
     * pass is the hasFocus flag. Losing focus validates the password, and gaining focus clears its
     * error styling.
     */
    private fun handlePasswordFocusChange(pass: Boolean) {
        if (!pass) {
            //Validate Password:
            validatePasswordInput(wifi_password_input_text.text.toString())
        } else {
            hideView(wifi_password_error_text)
            markNormalColor(wifi_password_error_text)
            markNormalColor(wifi_password_input_text)
        }
    }

    /**
     * The flag is hasFocus. Losing focus runs the match check, and gaining focus clears the
     * repeat-password error styling.
     */
    private fun handleRepeatPasswordFocus(DestinyAPs: Boolean) {
        if (!DestinyAPs) {
            //Check if both passwords match and show/hide errors respectively
            checkPasswordsMatch(wifi_password_input_text.text.toString(), wifi_repeat_password_input_text.text.toString())
        } else {
            hideView(wifi_repeat_password_error_text)
            markNormalColor(wifi_repeat_password_error_text)
            markNormalColor(wifi_repeat_password_input_text)
        }
    }

    /**
     * Check Passwords Match
     *
     * @param password1: Password String to ba compared as first argument
     * @param password2: Password String to ba compared as second argument
     * @return Based on a call to PasswordsEqual, that give us if passwords match or not, we return
     * true (passwords match) or false (passwords don't match)
     */
    private fun checkPasswordsMatch(password1: String, password2: String): Boolean {
        return if (!passwordsEqual(password1, password2)) {
            showRepeatPasswordErrors()
            // Only the alpha dims; the button stays clickable, and its click handler re-runs both
            // checks. Two empty fields count as matching.
            send_wifi_ssid_and_pass_data.alpha = 0.5f
            false
        } else {
            send_wifi_ssid_and_pass_data.alpha = 1.0f
            true
        }
    }

    private fun showRepeatPasswordErrors() {
        wifi_repeat_password_error_text.text = getString(R.string.wifi_set_aps_passwords_do_not_match)
        wifi_repeat_password_error_text.visibility = View.VISIBLE
        markErrorRed(wifi_repeat_password_error_text)
        markErrorRed(wifi_repeat_password_input_text)
    }

    //Display the invalid password error under the password EC
    private fun showPasswordError() {
        wifi_password_error_text.text =
            getString(R.string.wifi_set_aps_invalid_password)
        wifi_password_error_text.visibility = View.VISIBLE
        markErrorRed(wifi_password_error_text)
        markErrorRed(wifi_password_input_text)
    }

    private fun markErrorRed(view: TextView) {
        context?.let { context ->
            view.setTextColor(ContextCompat.getColor(context, R.color.simon_light_red))
        }
    }

    private fun markNormalColor(view: TextView) {
        context?.let { context ->
            view.setTextColor(ContextCompat.getColor(context, R.color.simon_black))
        }
    }

    /**
     * Is Password Valid
     *
     * Checks if the password is valid based on some rules and return a boolean accordingly.
     * False: Password is invalid
     * True: Password is valid
     *
     * @param pass CharSequence that holds the Password String that we want to validate
     * @return Boolean to give the info about the validation (true, valid;false, invalid)
     */
    private fun isPasswordValid(pass: CharSequence): Boolean {
        // Needs at least 8 characters, with one lowercase letter, one uppercase letter and one
        // digit. For example, "Abcdefg1" passes, while "abcdefg1" fails for lacking an uppercase
        // letter.
        return !TextUtils.isEmpty(pass) && pass.length >= 8 && Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).+$")
            .matcher(pass).matches()
    }

    private fun hideView(view: TextView) {
        view.visibility = View.GONE
    }

    private fun passwordsEqual(password1: String, password2: String): Boolean {
        // Plain, case-sensitive string equality, so "Pass1234" and "pass1234" do not match.
        return password1 == password2
    }

    /**
     * Create View
     *
     * Inflates the R.layout.fragment_installation_process_set_aps_wifi layout
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_installation_process_set_aps_wifi, container, false)

    //endregion Private

    companion object {
        //create a new instance of the fragment
        fun newInstance() = WifiPasswordFragment()
    }
}
