package app.experience

import android.content.DialogInterface
import android.os.Bundle
import app.ui.adapter.StringPickerAdapter
import com.selranex.walia.ui.base.view.ListPickerFragment

/**
 * List picker for pairs whose first value is required and second optional; results reach the
 * caller as ListItemSelectedCallback together with the ITEM_TAG text.
 */
class PairStringPickerFragment : ListPickerFragment<Pair<String, String?>>() {

    override fun onItemSelected(item: Pair<String, String?>) {
        // Here dismiss() runs before the callback is notified, the reverse order of the icon and colour
        // pickers.
        dismiss()
        (fragmentCallback as ListItemSelectedCallback).onItemSelected(item, emptyText)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Android calls this for any dismissal of the dialog, so onDismissed is not limited to
        // cancellation.
        super.onDismiss(dialog)
        (fragmentCallback as ListItemSelectedCallback).onDismissed(emptyText)
    }

    override fun isNextButtonVisible(): Boolean {
        return false
    }

    override fun attachCallback() {
        // Throws ClassCastException when targetFragment is not a ListItemSelectedCallback; the casts in the
        // handlers above rely on this.
        fragmentCallback = targetFragment as ListItemSelectedCallback
    }

    override fun loadItems() {
        adapter = StringPickerAdapter()
        adapter.initAdapter(
            selectedItem,
            items,
            this
        )
    }

    /**
     * Each cast throws if its key is missing, and create() writes all four. emptyText holds the
     * ITEM_TAG value, which callbacks receive as elementTag.
     */
    override fun readArguments() {
        title = arguments?.get("TITLE") as String
        selectedItem = arguments?.get("OPTION_SELECTED") as Pair<String, String?>
        items = arguments?.get("OPTIONS_TO_SELECT") as ArrayList<Pair<String, String?>>
        emptyText = arguments?.getString("ITEM_TAG") as String
    }

    /**
     * Interface that the fragment's parent must implement
     * in order to receive event callbacks.
     */
    interface ListItemSelectedCallback : ListPickerFragment.FragmentCallback {

        /**
         * Method is called when the selected value should be updated
         *
         * @param selectedItem selected item
         * @param elementTag tag of the element the picker was opened for
         */
        fun onItemSelected(selectedItem: Pair<String, String?>, elementTag: String?)

        /**
         * Method is called when picker is canceled
         *
         * @param elementTag tag of the element the picker was opened for
         */
        fun onDismissed(elementTag: String?)
    }

    /**
     * Creator of the Fragment
     */
    companion object {
        /**
         * Returns an instance of the fragment using a string
         */
        fun create(
            title: String,
            optionSelected: Pair<String, String?>,
            optionsToSelect: ArrayList<Pair<String, String?>>,
            elementTAG: String
        ): PairStringPickerFragment {
            val listPickerFragment = PairStringPickerFragment()

            // The capacity is only an initial size; the bundle grows to hold all four entries.
            val arguments = Bundle(1)
            arguments.putSerializable("OPTION_SELECTED", optionSelected)
            arguments.putSerializable("OPTIONS_TO_SELECT", optionsToSelect)
            arguments.putString("ITEM_TAG", elementTAG)
            arguments.putString("TITLE", title)

            listPickerFragment.arguments = arguments

            return listPickerFragment
        }
    }
}
