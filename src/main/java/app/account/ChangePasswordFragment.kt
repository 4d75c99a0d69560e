package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selranex.walia.R
import com.selranex.walia.ui.uicomponents.WaliaEditText
import account.UserPasswordSource
import app.database.InstallationRepository
import app.presenter.ChangePasswordPresenter2
import app.ui.dialog.ToolbarBuilder
import text.CallbackTextWatcher

class ChangePasswordFragment : ProfileFragment(), ProcessView, ToolbarBuilder.ToolbarListener, MenuContainerFragment.BackRequestListener {

    companion object FACTORY {
        fun newInstance() = ChangePasswordFragment()
    }

    lateinit var presenter: ChangePasswordPresenter2<ProcessView, UserPasswordSource>

    override fun initViews() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        val callbackTextWatcher = CallbackTextWatcher()
        requireView().findViewById<WaliaEditText>(R.id.new_password_edit).addTextChangedListener(callbackTextWatcher)
        requireView().findViewById<WaliaEditText>(R.id.repeat_password_edit).addTextChangedListener(callbackTextWatcher)
        // One watcher serves both fields, so typing in either one hides the mismatch message.
        callbackTextWatcher.setAfterTextChangedAction { requireView().findViewById<TextView>(R.id.password_validation_text).visibility = View.GONE }

    }

    /**
     * Set up the toolbar
     */
    override fun showProgressDialog() {
        // With no host activity, no toolbar is built and the OK action is never wired up.
        baseActivity?.let { activity ->
            ToolbarBuilder(context)
                    .setActivity(activity)
                    .setTitle(getString(R.string.menu_change_password))
                    .setNavigationIcon(R.drawable.ic_back_arrow) {
                        // Hide the keyboard before going back so it does not stay open over the
                        // previous screen.
                        baseActivity?.currentFocus?.let { hideSoftInput(it) }
                        baseActivity?.onBackPressed()
                    }
                    .setRightText(getString(R.string.generic_ok))
                    .setListener(this)
                    .inflateToolbar()
        }

    }


    /**
     * Change password error and validations
     */

    override fun onRightTextClicked() {
        // Clear all three messages first so that only errors from this attempt are shown.
        requireView().findViewById<TextView>(R.id.current_password_validation_text).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.password_error_text).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.password_validation_text).visibility = View.GONE
        // changePassword runs only when both presenter checks pass; it takes the current password
        // first and the new one second.
        if (presenter.validatePassword(requireView().findViewById<WaliaEditText>(R.id.current_password_edit).text.toString())) {
            if (presenter.passwordsMatch(requireView().findViewById<WaliaEditText>(R.id.new_password_edit).text.toString(), requireView().findViewById<WaliaEditText>(R.id.repeat_password_edit).text.toString())) {
                presenter.changePassword(
                        requireView().findViewById<WaliaEditText>(R.id.current_password_edit).text.toString(),
                        requireView().findViewById<WaliaEditText>(R.id.new_password_edit).text.toString())
            }

        }
    }

    /**
     * Display a generic error in the selected input
     *
     * @param resId Identifier of the message to display as error
     */
    override fun showCount(resId: Int) {
        // Same error field for every resId; a later call overwrites the earlier text.
        requireView().findViewById<TextView>(R.id.password_error_text).text = getString(resId)
        requireView().findViewById<TextView>(R.id.password_error_text).visibility = View.VISIBLE
    }

    /**
     * Show the given message as the current password validation text
     *
     * @param title Message to display
     */
    override fun showTitle(title: String?) {
        requireView().findViewById<TextView>(R.id.current_password_validation_text).text = title
        requireView().findViewById<TextView>(R.id.current_password_validation_text).visibility = View.VISIBLE
    }

    /**
     * Show the error for passwords that do not match
     */
    override fun showContent() {
        requireView().findViewById<TextView>(R.id.password_validation_text).text = getString(R.string.change_password_error_validate_matching_passwords)
        requireView().findViewById<TextView>(R.id.password_validation_text).visibility = View.VISIBLE
    }

    override fun onLeftTextClicked() {

    }

    /**
     * Clears the saved data and the credentials kept by the presenter, hides
     * the keyboard and goes back
     */
    override fun showLoading() {
        // Stored data and the presenter's username and password are emptied before leaving, so
        // nothing from this screen is kept after going back.
        InstallationRepository().deleteAllIvToSave()
        presenter.setPassword("")
        presenter.setUsername("")

        baseActivity?.let { activity ->
            activity.currentFocus?.let {
                hideSoftInput(it)
            }
            activity.onBackPressed()
        }

    }

    override fun onBackRequested() {
        // Pops exactly one back-stack entry, the one for this screen.
        popBackStackCount(1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_change_password, container, false)


    override fun onStart() {
        super.onStart()
        // Re-attach when the fragment comes back from the background without a new view.
        this.presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with attachView in onStart; presenter callbacks after onStop do not reach
        // this fragment.
        this.presenter.detachView()
    }

}
