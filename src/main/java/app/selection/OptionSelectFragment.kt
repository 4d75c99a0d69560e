/*
 * Presents a single-choice list of LanguageInfo options through a ChoiceAdapter on top of
 * SelectionFragment. newInstance stores the options, the current choice, the title and the flags
 * as arguments, and the toolbar shows that title. Its back arrow hides the soft keyboard before
 * going back. A tap stores the choice, hands it to the listener from setListener and pops this
 * screen.
 */
package app.selection

import android.os.Bundle
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import models.LanguageInfo
import ui.adapters.ChoiceAdapter
import ui.adapters.SingleSelectAdapter

class OptionSelectFragment : SelectionFragment<LanguageInfo>(), SelectionFragment.CancelListener,
    SingleSelectAdapter.OnItemSelectedListener<LanguageInfo> {

    /**
     * lateinit: setListener must run before the first tap, or reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: OptionSelectionListener

    interface OptionSelectionListener {
        fun onOptionSelected(optionSelected: LanguageInfo)
    }

    companion object {
        fun newInstance(
            title: String, optionsToSelect: ArrayList<LanguageInfo>,
            optionSelected: LanguageInfo?, cancelWhenBack: Boolean,
            noElementsText: String = ""
        ): OptionSelectFragment {
            return OptionSelectFragment().apply {
                arguments = Bundle(7).apply {
                    putSerializable("OPTIONS_TO_SELECT", optionsToSelect)
                    // A null optionSelected is stored as it is, so the list can open with no
                    // choice.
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
                    // Hides the keyboard of any focused view first, so it does not stay open after
                    // leaving.
                    attachedHost?.currentFocus?.let {
                        hideSoftInput(it)
                    }
                    activity.onBackPressed()
                }
                .inflateToolbar()

        }
    }

    override fun bindItems() {
        setCancelListener(this)
    }

    override fun notifySelectionChanged() {
        // Nothing is reported until an option is selected.
        getSelectedOption()?.let {
            listener.onOptionSelected(it)
            popBackStackCount(1)
        }
    }

    override fun setupAdapter() {
        // Built only while a host activity is attached; taps come back to onItemSelected.
        attachedHost?.let {
            singleAdapter = ChoiceAdapter(it)
            singleAdapter.setData(
                getOptionsToSelect(),
                getSelectedOption(),
                this
            )
        }
    }

    /**
     * Returns the fragment so the call can be chained.
     */
    fun setListener(listener: OptionSelectionListener): SelectionFragment<LanguageInfo> {
        this.listener = listener
        return this
    }

    override fun onCancel() {}

    override fun onItemSelected(item: LanguageInfo) {
        // Stored first because notifySelectionChanged reads getSelectedOption().
        setSelectedOption(item)
        notifySelectionChanged()
    }
}
