/*
 * Shows a device-icon picker with a horizontal category bar above a six-column icon grid, both
 * filled from DeviceIconResolver. Tapping a category scrolls the grid to that category's header.
 * When the icon adapter reports a category, the bar highlights that chip and scrolls it into view
 * if needed. Picking an icon sends a DeviceExperienceIcon to the listener from setListener and
 * pops this fragment. The device passed to newInstance supplies the current icon and the category
 * the grid opens at.
 */
package app.selection

import com.selranex.walia.R.id as ViewIds
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.MenuContainerFragment
import app.dialog.DeviceIconResolver
import app.ui.adapter.IconCategoryAdapter
import app.ui.adapter.IconSelectionAdapter
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceExperienceIcon
import com.selranex.walia.data.model.DeviceIconCategory
import com.selranex.walia.data.model.DeviceIconHeaderCategory
import com.selranex.walia.data.model.DeviceIconModelHelper
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.IconModelHelper
import com.selranex.walia.ui.base.view.BaseFragment
import ui.installation.InstallationsMenuFragment
import app.experience.DeviceTroubleshootingFragment

class DeviceIconFragment : BaseFragment(), DeviceTroubleshootingFragment.BackRequestListener,
    InstallationsMenuFragment.MenuBackListener, MenuContainerFragment.BackRequestListener {

    private lateinit var categoryAdapter: IconCategoryAdapter
    private lateinit var iconAdapter: IconSelectionAdapter
    /**
     * Kept so onCategorySelected can read the bar's visible range and scroll it.
     */
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Kept so scrollToCategory can move the grid; it stays null until initViews runs, so the safe
     * calls make earlier scrolls no-ops.
     */
    private var gridLayoutManager: GridLayoutManager? = null

    /**
     * Nullable: with no listener set, picking an icon still closes the picker but reports nothing.
     */
    private var listener: DeviceIconPickListener? = null

    // Screen width minus both horizontal margins and four dividers
    private fun computeItemWidth(): Int {
        val display = DisplayMetrics()
        // With no activity attached, getMetrics is not called and widthPixels stays 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(display)
        val width = display.widthPixels
        val margin = context?.resources?.getDimension(R.dimen.horizontal_margin)?.toInt() ?: 0
        val divider = context?.resources?.getDimension(R.dimen.divider)?.toInt() ?: 0

        // For example, a width of 1080 px with 16 px margins and 1 px dividers gives 1080 - 32 - 4
        // = 1044; the result sizes the cells of IconSelectionAdapter.
        val itemWidth = ((width - margin * 2) - divider * 4)

        return itemWidth
    }

    // Category headers take the whole row of the six-column grid
    private class IconSpanSizeLookup(private val data: ArrayList<IconModelHelper>) :
        GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            // An index outside data is logged and falls back to a span of 1.
            try {
                val item = data[position]
                if (item is DeviceIconHeaderCategory) {
                    // This 6 must match the span count passed to GridLayoutManager in initViews.
                    return 6
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 1
        }
    }

    /**
     * Receives the chosen icon just before the picker pops itself.
     */
    interface DeviceIconPickListener {
        fun onIconSelected(newIconModel: DeviceExperienceIcon)
    }

    companion object {
        /**
         * Stores the device under ARG_DEVICE, the key initViews reads back, so the two must stay
         * in step.
         */
        fun newInstance(deviceModel: DeviceModel): DeviceIconFragment {
            return DeviceIconFragment().apply {
                arguments = Bundle(1).apply {
                    putSerializable("ARG_DEVICE", deviceModel)
                }
            }
        }
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setListener(listener: DeviceIconPickListener): DeviceIconFragment {
        this.listener = listener
        return this
    }

    /**
     * This callback and the two that follow come from three different back-request interfaces, and
     * each pops one back-stack entry.
     */
    override fun onBackRequested() {
        popBackStackCount(1)
    }

    override fun onBackRequested2() {
        popBackStackCount(1)
    }


    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_new_device_icon_selection,
            container,
            false
        )
    }

    override fun showProgressDialog() {
        // Builds the toolbar with the picker title and a back arrow that forwards to the host's
        // onBackPressed; it does nothing while no host is attached.
        attachedHost?.let { activity ->
            ToolbarBuilder(activity)
                .setActivity(activity)
                .setTitle(getString(R.string.picker_device_icon_title))
                .setNavigationIcon(R.drawable.ic_back_arrow) {
                    attachedHost?.onBackPressed()
                }
                .inflateToolbar()
        }
    }

    override fun initViews() {
        // The cast needs the ARG_DEVICE argument that newInstance sets.
        val deviceModel = arguments?.getSerializable("ARG_DEVICE") as DeviceModel

        // categories feeds the bar; iconList feeds the grid and mixes category header entries with
        // icon entries.
        val categories = DeviceIconResolver.getIconCategories()
        val iconList = DeviceIconResolver.getIconListWithHeaders()

        context?.let {
            // The first category starts highlighted.
            categoryAdapter = IconCategoryAdapter(
                it,
                categories.first(), categories,
                object : IconCategoryAdapter.OnCategoryClickListener {
                    override fun onCategoryClick(category: DeviceIconCategory) {
                        scrollToCategory(iconList, category)
                    }
                })

            linearLayoutManager = LinearLayoutManager(it, RecyclerView.HORIZONTAL, false)
            // view!! needs the view from onCreateView to exist when initViews runs.
            view!!.findViewById<RecyclerView>(ViewIds.recyclerCategories).layoutManager = linearLayoutManager
            view!!.findViewById<RecyclerView>(ViewIds.recyclerCategories).adapter = categoryAdapter

            // The device's current icon, or an empty string when it has none, is passed to the
            // adapter together with the computed cell width.
            iconAdapter = IconSelectionAdapter(
                it,
                iconList, deviceModel.icon ?: "",
                object :
                    IconSelectionAdapter.OnIconSelectedListener {

                    override fun onIconSelected(icon: DeviceIconModelHelper) {
                        // The listener is told before the pop, while this picker is still on the
                        // back stack.
                        listener?.onIconSelected(
                            DeviceExperienceIcon(
                                icon.iconId,
                                icon.iconResourceId
                            )
                        )
                        popBackStackCount(1)
                    }

                    // Highlights the chip whose adapter position equals category.order; if that
                    // chip is off-screen, its view holder is null and the highlight is skipped.
                    override fun onCategorySelected(category: DeviceIconCategory) {
                        (view!!.findViewById<RecyclerView>(ViewIds.recyclerCategories)
                            .findViewHolderForAdapterPosition(
                                category.order
                            ) as IconCategoryAdapter.CategoryViewHolder?)?.select(category)
                        val lastVisible = linearLayoutManager?.findLastVisibleItemPosition()
                        val firstVisible = linearLayoutManager?.findFirstVisibleItemPosition()
                        // Only scroll the category bar when the category lies outside the visible range
                        if (lastVisible != null && firstVisible != null && (category.order < firstVisible || category.order > lastVisible)) {
                            // For example, with chips 2 to 5 visible, order 7 moves chip 7 to the
                            // left edge, while order 3 leaves the bar where it is.
                            linearLayoutManager?.scrollToPositionWithOffset(category.order, 0)
                        }
                    }

                }, computeItemWidth()
            )

            gridLayoutManager = GridLayoutManager(activity, 6)
            // The lookup gets the same iconList as the adapter, so its positions match the grid's.
            gridLayoutManager?.setSpanSizeLookup(IconSpanSizeLookup(iconList))
            view!!.findViewById<RecyclerView>(ViewIds.recyclerIcons).layoutManager = gridLayoutManager
            view!!.findViewById<RecyclerView>(ViewIds.recyclerIcons).adapter = iconAdapter

            // Opens the grid at the category of the device's current icon; when no category is
            // found, the grid does not scroll.
            DeviceIconResolver.getIconCategory2(deviceModel.icon)?.let { category ->
                scrollToCategory(iconList, category)
            }
        }
    }

    private fun scrollToCategory(
        iconList: ArrayList<IconModelHelper>,
        category: DeviceIconCategory
    ) {
        // Matches only header entries, so the position is the category's header and not one of its
        // icons.
        val position = iconList.indexOfFirst {
            it is DeviceIconHeaderCategory && it.category == category
        }
        // Offset 0 puts the header at the top of the grid.
        gridLayoutManager?.scrollToPositionWithOffset(position, 0)
    }

}
