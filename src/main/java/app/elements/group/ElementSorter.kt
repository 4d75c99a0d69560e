/*
 * Sorts elements either by the plural label of their category card or by their own name, in either
 * direction, all case-insensitively under the default locale. Descending order comes from
 * comparators that swap their two arguments, not from reversing a sorted list.
 */
package app.elements.group

import android.content.Context
import com.selranex.walia.data.model.Element
import java.util.Locale

object ElementSorter {
    fun sortElements(
        context: Context?,
        elements: List<Element>,
        ascending: Boolean
    ): ArrayList<Element> {
        return if (ascending) {
            // sortedWith is stable, so elements with equal labels keep their input order; each
            // comparison builds two new ElementCard objects.
            ArrayList(elements.sortedWith(LabelComparator(context)))
        } else {
            ArrayList(elements.sortedWith(ReverseLabelComparator(context)))
        }
    }

    fun sortByName(
        elements: List<Element>,
        ascending: Boolean
    ): ArrayList<Element> {
        // compareValues ranks a null name before any name, so elements without a name come first
        // ascending and last descending.
        return if (ascending) ArrayList<Element>(
            elements.sortedWith(
                NameComparator()
            )
        )
        else ArrayList<Element>(elements.sortedWith(ReverseNameComparator()))
    }

    class LabelComparator constructor(private val context: Context?) : Comparator<Element> {
        override fun compare(device: Element, otherDevice: Element): Int {
            // The !! throws if an ElementCard has no plural label, which aborts the whole sort.
            val label1 = ElementCard(context, device).pluralLabel!!.lowercase(Locale.getDefault())
            val label2 = ElementCard(context, otherDevice).pluralLabel!!.lowercase(Locale.getDefault())
            return compareValues(label1, label2)
        }
    }

    class NameComparator : Comparator<Element> {
        override fun compare(device: Element, otherDevice: Element): Int {
            return compareValues(
                device.name?.lowercase(Locale.getDefault()),
                otherDevice.name?.lowercase(Locale.getDefault())
            )
        }
    }

    class ReverseLabelComparator constructor(private val context: Context?) : Comparator<Element> {
        override fun compare(device: Element, otherDevice: Element): Int {
            // The arguments are swapped, since otherDevice's label is read first, which inverts
            // the result LabelComparator would give.
            val label1 = ElementCard(context, otherDevice).pluralLabel!!.lowercase(Locale.getDefault())
            val label2 = ElementCard(context, device).pluralLabel!!.lowercase(Locale.getDefault())
            return compareValues(label1, label2)
        }
    }

    class ReverseNameComparator : Comparator<Element> {
        override fun compare(device: Element, otherDevice: Element): Int {
            return compareValues(
                otherDevice.name?.lowercase(Locale.getDefault()),
                device.name?.lowercase(Locale.getDefault())
            )
        }
    }
}
