/*
 * Scale picker built on SelectionFragment and fed through newInstance arguments. Tapping a scale
 * calls onItemSelected, which stores it, passes it to the listener and pops one back-stack entry.
 * The toolbar offers only a back arrow, and onCancel is empty, so this picker gives no way to add
 * a new entry.
 */
package app.selection

import android.os.Bundle
import android.view.View
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.model.UserScale
import com.selranex.walia.ui.base.view.BaseActivity
import ui.adapters.ScalePickerDialog
import ui.adapters.SingleSelectAdapter

class ScalePickerFragment : SelectionFragment<UserScale>(), SelectionFragment.CancelListener,
    SingleSelectAdapter.OnItemSelectedListener<UserScale> {

    interface ScalePickerListener {
        fun onScaleSelected(scale: UserScale)
    }

    /**
     * Must be set via setListener before a scale is tapped, or notifySelectionChanged throws.
     */
    private lateinit var listener: ScalePickerListener

    companion object FACTORY {
        fun newInstance(title: String, optionsToSelect: ArrayList<UserScale>,
                        scale: UserScale?, cancelWhenBack: Boolean) : ScalePickerFragment {
            // Only four keys are set here, and neither an action icon nor an empty-list text is
            // passed.
            val args = Bundle(7)
            args.putSerializable("OPTIONS_TO_SELECT", optionsToSelect)
            args.putSerializable("OPTION_SELECTED", scale)
            args.putString("TITLE", title)
            args.putBoolean("CANCEL_WHEN_BACK", cancelWhenBack)
            return ScalePickerFragment().apply {
                arguments = args
            }
        }
    }

    fun setListener(listener: ScalePickerListener): SelectionFragment<UserScale> = this.apply {
        this.listener = listener
    }


    /**
     * Left empty, so cancel requests routed here through bindItems have no effect.
     */
    override fun onCancel() {

    }

    override fun onItemSelected(item: UserScale) {
        setSelectedOption(item)
        notifySelectionChanged()
    }

    /**
     * Unlike the room picker, this toolbar has no action icon, only a back arrow that hides the
     * keyboard first.
     */
    override fun showProgressDialog() {
        val activity: BaseActivity? = attachedHost

        activity?.let {
            ToolbarBuilder(it)
                .setActivity(activity)
                .setTitle(getDialogTitle())
                .setNavigationIcon(R.drawable.ic_back_arrow, View.OnClickListener {
                    attachedHost?.currentFocus?.let { hideSoftInput(it) }
                    activity.onBackPressed()
                })
                .inflateToolbar()
        }
    }

    override fun bindItems() {
        setCancelListener(this)
    }

    /**
     * A null selection does nothing; otherwise the listener receives the scale and exactly one
     * entry is popped.
     */
    override fun notifySelectionChanged() {
        getSelectedOption()?.let {
            listener.onScaleSelected(it)
            popBackStackCount(1)

        }
    }

    /**
     * Skipped when no host is attached, which leaves singleAdapter unset.
     */
    override fun setupAdapter() {
        this.attachedHost?.let {
            singleAdapter = ScalePickerDialog(it)
            singleAdapter.setData(getOptionsToSelect(), getSelectedOption(), this)
        }
    }
}
