/*
 * Shows a picker over DeviceConfigPickerValue options and reports the chosen one to the target
 * fragment. newInstance packs the title, current selection, options and a tag string into
 * arguments, and readArguments unpacks them into the base class fields. loadItems then builds the
 * adapter from the selection and options that readArguments set. A pick closes the picker and
 * hands the item, with the tag string, to the callback stored by attachCallback.
 */
package app.experience

import android.os.Bundle
import app.ui.adapter.DeviceConfigPickerAdapter
import com.selranex.walia.data.model.DeviceConfigPickerValue
import com.selranex.walia.ui.base.view.ListPickerFragment

class ConfigPickerFragment : ListPickerFragment<DeviceConfigPickerValue>() {

    companion object{
        /**
         * Keys written here must match those read in readArguments; elementTAG is stored under
         * ITEM_TAG and returned unchanged with the picked option.
         */
        fun newInstance(title:String, optionSelected: DeviceConfigPickerValue, optionsToSelect: ArrayList<DeviceConfigPickerValue>, elementTAG:String): ConfigPickerFragment {
            val frag = ConfigPickerFragment()
            val bundle = Bundle(1)
            frag.arguments = bundle
            bundle.putSerializable("OPTION_SELECTED", optionSelected)
            bundle.putSerializable("OPTIONS_TO_SELECT", optionsToSelect)
            bundle.putString("ITEM_TAG", elementTAG)
            bundle.putString("TITLE", title)
            return frag
        }
    }

    /**
     * The picker is dismissed before the callback runs; the cast requires attachCallback to have
     * stored a ListItemSelectedCallback.
     */
    override fun onItemSelected(item: DeviceConfigPickerValue) {
        dismiss()
        (fragmentCallback as ListItemSelectedCallback).onOptionPicked(item,emptyText)
    }

    override fun loadItems() {
        adapter = DeviceConfigPickerAdapter()
        adapter.initAdapter(selectedItem, items, this)
    }

    override fun attachCallback() {
        // A null target, or one that doesn't implement ListItemSelectedCallback, makes this cast
        // throw.
        fragmentCallback = targetFragment as ListItemSelectedCallback
    }

    /**
     * Every value is cast to a non-null type, so a missing argument throws here.
     */
    override fun readArguments() {
        title =  arguments?.get("TITLE") as String
        selectedItem = arguments?.get("OPTION_SELECTED") as DeviceConfigPickerValue
        items = arguments?.getSerializable("OPTIONS_TO_SELECT") as ArrayList<DeviceConfigPickerValue>
        emptyText = arguments?.getString("ITEM_TAG") as String
    }

    override fun isNextButtonVisible(): Boolean = false

    interface ListItemSelectedCallback: ListPickerFragment.FragmentCallback {
        fun onOptionPicked(selectedObject: DeviceConfigPickerValue?, emptyViewText: String)
    }

}
