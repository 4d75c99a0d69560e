/*
 * Collects toolbar settings through chained setters and turns them into a toolbar view placed in
 * the activity's content view. Setters only record values and visibility flags; nothing is built
 * until inflateToolbar, which needs setActivity for the inflater and container and a non-null
 * context for resources. inflateToolbar applies the flags, wires clicks to the icon containers or
 * to the ToolbarListener, and replaces any view already tagged as the app toolbar. Several setters
 * hide what others show, so call order decides the final layout.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.dialog.DeviceIconResolver
import com.selranex.walia.R
import com.selranex.walia.ui.base.view.BaseActivity
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.error
import org.jetbrains.anko.info

/**
 * Class build toolbar and adds it to the content view of an activity
 */
class ToolbarBuilder(private val context: Context?) : AnkoLogger {

    private var listener: ToolbarListener? = null

    /**
     * Both are set by setActivity; without it inflateToolbar builds and adds nothing.
     */
    private var activity: BaseActivity? = null
    private var container: ViewGroup? = null

    private var rightTextView: TextView? = null
    private var leftTextView: TextView? = null

    // Navigation icon values
    private var navigationIconRes: Int = -1
    /**
     * Starts hidden and only setNavigationIcon makes it visible, so navigationIconRes and
     * navigationClickListener are used only after that call has set them.
     */
    private var navigationVisibility = View.INVISIBLE
    // Default listener only creates a reporting listener, which is never attached
    private var navigationClickListener: View.OnClickListener = View.OnClickListener {
        View.OnClickListener { error("toolbar on onNavigationClickListener not implemented") }
    }

    // Action icon values
    private var actionIconRes: Int = -1
    private var actionIconTint: Int = R.color.simon_white
    private var actionVisibility = View.INVISIBLE
    private var actionClickListener: View.OnClickListener = View.OnClickListener {
        listener?.onRightTextClicked()
    }

    //Title values
    var title: String = ""
        private set
    private var rightText: String = ""
    private var leftText: String = ""

    private var titleVisibility = View.GONE
    private var appIconVisibility = View.GONE
    private var rightTextVisibility = View.GONE
    private var leftTextVisibility = View.GONE

    fun setActivity(activity: BaseActivity): ToolbarBuilder {
        this.activity = activity

        // Finds whole content
        container = activity.findViewById(android.R.id.content) as ViewGroup

        return this
    }

    /**
     * Showing the title hides the app icon; a later setShowTitle(true) reverses that.
     */
    fun setTitle(title: String): ToolbarBuilder {
        this.title = title
        this.titleVisibility = View.VISIBLE
        this.appIconVisibility = View.GONE
        return this
    }

    /**
     * The flag controls the app icon, not the title: true shows the icon and hides the title,
     * false the opposite.
     */
    fun setShowTitle(show: Boolean): ToolbarBuilder {
        this.appIconVisibility = if (show) View.VISIBLE else View.GONE
        this.titleVisibility = if (show) View.GONE else View.VISIBLE
        return this
    }

    /**
     * Also hides the action icon, and a later setActionIcon hides this text again, so whichever is
     * called last wins.
     */
    fun setRightText(rightActionText: String): ToolbarBuilder {
        this.rightText = rightActionText
        this.rightTextVisibility = View.VISIBLE
        this.actionVisibility = View.GONE
        return this
    }

    fun setLeftText(leftActionText: String): ToolbarBuilder {
        this.leftText = leftActionText
        this.leftTextVisibility = View.VISIBLE
        return this
    }

    fun setNavigationIcon(iconRes: Int, onNavigationClickListener: View.OnClickListener): ToolbarBuilder {
        this.navigationIconRes = iconRes
        this.navigationVisibility = View.VISIBLE
        this.navigationClickListener = onNavigationClickListener
        return this
    }

    /**
     * Hides both texts. Example: setRightText then setActionIcon leaves only the action icon;
     * setActionIcon then setRightText shows the right text and hides the icon, and the left text
     * stays hidden unless setLeftText follows.
     */
    fun setActionIcon(iconRes: Int, iconTint: Int, onActionClickListener: View.OnClickListener): ToolbarBuilder {
        this.actionIconRes = iconRes
        this.actionIconTint = iconTint
        this.actionVisibility = View.VISIBLE
        this.rightTextVisibility = View.GONE
        this.leftTextVisibility = View.GONE
        this.actionClickListener = onActionClickListener
        return this
    }

    /**
     * Text click handlers read this field at tap time, so a listener set after inflateToolbar
     * still receives them.
     */
    fun setListener(listener: ToolbarListener): ToolbarBuilder {
        this.listener = listener
        return this
    }

    fun inflateToolbar() {
        // Drawables are resolved through this context, so without it no toolbar is built.
        if (context == null) return

        // Inflate viewGroup
        val toolbar = activity?.layoutInflater?.inflate(R.layout.app_toolbar_layout, container, false)
        toolbar?.tag = "App toolbar"

        /// Gets views from inflated elements
        val appIcon = toolbar?.findViewById(R.id.toolbar_app_icon) as ImageView?

        val navigationIcon = toolbar?.findViewById(R.id.toolbar_navigation_icon) as ImageView?
        val navigationIconContainer = toolbar?.findViewById(R.id.toolbar_navigation_icon_container) as LinearLayout?

        val actionIcon = toolbar?.findViewById(R.id.toolbar_action_icon) as ImageView?
        val actionIconContainer = toolbar?.findViewById(R.id.toolbar_action_icon_container) as LinearLayout?

        val title = toolbar?.findViewById(R.id.toolbar_title) as TextView?

        rightTextView = toolbar?.findViewById(R.id.toolbar_right_text) as TextView?
        rightTextView?.text = rightText

        leftTextView = toolbar?.findViewById(R.id.toolbar_left_text) as TextView?
        leftTextView?.text = leftText

        /// sets data for navigation icon
        navigationIcon?.visibility = navigationVisibility
        navigationIconContainer?.visibility = navigationVisibility
        // A null navigationIcon makes this comparison false, so the block runs only for a found,
        // visible icon; the resource becomes its background rather than its image.
        if (navigationIcon?.visibility == View.VISIBLE) {
            navigationIconContainer?.setOnClickListener(navigationClickListener)
            navigationIcon.background = ResourcesCompat.getDrawable(context.resources, navigationIconRes, null)
        }

        /// sets data for action icon
        actionIcon?.visibility = actionVisibility
        actionIconContainer?.visibility = actionVisibility
        // The action icon instead gets a tinted image, and the click goes to its container, not to
        // the icon itself.
        if (actionIcon?.visibility == View.VISIBLE) {
            actionIcon.setImageDrawable(DeviceIconResolver.createTintedDrawable(context, actionIconRes, actionIconTint))
            actionIconContainer?.setOnClickListener(actionClickListener)
        }

        // Texts get click handlers only when they are non-empty.
        if (rightText != "") {
            rightTextView?.setOnClickListener { listener?.onRightTextClicked() }
        }

        if (leftText != "") {
            leftTextView?.setOnClickListener { listener?.onLeftTextClicked() }
        }

        /// sets visibility of views
        appIcon?.visibility = appIconVisibility
        // Visibility is applied after the handlers, so a text hidden by a later setter, such as
        // setRightText("Save") followed by setActionIcon, still holds its handler.
        rightTextView?.visibility = rightTextVisibility
        leftTextView?.visibility = leftTextVisibility
        // The local title view shadows the title property, so the text below comes from
        // this.title.
        title?.visibility = titleVisibility

        /// Sets data to visible views in toolbar
        title?.text = this.title

        /// if toolbar already exists, remove them before adding it
        val existingToolbar = container?.findViewWithTag<View>("App toolbar")

        // The lookup runs before the new toolbar is added, so it only finds one from an earlier
        // call; that one is logged and removed so repeated calls replace the toolbar rather than
        // stack it.
        existingToolbar?.let {
            info { "App toolbar already exist in parent view" }
            container?.removeView(existingToolbar)
        }

        /// Adds created toolbar into app
        container?.addView(toolbar)
    }

    /**
     * Receives taps on the texts set through setLeftText and setRightText.
     */
    interface ToolbarListener {
        fun onLeftTextClicked()
        fun onRightTextClicked()
    }

}
