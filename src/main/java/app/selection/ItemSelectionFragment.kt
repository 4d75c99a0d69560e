/*
 * Runs the same multi-select flow as the device variant, but for RoomItem options shown through
 * TextItemAdapter. SelectionFragment.initViews reads back the factory's arguments. Check events
 * and select-all edit the shared selected list, and confirming passes that list to
 * onItemsSelected2 and pops one back-stack entry. Here select-all takes every option, and the
 * select-all box compares against the full option count.
 */
package app.selection

import com.selranex.walia.R.id as ViewIds
import com.selranex.walia.R
import android.os.Bundle
import android.widget.CheckBox
import models.RoomItem
import ui.adapters.MultiSelectAdapter
import ui.adapters.TextItemAdapter

class ItemSelectionFragment : SelectionFragment<RoomItem>(), SelectionFragment.SelectionFragmentListener, MultiSelectAdapter.OnItemCheckedListener<RoomItem> {

    companion object ItemSelectionFactory {

        fun create(
            title: String,
            optionsToSelect: ArrayList<RoomItem>,
            optionsSelected: ArrayList<RoomItem>,
            canSelectAllItems: Boolean,
            mainHeader: String?,
            textAction: String?,
            cancelWhenBack: Boolean,
            noElementsText: String = ""
        ): ItemSelectionFragment {

            // noElementsText has a default, so callers may leave it out; every other argument is
            // stored as given.
            val simpleDeviceSelectionFragment = ItemSelectionFragment()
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

    interface ItemSelectionListener {
        fun onItemsSelected2(items: ArrayList<RoomItem>)
    }

    /**
     * notifySelectionChanged reads this, so setListener must run first or the lateinit access
     * throws.
     */
    private lateinit var listener: ItemSelectionListener

    fun setListener(deviceSelectionListener: ItemSelectionListener): SelectionFragment<RoomItem> {
        listener = deviceSelectionListener
        return this
    }

    override fun onItemChecked(item: RoomItem, isChecked: Boolean) {
        // Duplicate check events keep one copy, and removing an absent item does nothing.
        if (isChecked) getSelectedItems()?.let { selectedItems ->
            if (!selectedItems.contains(item)) selectedItems.add(item)
        } else getSelectedItems()?.remove(item)
        updateSelectAllCheckbox()
    }

    override fun selectAll() {
        getOptionsToSelect()?.let {
            for (i in it) {
                // Skips items that are already selected, so running select-all twice still keeps
                // each option once.
                getSelectedItems()?.let { selectedItems ->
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
        // With a null selected list nothing is reported and the screen is not popped.
        getSelectedItems()?.let {
            listener.onItemsSelected2(it)
            popBackStackCount(1)
        }
    }

    override fun setupAdapter() {
        multipleAdapter = TextItemAdapter()
        multipleAdapter.setData(getOptionsToSelect(), getSelectedItems(), this)
        updateSelectAllCheckbox()
    }

    private fun updateSelectAllCheckbox() {
        // A missing list counts as 0 because elvis binds tighter than >=. With 4 options, 4
        // selected checks the box and 3 clears it; with no options at all, 0 >= 0 checks it.
        requireView().findViewById<CheckBox>(ViewIds.SelectAllCheck).isChecked = getSelectedItems()?.size?:0 >= getOptionsToSelect()?.size?:0
    }
}
