/*
 * Orders SSID strings by their natural String order.
 */
package app.installation2

import java.util.Comparator

internal class SsidComparator : Comparator<String> {
    override fun compare(str1: String, str2: String): Int = compareValues(str1, str2)
}
