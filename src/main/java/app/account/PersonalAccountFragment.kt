/*
 * Shows and edits the signed-in user's profile: name, last name, phone, gender, language, country
 * and commercial-communications consent, with the email shown but never editable. On first resume
 * it asks the presenter for the user, then takes the country list from Realm or has the presenter
 * load it, and only then fills, wires up and reveals the form. Edits from text rows, pickers and
 * the switch go into a shared pendingChanges map, and selected* fields keep picker choices across
 * view recreation. The toolbar's right button sends that map to the presenter only when every row
 * error text is GONE. API and validation errors come back through ProfileView callbacks, and those
 * callbacks write the matching row's error text.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.selranex.walia.R
import com.selranex.walia.data.model.UserInfo
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.ApiValidationErrorResponse
import com.selranex.walia.data.network.userinfo.ApiCountry
import com.selranex.walia.ui.uicomponents.WaliaEditText
import app.dialog.AppDialogs
import app.dialog.SignUpOptions
import app.database.InstallationRepository
import app.presenter.UserInfoPresenterContract
import app.selection.OptionSelectFragment
import app.selection.OptionSelectFragment2
import app.selection.StringPairSelectFragment
import app.ui.dialog.ToolbarBuilder
import app.ui.adapter.ActionClickListener
import app.ui.view.bindAfterTextChanged
import account.UserInfoSource
import io.realm.Realm
import models.LanguageInfo
import phone.CountryPhoneCodes
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the presenter's ProfileView and as the listener for the toolbar, back requests and the
 * three picker fragments, so picker results come straight back into this instance.
 */
class PersonalAccountFragment : ScaleFragment(), ProfileView, ToolbarBuilder.ToolbarListener,
    MenuContainerFragment.BackRequestListener,
    OptionSelectFragment2.OptionSelectedListener,
    OptionSelectFragment.OptionSelectionListener,
    StringPairSelectFragment.StringPairSelectionListener
{

    // Attached in onViewCreated and detached in onDestroyView, so presenter callbacks reach this
    // fragment only while its view exists.
    @Inject
    lateinit var presenter: UserInfoPresenterContract<ProfileView, UserInfoSource>

    // Set true on the first onResume, before the user is requested; after that, onResume restores
    // the form from memory instead of reloading, and setupRowListeners enables the picker rows.
    private var initialized: Boolean = false

    // Picker choices, kept outside the view so they survive the view being rebuilt after returning
    // from a picker; when null, populateFields falls back to userInfo.
    private var selectedLanguage: Pair<String, String>? = null
    private var selectedGender: Pair<String, String>? = null
    private var selectedCountry: LanguageInfo? = null

    private var userInfo: UserInfo? = null
    private var countries = arrayListOf<ApiCountry>()
    private var countryItems = arrayListOf<LanguageInfo>()

    // Edited values keyed by API field name (name, lastName, phone, language, country, gender,
    // commercialAccepted). The whole map is passed to updateUserInfo, so a key present here is
    // sent even if it matches the stored value.
    private val pendingChanges = hashMapOf<String, Any>()


    private var mToolbarBuilder: ToolbarBuilder? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attachView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View
    {
        return inflater.inflate(R.layout.fragment_personal_account, container, false)
    }

    // The screen fills itself in onResume; the container's InfoFragment is not added here.
    override fun initViews() {
    }

    // The first resume starts the load chain getUserInfo → showUser → showCountries. Later
    // resumes, such as returning from a picker or a sub-screen, rebuild the new view from
    // userInfo, pendingChanges and selected* without another request.
    override fun onResume() {
        super.onResume()
        if (!initialized)
        {
            initialized = true
            showLoading()
            presenter.getUserInfo()
        }
        else
        {
            // Fields are filled before the text listeners are attached, so restoring saved text
            // does not pass through applyName/applyPhone again.
            populateFields()
            showFormContainer()
            enableFields()
            setupRowListeners()
        }
    }

    private fun enableFields()
    {
        // Before the user has loaded nothing is enabled, so the rows cannot be edited against an
        // empty model.
        if (userInfo == null) return

        view!!.let {
            it.findViewById<WaliaEditText>(R.id.name_result_row).isEnabled = true
            it.findViewById<WaliaEditText>(R.id.last_name_result_row).isEnabled = true
            it.findViewById<WaliaEditText>(R.id.phone_result_row).isEnabled = true
            it.findViewById<LinearLayout>(R.id.gender_row_container).isEnabled = true
            it.findViewById<LinearLayout>(R.id.language_row_container).isEnabled = true
            it.findViewById<LinearLayout>(R.id.country_row_container).isEnabled = true
            it.findViewById<WaliaEditText>(R.id.emailField).isEnabled = false
            it.findViewById<Switch>(R.id.commercial_communications_switch).isEnabled = true
            it.findViewById<TextView>(R.id.units_row).isEnabled = true
            it.findViewById<TextView>(R.id.password_row).isEnabled = true

            // With no stored phone the hint becomes "+" followed by the device country's code and
            // number. When CountryPhoneCodes has no entry for the locale, both parts are empty and
            // the hint is just "+". showName reuses this hint in its default error message.
            if(userInfo?.phone == null)
            {
                // Hint with the phone prefix of the device's country
                val countryInfo= CountryPhoneCodes.getInstance().getCountryInfo(Locale.getDefault().country)
                val countryNumber = if (countryInfo != null) countryInfo.number.toString() else ""
                val countryCode = if (countryInfo != null) countryInfo.countryCode.toString() else ""

                it.findViewById<WaliaEditText>(R.id.phone_result_row).hint = "+${countryCode}${countryNumber}"
            }

            // The trailing arrow is only drawn once the rows are enabled, marking them as
            // openable.
            it.findViewById<TextView>(R.id.gender_result_row).setCompoundDrawablesWithIntrinsicBounds(0,
                0, R.drawable.ic_next, 0)
            it.findViewById<TextView>(R.id.textViewCurrentLang).setCompoundDrawablesWithIntrinsicBounds(0,
                0, R.drawable.ic_next, 0)
            it.findViewById<TextView>(R.id.textViewCurrentCountry).setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_next, 0)
            it.findViewById<TextView>(R.id.units_row).setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_next, 0)
            it.findViewById<TextView>(R.id.password_row).setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_next, 0)
        }
    }

    private fun populateFields()
    {
        view!!.let {
            // A pending edit wins over the stored value. The as? String cast means a missing key
            // or a non-string value falls back to userInfo.
            it.findViewById<WaliaEditText>(R.id.name_result_row).setText((pendingChanges["name"] as? String) ?: userInfo?.name)
            it.findViewById<WaliaEditText>(R.id.last_name_result_row).setText((pendingChanges["lastName"] as? String) ?: userInfo?.lastName)
            it.findViewById<WaliaEditText>(R.id.phone_result_row).setText((pendingChanges["phone"] as? String) ?: userInfo?.phone)

            // The installer block is shown only when installer, installerType and the resolved
            // installer pair are all non-null. The installer name line also needs a non-empty
            // installerName.
            userInfo?.let { user ->
                if (user.installer != null)
                {
                    user.installerType?.let {insType ->
                        val installer = SignUpOptions.getInstallerType(context, insType)
                        installer?.let {

                            view!!.findViewById<LinearLayout>(R.id.installerLayout).visibility = View.VISIBLE
                            view!!.findViewById<TextView>(R.id.installerText).text = installer.second
                            view!!.findViewById<TextView>(R.id.txt_commercial_accepted).text = getString(R.string.installer_commercial_communications)

                            if (user.installerName != null && user.installerName!!.isNotEmpty())
                            {
                                view!!.findViewById<LinearLayout>(R.id.installerNameLayout).visibility = View.VISIBLE
                                view!!.findViewById<TextView>(R.id.installNameText).text = user.installerName!!
                            }
                        }
                    }
                }
            }

            if (selectedLanguage == null) {
                userInfo?.language?.let { language ->
                    it.findViewById<TextView>(R.id.textViewCurrentLang).text =
                        SignUpOptions.getLanguageByCode(context, language)?.second
                }
            }
            else
            {
                it.findViewById<TextView>(R.id.textViewCurrentLang).text = selectedLanguage?.second
            }
            // findCountryByCode searches the loaded countries list, so this relies on
            // showCountries having set it first.
            if (selectedCountry == null) {
                userInfo?.country?.let { country ->
                    it.findViewById<TextView>(R.id.textViewCurrentCountry).text =
                        SignUpOptions.findCountryByCode(country, countries).nativeName
                }
            }
            else
            {
                it.findViewById<TextView>(R.id.textViewCurrentCountry).text = selectedCountry?.nativeName
            }
            it.findViewById<WaliaEditText>(R.id.emailField).setText(userInfo?.email)

            if (selectedGender == null) {
                // A gender code that getGenderByCode cannot resolve leaves the row text and colour
                // unchanged.
                val genderPair = SignUpOptions.getGenderByCode(context, userInfo?.gender)
                genderPair?.let {
                    it1 ->
                    it.findViewById<TextView>(R.id.gender_result_row).text = it1.second
                    it.findViewById<TextView>(R.id.gender_result_row).setTextColor(
                        ResourcesCompat.getColor(resources,
                            R.color.simon_black, null
                        )
                    )
                }
            }
            else
            {
                it.findViewById<TextView>(R.id.gender_result_row).text = selectedGender?.second
                it.findViewById<TextView>(R.id.gender_result_row).setTextColor(
                    ResourcesCompat.getColor(resources,
                        R.color.simon_black, null
                    )
                )
            }

            // The switch reflects only the stored flag; a pending commercialAccepted value is not
            // read back here.
            it.findViewById<Switch>(R.id.commercial_communications_switch).isChecked = userInfo?.commercialAccepted ?: false
        }
    }

    // Seeds the picker selections so each picker opens with the user's current value highlighted.
    // countries must be non-empty, because its first entry is the default country when the user
    // has none. Language defaults to ("en", "English") but becomes whatever getLanguageByCode
    // returns when the user has a language. Gender falls back to an empty pair.
    private fun initSelections()
    {
        selectedLanguage = Pair("en", "English")
        if (userInfo?.language != null) selectedLanguage = SignUpOptions.getLanguageByCode(context, userInfo?.language ?: "")
        selectedCountry = LanguageInfo(
            countries[0].alpha2, countries[0].alpha3, countries[0].code, countries[0].name, countries[0].nativeName)
        if (userInfo?.country != null)
        {
            val apiCountry = SignUpOptions.findCountryByCode(userInfo?.country ?: "", countries)
            selectedCountry = LanguageInfo(
                apiCountry.alpha2, apiCountry.alpha3, apiCountry.code, apiCountry.name, apiCountry.nativeName)
        }
        selectedGender = SignUpOptions.getGenderByCode(context, userInfo?.gender)
            ?: Pair("", "")
    }

    override fun showApiError(error: ApiErrorResponse?) {
        // The dialog is shown first; any field-level validations are then also written under their
        // rows.
        AppDialogs.showErrorDialog(context, error?.title, error?.detail, getString(R.string.general_accept))
        if (error?.validations != null)
        {
            showValidationErrors(error.validations!!)
        }
    }

    // Only the parameters phone, name and lastName are handled; others are ignored. Each goes to
    // the callback that writes that row's error text: phone to showName, name to showPhone,
    // lastName to showEmail.
    private fun showValidationErrors(validations: ArrayList<ApiValidationErrorResponse>)
    {
        validations.map {
            when(it.parameter)
            {
                "phone" ->
                {
                    showName(it.message)
                }
                "name" ->
                {
                    showPhone(it.message)
                }
                "lastName" ->
                {
                    showEmail(it.message)
                }
            }
        }
    }

    // Stores the user and enables the rows, but the form stays hidden until showCountries runs.
    override fun showUser(userInfo: UserInfo) {
        this.userInfo = userInfo
        enableFields()

        // Use the countries stored in Realm; they are only requested when none are stored.
        val realm = Realm.getDefaultInstance()
        val installationStore = InstallationRepository(realm)
        val storedCountries = installationStore.getCountries()

        // With nothing cached the presenter is asked to load the countries. Otherwise the cached
        // list goes straight to showCountries after the loading state is cleared.
        if (storedCountries.isEmpty())
        {
            presenter.loadCountries()
        }
        else {
            showEmptyState()
            showCountries(storedCountries)
        }

    }

    // Completes the first load. countryItems is the presenter's mapping of the same list for the
    // country picker. Listeners are attached after filling, and selections are seeded last, before
    // the container becomes visible.
    override fun showCountries(countries: ArrayList<ApiCountry>) {
        this.countries = countries
        this.countryItems = presenter.mapCountries(countries)

        populateFields()
        setupRowListeners()
        initSelections()

        showFormContainer()
    }

    // Called with the saved user. It clears the loading state and hides the keyboard, then leaves
    // the screen only if the view still exists.
    override fun showUserInfo(userInfo: UserInfo) {
        showEmptyState()
        baseActivity?.currentFocus?.let { hideSoftInput(it) }
        if (view != null)
            baseActivity?.onBackPressed()
    }

    // Shows the validation error of the name row.
    override fun showPhone(message: String?) {
        view!!.findViewById<TextView>(R.id.userTxtNameErrorMsg).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.userTxtNameErrorMsg).text = message ?: getString(R.string.general_error_validate_field)
    }

    // Shows the validation error of the phone row.
    override fun showName(message: String?) {
        // Besides the message, the phone text turns red. The phone is dropped from pendingChanges,
        // so the rejected number is not sent again until the user edits the phone row.
        view!!.findViewById<TextView>(R.id.userTxtPhoneNumberErrorMsg).visibility = View.VISIBLE

        // With no server message, the default text is formatted with the current phone hint, for
        // example "+" when no prefix was found.
        view!!.findViewById<TextView>(R.id.userTxtPhoneNumberErrorMsg).text = message ?: String.format(resources.getString(
            R.string.edit_user_error_validate_phone), view!!.findViewById<WaliaEditText>(R.id.phone_result_row).hint.toString())
        view!!.findViewById<WaliaEditText>(R.id.phone_result_row).setTextColor(ResourcesCompat.getColor(resources,
            R.color.simon_red, null))

        if (pendingChanges.containsKey("phone"))
            pendingChanges.remove("phone")

    }

    // Shows the validation error of the last name row.
    override fun showEmail(message: String?) {
        view!!.findViewById<TextView>(R.id.userTxtLastNameErrorMsg).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.userTxtLastNameErrorMsg).text = message ?: getString(R.string.general_error_validate_field)
    }

    // Sets up the toolbar of this screen.
    override fun showProgressDialog() {
        // The toolbar is built only when a host activity is attached; otherwise nothing is inflated.
        baseActivity?.let { activity ->
            mToolbarBuilder =
                ToolbarBuilder(context).setActivity(activity).setTitle(getString(R.string.menu_account))
                    .setRightText(getString(R.string.generic_ok)).setListener(this).setNavigationIcon(
                    R.drawable.ic_back_arrow) { view -> onToolbarBackClick(view) }

            mToolbarBuilder!!.inflateToolbar()
        }
    }

    // Text rows always get listeners. The picker and sub-screen rows get click handlers only once
    // initialized is true; otherwise their handlers are cleared so a tap does nothing.
    private fun setupRowListeners()
    {
        view!!.findViewById<EditText>(R.id.name_result_row).bindAfterTextChanged { name ->
            applyName(name)
        }

        view!!.findViewById<EditText>(R.id.last_name_result_row).bindAfterTextChanged { lastName ->
            applyLastName(lastName)
        }

        view!!.findViewById<EditText>(R.id.phone_result_row).bindAfterTextChanged { phone ->

            applyPhone(phone)
        }

        // The rows only open their pickers once the screen has been initialized
        if (initialized)
        {
            view!!.findViewById<View>(R.id.language_row_container).setOnClickListener(
                ActionClickListener(
                    {
                        val tit = getString(R.string.picker_language_title)
                        // Each picker replaces this fragment in the menu container and reports
                        // back through the listener interfaces below. That return path ends in
                        // onResume rebuilding the view.
                        replaceFragment(R.id.menu_fragment_container, OptionSelectFragment2.newInstance
                        (tit, SignUpOptions.getLanguages(baseActivity), selectedLanguage,true)
                            .setListener(
                                this
                            ),"SingleLanguageSelectionFragment")
                    })
            )
            view!!.findViewById<View>(R.id.country_row_container).setOnClickListener(
                ActionClickListener(
                    {
                        val title = getString(R.string.picker_edit_user_country_title)
                        replaceFragment(R.id.menu_fragment_container, OptionSelectFragment.newInstance
                        (title, countryItems, selectedCountry, true).setListener(
                            this),"SingleCountrySelectionFragment")

                    })
            )

            view!!.findViewById<View>(R.id.gender_row_container).setOnClickListener(
                ActionClickListener(
                    {
                        val title = getString(R.string.picker_edit_user_gender_title)
                        replaceFragment(R.id.menu_fragment_container, StringPairSelectFragment.newInstance
                        (title, SignUpOptions.getGenders(baseActivity), selectedGender, true
                        ).setListener(this),"SingleGenderSelectionFragment")
                    })
            )

            // The units and password screens are opened in the same container under this
            // fragment's tag.
            view!!.findViewById<TextView>(R.id.units_row).setOnClickListener(
                ActionClickListener(
                    {
                        replaceFragment(R.id.menu_fragment_container,
                            UserScalesFragment.newInstance(),
                            "PersonalAccountFragment")
                    })
            )

            view!!.findViewById<TextView>(R.id.password_row).setOnClickListener(
                ActionClickListener(
                    {
                        replaceFragment(R.id.menu_fragment_container,
                            ChangePasswordFragment.newInstance(),
                            "PersonalAccountFragment")
                    })
            )
        }
        else
        {
            view!!.findViewById<View>(R.id.language_row_container).setOnClickListener(null)
            view!!.findViewById<LinearLayout>(R.id.country_row_container).setOnClickListener(null)
            view!!.findViewById<LinearLayout>(R.id.gender_row_container).setOnClickListener(null)
            view!!.findViewById<TextView>(R.id.units_row).setOnClickListener(null)
            view!!.findViewById<TextView>(R.id.password_row).setOnClickListener(null)

        }

        // Any toggle is recorded, even one back to the stored value, so commercialAccepted is sent
        // whenever the switch was touched.
        view!!.findViewById<Switch>(R.id.commercial_communications_switch)
            .setOnCheckedChangeListener { _, isChecked ->
                pendingChanges["commercialAccepted"] = isChecked
            }

    }

    // An empty name shows the name-row error through showPhone(null) and withdraws the pending
    // name, so the save check blocks until a name is typed. A non-empty name hides the error and
    // is recorded.
    private fun applyName(name: String)
    {
        if (name.isNotEmpty()) {
            if (view!!.findViewById<TextView>(R.id.userTxtNameErrorMsg).visibility == View.VISIBLE) {
                view!!.findViewById<TextView>(R.id.userTxtNameErrorMsg).visibility = View.GONE
            }
            pendingChanges["name"] = name
        } else {
            showPhone(null) // represents an error, if left empty.
            if (pendingChanges.containsKey("name"))
                pendingChanges.remove("name")
        }
    }

    // Same rule as applyName, for the last name, using showEmail(null) for the last-name error.
    private fun applyLastName(lastName: String)
    {
        if (lastName.isNotEmpty()) {
            if (view!!.findViewById<TextView>(R.id.userTxtLastNameErrorMsg).visibility == View.VISIBLE) {
                view!!.findViewById<TextView>(R.id.userTxtLastNameErrorMsg).visibility = View.GONE
            }
            pendingChanges["lastName"] = lastName
        } else {
            showEmail(null) // represents an error, if left empty.
            if (pendingChanges.containsKey("lastName"))
                pendingChanges.remove("lastName")
        }
    }

    // Any phone edit clears an earlier phone error and restores the black text. The value is
    // recorded even when empty, since this row has no empty check.
    private fun applyPhone(phone: String)
    {
        if (view!!.findViewById<TextView>(R.id.userTxtPhoneNumberErrorMsg).visibility == View.VISIBLE) {
            // If error was visible, then back to normal, hide message and go back to black text.
            view!!.findViewById<TextView>(R.id.userTxtPhoneNumberErrorMsg).visibility = View.GONE
            view!!.findViewById<WaliaEditText>(R.id.phone_result_row).setTextColor(ResourcesCompat.getColor(resources,
                R.color.simon_black, null))
        }

        pendingChanges["phone"] = phone
    }

    private fun onToolbarBackClick(view: View)
    {
        baseActivity?.currentFocus?.let { hideSoftInput(it) }
        baseActivity?.onBackPressed()
    }

    // Saving needs a loaded user and all six row error texts GONE. With no pending changes the
    // button just leaves the screen. Otherwise the map goes to the presenter, and showUserInfo
    // closes the screen when the update returns.
    override fun onRightTextClicked() {
        if (userInfo != null)
        {
            baseActivity?.currentFocus?.let { hideSoftInput(it) }

            // Only send any changes to the API if all the information is correct.
            if (allRowsHidden())
            {
                if (pendingChanges.isNotEmpty())
                {
                    presenter.updateUserInfo(pendingChanges)
                    // Focus is dropped from the rows once the update is sent.
                    clearRowFocus()
                }
                else
                {
                    baseActivity?.onBackPressed()
                }
            }
        }
    }

    private fun clearRowFocus()
    {
        val editTextsArray = arrayOf(
            view!!.findViewById<View>(R.id.name_result_row),
            view!!.findViewById<View>(R.id.last_name_result_row),
            view!!.findViewById<View>(R.id.language_row_container),
            view!!.findViewById<View>(R.id.gender_row_container)
        )

        editTextsArray.forEach { editText ->
            editText.clearFocus()
        }
    }

    // All six error views must be exactly GONE; any other visibility counts as an error and blocks
    // saving.
    private fun allRowsHidden(): Boolean
    {
        return (view!!.findViewById<TextView>(R.id.userTxtNameErrorMsg).visibility == View.GONE
                && view!!.findViewById<TextView>(R.id.userTxtLastNameErrorMsg).visibility == View.GONE
                && view!!.findViewById<TextView>(R.id.userTxtGenderErrorMsg).visibility == View.GONE
                && view!!.findViewById<TextView>(R.id.userTxtPhoneNumberErrorMsg).visibility == View.GONE
                && view!!.findViewById<TextView>(R.id.userTxtLanguageError).visibility == View.GONE
                && view!!.findViewById<TextView>(R.id.userTxtCountryErrorMsg).visibility == View.GONE)
    }

    private fun showFormContainer()
    {
        view!!.findViewById<LinearLayout>(R.id.personalInfoContainer).visibility = View.VISIBLE
    }

    // Clears the loading state and pops one back-stack entry.
    override fun onBackRequested() {
        showEmptyState()
        popBackStackCount(1)
    }

    // custom listener for changes on the language.
    override fun onOptionSelected(language: Pair<String, String>) {
        selectedLanguage = language

        if (userInfo?.language != language.first)
        {
            pendingChanges["language"] = language.first
        }
        else if (pendingChanges.containsKey("language"))
        {
            pendingChanges.remove("language")
        }
    }

    // custom listener for changes on the country.
    override fun onOptionSelected(country: LanguageInfo) {
        selectedCountry = country

        if (userInfo?.country != country.alpha2)
        {
            pendingChanges["country"] = country.alpha2
        }
        else if (pendingChanges.containsKey("country"))
        {
            pendingChanges.remove("country")
        }
    }

    // custom listener for changes on the gender.
    override fun onPairSelected(genderPairSelected: Pair<String, String>)
    {
        selectedGender = genderPairSelected

        if (userInfo?.gender != genderPairSelected.first)
        {
            pendingChanges["gender"] = genderPairSelected.first
        }
        else if (pendingChanges.containsKey("gender"))
        {
            pendingChanges.remove("gender")
        }
    }

    override fun onLeftTextClicked() {
        // not implemented
    }

    companion object
    {
        // Creates the fragment with no arguments; its state comes from the presenter after
        // onResume.
        fun newInstance(): PersonalAccountFragment
        {
            return PersonalAccountFragment()
        }
    }
}
