/*
 * Shows a multi-select list of Element options and returns the chosen ones through
 * DeviceSelectionListener. The create factory packs the arguments into a Bundle. The
 * SelectionFragment base reads them back in initViews, then calls setupAdapter and bindItems here.
 * Check events and the select-all row both change the one selected list that getSelectedItems
 * returns, and notifySelectionChanged hands that list on and then leaves the screen. Select-all
 * counts and adds only DeviceModel options, so other Element kinds can only be picked one by one.
 */
package app.selection

import com.selranex.walia.R.id as ViewIds
import com.selranex.walia.R
import android.os.Bundle
import android.widget.CheckBox
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.Element
import ui.adapters.ElementAdapter
import ui.adapters.MultiSelectAdapter

class DeviceSelectionFragment : SelectionFragment<Element>(), SelectionFragment.SelectionFragmentListener, MultiSelectAdapter.OnItemCheckedListener<Element> {

    companion object DeviceSelectionFactory {

        /**
         * Stores each argument under the base class keys. The lists go in as Serializable, and a
         * null mainHeader or textAction is stored as null.
         */
        fun create(
            title: String,
            optionsToSelect: ArrayList<Element>,
            optionsSelected: ArrayList<Element>,
            canSelectAllItems: Boolean,
            mainHeader: String?,
            textAction: String?,
            cancelWhenBack: Boolean,
            noElementsText: String
        ): DeviceSelectionFragment {

            val simpleDeviceSelectionFragment = DeviceSelectionFragment()
            val bundle = Bundle(7)
            bundle.putSerializable(OPTIONS_TO_SELECT, optionsToSelect)
            bundle.putSerializable(OPTIONS_SELECTED, optionsSelected)
            bundle.putString(TITLE, title)
            bundle.putBoolean(CAN_SELECT_ALL_ITEMS, canSelectAllItems)
            bundle.putString(MAIN_HEADER, mainHeader)
            bundle.putString(TEXT_ACTION, textAction)
            bundle.putBoolean(CANCEL_WHEN_BACK, cancelWhenBack)
            bundle.putString(NO_ELEMENTS_TEXT, noElementsText)
            simpleDeviceSelectionFragment.arguments = bundle
            return simpleDeviceSelectionFragment
        }


    }

    interface DeviceSelectionListener {
        fun onItemsSelected(items: ArrayList<Element>)
    }

    /**
     * Set this with setListener before the selection is confirmed, because notifySelectionChanged
     * reads it and an unset lateinit throws.
     */
    private lateinit var listener: DeviceSelectionListener

    fun setListener(deviceSelectionListener: DeviceSelectionListener): SelectionFragment<Element> {
        listener = deviceSelectionListener
        return this
    }

    override fun onItemChecked(item: Element, isChecked: Boolean) {
        // Adds the item only when it is absent, so repeated check events leave no duplicates;
        // unchecking an item not in the list changes nothing.
        if (isChecked) getSelectedItems()?.let { selectedItems ->
                if (!selectedItems.contains(item)) selectedItems.add(item)
            } else getSelectedItems()?.remove(item)
        updateSelectAllCheckbox()
    }

    override fun selectAll() {
        getOptionsToSelect()?.let {
            // Only devices are added when selecting all
            for (i in it) {
                    if (i is DeviceModel) getSelectedItems()?.let { selectedItems ->
                        if (!selectedItems.contains(i)) selectedItems.add(i)
                    }
            }
            multipleAdapter.notifyDataSetChanged()
        }
    }

    override fun clearSelection() {
        getSelectedItems()?.let {
            it.clear()
        }
        multipleAdapter.notifyDataSetChanged()
    }

    override fun bindItems() {
        setSelectionListener(this)
    }

    override fun notifySelectionChanged() {
        // Runs only when a selected list exists. With a null list the listener is not called and
        // no back-stack entry is popped.
        getSelectedItems()?.let {
            listener.onItemsSelected(it)
            popBackStackCount(1)
        }
    }

    override fun setupAdapter() {
        multipleAdapter = ElementAdapter()
        multipleAdapter.setData(getOptionsToSelect(), getSelectedItems(), this)
        updateSelectAllCheckbox()
    }

    private fun updateSelectAllCheckbox() {
        val options = getOptionsToSelect() ?: return
        var allItems = 0
        options.forEach { element ->
                if (element is DeviceModel) allItems ++
        }
        // Elvis binds tighter than >=, so the box is checked when the selected count reaches the
        // DeviceModel count. With 5 options, 3 of them devices, and 3 selected, 3 >= 3 checks it;
        // with no devices, 0 >= 0 checks it even with nothing selected.
        requireView().findViewById<CheckBox>(ViewIds.SelectAllCheck).isChecked = getSelectedItems()?.size?:0 >= allItems
    }
}
