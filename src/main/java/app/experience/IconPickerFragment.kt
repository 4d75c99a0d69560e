package app.experience

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.LinearLayout
import app.dialog.DeviceIconResolver
import app.ui.adapter.IconPickerAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceExperienceIcon
import com.selranex.walia.ui.component.LockableBottomSheetBehaviour

/**
 * Grid of experience icons in a bottom sheet; the chosen icon goes to the object from targetFragment, which
 * must implement IconSelectedCallback.
 */
class IconPickerFragment : BottomSheetDialogFragment(), IconPickerAdapter.IconSelectionListener {

    private lateinit var iconSelected: DeviceExperienceIcon
    private lateinit var fragmentCallback: IconSelectedCallback
    private lateinit var experienceIconsAdapter: IconPickerAdapter

    /**
     * return the screen width, 0 when no activity is attached
     */
    private val screenWidthPixels: Int
        get() {
            val displaymetrics = DisplayMetrics()
            // Metrics are filled in place; if any link of this null-safe chain is missing nothing
            // is written.
            activity?.windowManager?.defaultDisplay?.getMetrics(displaymetrics)
            return displaymetrics.widthPixels
        }

    /**
     * Interface that the fragment's parent must implement in order to receive event callbacks.
     */
    interface IconSelectedCallback {
        /**
         * Method is called when the selected value should be updated
         */
        fun onIconSelected(selectedIcon: DeviceExperienceIcon, icon: Drawable?)
    }

    /**
     * Forwards the selected icon to the calling fragment.
     */
    override fun onIconSelected(selectedIcon: DeviceExperienceIcon, icon: Drawable) {
        // The callback is notified before dismiss() runs.
        fragmentCallback.onIconSelected(selectedIcon, icon)
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        try {
            // A host that does not implement the interface fails here, on view creation, with a
            // clear message rather than at the first selection.
            fragmentCallback = targetFragment as IconSelectedCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling fragment must implement IconSelectedCallback interface")
        }

        val view = View.inflate(context, R.layout.icon_selector_bottom_sheet_dialog, null)
        val behavior = BottomSheetBehavior.from(view.findViewById<LinearLayout>(R.id.bottom_sheet_dialog))
        // A drag answers with STATE_EXPANDED and, only for a LockableBottomSheetBehaviour, also
        // locks the behaviour; other behaviours just receive the state.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

                Log.d("CALLBACK", "newState: $newState")
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    if (behavior is LockableBottomSheetBehaviour) {
                        behavior.setLocked(true)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Log.d("CALLBACK", "sliding")
            }
        })
        behavior.setHideable(false)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        // The cast fails when the argument or the arguments bundle is missing, because null cannot
        // become a non-null DeviceExperienceIcon; create() always writes it.
        iconSelected = arguments?.getSerializable("ICON_SELECTED") as DeviceExperienceIcon

        val context = context

        // Without a context the grid gets no adapter and shows nothing.
        if (context != null) {
            val icons = DeviceIconResolver.getExperienceIcons()

            // This may be 0 when no activity is attached; the adapter receives the value as is.
            val screenWidth = screenWidthPixels
            experienceIconsAdapter = IconPickerAdapter(context, iconSelected, icons, screenWidth, this)

            val listView = view.findViewById<View>(R.id.icon_picker_grid_view) as GridView
            listView.adapter = experienceIconsAdapter
        }
        return view
    }

    /**
     * Creator of the Fragment
     */
    companion object {

        /**
         * Returns an instance of the fragment using a icon selected
         */
        fun create(iconSelected: DeviceExperienceIcon): IconPickerFragment {
            val iconPickerFragment = IconPickerFragment()

            // The capacity matches the single ICON_SELECTED entry read back in onCreateView.
            val arguments = Bundle(1)
            arguments.putSerializable("ICON_SELECTED", iconSelected)

            iconPickerFragment.arguments = arguments

            return iconPickerFragment
        }
    }
}
