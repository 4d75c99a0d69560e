/*
 * Renders a palette of color strings as square swatches in a grid and reports the tapped color to
 * the listener. Each swatch's background comes from parsing its string. A tint filter marks the
 * swatch: blue for the selected or pressed color, white otherwise. Touch handling sets the tint,
 * while the click listener delivers the choice.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.selranex.walia.R

/** Adapts a fixed color palette into a square swatch grid for the color picker. */
class ColorPickerAdapter(
        private val context: Context,
        private val colorSelected: String,
        private val colorsToSelect: ArrayList<String>,
        width: Int,
        private val listener: ColorSelectionListener)
    : BaseAdapter() {

    interface ColorSelectionListener {
        fun onColorSelected(color: String)
    }

    private val dividerSize = context.resources.getDimensionPixelOffset(R.dimen.half_divider)

    /**
     * Fits five swatches per row, minus a divider on each side; for example, a width of 1000 px
     * with a 4 px divider gives 200 - 8 = 192 px squares.
     */
    private val itemSize = width / 5 - dividerSize * 2

    override fun getCount() = colorsToSelect.size

    override fun getItem(position: Int) = null

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: AppCompatImageView

        if (convertView == null) {
            view = AppCompatImageView(context)
            view.layoutParams = ViewGroup.LayoutParams(itemSize, itemSize)
            view.scaleType = ImageView.ScaleType.CENTER_CROP

            // The initial tint compares the swatch string with colorSelected by exact string
            // equality.
            view.setColorFilter(if (colorSelected == colorsToSelect[position]) ResourcesCompat.getColor(context.resources, R.color.simon_blue, null) else ResourcesCompat.getColor(context.resources, R.color.simon_white, null))
        } else {
            view = convertView as AppCompatImageView
        }

        // A string that Color.parseColor rejects leaves the background unchanged instead of
        // failing the row.
        val colorRes = try { Color.parseColor(this.colorsToSelect[position]) } catch (e: Throwable) { null }
        colorRes?.let { view.setBackgroundColor(it) }

        view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.setColorFilter(ResourcesCompat.getColor(context.resources, R.color.simon_blue, null))
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.setColorFilter(ResourcesCompat.getColor(context.resources, R.color.simon_white, null))
                }
                else -> {
                    return@setOnTouchListener false
                }
            }
            // Returning false lets the touch continue, so the click listener below still runs
            // after ACTION_DOWN has tinted the swatch.
            false
        }

        view.setOnClickListener {
            view.setColorFilter(ResourcesCompat.getColor(context.resources, R.color.simon_blue, null))
            listener.onColorSelected(colorsToSelect[position])
        }

        return view
    }
}
