/*
 * Presents a single-choice list of string pairs through a TextSelectAdapter on top of
 * SelectionFragment. newInstance packs the pairs, an optional current pair, the title and the
 * flags into arguments, and the toolbar shows that title. Its back arrow drops the soft keyboard
 * of the focused view before going back. Choosing a pair stores it, passes it to the listener from
 * setListener and pops one back-stack entry.
 */
package app.selection

import android.os.Bundle
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import ui.adapters.SingleSelectAdapter
import ui.adapters.TextSelectAdapter

class StringPairSelectFragment : SelectionFragment<Pair<String, String>>(), SelectionFragment.CancelListener,
    SingleSelectAdapter.OnItemSelectedListener<Pair<String, String>> {

    /**
     * lateinit: setListener has to run before the first choice, or reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: StringPairSelectionListener

    interface StringPairSelectionListener {
        fun onPairSelected(pairSelected: Pair<String, String>)
    }

    companion object {
        fun newInstance(title: String, optionsToSelect: ArrayList<Pair<String, String>>,
                        optionSelected: Pair<String, String>?,
                        cancelWhenBack: Boolean,
                        noElementsText: String = ""): StringPairSelectFragment {

            return StringPairSelectFragment().apply {
                arguments = Bundle(7).apply {
                    putSerializable("OPTIONS_TO_SELECT", optionsToSelect)
                    // A null optionSelected is allowed and opens the list with no pair chosen.
                    putSerializable("OPTION_SELECTED", optionSelected)
                    putString("TITLE", title)
                    putBoolean("CANCEL_WHEN_BACK", cancelWhenBack)
                    putString("NO_ELEMENTS_TEXT", noElementsText)
                }
            }
        }
    }

    override fun showProgressDialog() {
        attachedHost?.let { activity ->
            ToolbarBuilder(activity)
                    .setActivity(activity)
                    .setTitle(getDialogTitle())
                    .setNavigationIcon(R.drawable.ic_back_arrow) {
                        // The keyboard is closed first, so it does not linger after the back
                        // navigation.
                        attachedHost?.currentFocus?.let {
                            hideSoftInput(it)
                        }
                        activity.onBackPressed()
                    }
                    .inflateToolbar()
        }
    }

    override fun bindItems() {
        // Hooks this fragment in as the cancel listener; onCancel is empty, so cancelling adds
        // nothing here.
        setCancelListener(this)
    }

    override fun notifySelectionChanged() {
        // A null selection skips both the callback and the pop.
        getSelectedOption()?.let {
            listener.onPairSelected(it)
            popBackStackCount(1)
        }
    }

    override fun setupAdapter() {
        // Only built while a host activity is attached; this fragment receives the item taps.
        attachedHost?.let {
            singleAdapter = TextSelectAdapter(it)
            singleAdapter.setData(
                    getOptionsToSelect(),
                    getSelectedOption(),
                    this)
        }
    }

    /**
     * Returns the fragment for call chaining.
     */
    fun setListener(listener: StringPairSelectionListener): SelectionFragment<Pair<String, String>> {
        this.listener = listener
        return this
    }

    override fun onCancel() {}

    override fun onItemSelected(item: Pair<String, String>) {
        // Stored first because notifySelectionChanged reads getSelectedOption().
        setSelectedOption(item)
        notifySelectionChanged()
    }
}
