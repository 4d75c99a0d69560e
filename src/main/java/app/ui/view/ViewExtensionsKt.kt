/*
 * Kotlin UI extensions: adapters that reduce listener interfaces to one lambda, string and color
 * resource lookups, a toast drawn inside MainActivity's layout, and an enable toggle that dims a
 * view. The toast uses addOnAnimationFinish to chain its animators in order: slide down, slide up,
 * wait, fade out, slide down, then fade back in.
 */
package app.ui.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import app.dialog.CountdownTimer
import com.selranex.walia.R
import com.selranex.walia.ui.main.MainActivity

fun EditText.bindAfterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })
}

/**
 * Works for any string resource id, despite the parameter name.
 */
fun Context.getStringRes(colorResId: Int): String {
    return resources.getString(colorResId)
}

/**
 * Reads a color string resource. With alpha it is returned untouched; otherwise only a 9-character
 * value loses its "#ff" prefix, so "#ff336699" becomes "#336699", and any other length gives white
 * "#ffffff".
 */
fun Context.getColorHex(resId: Int, withAlpha: Boolean): String {
    return if (withAlpha) {
        getStringRes(resId)
    } else {
        val color = getStringRes(resId)
        if(color.length == 9) {
            color.replace("#ff", "#", false)
        } else {
            "#ffffff"
        }
    }
}

/**
 * Resolves a resource name at runtime through getIdentifier. A null name, an unknown name (id 0)
 * or any thrown exception yields default, or an empty string when default is null.
 */
fun Context.getStringByName(stringName: String?, default: String?): String {
    return try {
        val resId = stringName?.let { resources
            .getIdentifier(stringName, "string", packageName) }
        if (resId != null)
            if (resId == 0) {
                default ?: ""
            } else {
                getString(resId)
            }
        else default ?: ""
    } catch (e: Exception) {
        default ?: ""
    }
}

/**
 * Only the end callback is forwarded; on Android a cancelled animator also reports end, so the
 * lambda runs after a cancel too.
 */
fun Animator.addOnAnimationFinish(onAnimationFinish: (Animator) -> Unit) {
    addListener(object: Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {}
        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationStart(animator: Animator) {}

        override fun onAnimationEnd(animator: Animator) {
            onAnimationFinish.invoke(animator)
        }
    })
}

fun SeekBar.setOnProgressChanged(onProgressChanged:
                                 (SeekBar, Int, Boolean) -> Unit) {
    // Replaces any listener already set on the SeekBar, which holds only one; tracking start and
    // stop are ignored.
    this.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            onProgressChanged.invoke(seekBar, progress, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) { }
        override fun onStopTrackingTouch(seekBar: SeekBar?) { }
    })
}

fun MainActivity.showToast(stringID: Int, duration: Long) {
    showToastMessage(getString(stringID), duration)
}

fun MainActivity.showToastMessage(message: String, duration: Long) {
    val toastFrame = this.findViewById<FrameLayout>(R.id.activity_toast_frame)
    toastFrame.visibility = View.VISIBLE
    val messageContainer = this.findViewById<LinearLayout>(R.id.activity_toast_message_container)
    this.findViewById<TextView>(R.id.activity_toast_message).text = message

    //Pre animation (put message out of the screen)
    val preAnimation = ObjectAnimator.ofFloat(messageContainer,
        "translationY", 500f)
    // With a single target value the animator starts from the current translationY, so a toast
    // still on screen is pushed down from wherever it is.
    preAnimation.duration = 100
    preAnimation.start()

    //Animate out
    val animationOut = ObjectAnimator.ofFloat(messageContainer,
        "translationY", 500f)
    animationOut.duration = 100
    // Runs alongside preAnimation. Its finish listener is attached below before this 100 ms run
    // ends, so on this first run it also starts animationFadeIn.
    animationOut.start()

    //Animate in using a "bounce" ease function
    val animationIn = ObjectAnimator.ofFloat(messageContainer, "translationY", -8f)
    // Tension 1.0 lets the container pass -8 briefly before settling.
    animationIn.interpolator = OvershootInterpolator(1.0f)
    animationIn.duration = 600

    //Generic fade out alpha animation
    val animationFadeOut =
        ObjectAnimator.ofFloat(messageContainer, "alpha", 1.0f, 0.0f)
    animationFadeOut.interpolator = DecelerateInterpolator()
    animationFadeOut.duration = 500

    val animationFadeIn =
        ObjectAnimator.ofFloat(messageContainer, "alpha", 0.0f, 1.0f)
    animationFadeIn.interpolator = DecelerateInterpolator()
    // Ends at alpha 1, undoing the fade out so the next message starts opaque.
    animationFadeIn.duration = 500

    //Trigger animate in on the finish of initial transition
    preAnimation.addOnAnimationFinish {
        messageContainer.visibility = View.VISIBLE
        animationIn.start()
    }

    //Once message is displayed for the given duration start fade out
    animationIn.addOnAnimationFinish {
        object : CountdownTimer(duration) {
            override fun onFinish() {
                animationFadeOut.start()
            }
        }.start()
    }

    //Once fade out finished animate out message
    animationFadeOut.addOnAnimationFinish {
        animationOut.start()
    }

    //And finally restore the message alpha so it will be ready for the next
    // message display
    animationOut.addOnAnimationFinish {
        animationFadeIn.start()
    }
}

/**
 * A null receiver does nothing; a disabled view is drawn at half opacity.
 */
fun View?.setEnabledWithAlpha(enabled: Boolean) {
    this?.let {
        isEnabled = enabled
        alpha = if (enabled) 1f else 0.5f
    }
}
