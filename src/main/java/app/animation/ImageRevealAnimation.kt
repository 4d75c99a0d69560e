/*
 * Each frame sets the transformation matrix: the view is scaled about a fixed point, then moved by
 * a share of the full offset equal to the progress.
 */
package app.animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Moves an image from (fromX, fromY) to (toX, toY), growing it to peakScale halfway and ending
 * shrunk by shrinkFactor, so an empty-state icon flies into the toolbar's add button.
 */
class ImageRevealAnimation(
    private val view: View,
    duration: Long,
    private val fromX: Float,
    private val toX: Float,
    private val fromY: Float,
    private val toY: Float,
    private val shrinkFactor: Float,
    private val peakScale: Float,
    private val size: Float
) : Animation() {

    init {
        this.duration = duration
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // The scale follows two straight ramps that meet halfway. With peakScale 1.5 and
        // shrinkFactor 2 it is 1 at 0, 1.25 at 0.25, 1.5 at 0.5 and 0.5 at 1.
        val scale = if (interpolatedTime < 0.5f) 1f + (peakScale - 1f) * interpolatedTime * 2
        else peakScale + (1f / shrinkFactor - peakScale) * (interpolatedTime - 0.5f) * 2
        val pivot = size / 2
        t.matrix.setScale(scale, scale, pivot, pivot)
        // The translation is applied after the scale, so the offset itself is not scaled.
        t.matrix.postTranslate((toX - fromX) * interpolatedTime, (toY - fromY) * interpolatedTime)
    }
}
