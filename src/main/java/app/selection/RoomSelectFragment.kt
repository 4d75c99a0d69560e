/*
 * Room picker built on SelectionFragment, with arguments supplied through newInstance. Tapping a
 * row calls onItemSelected, which stores the choice and reports it to the listener before popping
 * the back stack. The toolbar action icon goes through the cancel listener, which bindItems sets
 * to this fragment, so onCancel opens AddRoomFragment. The room created there returns via
 * onRoomCreated, which selects it and marks selectionMade so that the extra screen is popped as
 * well.
 */
package app.selection

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import app.analytics.CustomEvent
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.ui.base.view.BaseActivity
import models.RoomItem
import ui.adapters.RoomPickerDialog
import ui.adapters.SingleSelectAdapter

class RoomSelectFragment : SelectionFragment<RoomItem>(), SelectionFragment.CancelListener,
    SingleSelectAdapter.OnItemSelectedListener<RoomItem>,
    AddRoomFragment.AddRoomListener {

    interface RoomSelectListener {
        fun onOptionSelected(option: RoomItem)
    }

    /**
     * Set only after a room is created through AddRoomFragment, and it decides how many entries
     * notifySelectionChanged pops.
     */
    private var selectionMade = false
    private lateinit var listener: RoomSelectListener

    companion object FACTORY {
        fun newInstance(
            title: String,
            optionsToSelect: ArrayList<RoomItem>,
            selectedOption: RoomItem?,
            cancelWhenBack: Boolean,
            iconAction: Int,
            noElementsText: String = ""
        ): RoomSelectFragment {

            // The argument is an initial capacity only, and six keys are stored below.
            val args = Bundle(7)
            args.putSerializable("OPTIONS_TO_SELECT", optionsToSelect)
            args.putSerializable("OPTION_SELECTED", selectedOption)
            args.putString("TITLE", title)
            args.putBoolean("CANCEL_WHEN_BACK", cancelWhenBack)
            args.putInt("ICON_ACTION", iconAction)
            args.putString("NO_ELEMENTS_TEXT", noElementsText)

            return RoomSelectFragment().apply {
                arguments = args
            }
        }
    }

    fun setListener(listener: RoomSelectListener): SelectionFragment<RoomItem> = this.apply {
        this.listener = listener
    }

    /**
     * Opens AddRoomFragment in the menu container with this fragment as its listener, so the
     * created room comes back to onRoomCreated.
     */
    override fun onCancel() {
        replaceFragment(
            R.id.menu_fragment_container,
            AddRoomFragment.create().setListener(this), "AddRoomFragment"
        )
    }

    override fun onItemSelected(item: RoomItem) {
        setSelectedOption(item)
        notifySelectionChanged()
    }

    override fun onRoomCreated(roomToSelect: RoomItem) {
        // The event is logged only when a context is attached, and the selection proceeds either
        // way.
        context?.let { AnalyticsTracker.logEvent(it, CustomEvent("create_room_device_detail_event")) }

        setSelectedOption(roomToSelect)
        selectionMade = true
        notifySelectionChanged()
    }

    override fun showProgressDialog() {
        val activity: BaseActivity? = attachedHost

        activity?.let {
            ToolbarBuilder(it)
                .setActivity(activity)
                .setTitle(getDialogTitle())
                .setNavigationIcon(
                    R.drawable.ic_back_arrow,
                    View.OnClickListener {
                        attachedHost?.currentFocus?.let { hideSoftInput(it) }
                        activity.onBackPressed()
                    })
                .setActionIcon(getActionIcon(), R.color.simon_white,
                    View.OnClickListener { getCancelListener()?.onCancel() })
                .inflateToolbar()
        }
    }

    override fun bindItems() {
        setCancelListener(this)
    }

    /**
     * Nothing happens while no option is selected. Example: tapping an existing room pops 1 entry,
     * while after creating a room selectionMade is true and 2 are popped.
     */
    override fun notifySelectionChanged() {
        getSelectedOption()?.let {
            listener.onOptionSelected(it)
            // A room created on the way adds one more screen to leave
            popBackStackCount(if (!selectionMade) 1 else 2)

        }
    }

    override fun setupAdapter() {
        this.attachedHost?.let {
            // Skipped when no host is attached, which leaves singleAdapter unset.
            singleAdapter = RoomPickerDialog(it)
            singleAdapter.setData(getOptionsToSelect(), getSelectedOption(), this)
        }
    }
}
