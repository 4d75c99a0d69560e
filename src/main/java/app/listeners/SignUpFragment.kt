package app.listeners

import com.selranex.walia.R.id as ViewIds
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.auth2.AuthRemoteService
import app.dialog.CommunicationIntents
import app.dialog.DeviceIconResolver
import app.dialog.SignUpOptions
import app.dialog.ViewStyler
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.enums.CommunicationType
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.ui.base.view.BaseActivity
import com.selranex.walia.ui.login.view.LoginActivity
import signup.Presenter
import java.util.Locale
import javax.inject.Inject
import org.jetbrains.anko.sdk27.listeners.__TextWatcher
import org.jetbrains.anko.textColor

/**
 * Sign-up screen that acts as the presenter's view. It reads six inputs and four selection boxes,
 * keeps the chosen user type in fields, enables the submit button only when the form is complete,
 * and turns presenter callbacks into inline field errors. onSignUpSuccess and openLoginScreen cast
 * the host activity to LoginActivity, so any other host throws ClassCastException there.
 */
class SignUpFragment : BaseAuthFragment(), SignUpView {

    @Inject
    lateinit var presenter: Presenter<SignUpView, AuthRemoteService>
    /**
     * Set through setListener. It is notified once per successful registration, after the success
     * screen is started and before the form is cleared.
     */
    private var signUpListener: SignUpListener? = null
    /**
     * Has three states: null means no user type has been chosen, false means private, and true
     * means installer. updateSubmitState treats null as incomplete.
     */
    private var installerSelected: Boolean? = null
    /**
     * Holds "self-employed" or "company" only while installer is the user type. setUserType(false)
     * and clearForm reset it to null.
     */
    private var installerType: String? = null
    /**
     * Set by openLoginScreen so a second tap on a terms link cannot start a second web view. onResume
     * clears it again.
     */
    private var loginNavigated: Boolean = false
    /**
     * Latch flags for the four selection boxes. While a flag is true, its box forces itself back
     * to checked if unticked. Each pair (private/installer, self-employed/company) therefore works
     * like a radio group that can be switched but not emptied.
     */
    private var privateChecked: Boolean = false
    private var installerChecked: Boolean = false
    private var selfEmployerChecked: Boolean = false
    private var companyChecked: Boolean = false

    interface SignUpListener {
        fun onSignUpComplete()
    }

    /**
     * attachToRoot is false because the fragment machinery adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sign_up, container, false)
    }

    companion object {
        /**
         * Takes no arguments; the listener is attached afterwards through setListener.
         */
        fun newInstance(): SignUpFragment {
            val fragment = SignUpFragment()

            return fragment
        }
    }

    override fun showLoading() {
        super.showLoading()
        // Disables the direct children of the main layout while a request runs; hideLoading turns
        // them back on.
        setChildrenEnabled(false)
        val linearLayoutLogin = view!!.findViewById<View>(ViewIds.main_layout)
        bindMainLayout(linearLayoutLogin)
    }

    override fun onResume() {
        super.onResume()
        loginNavigated = false
    }

    override fun hideLoading() {
        super.hideLoading()
        setChildrenEnabled(true)
    }

    /**
     * Rebuilds the toolbar with setShowTitle(true) and no title of its own once this view is gone.
     * It does nothing if there is no base activity.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val activity: BaseActivity? = baseActivity()
        if (activity != null) {
            ToolbarBuilder(activity).setActivity(activity).setShowTitle(true).inflateToolbar()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // One watcher is shared by all six inputs, so an edit in any of them re-runs
        // updateSubmitState. The lambda is set after the watcher is attached, which works because
        // it is only called when text actually changes.
        val textWatcher = __TextWatcher()
        view.findViewById<EditText>(ViewIds.sign_up_name_input_text).addTextChangedListener(textWatcher)
        view.findViewById<EditText>(ViewIds.sign_up_last_name_input_text).addTextChangedListener(textWatcher)
        view.findViewById<EditText>(ViewIds.sign_up_company_input_text).addTextChangedListener(textWatcher)
        view.findViewById<EditText>(ViewIds.sign_up_email_input_text).addTextChangedListener(textWatcher)
        view.findViewById<EditText>(ViewIds.sign_up_repeat_email_input_text).addTextChangedListener(textWatcher)
        view.findViewById<EditText>(ViewIds.sign_up_password_input_text).addTextChangedListener(textWatcher)
        // The terms box is one of the submit conditions, so ticking or unticking it re-evaluates
        // the button.
        view.findViewById<CheckBox>(ViewIds.sign_up_terms_check).setOnCheckedChangeListener { _, _ -> updateSubmitState() }
        textWatcher.afterTextChanged { _ ->
            updateSubmitState()
            // Typing in the password field hides its error at once instead of waiting for the next
            // focus change. Edits in other fields leave the password error visible.
            if (this@SignUpFragment.view!!.findViewById<EditText>(ViewIds.sign_up_password_input_text).hasFocus()) {
                this@SignUpFragment.view!!.findViewById<TextView>(ViewIds.sign_up_password_error).visibility = View.GONE
            }
        }
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setListener(loginSignUpListener: SignUpListener): SignUpFragment {
        this.signUpListener = loginSignUpListener

        return this
    }

    override fun showApiError(apiErrorResponse: ApiErrorResponse) {
        showError(apiErrorResponse)
    }

    /**
     * Shows both the text and the alert icon; gaining focus on the repeat field hides both again
     * through onRepeatEmailFocusChanged.
     */
    override fun showRepeatEmailErrorRes(messageRes: Int) {
        view!!.findViewById<TextView>(ViewIds.sign_up_repeat_email_error).text = getString(messageRes)
        view!!.findViewById<TextView>(ViewIds.sign_up_repeat_email_error).visibility = View.VISIBLE
        showErrorIcon(view?.findViewById(ViewIds.sign_up_repeat_email_input_text))
    }

    /**
     * Resolves the resource, then uses the same display path as server-side field errors.
     */
    override fun showNameErrorRes(messageRes: Int) {
        val nameError = getString(messageRes)
        showNameError(nameError)
    }

    /**
     * Server field errors are routed by parameter name. Names other than name, lastName, email and
     * password are skipped and show nothing. Only a null list falls back to the generic error; an
     * empty list shows nothing at all.
     */
    override fun showValidationErrors(apiErrorResponse: ApiErrorResponse) {
        val validations = apiErrorResponse.validations
        if (validations != null) {
            for (apiValidationErrorResponse in validations) {
                when (apiValidationErrorResponse.parameter) {
                    "name" -> showNameError(apiValidationErrorResponse.message)
                    "lastName" -> showLastNameError(apiValidationErrorResponse.message)
                    "email" -> showEmailError(apiValidationErrorResponse.message)
                    "password" -> showPasswordError(apiValidationErrorResponse.message)
                }
            }
        } else {
            showError(apiErrorResponse)
        }
    }

    override fun showLastNameErrorRes(messageRes: Int) {
        val lastNameError = getString(messageRes)
        showLastNameError(lastNameError)
    }

    /**
     * Order is: success screen, then listener, then clearForm. Clearing empties the required
     * fields, so the text watcher leaves the submit button disabled.
     */
    override fun onSignUpSuccess() {
        (activity as LoginActivity).startIntent(CommunicationIntents.createCommunicationIntent(
                activity as LoginActivity,
                getString(R.string.sign_up_success_header),
                getString(R.string.sign_up_success_validate_user_instruction),
                getString(R.string.general_accept),
                CommunicationType.SUCCESS, null, null, false),
                false)
        signUpListener?.onSignUpComplete()
        clearForm()
    }

    override fun showPasswordErrorRes(messageRes: Int) {
        val passwordError = getString(messageRes)
        showPasswordError(passwordError)
    }

    override fun showEmailErrorRes(messageRes: Int) {
        val emailError = getString(messageRes)
        showEmailError(emailError)
    }

    /**
     * Sets the sign-up title; onDestroyView later rebuilds the toolbar without it.
     */
    override fun setupToolbar() {
        val activity: BaseActivity? = baseActivity()
        if (activity != null) {
            ToolbarBuilder(activity).setActivity(activity).setTitle(getString(R.string.sign_up_title)).inflateToolbar()
        }
    }

    /**
     * Each of the five inputs validates when it loses focus and clears its own error when it gains
     * focus. Validation callbacks therefore follow the order in which the user leaves fields.
     */
    override fun setupInputListeners() {
        view!!.findViewById<View>(ViewIds.sign_up_name_input_text).onFocusChangeListener = FocusChangeListener { _, hasFocus -> onFirstNameFocusChanged(hasFocus) }

        view!!.findViewById<View>(ViewIds.sign_up_last_name_input_text).onFocusChangeListener = FocusChangeListener { _, hasFocus -> onLastNameFocusChanged(hasFocus) }

        view!!.findViewById<View>(ViewIds.sign_up_email_input_text).onFocusChangeListener = FocusChangeListener { _, hasFocus -> onEmailFocusChanged(hasFocus) }

        view!!.findViewById<View>(ViewIds.sign_up_repeat_email_input_text).onFocusChangeListener = FocusChangeListener { _, hasFocus -> onRepeatEmailFocusChanged(hasFocus) }

        view!!.findViewById<View>(ViewIds.sign_up_password_input_text).onFocusChangeListener = FocusChangeListener { _, hasFocus -> onPasswordFocusChanged(hasFocus) }

        // submitForm checks nothing itself. register receives whatever the fields hold when the
        // button is tapped.
        view!!.findViewById<View>(ViewIds.sign_up_button).setOnClickListener(ClickListener {
            this.submitForm()
        })

        // Worked case: private is chosen and the user taps installer. The installer callback sets
        // privateChecked to false before unticking private. The private callback then arrives with
        // both flags false and only clears the sub-types. If privateChecked were still true,
        // private would re-check itself and both boxes would stay ticked.
        view!!.findViewById<CompoundButton>(ViewIds.private_check).setOnCheckedChangeListener(CheckedChangeListener { _, isChecked ->
            if (isChecked) installerChecked = false
            // Tapping an already ticked private box arrives with isChecked false. The box is
            // re-checked, which fires this callback again with isChecked true. That pass finds
            // privateChecked true, and setting the box to checked again changes nothing.
            if (privateChecked) {
                view!!.findViewById<CheckBox>(ViewIds.private_check).isChecked = true
            } else if (isChecked) {
                privateChecked = true
                clearInputFocus()
                view!!.findViewById<CheckBox>(ViewIds.installer_check).isChecked = false
                // setUserType(false) also hides and empties the company field and nulls
                // installerType.
                setUserType(false)
            }
            // These run on every private callback, including the forced re-check, so an installer
            // sub-type never stays selected. The flags go first, or the selected sub-type box would
            // force itself back to checked.
            selfEmployerChecked = false
            companyChecked = false
            view!!.findViewById<CheckBox>(ViewIds.self_employer_check).isChecked = false
            view!!.findViewById<CheckBox>(ViewIds.company_check).isChecked = false
        })

        // Mirrors the private listener but leaves the sub-type boxes alone. When switching from
        // private, the private callback fired by unticking private below clears them.
        view!!.findViewById<CompoundButton>(ViewIds.installer_check).setOnCheckedChangeListener(CheckedChangeListener { _, isChecked ->
            if (isChecked) privateChecked = false
            if (installerChecked) {
                view!!.findViewById<CheckBox>(ViewIds.installer_check).isChecked = true
            } else if (isChecked) {
                installerChecked = true
                clearInputFocus()
                view!!.findViewById<CheckBox>(ViewIds.private_check).isChecked = false
                setUserType(true)
            }
        })

        // Same latch pattern for the installer sub-type. Each choice stores a fixed string in
        // installerType, which later goes to register unchanged.
        view!!.findViewById<CompoundButton>(ViewIds.self_employer_check).setOnCheckedChangeListener(CheckedChangeListener { _, isChecked ->
            if (isChecked) companyChecked = false
            if (selfEmployerChecked) {
                view!!.findViewById<CheckBox>(ViewIds.self_employer_check).isChecked = true
            } else if (isChecked) {
                selfEmployerChecked = true
                clearInputFocus()
                view!!.findViewById<CheckBox>(ViewIds.company_check).isChecked = false
                // Through setInstallerType, "self-employed" hides the company field and "company"
                // shows it.
                setInstallerType("self-employed")
            }
        })

        view!!.findViewById<CompoundButton>(ViewIds.company_check).setOnCheckedChangeListener(CheckedChangeListener { _, isChecked ->
            if (isChecked) selfEmployerChecked = false
            if (companyChecked) {
                view!!.findViewById<CheckBox>(ViewIds.company_check).isChecked = true
            } else if (isChecked) {
                companyChecked = true
                clearInputFocus()
                view!!.findViewById<CheckBox>(ViewIds.self_employer_check).isChecked = false
                setInstallerType("company")
            }
        })

        // The terms links are built here with the other listeners, so they exist only after
        // setupInputListeners has run.
        setupTermsText()
    }

    private fun clearForm() {
        // Each clear fires the shared text watcher, so the submit button is re-evaluated and ends
        // disabled once the required fields are empty.
        view!!.findViewById<EditText>(ViewIds.sign_up_name_input_text).text.clear()
        view!!.findViewById<EditText>(ViewIds.sign_up_last_name_input_text).text.clear()
        // Returning these to null puts updateSubmitState back in its no-user-type state, and both
        // labels go back to their prompt strings.
        installerSelected = null
        view!!.findViewById<TextView>(ViewIds.sign_up_user_type).text = getString(R.string.sign_up_select_user_type)
        installerType = null
        view!!.findViewById<TextView>(ViewIds.sign_up_installer_type).text = getString(R.string.sign_up_select_installer_type)
        view!!.findViewById<EditText>(ViewIds.sign_up_company_input_text).text.clear()
        view!!.findViewById<EditText>(ViewIds.sign_up_email_input_text).text.clear()
        view!!.findViewById<EditText>(ViewIds.sign_up_repeat_email_input_text).text.clear()
        view!!.findViewById<EditText>(ViewIds.sign_up_password_input_text).text.clear()
        view!!.findViewById<CheckBox>(ViewIds.sign_up_commercial_check).isChecked = false
        view!!.findViewById<CheckBox>(ViewIds.sign_up_terms_check).isChecked = false
    }

    /**
     * Only direct children of the main layout change, since setEnabled on a ViewGroup does not
     * reach nested descendants.
     */
    private fun setChildrenEnabled(enable: Boolean) {
        val linearLayout = view!!.findViewById<LinearLayout>(ViewIds.main_layout)
        val childCount: Int = linearLayout.childCount

        // The guard is needed because the loop body runs before its bound check, and with zero
        // children getChildAt(0) returns null. Worked: with childCount 3, children 0, 1 and 2 are
        // set and the loop returns when i reaches 3.
        if (childCount > 0) {
            var i = 0

            while (true) {
                view!!.findViewById<LinearLayout>(ViewIds.main_layout).getChildAt(i++).isEnabled = enable

                if (i >= childCount) return
            }
        }
    }

    /**
     * url receives the key strings passed by the span click handlers, sent together with the
     * presenter's preferred language.
     */
    private fun openLoginScreen(url: String) {
        if (!loginNavigated) {
            loginNavigated = true
            (activity as LoginActivity).startIntent(CommunicationIntents.createWebViewIntent(activity as LoginActivity, url, presenter.getPreferredLanguage()), false)
        }
    }

    private fun hideError(textView: TextView?) {
        textView?.visibility = View.GONE
    }

    private fun setupTermsText() {
        val finalStr: String = getString(R.string.sign_up_accept_terms_and_cons, getString(R.string.sign_up_accept_terms_and_cons_p1), getString(R.string.sign_up_accept_terms_and_cons_p2))
        val termsAndConsition: String = getString(R.string.sign_up_accept_terms_and_cons_p1)
        val privacyPolicy: String = getString(R.string.sign_up_accept_terms_and_cons_p2)

        val buttonSpannable = SpannableString(finalStr)

        val termsAndConsitionsSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                openLoginScreen("ARG_TERMS_AND_CONS")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Both spans underline their text and take the color from the context. With no
                // context attached, the default link color stays.
                ds.isUnderlineText = true
                context?.let {
                    ds.color = ContextCompat.getColor(it, R.color.simon_dark_blue)
                }
            }
        }

        // If the text is not found, indexOf returns -1 and setSpan throws. The catch lets the
        // other link still be set and the sentence still be shown.
        try {
            val startSpan = finalStr.indexOf(termsAndConsition)
            buttonSpannable.setSpan(termsAndConsitionsSpan, startSpan, startSpan + termsAndConsition.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (error: Exception) {
            val tag = loggerTag
            if (Log.isLoggable(tag, Log.WARN)) {
                error.printStackTrace()
                Log.w(tag, Unit.toString())
            }
        }

        val privacyPolicySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                openLoginScreen("ARG_PRIVACY_POLICY")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                context?.let {
                    ds.color = ContextCompat.getColor(it, R.color.simon_dark_blue)
                }
            }
        }

        try {
            val startSpan = finalStr.indexOf(privacyPolicy)
            buttonSpannable.setSpan(privacyPolicySpan, startSpan, startSpan + privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (error: Exception) {
            val tag = loggerTag
            if (Log.isLoggable(tag, Log.WARN)) {
                error.printStackTrace()
                Log.w(tag, Unit.toString())
            }
        }

        view!!.findViewById<TextView>(ViewIds.sign_up_terms_text).text = buttonSpannable
        // ClickableSpans only receive taps once LinkMovementMethod is set. The transparent
        // highlight avoids a tinted block on the tapped link.
        view!!.findViewById<TextView>(ViewIds.sign_up_terms_text).movementMethod = LinkMovementMethod.getInstance()
        view!!.findViewById<TextView>(ViewIds.sign_up_terms_text).setHighlightColor(Color.TRANSPARENT)
    }

    /**
     * Repeat email and company name are not part of this check; only these four fields must be
     * non-empty.
     */
    private fun isFormFilled(): Boolean {
        return view!!.findViewById<EditText>(ViewIds.sign_up_name_input_text).length() > 0
                && view!!.findViewById<EditText>(ViewIds.sign_up_last_name_input_text).length() > 0
                && view!!.findViewById<EditText>(ViewIds.sign_up_email_input_text).length() > 0
                && view!!.findViewById<EditText>(ViewIds.sign_up_password_input_text).length() > 0
    }

    /**
     * Losing focus sends the current text to the presenter for validation. Gaining focus removes
     * this field's icon and error text, so the user edits without a stale error.
     */
    private fun onEmailFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            presenter.validateEmail(view!!.findViewById<EditText>(ViewIds.sign_up_email_input_text).text.toString())
        } else {
            clearErrorIcon(view?.findViewById(ViewIds.sign_up_email_input_text))
            hideError(view?.findViewById(ViewIds.sign_up_email_error))
        }
    }

    /**
     * Called only by the sub-type boxes. It re-runs updateSubmitState because an installer without
     * a type keeps the button disabled.
     */
    private fun setInstallerType(type: String) {
        installerType = type
        setCompanyFieldVisibility(if (type == "company") View.VISIBLE else View.GONE)
        updateSubmitState()
    }

    private fun onLastNameFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            presenter.validateLastName(view!!.findViewById<EditText>(ViewIds.sign_up_last_name_input_text).text.toString())
        } else {
            clearErrorIcon(view?.findViewById(ViewIds.sign_up_last_name_input_text))
            hideError(view?.findViewById(ViewIds.sign_up_last_name_error))
        }
    }

    private fun onFirstNameFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            presenter.validateName(view!!.findViewById<EditText>(R.id.sign_up_name_input_text).text.toString())
        } else {
            clearErrorIcon(view?.findViewById(ViewIds.sign_up_name_input_text))
            hideError(view?.findViewById(ViewIds.sign_up_name_error))
        }
    }

    /**
     * Unlike the other fields, the password Editable is passed as it is rather than converted to a
     * String.
     */
    private fun onPasswordFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            presenter.validatePassword(view!!.findViewById<EditText>(ViewIds.sign_up_password_input_text).text)
        } else {
            clearErrorIcon(view?.findViewById(ViewIds.sign_up_password_input_text))
            hideError(view?.findViewById(ViewIds.sign_up_password_error))
        }
    }

    /**
     * Both emails are read when the repeat field loses focus. Editing the first email afterwards
     * runs validateEmail only, not this comparison.
     */
    private fun onRepeatEmailFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            presenter.validateMatchingEmails(view!!.findViewById<EditText>(R.id.sign_up_email_input_text).text.toString(), view!!.findViewById<EditText>(R.id.sign_up_repeat_email_input_text).text.toString())
        } else {
            clearErrorIcon(view?.findViewById(ViewIds.sign_up_repeat_email_input_text))
            hideError(view?.findViewById(ViewIds.sign_up_repeat_email_error))
        }
    }

    /**
     * Worked: for installer, it sets the installer commercial text and shows the installer-type
     * layout. For private, it sets the general text, hides that layout and the company field,
     * empties the field and nulls installerType. A later switch back to installer therefore needs
     * a new sub-type choice.
     */
    private fun setUserType(isInstaller: Boolean) {
        installerSelected = isInstaller
        val userTypeTextView = view!!.findViewById<TextView>(ViewIds.sign_up_user_type)
        userTypeTextView.textColor = ResourcesCompat.getColor(resources, R.color.simon_black, null)
        if (installerSelected == true) {
            view!!.findViewById<TextView>(ViewIds.sign_up_commercial_text).text = getString(R.string.accept_installer_commercial_communications)
            setCommsVisibility(View.VISIBLE)
        } else {
            view!!.findViewById<TextView>(ViewIds.sign_up_commercial_text).text = getString(R.string.accept_commercial_communications)
            setCommsVisibility(View.GONE)
            view!!.findViewById<EditText>(ViewIds.sign_up_company_input_text).visibility = View.GONE
            view!!.findViewById<EditText>(ViewIds.sign_up_company_input_text).setText("")
            installerType = null
        }
        updateSubmitState()
    }

    /**
     * Sends the field values as read. installerSelected and installerType may be null, and
     * companyName is sent even when its field is hidden; it is empty after private was chosen.
     */
    private fun submitForm() {
        val firstName: String = view!!.findViewById<EditText>(ViewIds.sign_up_name_input_text).text.toString()
        val lastName: String = view!!.findViewById<EditText>(ViewIds.sign_up_last_name_input_text).text.toString()
        val companyName: String = view!!.findViewById<EditText>(ViewIds.sign_up_company_input_text).text.toString()
        val email: String = view!!.findViewById<EditText>(ViewIds.sign_up_email_input_text).text.toString()
        val repeatEmail: String = view!!.findViewById<EditText>(ViewIds.sign_up_repeat_email_input_text).text.toString()
        val password: String = view!!.findViewById<EditText>(ViewIds.sign_up_password_input_text).text.toString()

        val currentLanguage = Locale.getDefault().toLanguageTag()
        // Maps the device locale tag to a language through SignUpOptions and sends its first
        // element. A null result makes !! throw.
        val language = SignUpOptions.getLanguageByCode(context, currentLanguage)!!.first

        // The !! throws if the view or box is missing instead of sending a default value.
        val receiveCommercialInformation: Boolean = view?.findViewById<CheckBox>(ViewIds.sign_up_commercial_check)?.isChecked!!
        val termsAndConditions: Boolean = view?.findViewById<CheckBox>(ViewIds.sign_up_terms_check)?.isChecked!!

        presenter.register(
                firstName,
                lastName,
                installerSelected,
                installerType,
                companyName,
                email, repeatEmail,
                password,
                language,
                termsAndConditions,
                receiveCommercialInformation
        )
    }

    private fun showNameError(nameError: String?) {
        view!!.findViewById<TextView>(ViewIds.sign_up_name_error).text = nameError
        view!!.findViewById<TextView>(ViewIds.sign_up_name_error).visibility = View.VISIBLE
        showErrorIcon(view?.findViewById(ViewIds.sign_up_name_input_text))
    }

    /**
     * Tints the alert icon red and places it on the right of the field, replacing any other
     * compound drawables. Without a context or field it does nothing.
     */
    private fun showErrorIcon(textView: TextView?) {
        val context = context

        if (context == null || textView == null) {
            return
        }

        val drawable = DeviceIconResolver.applyColorFilter(context, ContextCompat.getDrawable(context, R.drawable.ic_alert), R.color.simon_red)

        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    /**
     * Clears focus from at most one input, the first one found focused, then moves focus to the
     * submit button. That input's listener gets hasFocus false and validates its text before the
     * box change goes on. The !! calls throw if the view is gone.
     */
    private fun clearInputFocus() {
        if (view?.findViewById<EditText>(ViewIds.sign_up_name_input_text)?.hasFocus()!!) {
            view?.findViewById<EditText>(ViewIds.sign_up_name_input_text)?.clearFocus()
        } else if (view?.findViewById<EditText>(ViewIds.sign_up_last_name_input_text)?.hasFocus()!!) {
            view?.findViewById<EditText>(ViewIds.sign_up_last_name_input_text)?.clearFocus()
        } else if (view?.findViewById<EditText>(ViewIds.sign_up_email_input_text)?.hasFocus()!!) {
            view?.findViewById<EditText>(ViewIds.sign_up_email_input_text)?.clearFocus()
        } else if (view?.findViewById<EditText>(ViewIds.sign_up_repeat_email_input_text)?.hasFocus()!!) {
            view?.findViewById<EditText>(ViewIds.sign_up_repeat_email_input_text)?.clearFocus()
        } else if (view?.findViewById<EditText>(ViewIds.sign_up_password_input_text)?.hasFocus()!!) {
            view?.findViewById<EditText>(ViewIds.sign_up_password_input_text)?.clearFocus()
        }
        view?.findViewById<Button>(ViewIds.sign_up_button)?.requestFocus()
    }

    private fun showEmailError(emailError: String?) {
        view!!.findViewById<TextView>(ViewIds.sign_up_email_error).text = emailError
        view!!.findViewById<TextView>(ViewIds.sign_up_email_error).visibility = View.VISIBLE
        showErrorIcon(view?.findViewById(ViewIds.sign_up_email_input_text))
    }

    private fun showLastNameError(lastNameError: String?) {
        view!!.findViewById<TextView>(ViewIds.sign_up_last_name_error).text = lastNameError
        view!!.findViewById<TextView>(ViewIds.sign_up_last_name_error).visibility = View.VISIBLE
        showErrorIcon(view?.findViewById(ViewIds.sign_up_last_name_input_text))
    }

    private fun showPasswordError(passwordError: String?) {
        view!!.findViewById<TextView>(ViewIds.sign_up_password_error).text = passwordError
        view!!.findViewById<TextView>(ViewIds.sign_up_password_error).visibility = View.VISIBLE
        showErrorIcon(view?.findViewById(ViewIds.sign_up_password_input_text))
    }

    private fun setCompanyFieldVisibility(companyFieldVisibility: Int) {
        view!!.findViewById<EditText>(ViewIds.sign_up_company_input_text).visibility = companyFieldVisibility
    }

    private fun setCommsVisibility(visibility: Int) {
        view!!.findViewById<LinearLayout>(ViewIds.sign_up_installer_type_layout).visibility = visibility
    }

    /**
     * Worked: all four fields filled and terms ticked, with installer chosen but no sub-type,
     * leaves installerType null, so the button stays disabled. Choosing company or self-employed
     * enables it. For private, installerSelected false is enough.
     */
    private fun updateSubmitState() {
        if (isFormFilled() &&
                view?.findViewById<CheckBox>(ViewIds.sign_up_terms_check)!!.isChecked &&
                installerSelected != null &&
                (installerSelected == false || installerType != null)) {
            ViewStyler.setEnabledWithAlpha(view?.findViewById<View>(ViewIds.sign_up_button), true)
        } else {
            ViewStyler.setEnabledWithAlpha(view?.findViewById<View>(ViewIds.sign_up_button), false)
        }
    }

    /**
     * Unlike showErrorIcon, this also resets the text color to black. With no context it returns
     * early and leaves the icon in place.
     */
    private fun clearErrorIcon(textView: TextView?) {
        val context = context

        if (context == null) return

        if (textView != null) {
            textView.textColor = ContextCompat.getColor(context, R.color.simon_black)
        }

        textView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
}
