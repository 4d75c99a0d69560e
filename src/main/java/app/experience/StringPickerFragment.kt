package app.experience

import android.os.Bundle
import android.view.View
import app.ui.adapter.SelectableStringAdapter
import com.selranex.walia.ui.base.view.ListPickerFragment

class StringPickerFragment: ListPickerFragment<String>() {

    companion object Factory {
        fun newInstance(title: String?, optionSelected: String, optionsToSelect: ArrayList<String>,
                        optionsDisabled: ArrayList<String>?,
                        elementTAG: String,
                        displayButtons: Boolean?
                        ): StringPickerFragment {

            val fragment = StringPickerFragment()

            val args = Bundle(1)

            args.putString("OPTION_SELECTED", optionSelected)
            args.putStringArrayList("OPTIONS_TO_SELECT", optionsToSelect)
            args.putString("ITEM_TAG", elementTAG)
            args.putString("TITLE", title)

            // When displayButtons is null no key is stored, so readArguments reads false and the
            // picker runs single-select.
            displayButtons?.let { args.putBoolean("BUTTON_VISIBLE", it) }
            optionsDisabled?.let { args.putStringArrayList("OPTIONS_DISABLED", optionsDisabled) }

            fragment.arguments = args

            return fragment
        }
    }

    // Interface to parametrize the fragment which will call this fragment for later return of values
    interface ListItemSelectedCallback: ListPickerFragment.FragmentCallback {
        fun onOptionChosen(settingValue: String, settingSetName: String)
        fun onConfirm(settingValue: String, settingSetName: String)

        fun onCancel()
    }

    /**
     * Single-select reports the choice at once; multi-select only remembers it until Next is
     * pressed.
     */
    override fun onItemSelected(item: String) {
        if(!isMultiSelect) {
            // There is no more work to do, the process is already done
            dismiss()
            (fragmentCallback as ListItemSelectedCallback).onOptionChosen(item, emptyText)
        } else {
            // We just select it, so in case of confirmation we can retrieve it
            pendingItem = item
            adapter.selectedItem = item
            adapter.notifyDataSetChanged()

        }
    }

    override fun loadItems() {
        adapter = SelectableStringAdapter()

        adapter.initAdapter(
                selectedItem,
                items,
                this,
                disabledItems
        )
    }

    override fun attachCallback() {
        // The result must implement ListItemSelectedCallback, otherwise this cast throws.
        fragmentCallback = targetFragment as ListItemSelectedCallback
    }


    override fun isNextButtonVisible(): Boolean {
        if(isMultiSelect) {
            // Asking whether the button is visible also registers its click handler.
            nextButton.setOnClickListener { view: View ->
                if(this.pendingItem!=null) {
                    (fragmentCallback as ListItemSelectedCallback).onConfirm(this.pendingItem?:"", emptyText)
                    this.dismiss()
                } else {
                    (fragmentCallback as ListItemSelectedCallback).onCancel()
                }
            }

            return true
        } else {
            // We don't have to display the "Next" button which is only useful on
            // multi-select mode of the picker

            return false
        }

    }

    override fun readArguments() {
        arguments!!.let {
            title = it.getString("TITLE") ?: ""
            selectedItem = it.get("OPTION_SELECTED") as String
            items = it.getStringArrayList("OPTIONS_TO_SELECT") as ArrayList<String>
            // The key exists only when optionsDisabled was non-null; otherwise disabledItems keeps
            // its prior value.
            if(it.get("OPTIONS_DISABLED") != null) {
                disabledItems = it.getStringArrayList("OPTIONS_DISABLED") as ArrayList<String>
            }
            // ITEM_TAG goes back to the caller as settingSetName in every callback.
            emptyText = it.getString("ITEM_TAG") as String
            // BUTTON_VISIBLE doubles as the multi-select switch.
            isMultiSelect = it.getBoolean("BUTTON_VISIBLE")
        }
    }
}
