/*
 * Shows a row of icon categories, drawing the selected one tinted blue and the rest dark grey.
 * selectedCategory holds the current choice and selectedView holds the row last bound as selected.
 * A tap updates selectedCategory, tells the listener and rebinds every row, while select repaints
 * just the old and new rows.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DeviceIconResolver
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceIconCategory
import java.util.ArrayList

class IconCategoryAdapter(
    val context: Context,
    var selectedCategory: DeviceIconCategory,
    val data: ArrayList<DeviceIconCategory>,
    val onCategoryClickListener: OnCategoryClickListener

) : RecyclerView.Adapter<IconCategoryAdapter.CategoryViewHolder>() {

    /**
     * Set only when a row is bound for selectedCategory; it may be null before that, which
     * bindIcon and bindSelectedIcon tolerate through their safe calls.
     */
    var selectedView: View? = null

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private fun bindIcon(view: View?, category: DeviceIconCategory) {
            val iconView =
                DeviceIconResolver.createTintedDrawable(context, category.bookMarkIconId, R.color.simon_dark_grey)
            view?.findViewById<AppCompatImageView>(R.id.icon_category_image_item)?.apply {
                setImageDrawable(iconView)
            }
        }

        private fun bindSelectedIcon(view: View?, category: DeviceIconCategory) {
            val iconView =
                DeviceIconResolver.createTintedDrawable(context, category.bookMarkIconId, R.color.simon_blue)
            view?.findViewById<AppCompatImageView>(R.id.icon_category_image_item)?.apply {
                setImageDrawable(iconView)
            }
        }

        private fun bindCategory(category: DeviceIconCategory) {
            // Matching uses DeviceIconCategory equality, so with B selected, tapping A sets A, and
            // the full refresh paints A blue and B grey.
            if (category == selectedCategory) {
                selectedView = itemView
                bindSelectedIcon(itemView, category)
            } else {
                bindIcon(itemView, category)
            }

            itemView.findViewById<View>(R.id.icon_category_image_item).setOnClickListener {
                selectedCategory = category
                onCategoryClickListener.onCategoryClick(category)
                notifyDataSetChanged()
            }
        }

        fun bind(position: Int) {
            val category = data[position]
            bindCategory(category)
        }

        /**
         * Repaints the previously selected view grey with the old category before taking on the
         * new one; the order matters because the assignments that follow overwrite both old
         * values.
         */
        fun select(category: DeviceIconCategory) {
            bindIcon(selectedView, selectedCategory)
            bindSelectedIcon(itemView, category)
            selectedCategory = category
            selectedView = itemView
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_device_icon_category,
                parent, false
            )
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = data.size

    interface OnCategoryClickListener {
        fun onCategoryClick(category: DeviceIconCategory)
    }
}
