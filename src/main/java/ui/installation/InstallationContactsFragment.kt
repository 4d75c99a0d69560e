/*
 * Lets the user pick an email address from the device's contacts and hand it to AddUserFragment.
 * When initViews runs, the presenter is attached and loadContacts reads every email row from the
 * contacts provider, sorts the rows by display name and binds them to the list, showing the empty
 * text when there are none. Tapping a row, or Cancel on the toolbar, pops the top back stack entry
 * and replaces the menu container with an AddUserFragment, which is given the tapped email in the
 * first case. The presenter is detached again in onDestroyView.
 */
package ui.installation

import com.selranex.walia.R.id as ViewIds
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.NameAndEmailAdapter
import app.installation.GenericInteractor
import app.installation2.EmptyViewContract
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.model.NameAndEmail

class InstallationContactsFragment : HiltInstallationContactsFragment(),
    NameAndEmailAdapter.NameAndEmailClickListener, ToolbarBuilder.ToolbarListener,
    InstallationsMenuFragment.MenuBackListener {

    /**
     * Must be assigned before initViews runs, since it is lateinit; it stays attached to this view
     * until onDestroyView.
     */
    lateinit var presenter: EmptyViewContract<com.selranex.walia.ui.base.view.ErrorView, GenericInteractor>

    /**
     * Rows read from the cursor are collected here; the adapter is given this same list object.
     */
    private var contacts = ArrayList<NameAndEmail>()

    /**
     * Pops the top entry first, then shows a fresh AddUserFragment without an email; this replace
     * is not added to the back stack.
     */
    private fun navigateBackToDetail() {
        val manager = fragmentManager
        manager?.popBackStackImmediate()
        manager?.beginTransaction()?.setCustomAnimations(
            R.anim.enter_from_left, R.anim.exit_to_right,
            R.anim.enter_from_right, R.anim.exit_to_left
        )
            ?.replace(R.id.menu_fragment_container, AddUserFragment.newInstance())?.commit()
    }

    /**
     * Does nothing when the fragment has no context or the query returns no cursor. With no
     * selection, arguments or sort order, the query returns every email row, and sorting happens
     * in memory afterwards.
     */
    private fun loadContacts() {
        context?.let { context ->
            context.contentResolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                EMAIL_PROJECTION,
                null,
                null,
                null
            )?.let { cursor ->
                try {
                    // Indices are looked up once before the loop; getColumnIndex returns -1 for a
                    // column that is absent.
                    val nameIndex = cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME)
                    val emailIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA)

                    // Each email row becomes one entry, so a contact with two addresses appears
                    // twice.
                    while (cursor.moveToNext()) {
                        val name = cursor.getString(nameIndex)
                        val email = cursor.getString(emailIndex)
                        contacts.add(NameAndEmail(name, email))
                    }
                } finally {
                    // The list is shown with whatever was read, even if reading failed.
                    contacts.sortWith(ContactNameComparatorTwo())
                    // The fragment is passed as the click listener, so taps reach
                    // onNameAndEmailClicked.
                    val adapter = NameAndEmailAdapter(
                        context,
                        contacts,
                        this@InstallationContactsFragment
                    )
                    // requireView throws IllegalStateException if the view does not exist, so this
                    // must run after onCreateView.
                    requireView().findViewById<RecyclerView>(ViewIds.contacts_list).layoutManager =
                        LinearLayoutManager(context)
                    requireView().findViewById<RecyclerView>(ViewIds.contacts_list).adapter = adapter
                    if (contacts.isEmpty()) {
                        requireView().findViewById<TextView>(ViewIds.empty_contacts_text).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<TextView>(ViewIds.empty_contacts_text).visibility =
                            View.GONE
                    }
                    // Closing in finally releases the cursor whether the loop completes or throws.
                    cursor.close()
                }
            }
        }
    }

    /**
     * Same transaction as navigateBackToDetail, except that the new AddUserFragment carries the
     * tapped email.
     */
    private fun navigateToContactEmail(email: String) {
        val manager = fragmentManager
        manager?.popBackStackImmediate()
        manager?.beginTransaction()?.setCustomAnimations(
            R.anim.enter_from_left, R.anim.exit_to_right,
            R.anim.enter_from_right, R.anim.exit_to_left
        )
            ?.replace(R.id.menu_fragment_container, AddUserFragment.newInstanceWithEmail(email))?.commit()
    }

    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    /**
     * Only builds the toolbar when a host is attached; with this fragment as listener, its Cancel
     * text reaches onLeftTextClicked.
     */
    override fun showProgressDialog() {
        getAttachedHost()?.let { activity ->
            ToolbarBuilder(context)
                .setActivity(activity)
                .setTitle(getString(R.string.installation_contacts))
                .setLeftText(getString(R.string.general_cancel))
                .setListener(this)
                .inflateToolbar()
        }
    }

    /**
     * The presenter is attached before the contacts are loaded.
     */
    override fun initViews() {
        presenter.attachView(this)
        loadContacts()
    }

    override fun onNameAndEmailClicked(nameAndEmail: NameAndEmail) {
        navigateToContactEmail(nameAndEmail.email)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_installation_contacts, container, false)

    override fun onLeftTextClicked() {
        navigateBackToDetail()
    }

    override fun onRightTextClicked() {
        // Nothing to do here.
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * compareValues uses natural String order, which is case-sensitive, so "Zoe" sorts before
     * "adam"; a null name sorts before any non-null one.
     */
    class ContactNameComparatorTwo : Comparator<NameAndEmail> {
        override fun compare(first: NameAndEmail, second: NameAndEmail): Int {
            return compareValues(first.name, second.name)
        }
    }

    companion object {
        /**
         * Three columns are requested, but loadContacts reads only the display name and the email
         * data.
         */
        private val EMAIL_PROJECTION: Array<String?> = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Email.DATA
        )

        fun create() = InstallationContactsFragment()
    }
}
