/*
 * Lets the user pick several binary sensor triggers from a list and returns them to the target
 * fragment. newInstance stores the options, tag, title and multi-select flag in the arguments, and
 * readArguments restores them. toggleItem keeps the running selection. In multi-select mode, the
 * next button either reports the picked items or signals that none were chosen.
 */
package app.experience

import android.os.Bundle
import app.ui.adapter.BinarySensorAdapter
import com.selranex.walia.data.model.BinarySensorTriggerHelper
import com.selranex.walia.data.model.SensorTriggerHelper
import com.selranex.walia.ui.base.view.ListPickerFragment

class MultipleSensorKeyPicker : ListPickerFragment<BinarySensorTriggerHelper>() {
    interface ListItemSelectedCallback : ListPickerFragment.FragmentCallback {
        fun <T> onItemsConfirmed(items: ArrayList<T>, elementTAG: String)
        fun onNothingSelected()
    }

    private var pickedItems: ArrayList<BinarySensorTriggerHelper> = ArrayList()

    companion object {
        fun newInstance(
            title: String,
            optionsToSelect: ArrayList<SensorTriggerHelper>,
            elementTAG: String,
            isMultiSelect: Boolean?
        ): MultipleSensorKeyPicker {
            val fragment = MultipleSensorKeyPicker()

            val args = Bundle(1)
            args.putSerializable("OPTIONS_TO_SELECT", optionsToSelect)
            args.putString("ITEM_TAG", elementTAG)
            args.putString("TITLE", title)
            // A null flag leaves the key out, and Bundle.getBoolean then reads it back as false in
            // readArguments.
            isMultiSelect?.let { args.putBoolean("BUTTON_VISIBLE", it) }

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Tapping an item a second time removes it again, so each picked item appears in pickedItems
     * at most once.
     */
    override fun toggleItem(item: BinarySensorTriggerHelper) {
        if (pickedItems.contains(item)) {
            pickedItems.remove(item)
        } else {
            pickedItems.add(item)
        }
    }

    override fun loadItems() {
        multipleAdapter = BinarySensorAdapter()
        context?.let {
            multipleAdapter.initialize(it, items, this)
        }
    }

    override fun attachCallback() {
        // The target fragment must implement ListItemSelectedCallback, or this cast throws.
        fragmentCallback = targetFragment as ListItemSelectedCallback
    }

    override fun readArguments() {
        title = arguments?.get("TITLE") as String
        items = arguments?.getStringArrayList("OPTIONS_TO_SELECT") as ArrayList<BinarySensorTriggerHelper>
        // emptyText holds the element tag, which is sent back unchanged with the confirmed items.
        emptyText = arguments?.getString("ITEM_TAG") as String
        arguments?.getBoolean("BUTTON_VISIBLE")?.let { isMultiSelect = it }
    }

    override fun isNextButtonVisible(): Boolean {
        // Setting the click listener is a side effect of this query. With an empty selection the
        // picker stays open and onNothingSelected is called instead.
        if (isMultiSelect) {
            nextButton.setOnClickListener {
                if (pickedItems.size > 0) {
                    (fragmentCallback as ListItemSelectedCallback).onItemsConfirmed(
                        pickedItems,
                        emptyText
                    )
                    dismiss()
                } else {
                    (fragmentCallback as ListItemSelectedCallback).onNothingSelected()
                }
            }
        }
        return isMultiSelect
    }
}
