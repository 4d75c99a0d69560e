/*
 * Shows a bottom sheet with a grid of colour strings, with the given colour preselected, and hands
 * the tapped colour to targetFragment before closing. create() puts the selected colour and the
 * choices into the arguments. onCreateView resolves the callback, pins the sheet expanded, reads
 * those arguments back and builds ColorPickerAdapter with the screen width and this fragment as
 * its listener. The adapter then calls onColorSelected. The sheet reuses the icon picker layout
 * and only replaces the title text.
 */
package app.experience

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.adapter.ColorPickerAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selranex.walia.R
import com.selranex.walia.ui.component.LockableBottomSheetBehaviour

class ColorPickerFragment : BottomSheetDialogFragment(), ColorPickerAdapter.ColorSelectionListener {

    /**
     * These fields are all assigned in onCreateView; colorPickerAdapter is assigned only inside
     * its context check.
     */
    private lateinit var colorSelected: String
    private lateinit var colorsToSelect: ArrayList<String>
    private lateinit var fragmentCallback: ColorSelectedCallback
    private lateinit var colorPickerAdapter: ColorPickerAdapter

    /**
     * return the screen width, 0 when no activity is attached
     */
    private val screenWidthPixels: Int
        get() {
            val displaymetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displaymetrics)
            return displaymetrics.widthPixels
        }

    /**
     * Interface that the fragment's parent must implement in order to receive event callbacks.
     */
    interface ColorSelectedCallback {
        /**
         * Method is called when the selected value should be updated
         */
        fun onColorSelected(selectedIcon: String)
    }

    /**
     * Forwards the selected color to the calling fragment.
     */
    override fun onColorSelected(selectedColor: String) {
        // The callback is notified before dismiss() runs, the same order as in IconPickerFragment.
        fragmentCallback.onColorSelected(selectedColor)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        try {
            // A null targetFragment fails this cast with an exception that is not a
            // ClassCastException, so it passes the catch unchanged.
            fragmentCallback = targetFragment as ColorSelectedCallback
        } catch (e: ClassCastException) {
            // The original exception is not kept as the cause; only this message reaches the
            // caller.
            throw ClassCastException("Calling fragment must implement ColorSelectedCallback interface")
        }

        // Inflating with a null root ignores container, so the root's layout params from the XML
        // are not applied against a parent.
        val view = View.inflate(
            context,
            R.layout.icon_selector_bottom_sheet_dialog,
            null
        )

        (view.findViewById<View>(R.id.icon_picker_title) as TextView).text =
            getString(R.string.picker_select_color_title)

        // BottomSheetBehavior.from throws IllegalArgumentException unless this LinearLayout's
        // layout params carry a BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(view.findViewById<LinearLayout>(R.id.bottom_sheet_dialog))
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any drag snaps the sheet back to expanded, so the user cannot pull it down.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    // Only the lockable subclass can be locked; once locked here, nothing in this
                    // class unlocks it.
                    if (behavior is LockableBottomSheetBehaviour) {
                        behavior.setLocked(true)
                    }
                }
            }

            // Slide progress is ignored; only state changes matter.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        // With hiding disabled, the sheet cannot be swiped away into the hidden state; it opens
        // fully expanded.
        behavior.setHideable(false)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        // Both reads need arguments set by create(); a missing bundle or key yields null, and the
        // cast to a non-null type then throws.
        colorSelected = arguments?.getString(ARG_COLOR_SELECTED) as String

        colorsToSelect = arguments?.getStringArrayList(ARG_COLORS_TO_SELECT) as ArrayList<String>

        // The local copy lets the null check smart-cast, since the context property can change
        // between reads.
        val context = context

        if (context != null) {

            // This is 0 when no activity is attached, and the adapter receives that 0 as given.
            val screenWidth = screenWidthPixels
            colorPickerAdapter = ColorPickerAdapter(context, colorSelected, colorsToSelect, screenWidth, this)

        }

        val listView = view.findViewById<View>(R.id.icon_picker_grid_view) as GridView
        // The adapter set here is the one built in the context branch above.
        listView.adapter = colorPickerAdapter
        return view
    }

    /**
     * Creator of the Fragment
     */
    companion object {

        /**
         * The same keys are written in create() and read back in onCreateView.
         */
        private const val ARG_COLOR_SELECTED = "ARG_COLOR_SELECTED"
        private const val ARG_COLORS_TO_SELECT = "ARG_COLORS_TO_SELECT"

        /**
         * Returns an instance of the fragment using a selected color and the colors to choose from
         */
        fun create(
            colorSelected: String,
            colorsToSelect: ArrayList<String>
        ): ColorPickerFragment {

            val colorPickerFragment = ColorPickerFragment()

            // The 2 is only an initial capacity for the two entries put below.
            val arguments = Bundle(2)
            arguments.putString(
                ARG_COLOR_SELECTED,
                colorSelected
            )
            arguments.putStringArrayList(
                ARG_COLORS_TO_SELECT,
                colorsToSelect
            )
            colorPickerFragment.arguments = arguments

            return colorPickerFragment
        }
    }
}
