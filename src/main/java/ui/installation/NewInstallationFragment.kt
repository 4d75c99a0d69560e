/*
 * Collects a name and an icon for a new virtual installation and asks the presenter to create it.
 * initViews attaches the view, picks either the default installation icon or the icon chosen in
 * the picker, and wires the rows. The icon row opens DeviceIconSelectFragment in the parent's
 * container. The create button checks the name, then builds a VirtualInstallation with a looked-up
 * location, the device's default timezone and default rooms. When the created Installation comes
 * back through showInstallation, an InstallationConfigFragment parent takes it over; any other
 * parent leads to the empty state and a back press.
 */
package ui.installation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.selranex.walia.R
import app.dialog.DeviceIconResolver
import app.dialog.InstallationLocator
import app.installation.VirtualInstallationApi2
import app.installation2.VirtualInstallationContract
import app.selection.DeviceIconSelectFragment
import app.ui.view.bindAfterTextChanged
import com.selranex.walia.data.model.DeviceExperienceIcon
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.VirtualInstallation
import kotlinx.android.synthetic.main.fragment_new_installation.*
import org.jetbrains.anko.info
import java.util.TimeZone

class NewInstallationFragment : HiltNewInstallationFragment(), NewInstallationView,
    DeviceIconSelectFragment.DeviceIconSelectionListener {

    lateinit var presenter: VirtualInstallationContract<NewInstallationView, VirtualInstallationApi2>


    /**
     * Set in initViews. createInstallation and the icon picker read it, so both need initViews to
     * have run first.
     */
    private lateinit var iconSelected: DeviceExperienceIcon

    // Icon chosen in the picker; it replaces the default icon when the views are set up.
    private var pendingIcon: DeviceExperienceIcon? = null

    override fun onIconSelected(selection: DeviceExperienceIcon) {
        info { "Selected icon id: ${iconSelected.iconId}" }
        pendingIcon = selection
    }

    override fun showProgressDialog() {

    }

    override fun initViews() {
        presenter.attachView(this)

        val resolver = DeviceIconResolver
        iconSelected = resolver.getInstallationIcon()
        pendingIcon?.let { iconSelected = it }

        // The drawable is looked up by the selected icon's id, so the image matches iconSelected
        // as chosen just above.
        imageViewInstallationIcon.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                resolver.getInstallationIconResourceId(iconSelected.iconId), null
            )
        )

        // Typing hides the name error that the create button shows.
        installation_name_row.bindAfterTextChanged {
            textViewNameError.visibility = View.GONE
        }

        // The picker receives the current icon to mark as selected and this fragment as its
        // listener, so a choice arrives in onIconSelected.
        installation_device_icon_row.setOnClickListener(LambdaClickListener2 {
            openFragment(
                DeviceIconSelectFragment.newInstance(
                    getString(R.string.picker_device_icon_title),
                    DeviceIconResolver.getInstallationIcons(),
                    iconSelected,
                    true
                )
                    .setListener(this)
            )
        })

        create_virtual_installation_button.setOnClickListener(LambdaClickListener2 {
            // A null or empty name only shows the error and sends no request. A name made only of
            // spaces passes this check.
            if (installation_name_row.text.isNullOrEmpty()) {
                showNameError()
            } else {
                createInstallation()
            }
        })

        installation_name_row.bindAfterTextChanged {
            textViewNameError.visibility = View.GONE
        }
    }

    private fun createInstallation() {
        val name = installation_name_row.text.toString()
        val iconId = iconSelected.iconId
        // Location, timezone and default rooms are gathered when the button is pressed. The
        // timezone is the device default's id, for example Europe/Madrid.
        val location = InstallationLocator.lookupAddress(context)
        val timezone = TimeZone.getDefault().id
        val rooms = app.dialog.InstallationView.createDefaultRooms(context)

        val installation = VirtualInstallation(
            name,
            iconId,
            location,
            timezone,
            rooms
        )

        presenter.createVirtualInstallation(installation)
    }

    override fun showInstallation(installation: Installation) {
        val parent = parentFragment
        // The new installation goes to the parent's presenter and is made current by id and icon
        // before finishConfiguration runs. With any other parent, the screen falls back to the
        // empty state and goes back.
        if (parent is InstallationConfigFragment) {
            val presenter = parent.presenter
            parent.showProgressDialog()
            presenter.setInstallation(installation)
            presenter.setCurrentInstallation(installation.id)
            presenter.setCurrentInstallationIcon(installation.icon)
            presenter.finishConfiguration()
        } else {
            showEmptyState()
            getBaseActivity()?.onBackPressed()
        }
    }

    private fun showNameError() {
        textViewNameError.visibility = View.VISIBLE
    }

    private fun openFragment(fragment: Fragment) {
        val parent = parentFragment
        // Without a parent fragment nothing opens. The picker replaces menu_fragment_container in
        // the manager that holds the parent and is added to the back stack under the same tag.
        // Pressing back then returns here, using the two reverse slide animations.
        if (parent != null) {
            val frt = parent.parentFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
                .replace(R.id.menu_fragment_container, fragment, "SingleRoomSelectionFragment")
                .addToBackStack("SingleRoomSelectionFragment")
            frt.commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_new_installation, container, false)
    }

    companion object Factory {

        fun create() = NewInstallationFragment()
    }
}
