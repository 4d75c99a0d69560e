/*
 * A single-choice screen over a list of string pairs, built on SelectionFragment. newInstance
 * packs the options, the current choice, the title, the back behaviour and the empty-list text
 * into arguments. setupAdapter fills a text adapter from those values. Picking a row stores the
 * choice, reports it to the listener and pops this screen off the back stack. setListener must be
 * called before any selection, because listener is lateinit.
 */
package app.selection

import android.os.Bundle
import android.view.View
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.ui.base.view.BaseActivity
import ui.adapters.TextSelectAdapter
import ui.adapters.SingleSelectAdapter

class OptionSelectFragment2 : SelectionFragment<Pair<String, String>>(), SelectionFragment.CancelListener, SingleSelectAdapter.OnItemSelectedListener<Pair<String, String>> {

    private lateinit var listener: OptionSelectedListener

    /**
     * Returns the fragment typed as its base class so the call can be chained after newInstance.
     */
    fun setListener(listener: OptionSelectedListener) : SelectionFragment<Pair<String, String>> {
        this.listener = listener
        return this
    }

    interface OptionSelectedListener{
        fun onOptionSelected(optionSelected: Pair<String, String>)
    }

    /**
     * Registers this fragment as its own cancel listener; onCancel does nothing.
     */
    override fun bindItems() {
        setCancelListener(this)
    }

    /**
     * Builds the host activity's toolbar with the dialog title and a back arrow, and does nothing
     * when no host is attached.
     */
    override fun showProgressDialog() {
        val activity = attachedHost ?: return
        ToolbarBuilder(activity)
                .setActivity(activity)
                .setTitle(getDialogTitle())
                .setNavigationIcon(R.drawable.ic_back_arrow, { v -> handleBackClick(activity, v) })
                .inflateToolbar()
    }

    private fun handleBackClick(activity: BaseActivity, v: View?) {
        // Hides the keyboard for whatever view has focus before going back.
        attachedHost?.currentFocus?.also { hideSoftInput(it) }
        activity.onBackPressed()
    }

    override fun onCancel() {
    }

    companion object {
        fun newInstance(title: String, optionsToSelect: ArrayList<Pair<String, String>>, optionSelected: Pair<String, String>?,
                        cancelWhenBack: Boolean, noElementsText: String = ""): OptionSelectFragment2 {
            val optionSelectFragment2 = OptionSelectFragment2()
            val args = Bundle(7)
            args.putSerializable("OPTIONS_TO_SELECT", optionsToSelect)
            args.putSerializable("OPTION_SELECTED", optionSelected)
            args.putString("TITLE", title)
            args.putBoolean("CANCEL_WHEN_BACK", cancelWhenBack)
            args.putString("NO_ELEMENTS_TEXT", noElementsText)
            optionSelectFragment2.arguments = args
            return optionSelectFragment2
        }
    }

    override fun notifySelectionChanged() {
        // Does nothing while no option is selected; otherwise it reports the option and then
        // leaves the screen.
        getSelectedOption()?.also {
            listener.onOptionSelected(it)
            popBackStackCount(1)
        }
    }

    override fun setupAdapter() {
        val activity = attachedHost ?: return
        singleAdapter = TextSelectAdapter(activity)
        singleAdapter.setData(getOptionsToSelect(), getSelectedOption(), this)
    }

    override fun onItemSelected(value: Pair<String, String>) {
        setSelectedOption(value)
        notifySelectionChanged()
    }
}
