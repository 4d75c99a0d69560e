/*
 * Shows the non-admin users of the current installation as a single-choice list. On the button
 * press, it passes the chosen user id and the installation id to the presenter's removeUser.
 * initViews attaches the presenter and asks it for the users, and the presenter replies through
 * showInstallationUsers. The adapter reports picks through onUserChecked. The presenter's
 * onRefresh callback deletes the installation locally, clears the presenter's installation state
 * and switches the main navigation to the installations screen.
 */
package ui.installation

import com.selranex.walia.R.id as ViewIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import app.adapters.InstallationUserAdapter
import app.database.InstallationRepository
import app.installation.InstallationUsersApi
import app.installation2.UsersFromInstallationContract
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.InstallationUser
import com.selranex.walia.ui.main.MainActivity
import io.realm.Realm
import javax.inject.Inject

class PromoteUsersFragment : HiltPromoteUsersFragment(), InstallationUserView2,
    InstallationUserAdapter.OnUserCheckedListener {

    @Inject
    lateinit var promoteUsersAdapter: InstallationUserAdapter

    @Inject
    lateinit var presenterPromote: UsersFromInstallationContract<InstallationUserView2, InstallationUsersApi>
    /**
     * Stays empty until a user is checked, so pressing the button first sends an empty id to
     * removeUser.
     */
    private var selectedUserId = ""
    private val installationUsers = ArrayList<InstallationUser>()


    companion object {
        fun newInstance(): PromoteUsersFragment {
            return PromoteUsersFragment()
        }
    }

    override fun showInstallationUsers(users: ArrayList<InstallationUser>) {
        // Clearing first makes a repeated delivery replace the list instead of appending
        // duplicates.
        installationUsers.clear()
        for (user in users) {
            // The role must equal "ADMIN" exactly to be filtered out; every other role, including
            // null, stays in the list.
            if (user.role != "ADMIN") {
                installationUsers.add(user)
            }
        }
        requireView().findViewById<RecyclerView>(ViewIds.installation_users_list).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.installation_users_list).adapter =
            promoteUsersAdapter
        // refreshSelection later changes the selected flags on installationUsers and then asks
        // this adapter to redraw.
        promoteUsersAdapter.setInstallationUsers(installationUsers)
        // view may be null here, so the bottom button is only revealed while the fragment still
        // has its layout.
        view?.findViewById<Button>(ViewIds.bottom_button)?.visibility = View.VISIBLE
    }

    private fun refreshSelection() {
        // The button is enabled on the first pick and is never disabled again here.
        requireView().findViewById<Button>(ViewIds.user_button).isEnabled = true
        installationUsers.forEach {
            // The list becomes single-choice by id: with users "a", "b" and "c", checking "b"
            // leaves only "b" selected, and an unknown id leaves none selected.
            it.selected = it.id == selectedUserId
        }
        promoteUsersAdapter.notifyDataSetChanged()
    }

    override fun onUserChecked(userId: String) {
        selectedUserId = userId
        refreshSelection()
    }

    override fun onRefresh() {
        // Removes the installation from the local Realm store, then resets the presenter to no
        // current installation before navigating away.
        val realm = Realm.getDefaultInstance()
        val installationStore = InstallationRepository(realm)
        installationStore.deleteInstallation(presenterPromote.getInstallationId())
        presenterPromote.setCurrentInstallation("")
        presenterPromote.setInstallation(Installation())
        (getAttachedHost() as MainActivity).selectNavItemForTag(
            "BaseInstallationsFragment"
        )
    }

    override fun initViews() {
        presenterPromote.attachView(this)
        // The installation id comes from the presenter itself, and the users arrive later through
        // showInstallationUsers.
        presenterPromote.getUsersFromInstallation(presenterPromote.getInstallationId())

        promoteUsersAdapter.setOnUserCheckedListener(this)
        requireView().findViewById<Button>(ViewIds.user_button).setText(
            getString(R.string.promote_users_and_unlink_me_button)
        )
        // selectedUserId is read when the button is clicked, so the latest pick is the one sent.
        requireView().findViewById<Button>(ViewIds.user_button).setOnClickListener(ViewClickDelegate {
            presenterPromote.removeUser(
                presenterPromote.getInstallationId(),
                selectedUserId
            )
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_installation_users, container, false)
    }

}
