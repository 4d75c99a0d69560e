/*
 * Shows a list of menu rows, each with a title, an icon or info text, dividers and an availability
 * state. Each bind first resets the recycled row to its defaults, then applies the row data and a
 * click handler, then the card color and background. A tap on an available, enabled navigation row
 * sends its tag to the listener, and a tap on a navigation row with any other availability can
 * show an info dialog instead. Context and card color are read at bind time and the listener at
 * click time, so rows bound before a setter call keep the old color until they are bound again.
 */
package ui.adapters

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AppDialogs
import app.dialog.DeviceIconResolver
import com.selranex.walia.R
import com.selranex.walia.data.enums.FeatureAvailability
import com.selranex.walia.data.model.MenuRow
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor

class MenuAdapter(itemList: ArrayList<MenuRow>): RecyclerView.Adapter<MenuAdapter.MenuRowViewHolder>() {

    /**
     * A color resource id, not a color value: applyColor passes it to ContextCompat.getColor, and
     * null falls back to simon_medium_grey.
     */
    private var cardColor: Int? = null
    /**
     * Drawable resource for the row background, and null falls back to simon_selector in
     * applyBackground.
     */
    private var cardBackgroundRes: Int? = null
    /**
     * Used only to grey the title of disabled rows; if it is never set, disabled titles keep the
     * color chosen earlier in bindRow.
     */
    private var context: Context? = null
    private var listener: OnNavigateListener? = null
    /**
     * Holds the same list object that was passed in, so updateRows clears and refills the caller's
     * list too.
     */
    private val menuRows: ArrayList<MenuRow> = itemList

    interface OnNavigateListener {
        fun onNavigate(tag: String)
    }

    fun setContext(ctx: Context) {
        context = ctx
    }

    fun setListener(navigateListener: OnNavigateListener) {
        listener = navigateListener
    }

    fun setCardColor(color: Int) {
        cardColor = color
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MenuRowViewHolder {
        val inflatedView = LayoutInflater.from(viewGroup.context).inflate(R.layout.component_user_row, viewGroup, false)
        return MenuRowViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: MenuRowViewHolder, position: Int) {
        with(holder) {
            // Reset must come first because the holder may still carry text, colors and visibility
            // from the row it showed before.
            resetRow()
            bindPosition(position)
            applyColor(cardColor)
            applyBackground(cardBackgroundRes)
        }
    }

    override fun getItemCount() = menuRows.size

    /**
     * Copies the new rows into the existing list and rebinds every row.
     */
    fun updateRows(menuRowArrayList: ArrayList<MenuRow>) {
        menuRows.clear()
        menuRows.addAll(menuRowArrayList)
        notifyDataSetChanged()
    }


    inner class MenuRowViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * Read once when the holder is created, before any bind recolors the title, so resetRow
         * can restore the layout's original colors.
         */
        private val defaultTitleColors = itemView.findViewById<TextView>(ViewIds.title_user_info_row).textColors

        fun resetRow() {
            itemView.findViewById<TextView>(ViewIds.title_user_info_row).text = ""
            itemView.findViewById<TextView>(ViewIds.title_user_info_row).setTextColor(defaultTitleColors)
            itemView.findViewById<LinearLayout>(ViewIds.layout_user_info_row).visibility = View.VISIBLE
            itemView.findViewById<RelativeLayout>(ViewIds.component_user_row_main).visibility = View.VISIBLE
            // Resets the image to the arrow; bindRow then sets the row's icon or hides the image,
            // and the availability branches may replace it with a tinted arrow.
            itemView.findViewById<ImageView>(ViewIds.image_user_info_row).setImageResource(R.drawable.ic_next)
        }

        fun bindPosition(position: Int) {
            bindRow(menuRows[position])
            bindClick(position)
        }

        private fun bindRow(row: MenuRow) {
            itemView.findViewById<TextView>(ViewIds.title_user_info_row).text = row.title
            // An icon of -1 means the row shows its info text instead
            if (row.icon != -1) {
                itemView.findViewById<ImageView>(ViewIds.image_user_info_row).visibility = View.VISIBLE
                itemView.findViewById<TextView>(ViewIds.info_user_info_row).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.image_user_info_row).imageResource = row.icon
            } else {
                itemView.findViewById<ImageView>(ViewIds.image_user_info_row).visibility = View.GONE
                itemView.findViewById<TextView>(ViewIds.info_user_info_row).visibility = View.VISIBLE
            }
            // Info text is set even when the icon is shown, and in that case the info view stays
            // hidden.
            itemView.findViewById<TextView>(ViewIds.info_user_info_row).text = row.info
            // With no feature display info, the row keeps what resetRow and the lines above set.
            when (row.featureDisplayInfo?.availability) {
                // Available rows get a black title and a black-tinted arrow, which replaces any
                // row icon set above.
                FeatureAvailability.AVAILABLE -> {
                    (itemView.findViewById<LinearLayout>(ViewIds.layout_user_info_row)).visibility = View.VISIBLE
                    (itemView.findViewById<RelativeLayout>(ViewIds.component_user_row_main)).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.title_user_info_row).textColor =
                        ContextCompat.getColor(itemView.context, R.color.simon_black)
                    itemView.findViewById<ImageView>(ViewIds.image_user_info_row).setImageDrawable(
                        DeviceIconResolver.createTintedDrawable(
                            itemView.context,
                            R.drawable.ic_next,
                            R.color.simon_black
                        )
                    )
                }
                // Unavailable rows stay visible but greyed, and a tap on such a navigation row
                // shows its message, if one is set, instead of navigating.
                FeatureAvailability.NOT_AVAILABLE -> {
                    (itemView.findViewById<LinearLayout>(ViewIds.layout_user_info_row)).visibility = View.VISIBLE
                    (itemView.findViewById<RelativeLayout>(ViewIds.component_user_row_main)).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.title_user_info_row).textColor =
                        ContextCompat.getColor(itemView.context, R.color.simon_medium_grey)
                    itemView.findViewById<ImageView>(ViewIds.image_user_info_row).setImageDrawable(
                        DeviceIconResolver.createTintedDrawable(
                            itemView.context,
                            R.drawable.ic_next,
                            R.color.simon_medium_grey
                        )
                    )
                }
                // Hidden rows collapse both the info layout and the main layout, and resetRow
                // shows them again when the holder is reused.
                FeatureAvailability.HIDDEN -> {
                    (itemView.findViewById<LinearLayout>(ViewIds.layout_user_info_row)).visibility = View.GONE
                    (itemView.findViewById<RelativeLayout>(ViewIds.component_user_row_main)).visibility = View.GONE
                }
                null -> { }
            }
            if (row.bigDivider) {
                itemView.findViewById<View>(ViewIds.big_divider_user_info_row).visibility = View.VISIBLE
            }
            if (!row.smallDivider) {
                itemView.findViewById<View>(ViewIds.small_divider_user_info_row).visibility = View.GONE
            }
            // Runs after the availability colors, so when context is set, a disabled row's title
            // ends up light grey whatever its availability.
            if (!row.enabled) {
                context?.let {
                    itemView.findViewById<TextView>(R.id.title_user_info_row).textColor =
                        ContextCompat.getColor(it, R.color.simon_light_grey)
                }
                itemView.setOnClickListener(null)
            }
        }

        private fun bindClick(position: Int) {
            // The row is captured at bind time; after updateRows, every row is rebound and gets a
            // new handler.
            val row = menuRows[position]
            itemView.setOnClickListener {
                if (row.navigation) {
                    val availability = row.featureDisplayInfo?.availability
                    // Navigation needs both AVAILABLE and enabled, so an available but disabled
                    // row ignores the tap.
                    if (availability == FeatureAvailability.AVAILABLE) {
                        if (row.enabled) {
                            listener?.onNavigate(row.tagToNavigate)
                        }
                    } else {
                        // Any other availability, including null, reaches this branch, and a
                        // message is shown only when the display info and its messageId both
                        // exist.
                        val displayInfo = row.featureDisplayInfo
                        if (displayInfo != null) {
                            val messageId = displayInfo.messageId
                            if (messageId != null) {
                                // messageId is converted to an Int and used as a string resource
                                // id.
                                val message = messageId.toInt()
                                val remarkedText = displayInfo.remarkedText
                                if (remarkedText == null) {
                                    AppDialogs.showInfoDialog(
                                        itemView.context,
                                        null,
                                        message = itemView.context.getString(message)
                                    )
                                } else {
                                    // remarkedText fills the format argument of that string
                                    // resource.
                                    AppDialogs.showInfoDialog(
                                        itemView.context,
                                        null,
                                        message = itemView.context.getString(message, remarkedText)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        fun applyColor(color: Int?) {
            itemView.findViewById<RelativeLayout>(R.id.component_user_row_main).backgroundColor =
                ContextCompat.getColor(
                    itemView.context,
                    color ?: R.color.simon_medium_grey
                )
        }

        fun applyBackground(resId: Int?) {
            itemView.findViewById<RelativeLayout>(ViewIds.component_user_row_main).background = ContextCompat.getDrawable(
                itemView.context,
                resId ?: R.drawable.simon_selector
            )
        }

    }

    companion object
}
