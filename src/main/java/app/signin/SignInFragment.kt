/*
 * Drives the sign-in form: it restores remembered credentials, keeps the sign-in button's enabled
 * state in step with both inputs, and passes email checks, password recovery and login to the
 * injected presenter. The presenter is attached in onViewCreated and reaches back through the
 * overridden view methods to show errors or success screens, or to move on to the main screen. One
 * text watcher serves both inputs. The _checkbox flag, fed by the remember box, decides in
 * onLoginSuccess whether the typed credentials are encrypted and stored or replaced by empty
 * strings. Pausing disables the form's direct children and resuming enables them again.
 */
package app.signin

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.auth.AuthRepository
import app.database.InstallationRepository
import app.dialog.AppDialogs
import app.dialog.AppVersion
import app.dialog.CommunicationIntents
import app.dialog.ViewStyler
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.BuildConfig
import com.selranex.walia.R
import com.selranex.walia.data.enums.CommunicationType
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.ApiOAuthErrorResponse
import com.selranex.walia.ui.login.view.LoginActivity
import com.selranex.walia.ui.main.MainActivity
import com.selranex.walia.ui.base.view.BaseFragment
import com.selranex.walia.ui.uicomponents.WaliaEditText
import com.selranex.walia.util.OtherUtils
import javax.inject.Inject
import org.jetbrains.anko.sdk27.listeners.__TextWatcher
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import kotlinx.android.synthetic.main.fragment_sign_in.*
import ui.login.LoginPresenter

/**
 * Screen to log in
 */
class SignInFragment : BaseFragment(), LoginView, WaliaEditText.EditorDoneListener {

    /**
     * Being lateinit, it must be injected before any method here reads it, or the access throws.
     */
    @Inject
    lateinit var presenter: LoginPresenter<LoginView, AuthRepository>
    /**
     * Read only by onLoginSuccess. It starts false, so nothing is remembered unless the box is
     * ticked by hand or pre-ticked from restored credentials.
     */
    private var _checkbox = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sign_in, container, false)
    }

    /**
     * Attached only once the view exists, so presenter callbacks that touch the synthetic view
     * references find them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
    }

    override fun initViews() {
        // Create the TextWatcher only once
        val textWatcher = __TextWatcher()

        // Input configuration
        with(sign_in_email_input_text) {
            setText(getSavedUsername())
            // The same watcher is added to the password field, so typing in either input runs
            // onEmailTextChanged.
            addTextChangedListener(textWatcher)
            setOnFocusChangeListener { _, hasFocus -> onEmailFocusChange(hasFocus) }
        }

        with(sign_in_password_input_text) {
            setText(getSavedPassword())
            addTextChangedListener(textWatcher)
            (this as WaliaEditText).setEditorDoneListener(this@SignInFragment)
        }

        // A non-empty restored email means credentials were remembered. The box is pre-ticked and
        // _checkbox set by hand because the change listener is attached only at the end of
        // initViews, so setRememberPassword does not run for this.
        if (sign_in_email_input_text.text.isNotEmpty()) {
            // Yellow marks restored values. resetInputStyles turns them black when the email
            // regains focus or a later edit passes updateSignInButton's check.
            sign_in_email_input_text.textColorResource = R.color.simon_yellow
            sign_in_password_input_text.textColorResource = R.color.simon_yellow
            remember_pass_check.isChecked = true
            _checkbox = true
            // Enabled directly because the watcher callback that normally sets this state is
            // registered only below.
            ViewStyler.setEnabledWithAlpha(sign_in_button, true)
        }

        // Registered after both setText calls, so restoring saved values does not run
        // updateSignInButton.
        textWatcher.afterTextChanged {
            onEmailTextChanged()
        }

        // Button click
        sign_in_button.setOnClickListener { onSignInClick() }

        // Setup "Forgot my Password" label
        setupForgotPassword()

        // Version check
        if (BuildConfig.BUILD_TYPE != "prod") {
            // Only for build types other than prod: the label is the menu_version string, a space,
            // then the version name.
            val versionText = getString(R.string.menu_version) + " " + AppVersion.getVersionName()
            version_text.text = versionText
        }

        remember_pass_text.paintFlags = sign_in_forgotten_password.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG

        // Remember password checkbox
        remember_pass_check.setOnCheckedChangeListener { _, isChecked -> setRememberPassword(isChecked) }
    }

    // ---------------------------------------------------------
    // --- CLASS METHODS ----
    // ---------------------------------------------------------

    private fun onEmailFocusChange(hasFocus: Boolean) {
        onEmailFocusLost(hasFocus)
    }

    /**
     * Only the email text is submitted from here; the password is not sent.
     */
    private fun onForgotPasswordClick() {
        validateEmail()
    }

    private fun onSignInClick() {
        submitLogin()
    }

    private fun setRememberPassword(isChecked: Boolean) {
        _checkbox = isChecked
    }

    private fun onEmailTextChanged() {
        updateSignInButton()
    }

    // ---------------------------------------------------------
    // --- SETUP ----
    // ---------------------------------------------------------

    private fun setupForgotPassword() {
        val content = SpannableString(getString(R.string.sign_in_forgotten_password)).apply {
            // The span covers the whole string, from index 0 to its length.
            setSpan(UnderlineSpan(), 0, length, 0)
        }
        // OR-ing the flag in keeps any paint flags already set on the label.
        sign_in_forgotten_password.paintFlags = sign_in_forgotten_password.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
        sign_in_forgotten_password.text = content

        sign_in_forgotten_password.setOnClickListener { onForgotPasswordClick() }
    }

    /**
     * Builds and inflates a toolbar with its title shown on the base activity. It does nothing
     * when getBaseActivity returns null.
     */
    override fun showProgressDialog() {
        // Inflate toolbar
        getBaseActivity()?.let {
            ToolbarBuilder(it)
                .setActivity(it)
                .setShowTitle(true)
                .inflateToolbar()
        }
    }

    // ---------------------------------------------------------
    // --- PRIVATE METHODS ----
    // ---------------------------------------------------------

    private fun getSavedUsername(): String {
        // The key name LOGIN_USER must match the one used to encrypt in onLoginSuccess, or the
        // stored value cannot be read back.
        val user = presenter.username
        // Decrypts only when a stored value exists and an IV entry is found for its key. Otherwise
        // the field starts empty and the remembered-credentials block in initViews is skipped.
        return if (!user.isNullOrEmpty() && InstallationRepository().findIvToSave("LOGIN_USER") != null) {
            OtherUtils.decrypt("LOGIN_USER", user)
        } else {
            ""
        }
    }

    private fun getSavedPassword(): String {
        val pass = presenter.password
        // Same rule as getSavedUsername but with the LOGIN_PASS key. If either check fails, the
        // password field starts empty.
        return if (!pass.isNullOrEmpty() && InstallationRepository().findIvToSave("LOGIN_PASS") != null) {
            OtherUtils.decrypt("LOGIN_PASS", pass)
        } else {
            ""
        }
    }

    // ---------------------------------------------------------
    // --- FOCUS LOGIC ----
    // ---------------------------------------------------------

    private fun onEmailFocusLost(hasFocus: Boolean) {
        // Leaving the field runs validation, and its Boolean result is ignored here. Entering the
        // field clears the error text and the alert icon.
        if (!hasFocus) {
            presenter.isUsernameValid(sign_in_email_input_text.text.toString())
        } else {
            hideView(sign_in_email_error_text)
            resetInputStyles()
        }
    }

    private fun validateEmail() {
        presenter.submitUsername(sign_in_email_input_text.text.toString())
    }

    // ---------------------------------------------------------
    // --- LOGIN SUBMIT ----
    // ---------------------------------------------------------

    private fun submitLogin() {
        // Sends the raw text of both fields, with no trimming or checks here. onImeDone calls this
        // only while the button is enabled.
        presenter.login(
            sign_in_email_input_text.text.toString(),
            sign_in_password_input_text.text.toString()
        )
    }

    // ---------------------------------------------------------
    // --- UI ----
    // ---------------------------------------------------------

    private fun showEmailError() {
        // Places the alert icon at the end of the email field. resetInputStyles removes it by
        // passing zero for every position.
        sign_in_email_input_text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_alert, 0)
    }

    private fun hideView(view: TextView) {
        view.visibility = View.GONE
    }

    /**
     * Runs after any text change in either field. Example: the email is unfocused and
     * isUsernameValid rejects its text, so the method returns with styles and button unchanged. If
     * the email is focused, validation is skipped, and the button enables once both fields hold at
     * least one character.
     */
    private fun updateSignInButton() {
        val hasFocus = sign_in_email_input_text.hasFocus()

        // The mail is only checked once the field has lost focus
        if (!hasFocus && !presenter.isUsernameValid(sign_in_email_input_text.text.toString())) return

        resetInputStyles()

        val mailReady = sign_in_email_input_text.text.isNotEmpty()
        val pwReady = sign_in_password_input_text.text.isNotEmpty()

        ViewStyler.setEnabledWithAlpha(sign_in_button, mailReady && pwReady)
    }

    private fun resetInputStyles() {
        // Returns without changes when the fragment has no context, such as after it is detached.
        val ctx = context ?: return

        sign_in_email_input_text.textColor = ContextCompat.getColor(ctx, R.color.simon_black)
        sign_in_email_input_text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        sign_in_password_input_text.textColor = ContextCompat.getColor(ctx, R.color.simon_black)
    }

    override fun hideEmailError() {
        hideView(sign_in_email_error_text)
    }

    // ---------------------------------------------------------
    // --- MAILBOX/ERRORS ----
    // ---------------------------------------------------------

    override fun showInvalidEmail() {
        // The message and icon stay visible until the email field regains focus or hideEmailError
        // is called.
        sign_in_email_error_text.text = getString(R.string.sign_in_invalid_mail)
        sign_in_email_error_text.visibility = View.VISIBLE
        showEmailError()
    }

    /**
     * A null error still opens the dialog, passing null title, detail and response.
     */
    override fun showError(error: ApiErrorResponse?) {
        AppDialogs.showErrorDialog(
            context,
            error?.title,
            error?.detail,
            getString(R.string.general_accept),
            response = error
        )
    }

    override fun showOAuthError(apiOAuthErrorResponse: ApiOAuthErrorResponse) {
        // Requires the host activity to be a LoginActivity, or the cast fails. The OAuth response
        // is not read; a fixed recover-password error text is shown instead, and false is passed
        // for shouldFinish.
        val loginActivity = activity as LoginActivity

        loginActivity.startIntent(
            CommunicationIntents
                .createCommunicationIntent(
                    context = activity as LoginActivity,
                    headerString = getString(R.string.message_title_error),
                    bodyString = getString(R.string.sign_in_recover_password_bad_request_error),
                    optionalButtonString = getString(R.string.general_accept),
                    communicationType = CommunicationType.ERROR,
                    optionalSecondaryButtonString = null,
                    optionalIntent = null,
                    goToLogin = false
                ),
            false
        )
    }

    /**
     * Shows the forgot-password success body under the sign-up success header. As in
     * showOAuthError, false is passed for shouldFinish and goToLogin.
     */
    override fun showSignUpSuccess() {
        (activity as LoginActivity)
            .startIntent(
                CommunicationIntents.createCommunicationIntent(
                    context = activity as LoginActivity,
                    headerString = getString(R.string.sign_up_success_header),
                    bodyString = getString(R.string.sign_in_forgot_password_communication_success_body),
                    optionalButtonString = getString(R.string.general_accept),
                    communicationType = CommunicationType.SUCCESS,
                    optionalSecondaryButtonString = null,
                    optionalIntent = null,
                    goToLogin = false
                ),
                false
            )
    }

    // ---------------------------------------------------------
    // --- IME DONE ----
    // ---------------------------------------------------------

    override fun onImeDone() {
        // The keyboard's done action on the password field follows the same gate as the button, so
        // an incomplete form is not submitted.
        if (sign_in_button.isEnabled) submitLogin()
    }

    // ---------------------------------------------------------
    // --- PAUSE/RESUME ----
    // ---------------------------------------------------------

    override fun onPause() {
        super.onPause()
        // Leaves the fields disabled until onResume runs again.
        setFormEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        setFormEnabled(true)
    }

    private fun setFormEnabled(isEnabled: Boolean) {
        // Only direct children change; views nested inside a child are not set one by one.
        for (i in 0 until sign_in_form.childCount) {
            sign_in_form.getChildAt(i).isEnabled = isEnabled
        }
    }

    // ---------------------------------------------------------
    // --- LOGIN SUCCESS ----
    // ---------------------------------------------------------

    override fun onLoginSuccess() {
        // Both branches delete all stored IV entries first. With the box ticked, fresh encryptions
        // of the typed values are stored. Otherwise empty strings are stored, so getSavedUsername
        // and getSavedPassword return empty next time. MainActivity is then started with
        // shouldFinish set to true.
        var user = ""
        var password = ""

        if (_checkbox) {
            InstallationRepository().deleteAllIvToSave()
            user = OtherUtils.encrypt("LOGIN_USER", sign_in_email_input_text.text.toString())
            password = OtherUtils.encrypt("LOGIN_PASS", sign_in_password_input_text.text.toString())
        } else {
            InstallationRepository().deleteAllIvToSave()
        }

        presenter.setUsername(user)
        presenter.setPassword(password)

        (activity as LoginActivity).startIntent(
            Intent(activity, MainActivity::class.java),
            shouldFinish = true
        )
    }

    /**
     * Returns a plain instance; no arguments bundle is set.
     */
    companion object {
        // Factory
        fun newInstance() = SignInFragment()
    }
}
