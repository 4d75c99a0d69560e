/*
 * Lets the user invite someone by email as an admin of an installation. onStart binds this view to
 * the presenter and onStop unbinds it. The add button and the keyboard Done action both lead to
 * sendAdminInvite, which passes the typed address to presenter.showSecurityEdit.
 * showInstallationUser stores the returned user in Realm and leaves the screen;
 * hideInstallationUser marks the field as invalid. The contacts button opens the contacts picker
 * when READ_CONTACTS is granted, and shows a permission dialog when it is not.
 */
package ui.installation

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.selranex.walia.data.model.InstallationUser
import com.selranex.walia.ui.base.view.BaseActivity
import com.selranex.walia.ui.base.view.ContactsPermissionsDialog
import com.selranex.walia.ui.base.view.LifecycleCallbacks
import com.selranex.walia.ui.main.MainActivity
import com.selranex.walia.ui.uicomponents.WaliaEditText
import app.database.InstallationRepository
import app.installation2.SecurityEditContract
import app.installation.InstallationUserApi
import app.ui.dialog.ToolbarBuilder
import io.realm.Realm

class AddUserFragment : HiltBaseFragmentK0(), InstallationUserView,
    InstallationsMenuFragment.MenuBackListener, WaliaEditText.EditorDoneListener {

    /**
     * Must be assigned before onStart runs, because onStart calls attachView; reading an
     * unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: SecurityEditContract<InstallationUserView, InstallationUserApi>

    /**
     * Holds the dialog while it is shown; the dialog's onStop callback sets it back to null.
     */
    private var permissionsDialog: ContactsPermissionsDialog? = null
    /**
     * Stays empty unless onViewCreated finds an "EMAIL" argument.
     */
    private var email: String = ""

    companion object {
        fun newInstance(): AddUserFragment {
            return AddUserFragment()
        }

        /**
         * Stores the address under "EMAIL", the same key onViewCreated reads to prefill the field.
         * The Bundle is sized for that single entry.
         */
        fun newInstanceWithEmail(email: String): AddUserFragment {
            return AddUserFragment().apply {
                arguments = Bundle(1).apply { putString("EMAIL", email) }
            }
        }
    }

    /**
     * Clears the error text, red colour and alert icon left by hideInstallationUser before sending. A
     * retry then starts from a neutral field. The typed text is passed untrimmed.
     */
    private fun sendAdminInvite() {
        // Each !! throws NullPointerException if the fragment has no view, so this must only run
        // between view creation and destruction.
        view?.findViewById<TextView>(com.selranex.walia.R.id.add_email_error_text)!!.visibility = View.GONE
        view?.findViewById<TextView>(com.selranex.walia.R.id.add_email_input_text)!!.setTextColor(ResourcesCompat.getColor(requireContext().resources, com.selranex.walia.R.color.simon_black, null))
        view?.findViewById<WaliaEditText>(com.selranex.walia.R.id.add_email_input_text)!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // Nothing validates the address locally; a bad address is reported only through
        // hideInstallationUser.
        presenter.showSecurityEdit(presenter.getInstallationId(), view?.findViewById<WaliaEditText>(com.selranex.walia.R.id.add_email_input_text)!!.text.toString(), "ADMIN", null)
    }

    /**
     * Two paths lead here: a click when permission is already granted, and the permission dialog's
     * onStart callback.
     */
    private fun navigateToLoadContacts() {
        replaceFragment(com.selranex.walia.R.id.menu_fragment_container, InstallationContactsFragment.create(),
            "InstallationLoadContactsFragment"
        )
    }

    /**
     * The check runs on every click, so a permission granted later goes straight to the contacts
     * screen.
     */
    private fun isContactsPermissionDenied(activity: Activity): Boolean {
        return ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
    }

    private fun showInvalidEmailIcon() {
        // Puts the alert icon in the right-hand slot and clears the other three slots;
        // sendAdminInvite removes it by passing all zeros.
        view?.findViewById<WaliaEditText>(com.selranex.walia.R.id.add_email_input_text)!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.selranex.walia.R.drawable.ic_alert, 0)
    }

    override fun onImeDone() {
        // Fires because onViewCreated registers this fragment as the field's editor-done listener.
        sendAdminInvite()
    }

    override fun showInstallationUser(installationUser: InstallationUser) {
        // The user is saved before the back stack is popped, so the previous screen can read it
        // from Realm.
        InstallationRepository(Realm.getDefaultInstance()).saveInstallationUser(installationUser)
        // Goes back to the screen this one was put over.
        fragmentManager?.popBackStack()
    }

    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this registration, pressing Done on the keyboard would never reach onImeDone.
        this.view?.findViewById<WaliaEditText>(com.selranex.walia.R.id.add_email_input_text)!!.setEditorDoneListener(this)

        // BaseActivity.isBlocking is static. When it is set, this hides the host's deep-link
        // layout and the contacts button, shows errorTitle in a disabled field, and then clears
        // the flag, so only the next view creation is affected. The cast requires the host to be
        // MainActivity.
        if(BaseActivity.isBlocking){
            (attachedHost as MainActivity).findViewById<LinearLayout>(com.selranex.walia.R.id.deep_link_layout).visibility = View.GONE
            this.view?.findViewById<Button>(com.selranex.walia.R.id.load_from_contacts_button)!!.visibility = View.GONE
            this.view?.findViewById<WaliaEditText>(com.selranex.walia.R.id.add_email_input_text)!!.setText(BaseActivity.errorTitle)
            this.view?.findViewById<WaliaEditText>(com.selranex.walia.R.id.add_email_input_text)!!.isEnabled = false
            BaseActivity.isBlocking = false
        }
        // This runs after the blocking branch. With both set, the EMAIL value replaces errorTitle
        // in the text, but the field stays disabled.
        if(arguments?.get("EMAIL") != null){
            email = arguments?.get("EMAIL") as String
            this.view?.findViewById<WaliaEditText>(com.selranex.walia.R.id.add_email_input_text)!!.setText(email)
        }
    }

    override fun showProgressDialog() {
        // Instead of a dialog, builds a toolbar with an empty title and a Cancel label that
        // triggers the host's back press. Nothing happens when there is no host.
        attachedHost?.let {
            ToolbarBuilder(context)
                .setActivity(it)
                .setTitle("")
                .setLeftText(getString(com.selranex.walia.R.string.general_cancel))
                .setListener(object : ToolbarBuilder.ToolbarListener {
                    override fun onLeftTextClicked() {
                        attachedHost?.onBackPressed()
                    }

                    override fun onRightTextClicked() {}
                })
                .inflateToolbar()
        }
    }

    override fun initViews() {
        val addUserButton = view?.findViewById<View>(com.selranex.walia.R.id.add_user_button)
        addUserButton!!.setOnClickListener(UnitClickListener { sendAdminInvite() })
        val loadButton = view?.findViewById<View>(com.selranex.walia.R.id.load_from_contacts_button)
        loadButton!!.setOnClickListener(UnitClickListener {
            activity?.let {
                // If the fragment is no longer attached to an activity, the click does nothing.
                if (isContactsPermissionDenied(it)) {
                    showPermissionsDialog()
                } else {
                    navigateToLoadContacts()
                }
            }
        })
    }

    private fun showPermissionsDialog() {
        activity?.let {
            val fm = it.supportFragmentManager
            // The contacts screen is opened from the dialog's onStart callback, not from a
            // permission result; onStop releases the reference.
            permissionsDialog = ContactsPermissionsDialog(object : LifecycleCallbacks {
                override fun onStart() {
                    this@AddUserFragment.navigateToLoadContacts()
                }

                override fun onStop() {
                    this@AddUserFragment.permissionsDialog = null
                }
            })
            permissionsDialog!!.show(fm, "RequireContactsPermissionsDialog")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(com.selranex.walia.R.layout.fragment_add_user, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Together with detachView in onStop, this keeps the presenter bound only while the
        // fragment is started.
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun hideInstallationUser() {
        // Sets the invalid-mail text, makes it visible in light red and adds the alert icon.
        // sendAdminInvite reverses the visibility, colour and icon, but leaves the text.
        view?.findViewById<TextView>(com.selranex.walia.R.id.add_email_error_text)!!.setText(getString(com.selranex.walia.R.string.sign_in_invalid_mail))
        view?.findViewById<TextView>(com.selranex.walia.R.id.add_email_error_text)!!.visibility = View.VISIBLE
        view?.findViewById<TextView>(com.selranex.walia.R.id.add_email_error_text)!!.setTextColor(ResourcesCompat.getColor(requireContext().resources, com.selranex.walia.R.color.simon_light_red, null))
        showInvalidEmailIcon()
    }
}
