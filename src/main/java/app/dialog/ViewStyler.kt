/*
 * Styles Android views through several helpers: state-based background drawables, enabled and
 * visible toggles, dp and px conversion, and a device-type filter. A reflection routine rewrites
 * private fields of the Material bottom navigation menu so its items stop shifting. The helpers
 * keep no state and act only on the views or values passed in.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.TextView

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

object ViewStyler {
    fun setPressableBackground(color: Int, view: View) {
        // Pressed is added before enabled because StateListDrawable uses the first matching state.
        // A disabled view matches neither state and draws no background.
        val states = StateListDrawable()
        states.addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(Color.parseColor("#99CCFF")))
        states.addState(intArrayOf(android.R.attr.state_enabled), ColorDrawable(color))
        view.background = states
    }

    fun setPressableBackgrounds(color: Int, viewList: List<View>) {
        viewList.forEach {
            setPressableBackground(color, it)
        }
    }

    fun setSolidBackground(color: Int, view: View) {
        // Both states get the same color, so pressing gives no visual feedback.
        val states = StateListDrawable()
        states.addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(color))
        states.addState(intArrayOf(android.R.attr.state_enabled), ColorDrawable(color))
        view.background = states
    }

    // turns off the shifting animation of the menu items through reflection
    @SuppressLint("RestrictedApi")
    fun disableShiftingMode(view: BottomNavigationView) {
        // Relies on the menu view being the first child of the navigation view.
        val menuView = view.getChildAt(0) as BottomNavigationMenuView

        try {
            // Private fields are looked up by name. If any is missing, NoSuchFieldException stops
            // the loop at that item and is only printed.
            val shiftingMode = BottomNavigationMenuView::class.java.getDeclaredField("mShiftingMode")
            shiftingMode.isAccessible = true
            shiftingMode.setBoolean(menuView, false)
            shiftingMode.isAccessible = false


            for (i in 0..menuView.childCount - 1) {
                val item = menuView.getChildAt(i) as BottomNavigationItemView

                val smallLabel = BottomNavigationItemView::class.java.getDeclaredField("mSmallLabel")
                val largeLabel = BottomNavigationItemView::class.java.getDeclaredField("mLargeLabel")
                val shiftAmount = BottomNavigationItemView::class.java.getDeclaredField("mShiftAmount")
                val scaleUpFactor = BottomNavigationItemView::class.java.getDeclaredField("mScaleUpFactor")
                val scaleDownFactor = BottomNavigationItemView::class.java.getDeclaredField("mScaleDownFactor")
                val defaultMargin = BottomNavigationItemView::class.java.getDeclaredField("mDefaultMargin")

                smallLabel.isAccessible = true
                largeLabel.isAccessible = true
                shiftAmount.isAccessible = true
                scaleUpFactor.isAccessible = true
                scaleDownFactor.isAccessible = true
                defaultMargin.isAccessible = true

                (smallLabel.get(item) as TextView).visibility = View.GONE
                (smallLabel.get(item) as TextView).scaleX = 1f
                (largeLabel.get(item) as TextView).visibility = View.GONE
                (largeLabel.get(item) as TextView).scaleX = 1f
                // Zero shift and scale factors of 1 keep labels from moving or resizing when the
                // selection changes.
                shiftAmount.setInt(item, 0)
                scaleUpFactor.setInt(item, 1)
                scaleDownFactor.setInt(item, 1)
                // The margin is doubled in place, so a second call on the same view doubles it
                // again, for example 8 to 16 to 32.
                defaultMargin.setInt(item, defaultMargin.get(item) as Int * 2)

                smallLabel.isAccessible = false
                largeLabel.isAccessible = false
                shiftAmount.isAccessible = false
                scaleUpFactor.isAccessible = false
                scaleDownFactor.isAccessible = false
                defaultMargin.isAccessible = false
                // update the item with new params
                item.setChecked(item.itemData.isChecked)
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (ex: IllegalAccessException) {
            ex.printStackTrace()
        }
    }

    fun pxToDp(px: Float, context: Context?): Int {
        val density = context?.resources?.displayMetrics?.density ?: 1.0f
        // Truncates the result: at density 2.0, 75px gives 37dp. A null context treats density as
        // 1.
        return (px / density).toInt()
    }

    fun dpToPx(dp: Float, context: Context?): Int {
        val density = context?.resources?.displayMetrics?.density ?: 1.0f
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density
        // 1.5 gives 15.5, so 15, and at 2.625 it gives 26.75, so 26.
        return (dp * density + 0.5f).toInt()
    }

    fun isSupportedDevice(deviceType: String, deviceSubType: String): Boolean {
        // Thermostats pass whatever their subtype. Multilevel passes only for the default, blinds
        // or slats subtypes, and every other type fails.
        return if (deviceType == "thermostat") { true } else { when (deviceType) {
            "multilevel" -> when (deviceSubType) {
                "default" -> true
                "blinds" -> true
                "slats" -> true
                else -> false
            }
            else -> false
        }}
    }

    fun setEnabledWithAlpha(view: View?, enabled: Boolean) {
        view?.isEnabled = enabled
        // Disabled views are drawn at half opacity.
        view?.alpha = if (enabled) 1.0f else 0.5f
    }

    fun setVisible(view: View?, visible: Boolean) {
        // Hidden views use GONE, so they also give up their layout space.
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
