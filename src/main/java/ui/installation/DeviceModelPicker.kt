package ui.installation

import android.os.Bundle
import app.adapters.DeviceModelPickerAdapter
import com.selranex.walia.data.model.DeviceModelPickerValue
import com.selranex.walia.ui.base.view.ListPickerFragment
import java.util.ArrayList

class DeviceModelPicker : ListPickerFragment<DeviceModelPickerValue>() {

    override fun onItemSelected(item: DeviceModelPickerValue) {
        dismiss()
        (fragmentCallback as ListItemSelectedCallback).onItemSelected(item, emptyText)
    }

    /**
     * Keys must match those written in newInstance. A missing title or tag makes the non-null
     * String cast throw.
     */
    override fun readArguments() {
        title = arguments?.get("TITLE") as String
        selectedItem = arguments?.get("OPTION_SELECTED") as DeviceModelPickerValue
        items = arguments?.getSerializable("OPTIONS_TO_SELECT") as ArrayList<DeviceModelPickerValue>
        emptyText = arguments?.getString("ITEM_TAG") as String
    }

    /**
     * The target fragment must implement ListItemSelectedCallback. Without a target this throws
     * NullPointerException; a wrong type throws ClassCastException.
     */
    override fun attachCallback() {
        fragmentCallback =
            targetFragment as ListItemSelectedCallback? ?: throw NullPointerException()
    }

    override fun loadItems() {
        adapter = DeviceModelPickerAdapter()
        adapter.initAdapter(selectedItem, items, this)
    }

    /**
     * Is visible
     *
     * @return boolean
     */
    override fun isNextButtonVisible(): Boolean {
        // Picking an item reports it right away, so no confirm step is needed.
        return false
    }

    /**
     * Callback for the selected item
     */
    interface ListItemSelectedCallback : ListPickerFragment.FragmentCallback {

        /**
         * Call to notify device model has been selected
         *
         * @param value    selected value as [DeviceModelPickerValue]
         * @param targetId target tag
         */
        fun onItemSelected(value: DeviceModelPickerValue, targetId: String)
    }

    companion object Factory {
        /**
         * Create a brand new instance of [DeviceModelPicker] with the given arguments.
         *
         * @param title picker title
         * @param optionSelected selected option
         * @param optionsToSelect  options to choose from
         * @param elementTAG   item tag
         * @return fragment
         */
        fun newInstance(title: String, optionSelected: DeviceModelPickerValue, optionsToSelect: ArrayList<DeviceModelPickerValue>, elementTAG: String): DeviceModelPicker {
            val fragment = DeviceModelPicker()
            // The 1 is only an initial capacity. The bundle grows to hold all four entries.
            val args = Bundle(1)
            args.putSerializable("OPTION_SELECTED", optionSelected)
            args.putSerializable("OPTIONS_TO_SELECT", optionsToSelect)
            args.putString("ITEM_TAG", elementTAG)
            args.putString("TITLE", title)
            fragment.arguments = args
            return fragment
        }
    }
}
