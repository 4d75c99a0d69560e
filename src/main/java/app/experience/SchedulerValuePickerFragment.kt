/*
 * Shows a list of scheduler values paired with labels and reports the chosen pair to the target
 * fragment. newInstance packs the title, the current choice, the options and a tag into arguments,
 * and readArguments unpacks them. attachCallback casts the target fragment to the callback, and
 * loadItems binds the options to a new adapter. A pick dismisses the picker and then calls
 * onValueSelected with the ITEM_TAG string as the extra value.
 */
package app.experience

import android.os.Bundle
import app.ui.adapter.SelectableTemperatureAdapter
import com.selranex.walia.data.model.scheduler.SchedulerValue
import com.selranex.walia.ui.base.view.ListPickerFragment

class SchedulerValuePickerFragment : ListPickerFragment<Pair<SchedulerValue, String>>() {

    interface ListItemSelectedCallback : ListPickerFragment.FragmentCallback {
        fun onValueSelected(option: Pair<SchedulerValue, String>, extra: String)
    }

    override fun isNextButtonVisible(): Boolean {
        return false
    }

    override fun onItemSelected(item: Pair<SchedulerValue, String>) {
        dismiss()
        (fragmentCallback as ListItemSelectedCallback).onValueSelected(item, emptyText)
    }

    override fun loadItems() {
        adapter = SelectableTemperatureAdapter()
        adapter.initAdapter(null, items, this)
    }

    override fun attachCallback() {
        // The target fragment must implement ListItemSelectedCallback, or this cast throws.
        fragmentCallback = targetFragment as ListItemSelectedCallback
    }

    override fun readArguments() {
        // A null title passed to newInstance becomes an empty string here.
        title = arguments?.getString("TITLE") ?: ""
        // OPTION_SELECTED, OPTIONS_TO_SELECT and ITEM_TAG must all be present, because casting a
        // missing value to these non-null types throws.
        selectedItem = arguments?.get("OPTION_SELECTED") as Pair<SchedulerValue, String>
        items = arguments?.getSerializable("OPTIONS_TO_SELECT") as ArrayList<Pair<SchedulerValue, String>>
        emptyText = arguments?.getString("ITEM_TAG") as String
    }

    companion object {
        fun newInstance(title: String?, optionSelected: Pair<SchedulerValue, String>, optionsToSelect: ArrayList<Pair<SchedulerValue, String>>, elementTAG: String): SchedulerValuePickerFragment {
            val fragment = SchedulerValuePickerFragment()
            val arguments = Bundle(4)
            arguments.putSerializable("OPTION_SELECTED", optionSelected)
            arguments.putSerializable("OPTIONS_TO_SELECT", optionsToSelect)
            arguments.putString("ITEM_TAG", elementTAG)
            arguments.putString("TITLE", title)
            fragment.arguments = arguments
            return fragment
        }
    }
}
