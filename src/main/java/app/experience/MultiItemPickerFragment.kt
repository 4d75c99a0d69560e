/*
 * Shows a list of Element options and lets the user tick several of them, then sends the picked
 * ones to the target fragment. readArguments fills title, items, emptyText and isMultiSelect from
 * the keys that newInstance writes. loadItems builds the ElementListAdapter, and toggleItem keeps
 * pickedItems up to date. isNextButtonVisible wires the next button only in multi-select mode, and
 * the target fragment must implement ListItemSelectedCallback.
 */
package app.experience

import android.os.Bundle
import app.ui.adapter.ElementListAdapter
import com.selranex.walia.data.model.Element
import com.selranex.walia.ui.base.view.ListPickerFragment

class MultiItemPickerFragment : ListPickerFragment<Element>() {

    /**
     * Keeps pick order; this same list is passed to onItemsConfirmed.
     */
    private val pickedItems = arrayListOf<Element>()

    companion object {
        fun newInstance(title: String,
                        optionsToSelect: ArrayList<Element>,
                        elementTAG: String,
                        isButtonVisible: Boolean?) = MultiItemPickerFragment().apply {
            arguments = Bundle(1).apply {
                putSerializable("OPTIONS_TO_SELECT", optionsToSelect)
                putString("ITEM_TAG", elementTAG)
                putString("TITLE", title)
                // When isButtonVisible is null, the key is left out and getBoolean later reads
                // false.
                isButtonVisible?.let { putBoolean("BUTTON_VISIBLE", it) }
            }
        }
    }

    /**
     * Tapping an item a second time removes it, so pickedItems holds each element at most once,
     * compared by the element's equals.
     */
    override fun toggleItem(item: Element) {
        if (pickedItems.contains(item)) pickedItems.remove(item)
        else pickedItems.add(item)
    }

    override fun loadItems() {
        multipleAdapter = ElementListAdapter()
        context?.let { multipleAdapter.initialize(it, items, this) }
    }

    override fun attachCallback() {
        // Throws if the target fragment is null or does not implement ListItemSelectedCallback.
        fragmentCallback = targetFragment as ListItemSelectedCallback
    }

    override fun readArguments() {
        title = arguments?.get("TITLE") as String
        items = arguments?.getStringArrayList("OPTIONS_TO_SELECT") as ArrayList<Element>
        // ITEM_TAG is stored in emptyText and returned later as the tag argument of
        // onItemsConfirmed.
        emptyText = arguments?.getString("ITEM_TAG") as String
        isMultiSelect = arguments?.getBoolean("BUTTON_VISIBLE") ?: false
    }

    override fun isNextButtonVisible(): Boolean {

        // Confirming with items picked reports them and dismisses the dialog. With nothing picked,
        // onNothingSelected is called and the dialog stays open.
        if (isMultiSelect) nextButton.setOnClickListener {
            if (pickedItems.size > 0)  {
                (fragmentCallback as ListItemSelectedCallback).onItemsConfirmed(pickedItems, emptyText)
                dismiss()
            }
            else (fragmentCallback as ListItemSelectedCallback).onNothingSelected()
        }

        return isMultiSelect
    }

    interface ListItemSelectedCallback : ListPickerFragment.FragmentCallback {
        fun <T> onItemsConfirmed(items: ArrayList<T>, tag: String)

        fun onNothingSelected()
    }
}
