/*
 * Builds a Spannable copy of a text in which chosen substrings are set in the medium typeface
 * named by a string resource and loaded from the app assets through Calligraphy. One method styles
 * a single substring; the other loops over a list and adds one span per entry.
 */
package app.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.selranex.walia.R
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils

object BaseView {

    fun createRemarkedSpannable(context: Context?, text: String, remarkedText: String): Spannable {

        val spannable = SpannableStringBuilder()
        spannable.append(text)

        // The span covers only the first occurrence found by indexOf, so for text "Tap Save to
        // Save" and remarkedText "Save" it spans indices 4 to 8.
        spannable.setSpan(
            CalligraphyTypefaceSpan(
                TypefaceUtils.load(
                    context?.assets,
                    context?.getString(R.string.fonts_brandon_text_medium)
                )
            ), text.indexOf(remarkedText), text.indexOf(remarkedText) + remarkedText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }



    fun createRemarkedSpannables(context: Context?, text: String, remarkedTexts: ArrayList<String>): Spannable {

        val spannable = SpannableStringBuilder()
        spannable.append(text)

        // Each entry gets its own span and its own typeface load, and repeated entries style the
        // same first occurrence again.
        for (remarked in remarkedTexts) {
            spannable.setSpan(
                CalligraphyTypefaceSpan(
                    TypefaceUtils.load(
                        context?.assets,
                        context?.getString(R.string.fonts_brandon_text_medium)
                    )
                ), text.indexOf(remarked), text.indexOf(remarked) + remarked.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }
}
