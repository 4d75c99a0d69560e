/*
 * Feeds a RecyclerView with installation rows, each pairing an Installation with display info that
 * sets colors, bullet icons, arrow visibility, selectability and an optional info message. setData
 * must run first: it supplies the Context used while binding and the listener, and until then the
 * list is empty, so no row is bound. onBindViewHolder hands each pair to the holder. The holder
 * sets the name, the tinted icon and the bullets. It also wires click areas that either show an
 * info dialog through showInfoMessage or report the installation to InstallationListener with a
 * navigate flag.
 */
package app.adapters

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.database.InstallationRepository
import app.dialog.AppDialogs
import app.dialog.DeviceIconResolver
import com.selranex.walia.R
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.InstallationDisplayInfo
import com.selranex.walia.data.model.InstallationInfoMessage

class InstallationsAdapter : RecyclerView.Adapter<InstallationsAdapter.InstallationViewHolder>() {
    /**
     * The list passed to setData is kept as is, not copied, so later edits by the caller show up
     * after notifyDataChanged.
     */
    var installations: ArrayList<Pair<Installation, InstallationDisplayInfo>> = arrayListOf()
        private set
    var listener: InstallationListener? = null
        private set
    /**
     * Set only when the selectable part of a row is tapped and that row's display info allows
     * selection.
     */
    var selectedInstallationId: String = ""

    /**
     * Set by setData and used for colors, drawables, animations and dialogs while binding.
     */
    lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallationViewHolder {

        val containerView = LayoutInflater.from(parent.context).inflate(
            R.layout.installation_row_item, parent,
            false
        )
        return InstallationViewHolder(containerView)
    }

    override fun getItemCount(): Int {
        return installations.size
    }

    fun setData(
        context: Context, currentInstallationId: String,
        data: ArrayList<Pair<Installation, InstallationDisplayInfo>>,
        adapterListener: InstallationListener
    ) {

        this.context = context
        this.installations = data
        this.listener = adapterListener
        // Whole-list refresh; no item-level change information is computed.
        notifyDataSetChanged()

    }

    inner class InstallationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Sets every view and click listener on each call, so a row reflects only the pair it was
         * last bound to.
         */
        fun bindInstallation(installationData: Pair<Installation, InstallationDisplayInfo>) {

            val installation = installationData.first
            val data = installationData.second

            itemView.findViewById<TextView>(ViewIds.installation_row_name).text = installation.name
            itemView.findViewById<TextView>(R.id.installation_row_name).setTextColor(
                ResourcesCompat.getColor(
                    context.resources,
                    data.textColor,
                    null
                )
            )

            // The resource id is kept for the click handlers, which rebuild the same icon tinted
            // with simon_blue to pass to the listener.
            val icon = DeviceIconResolver.getInstallationIconResourceId(installation.icon)
            itemView.findViewById<ImageView>(ViewIds.installation_row_icon).setImageDrawable(
                DeviceIconResolver.createTintedDrawable(
                    context,
                    icon,
                    data.iconColor
                )
            )

            // For installations with status down or unknown, the bullets area acts like the arrow
            // and reports with navigate true; otherwise it only shows the info message, if there
            // is one.
            if (installation.status == "down" || installation.status == "unknown") {
                itemView.findViewById<LinearLayout>(ViewIds.installation_bullets_container)
                    .setOnClickListener(ViewFunctionClickListener {
                        if (data.arrowHidden.not()) {
                            listener?.onInstallationSelected(
                                installation,
                                DeviceIconResolver.createTintedDrawable(
                                    context,
                                    icon,
                                    R.color.simon_blue
                                ), true
                            )
                        }
                    })
            } else {
                itemView.findViewById<LinearLayout>(ViewIds.installation_bullets_container)
                    .setOnClickListener(ViewFunctionClickListener {
                        data.installationInfoMessage?.let { message -> showInfoMessage(message) }
                    })
            }

            itemView.findViewById<LinearLayout>(ViewIds.installation_row_selectable_container)
                .setOnClickListener(ViewFunctionClickListener {
                    // Tapping the row shows any info message first and then, when selectable,
                    // records the id and reports the installation with navigate false, so a
                    // selectable row with a message does both.
                    data.installationInfoMessage?.let { message -> showInfoMessage(message) }
                    if(data.selectable) {
                        selectedInstallationId = installation.id
                        listener?.onInstallationSelected(
                            installation,
                            DeviceIconResolver.createTintedDrawable(
                                context,
                                icon,
                                R.color.simon_blue
                            ),
                            false
                        )
                    }
                })


            // With null bullets the bullet views are left unchanged. images[0] is bullet_2 and
            // images[1] is bullet_1, so with two bullets the first goes to bullet_2; with one
            // bullet only bullet_2 is set and bullet_1 keeps its earlier visibility.
            data.bullets?.let { bullets ->

                val images = arrayListOf(
                    itemView.findViewById<ImageView>(ViewIds.installation_info_bullet_2),
                    itemView.findViewById<ImageView>(ViewIds.installation_info_bullet_1)
                )

                if (bullets.size == 2) {
                    bullets.forEachIndexed { index, element ->

                        images[index].setImageDrawable(
                            DeviceIconResolver.createTintedDrawable(
                                context,
                                bullets[index].image,
                                bullets[index].color
                            )
                        )
                        images[index].visibility = View.VISIBLE
                        // Two-bullet rows spin with spin_animation, while a single rotating bullet
                        // uses update_animation.
                        if (element.rotating) {
                            images[index].startAnimation(
                                AnimationUtils.loadAnimation(
                                    context,
                                    R.anim.spin_animation
                                )
                            )
                        }
                    }
                } else if (bullets.size == 1) {
                    images[0].setImageDrawable(
                        DeviceIconResolver.createTintedDrawable(
                            context,
                            bullets[0].image,
                            bullets[0].color
                        )
                    )
                    images[0].visibility = View.VISIBLE
                    if (bullets[0].rotating) {
                        images[0].startAnimation(
                            AnimationUtils.loadAnimation(
                                context,
                                R.anim.update_animation
                            )
                        )
                    }

                } else {
                    // Any other count, such as zero or three, hides both bullet views.
                    images.forEach { it.visibility = View.GONE }
                }
            }

            // The arrow container is hidden when arrowHidden is set, and its click handler checks
            // the same flag again before navigating.
            if (data.arrowHidden) {
                itemView.findViewById<LinearLayout>(ViewIds.installation_row_navigation_icon_container).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(ViewIds.installation_row_navigation_icon_container).visibility = View.VISIBLE
            }

            itemView.findViewById<LinearLayout>(ViewIds.installation_row_navigation_icon_container)
                .setOnClickListener(ViewFunctionClickListener {
                    if (!data.arrowHidden) {
                        listener?.onInstallationSelected(
                            installation,
                            DeviceIconResolver.createTintedDrawable(
                                context,
                                icon,
                                R.color.simon_blue
                            ), true
                        )
                    }
                })
        }
    }

    /**
     * Shows a dialog only when detailId is present: with titleId as well the dialog gets that
     * title, and without it the title is null. A message lacking detailId returns without showing
     * anything.
     */
    private fun showInfoMessage(msg: InstallationInfoMessage) {

        val title = when {
            msg.titleId == null && msg.detailId != null -> {
                null
            }
            msg.titleId != null && msg.detailId != null -> {
                context.getString(msg.titleId!!)
            }
            else -> return
        }
        AppDialogs.showInfoDialog(context, title, context.getString(msg.detailId!!))
    }

    override fun onBindViewHolder(holder: InstallationViewHolder, position: Int) {
        // Holders are marked non-recyclable, so RecyclerView does not return them to its pool for
        // reuse with other positions.
        holder.setIsRecyclable(false);
        // isValid decides whether the stored Installation can be bound directly; the display info
        // in the pair is reused either way.
        if(installations[position].first.isValid()) {
            holder.bindInstallation(installations[position])
        }
        else {
            // The stored object is no longer valid: load the installation again by its id
            val installation = InstallationRepository().getInstallation(installations[position].first.id)
            holder.bindInstallation(Pair(installation,installations[position].second))
        }
    }


    /**
     * Lets callers refresh after changing the list in place, since the installations setter is
     * private.
     */
    fun notifyDataChanged() {
        notifyDataSetChanged()
    }

    /**
     * navigate is true from the arrow and from the bullets of down or unknown installations, and
     * false from a plain row selection.
     */
    interface InstallationListener {
        fun onInstallationSelected(
            installation: Installation,
            drawable: Drawable?,
            navigate: Boolean
        )
    }
}
