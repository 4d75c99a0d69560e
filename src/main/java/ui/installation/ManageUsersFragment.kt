/*
 * Lists an installation's users and leads toward adding one. onViewCreated attaches the presenter.
 * It then either calls showEmpty, which hands off to presenter.onInstallationSaved, or reloads
 * users from the Realm repository when an earlier list was shown. showUsers first checks the
 * blocking state kept on BaseActivity, then fills installationUsers and the adapter and picks the
 * toolbar. With exactly one user, a banner plays and AddUserDelayTimer opens AddUserFragment;
 * otherwise the toolbar carries an add action. Deletion asks for confirmation, then calls the
 * presenter and deletes from the Realm repository.
 */
package ui.installation

import com.selranex.walia.R.id as ViewIds
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import app.adapters.UsersAdapter
import app.database.InstallationRepository
import app.dialog.AppDialogs
import app.installation.ManageUsersPresenter
import app.installation2.InstallationContract
import app.ui.dialog.NoElementImageBuilder
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.model.InstallationUser
import com.selranex.walia.ui.base.view.BaseActivity
import com.selranex.walia.ui.base.view.ErrorDialogListener
import com.selranex.walia.ui.main.MainActivity
import io.realm.Realm
import javax.inject.Inject

class ManageUsersFragment : HiltManageUsersFragment(), ManageUsersView, UsersAdapter.UserActionListener, InstallationsMenuFragment.MenuBackListener {

    //region Variables

    @Inject
    lateinit var presenter: InstallationContract<ManageUsersView, ManageUsersPresenter>

    /**
     * The same injected adapter is reused by every showUsers call, which clears it before loading
     * the new list.
     */
    @Inject
    lateinit var manageUsersAdapter: UsersAdapter
    /**
     * Exists only while a single-user list is shown; kept so the animation callback can tint its
     * icon and onDestroyView can remove it.
     */
    private var addUserBanner: NoElementImageBuilder? = null

    /**
     * Local copy that backs the adapter; rebuilt from scratch each time showUsers accepts a list.
     */
    private val installationUsers: ArrayList<InstallationUser> = ArrayList()
    /**
     * Set by every showUsers call that fills the list; onViewCreated reads it to reload users from
     * Realm instead of calling showEmpty when this fragment instance creates its view again.
     */
    private var reloadPending = false

    //endregion

    private fun showAddUserFragment() {
        // Replaces whatever is in menu_fragment_container; the tag names the transaction's
        // fragment.
        replaceFragment(R.id.menu_fragment_container, AddUserFragment.newInstance(), "InstallationAddUserFragment")
    }

    private fun showAddUserBanner() {
        // Does nothing when no host is attached.
        this.attachedHost?.let {
            addUserBanner = NoElementImageBuilder(it)
                .setActivity(it)
                .setIconRes(R.drawable.ic_new_user_big)
                .setText(getString(R.string.add_new_user))
                .setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {}
                    // When the banner animation ends, the icon is tinted simon_white and the timer
                    // starts, so AddUserFragment opens 500 ms after the animation.
                    override fun onAnimationEnd(animation: Animation?) {
                        addUserBanner?.apply {
                            icon?.setColorFilter(ContextCompat.getColor(it, R.color.simon_white))
                        }
                        AddUserDelayTimer().start()
                    }
                    override fun onAnimationStart(animation: Animation?) {}
                })
            addUserBanner?.inflate()
        }
    }

    override fun showUsers(users: ArrayList<InstallationUser>) {
        // While blocking, the list is only shown if the user was already added or the current user is not an admin
        var skipUsers = false
        // The check runs only while BaseActivity is blocking and errorTitle is non-empty;
        // errorTitle is compared with each user's email.
        if (BaseActivity.isBlocking && BaseActivity.errorTitle!="") {
            var alreadyAdded = false
            // On the first matching email the host is reset and the already-added error is shown;
            // the search stops there.
            for (user in users) {
                if(user.email== BaseActivity.errorTitle) {
                    (attachedHost as MainActivity).resetState()
                    AppDialogs.showErrorDialog(context, getString(R.string.message_title_error), getString(R.string.user_management_already_added), getString(R.string.general_accept))
                    alreadyAdded=true
                    break
                }
            }
            // Example: no email matches, so skipUsers becomes true and the list stays hidden
            // unless the logged-in user proves to be a non-admin below.
            skipUsers = !alreadyAdded
            if(!alreadyAdded){
                var userInList = false
                // Finds the logged-in user. ADMIN leads to AddUserFragment; any other role resets
                // the host, hides deep_link_layout, shows the invalid-role error and sets
                // skipUsers false so the list is drawn. The loop stops at the first match.
                for (user in users) {
                    if(presenter.loggedUsername == user.email) {
                        if(user.role == "ADMIN") {
                            userInList=true
                        }else{
                            (attachedHost as MainActivity).resetState()
                            (attachedHost as MainActivity).findViewById<LinearLayout>(R.id.deep_link_layout).visibility = View.GONE
                            AppDialogs.showErrorDialog(context, getString(R.string.message_title_error), getString(R.string.user_management_invalid_role), getString(R.string.general_accept))
                            skipUsers = false
                        }
                        break
                    }
                }
                // If the logged-in user is not in the list at all, userInList stays false and the
                // unknown-error dialog is shown.
                if (userInList) {
                    showAddUserFragment()
                } else {
                    (attachedHost as MainActivity).resetState()
                    AppDialogs.showErrorDialog(context, getString(R.string.message_title_error), getString(R.string.general_error_unknown), getString(R.string.general_accept))
                    (attachedHost as MainActivity).findViewById<LinearLayout>(R.id.deep_link_layout).visibility = View.GONE
                }
            } else {
                (attachedHost as MainActivity).resetState()
                (attachedHost as MainActivity).findViewById<LinearLayout>(R.id.deep_link_layout).visibility = View.GONE
            }
        }
        // The RecyclerView gets a new LinearLayoutManager and the adapter on every call, after
        // both stores are emptied.
        if(!skipUsers) {
            reloadPending = true
            installationUsers.clear()
            manageUsersAdapter.clearUsers()
            users.forEach { installationUsers.add(it) }
            (view?.findViewById<View>(ViewIds.manage_users_list) as RecyclerView).layoutManager = LinearLayoutManager(context)
            (view?.findViewById<View>(ViewIds.manage_users_list) as RecyclerView).adapter = manageUsersAdapter
            // presenter.userId goes to the adapter with the list, and this fragment is registered
            // to receive delete actions.
            val id = presenter.userId
            manageUsersAdapter.setActionListener(this)
            manageUsersAdapter.updateUsers(id, installationUsers)
            // Example: one user gives a back-only toolbar plus the banner leading to
            // AddUserFragment; two or more give the toolbar with the add icon.
            if (installationUsers.size == 1) {
                showProgressDialog()
                showAddUserBanner()
            } else {
                showHeaderWithAddButton()
            }
        }
    }

    /**
     * Builds the toolbar with a back arrow to the host's onBackPressed and an add icon, tinted
     * simon_white, that opens AddUserFragment.
     */
    fun showHeaderWithAddButton() {
        attachedHost?.let {
            ToolbarBuilder(it)
                .setActivity(it)
                .setTitle(getString(R.string.installation_users))
                .setNavigationIcon(R.drawable.ic_back_arrow) { v -> attachedHost?.onBackPressed() }
                .setActionIcon(R.drawable.ic_add_new_user, R.color.simon_white) { showAddUserFragment() }
                .inflateToolbar()
        }
    }

    override fun onConnectionModeChanged(appConnectionMode: AppConnectionMode) {
        // Only OFFLINE shows the inaccessible dialog; its retry callback clears errors, and every
        // other mode is ignored.
        if(appConnectionMode == AppConnectionMode.OFFLINE)
            AppDialogs.showInfoDialog(
                context,
                getString(R.string.installation_inaccessible_title),
                getString(R.string.installation_inaccessible_detail),
                dialogActionListener = object : ErrorDialogListener {
                    override fun onRetry() {
                        clearErrors()
                    }
                    override fun onDismiss() {}
                })
    }

    override fun onBackPressedFromMenu() {
        // Pops exactly one back-stack entry.
        popBackStackCount(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before showEmpty or showUsers so presenter callbacks reach this view.
        presenter.attachView(this)
        if(!reloadPending){
            showEmpty()
        } else {
            // Reads users straight from the local Realm; showUsers sets reloadPending true again,
            // so it is cleared afterward.
            val realm = Realm.getDefaultInstance()
            val installationStore = InstallationRepository(realm)
            val users = installationStore.getInstallationUsers()
            showUsers(users)
            reloadPending = false
        }
    }

    /**
     * No setup here; the list is built in showUsers.
     */
    override fun initViews() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_manage_users, container, false)
    }

    /**
     * Builds a toolbar with only the title and back arrow, no add action; used for the single-user
     * case.
     */
    override fun showProgressDialog() {
        attachedHost?.let{
            ToolbarBuilder(it)
                .setActivity(it)
                .setTitle(getString(R.string.installation_users))
                .setNavigationIcon(
                    R.drawable.ic_back_arrow) { v ->
                    attachedHost?.onBackPressed()
                }
                .inflateToolbar()
        }
    }

    override fun onDeleteUser(userId: String) {
        val message = getString(R.string.user_management_remove_user_message)
        // The dialog's onRetry callback calls presenter.showInstallationName with the id and then
        // deletes the user from the local Realm; onDismiss does nothing.
        AppDialogs.showMessageDialog(
            context,
            null,
            message,
            getString(R.string.general_accept),
            getString(R.string.general_cancel), object : ErrorDialogListener {
            override fun onRetry() {
                presenter.showInstallationName(userId)
                val realm = Realm.getDefaultInstance()
                val stationsStore = InstallationRepository(realm)
                stationsStore.deleteUser(userId)
            }

            override fun onDismiss() {
                return
            }
        })
    }

    override fun showEmpty() {
        // The empty state is delegated entirely to presenter.onInstallationSaved.
        presenter.onInstallationSaved()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches so the presenter stops calling a view that no longer exists, then removes the
        // banner.
        presenter.detachView()
        addUserBanner?.remove()
    }


    /**
     * Runs 500 ms with a 500 ms tick interval, so onTick has nothing to do; onFinish opens
     * AddUserFragment. As an inner class it can call the fragment's method.
     */
    inner class AddUserDelayTimer: CountDownTimer(500, 500) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            showAddUserFragment()
        }
    }

    companion object {
        /**
         * The getter builds a new fragment on every read.
         */
        val newInstance: ManageUsersFragment
            get() = ManageUsersFragment()
    }
}
