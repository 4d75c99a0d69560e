/*
 * Edits the name and icon of one installation and submits them through the presenter. initViews
 * loads the installation from Realm using the presenter's id, shows its icon and name, and fills
 * an EditInstallation draft with the name, icon and location. The icon row opens
 * DeviceIconSelectFragment, whose callback records the choice in pendingIcon, the draft and the
 * presenter. The next button saves only when the name field is non-empty. showApiError reveals the
 * name error, and hideError pushes the icon to MainActivity and then either finishes the parent's
 * configuration or goes back.
 */
package ui.installation

import com.selranex.walia.R.id as ViewIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import app.database.InstallationRepository
import app.dialog.DeviceIconResolver
import app.dialog.InstallationLocator
import app.installation.InstallationUpdateApi
import app.installation2.EditInstallationContract
import app.selection.DeviceIconSelectFragment
import app.ui.dialog.ToolbarBuilder
import app.ui.view.bindAfterTextChanged
import com.selranex.walia.R
import com.selranex.walia.ui.base.view.FunctionClickListener
import com.selranex.walia.data.model.DeviceExperienceIcon
import com.selranex.walia.data.model.EditInstallation
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.ui.main.MainActivity
import com.selranex.walia.ui.uicomponents.WaliaEditText
import io.realm.Realm

class InstallationDetailFragment : HiltFragmentH(), ErrorView,
    DeviceIconSelectFragment.DeviceIconSelectionListener {

    /**
     * lateinit; it is attached in initViews and detached in onDestroyView.
     */
    lateinit var presenter: EditInstallationContract<ErrorView, InstallationUpdateApi>

    /**
     * This default object is replaced by the repository result in initViews.
     */
    private var installation = Installation()
    /**
     * This draft is what saveInstallation receives; text changes and icon selection keep it
     * current.
     */
    private var editInstallation = EditInstallation()
    /**
     * This field outlives the view, so a choice made in the picker is still present when initViews
     * runs again after returning.
     */
    private var pendingIcon: DeviceExperienceIcon? = null
    private lateinit var iconSelected: DeviceExperienceIcon

    /**
     * Uses the parent's fragment manager and adds the transaction to the back stack, so going back
     * returns here. commitAllowingStateLoss commits even after state was saved, but the
     * transaction may then be lost on restore.
     */
    private fun replaceMenuFragment(fragment: Fragment) {
        parentFragment?.fragmentManager?.beginTransaction()
            ?.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
            ?.replace(R.id.menu_fragment_container, fragment, "SingleRoomSelectionFragment")
            ?.addToBackStack("SingleRoomSelectionFragment")
            ?.commitAllowingStateLoss()
    }

    /**
     * The picker's choice is recorded in three places: pendingIcon for the next initViews, the
     * presenter, and the draft.
     */
    override fun onIconSelected(selection: DeviceExperienceIcon) {
        pendingIcon = selection
        presenter.setCurrentInstallationIcon(selection.iconId)
        editInstallation.icon = selection.iconId
    }

    /**
     * Only validations whose parameter is "name" change the UI; a null list or any other parameter
     * is ignored. The error is hidden again when the name text changes.
     */
    override fun showApiError(apiErrorResponse: ApiErrorResponse) {
        apiErrorResponse.validations?.let { response ->
            response.forEach {
                run {
                    if ("name" == it.parameter) {
                        requireView().findViewById<TextView>(
                            ViewIds.name_error
                        ).visibility =
                            View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Builds a toolbar with a title only, so there is no cancel text or listener.
     */
    override fun showProgressDialog() {
        getAttachedHost()?.let { activity ->
            ToolbarBuilder(activity)
                .setActivity(activity)
                .setTitle(getString(R.string.installation_detail))
                .inflateToolbar()
        }
    }

    override fun initViews() {
        presenter.attachView(this)
        val realm = Realm.getDefaultInstance()
        installation = InstallationRepository(realm).getInstallation(presenter.getInstallationId())
        // Starts from the resolver's default icon, then prefers pendingIcon. For example, if icon
        // X was picked, the next initViews shows X.
        iconSelected = DeviceIconResolver.getInstallationIcon()
        pendingIcon?.let { iconSelected = it }
        requireView().findViewById<AppCompatImageView>(ViewIds.installation_icon)
            .setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    DeviceIconResolver.getInstallationIconResourceId(iconSelected.iconId),
                    null
                )
            )
        requireView().findViewById<WaliaEditText>(ViewIds.installation_name_row)
            .setText(installation.name)

        // Each text change hides the name error and copies the text into the draft.
        requireView().findViewById<EditText>(R.id.installation_name_row).bindAfterTextChanged {
            requireView().findViewById<TextView>(ViewIds.name_error).visibility = View.GONE
            editInstallation.name = it
        }

        // A null stored name becomes an empty string in the draft.
        editInstallation.name = installation.name ?: ""
        // A pending picker choice takes precedence over the stored icon.
        editInstallation.icon = pendingIcon?.iconId ?: installation.icon
        editInstallation.location =
            InstallationLocator.lookupAddress(context)

        requireView().findViewById<View>(ViewIds.installation_device_icon_row)
            .setOnClickListener(FunctionClickListener {
                // The picker receives the current iconSelected, and this fragment is registered as
                // its listener.
                replaceMenuFragment(
                    DeviceIconSelectFragment.newInstance(
                        getString(R.string.picker_device_icon_title),
                        DeviceIconResolver.getInstallationIcons(),
                        iconSelected,
                        true
                    ).setListener(this)
                )
            })

        requireView().findViewById<View>(ViewIds.next_button)
            .setOnClickListener(FunctionClickListener {
                // Only null or zero-length text blocks the save; in that case the name error is
                // shown instead.
                if (requireView().findViewById<WaliaEditText>(ViewIds.installation_name_row).text == null ||
                    requireView().findViewById<WaliaEditText>(ViewIds.installation_name_row).text!!.isEmpty()
                )
                    requireView().findViewById<TextView>(ViewIds.name_error).visibility = View.VISIBLE
                else {
                    presenter.saveInstallation(installation.id, editInstallation)
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_installation_detail, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * Casting to MainActivity throws ClassCastException under any other host. When the parent is
     * InstallationConfigFragment, its toolbar is rebuilt and its presenter finishes the
     * configuration. Otherwise the empty state is shown and the host handles a back press.
     */
    override fun hideError() {
        (activity as MainActivity).setInstallationIcon(requireView().findViewById<AppCompatImageView>(ViewIds.installation_icon).drawable)
        if (parentFragment is InstallationConfigFragment) {
            val configPresenter = (parentFragment as InstallationConfigFragment).presenter
            (parentFragment as InstallationConfigFragment).showProgressDialog()
            configPresenter.finishConfiguration()
        } else {
            showEmptyState()
            getAttachedHost()?.onBackPressed()
        }
    }

    companion object {
        fun create() = InstallationDetailFragment()
    }
}
