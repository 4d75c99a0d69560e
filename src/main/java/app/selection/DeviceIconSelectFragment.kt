/*
 * Offers a single-choice grid of device icons on top of SelectionFragment, built from the options
 * and the current icon passed to newInstance. setupAdapter creates a DeviceIconAdapter sized from
 * the screen width and registers this fragment for item taps. A tap stores the item as the
 * selection, reports it to the listener from setListener and pops one back-stack entry. Cancelling
 * adds no behaviour of its own.
 */
package app.selection

import android.os.Bundle
import android.util.DisplayMetrics
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceExperienceIcon
import com.selranex.walia.data.model.DeviceIconModelHelper
import ui.adapters.DeviceIconAdapter
import ui.adapters.SingleSelectAdapter

class DeviceIconSelectFragment : SelectionFragment<DeviceExperienceIcon>(),
    SelectionFragment.CancelListener,
    SingleSelectAdapter.OnItemSelectedListener<DeviceExperienceIcon> {

    /**
     * lateinit: setListener must be called before any tap, or reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: DeviceIconSelectionListener

    // Screen width minus both horizontal margins and four dividers
    private fun computeItemWidth(): Int {
        val display = DisplayMetrics()
        // If no activity is attached, widthPixels stays 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(display)
        val width = display.widthPixels
        val margin = context?.resources?.getDimension(R.dimen.horizontal_margin)?.toInt() ?: 0
        val divider = context?.resources?.getDimension(R.dimen.divider)?.toInt() ?: 0

        // For example, a width of 720 px with 24 px margins and 2 px dividers gives 720 - 48 - 8 =
        // 664.
        val itemWidth = ((width - margin * 2) - divider * 4)

        return itemWidth
    }

    interface DeviceIconSelectionListener {
        fun onIconSelected(iconSelected: DeviceExperienceIcon)
    }

    companion object {
        fun newInstance(
            title: String,
            optionsToSelect: ArrayList<DeviceIconModelHelper>,
            optionSelected: DeviceExperienceIcon, cancelWhenBack: Boolean,
            noElementsText: String = ""
        ): DeviceIconSelectFragment {
            return DeviceIconSelectFragment().apply {
                // Uses the same keys as the other selection fragments here; unlike them, the
                // current selection is non-null.
                arguments = Bundle(4).apply {
                    putSerializable("OPTIONS_TO_SELECT", optionsToSelect)
                    putSerializable("OPTION_SELECTED", optionSelected)
                    putString("TITLE", title)
                    putBoolean("CANCEL_WHEN_BACK", cancelWhenBack)
                    putString("NO_ELEMENTS_TEXT", noElementsText)
                }
            }
        }
    }

    override fun bindItems() {
        // Registers this fragment, whose onCancel is empty, as the cancel listener.
        setCancelListener(this)
    }

    override fun notifySelectionChanged() {
        // Does nothing while no option is selected.
        getSelectedOption()?.let {
            listener.onIconSelected(it)
            popBackStackCount(1)
        }
    }

    override fun setupAdapter() {
        // Runs only while a context is attached; the adapter gets the current selection and this
        // fragment as its tap listener.
        context?.let { context ->
            iconAdapter = DeviceIconAdapter(context, computeItemWidth())
            iconAdapter.setData(
                getOptionsToSelect(),
                getSelectedOption(),
                this
            )
        }
    }

    /**
     * Returns the fragment so the call can be chained after newInstance.
     */
    fun setListener(listener: DeviceIconSelectionListener): SelectionFragment<DeviceExperienceIcon> {
        this.listener = listener
        return this
    }

    override fun onCancel() {}

    override fun onItemSelected(item: DeviceExperienceIcon) {
        // Stored first because notifySelectionChanged reads getSelectedOption().
        setSelectedOption(item)
        notifySelectionChanged()
    }
}
