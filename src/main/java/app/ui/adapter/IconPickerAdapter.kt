/*
 * Supplies the cells of a five-column icon grid: each cell is a square image sized from the given
 * width. The cell whose iconId matches the preselected icon is tinted blue, and taps report the
 * icon and its drawable to an IconSelectionListener. Reused views come in as convertView, so
 * getView resets the tint, image and both listeners on every call.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceExperienceIcon

class IconPickerAdapter constructor(
    private val context: Context,
    private val iconSelected: DeviceExperienceIcon,
    private val iconsList: ArrayList<DeviceExperienceIcon>,
    width: Int,
    private val adapterListenerDevice: IconSelectionListener
) : BaseAdapter() {

    interface IconSelectionListener {
        fun onIconSelected(icon: DeviceExperienceIcon, img: Drawable)
    }

    private val columns = 5

    private val dividerSize = context.resources.getDimensionPixelOffset(R.dimen.half_divider)

    /**
     * Integer size of each square cell, the width split by columns minus a divider on each side:
     * with width 1000 and dividerSize 4, 1000 / 5 - 8 = 192 pixels.
     */
    private val itemSize =
        width / columns - (dividerSize * 2)

    override fun getCount(): Int = iconsList.size

    /**
     * Icons are not looked up through the adapter; the tapped icon goes to the listener instead,
     * so getItem and getItemId return fixed values.
     */
    override fun getItem(position: Int): Any? = null

    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val image: AppCompatImageView

        if (convertView == null) {
            image = AppCompatImageView(context)

            image.setColorFilter(ResourcesCompat.getColor(context.resources, R.color.simon_white, null))

            val lp = ViewGroup.LayoutParams(itemSize, itemSize)
            image.layoutParams = lp
            image.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            // The cast holds while convertView comes from this adapter, which only creates
            // AppCompatImageView cells.
            image = convertView as AppCompatImageView
        }

        // The tint is applied on every bind, so a recycled view shows the tint for its new
        // position.
        if (iconSelected.iconId == iconsList[position].iconId) {
            image.setColorFilter(ResourcesCompat.getColor(context.resources, R.color.simon_blue, null))
        } else {
            image.setColorFilter(ResourcesCompat.getColor(context.resources, R.color.simon_white, null))
        }

        val icon = iconsList[position]

        image.setImageResource(icon.iconResourceId)

        // Returning false leaves the event unconsumed so the click listener below still fires;
        // only ACTION_DOWN and ACTION_CANCEL change the tint, so after a release the pressed tint
        // stays until the next bind.
        image.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    image.setColorFilter(ResourcesCompat.getColor(context.resources, R.color.simon_blue, null))
                }
                MotionEvent.ACTION_CANCEL -> {
                    image.setColorFilter(ResourcesCompat.getColor(context.resources, R.color.simon_white, null))
                }
            }
            return@setOnTouchListener false
        }

        // Replaced on each bind, so a recycled view reports the icon at its current position.
        image.setOnClickListener {
            adapterListenerDevice.onIconSelected(icon, image.drawable)
        }

        return image
    }
}
