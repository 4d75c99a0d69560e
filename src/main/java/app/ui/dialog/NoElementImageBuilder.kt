/*
 * Builds an empty-state panel of an icon and a caption inside the activity's content view, and
 * animates the icon when it is tapped. Callers chain the setters, with setActivity first because
 * it supplies both the inflater and the container, and then call inflate. inflate builds the view,
 * configures the icon through setupIcon and replaces any view already carrying the same tag. A tap
 * goes to the listener given at construction or, without one, runs startAnimation; remove detaches
 * the panel again.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.animation.ImageRevealAnimation
import com.selranex.walia.R
import com.selranex.walia.ui.base.view.BaseActivity

class NoElementImageBuilder(val context: Context, private val listener: NoElementListener? = null) {

    /**
     * Null until setActivity runs; every use goes through a safe call, so inflate and setupIcon
     * then build and add nothing.
     */
    private var activity: BaseActivity? = null

    private var view: View? = null

    private var container: ViewGroup? = null

    private var iconRes: Int? = null

    private var text: String? = null

    private var animationListener: Animation.AnimationListener? = null

    private var animation: ImageRevealAnimation? = null

    var icon: ImageView? = null
        private set

    private var textView: TextView? = null

    fun setActivity(activity: BaseActivity): NoElementImageBuilder {
        this.activity = activity

        // Finds whole content
        container = activity.findViewById(android.R.id.content) as ViewGroup

        return this
    }

    fun setIconRes(iconRes: Int): NoElementImageBuilder {
        this.iconRes = iconRes
        return this
    }

    fun setText(text: String): NoElementImageBuilder {
        this.text = text
        return this
    }

    /**
     * Read only when startAnimation runs, so it may still be set after inflate.
     */
    fun setAnimationListener(animationListener: Animation.AnimationListener): NoElementImageBuilder {
        this.animationListener = animationListener
        return this
    }

    fun inflate() {
        // Inflate viewGroup
        view = activity?.layoutInflater?.inflate(R.layout.layout_no_element, container, false)
        // The tag lets a later inflate find and replace this panel instead of stacking a second
        // one.
        view?.tag = "NoElementImageBuilder"

        // Gets views from inflated layout
        this.icon = view?.findViewById(R.id.add_new_element_image) as ImageView?
        textView = view?.findViewById(R.id.no_elements_text) as TextView?
        textView?.text = this.text

        iconRes?.let {
            this.icon?.setImageResource(it)
        }

        /// if view already exists, remove it before adding it
        val existingView = container?.findViewWithTag("NoElementImageBuilder") as View?

        existingView?.let { container?.removeView(existingView) }

        // setupIcon runs before the view is attached, so the numbers passed to the animation come
        // from the container's width and height as they are when inflate runs.
        setupIcon()

        /// Adds created view into app
        container?.addView(view)
    }

    /**
     * Detaches the panel from the most recent inflate; panels from earlier calls were already
     * replaced by it.
     */
    fun remove() {
        container?.removeView(view)
    }

    private fun setupIcon() {
        icon?.let { icon ->
            activity?.let { activity ->
                val params = icon.layoutParams
                params.width = activity.resources.getDimension(R.dimen.add_new_element_size).toInt()
                params.height = activity.resources.getDimension(R.dimen.add_new_element_size).toInt()

                icon.layoutParams = params
                icon.setColorFilter(ContextCompat.getColor(activity, R.color.simon_black))
                icon.visibility = View.VISIBLE

                // adds animation for element
                container?.let { container ->
                    animation = ImageRevealAnimation(
                        icon,
                        1000,
                        container.width / 2f,
                        (container.width - activity.resources.getDimension(R.dimen.toolbar_half_size)),
                        container.height / 2f,
                        activity.resources.getDimension(R.dimen.toolbar_half_size),
                        7f,
                        1.2f,
                        activity.resources.getDimension(R.dimen.add_new_element_size))
                        .apply {
                            // fillAfter keeps the animation's final transformation on the icon
                            // after it ends instead of snapping back.
                            this.fillAfter = true
                        }
                }

                // The listener is fixed at construction, so a builder made with one never plays
                // the animation on tap; startAnimation can still be called directly.
                icon.setOnClickListener {
                    if (listener == null) startAnimation()
                    else listener.onAddNewClicked()
                }
            }
        }
    }

    /**
     * Hides the caption and retints the icon before starting; does nothing visible if inflate has
     * not yet created the icon and the animation.
     */
    fun startAnimation() {
        textView?.visibility = View.GONE
        icon?.setColorFilter(ContextCompat.getColor(context, R.color.simon_blue))
        animation?.setAnimationListener(animationListener)
        icon?.startAnimation(animation)
    }

    interface NoElementListener {
        fun onAddNewClicked()
    }

}
