/*
 * Stateless date and time helpers that build a new SimpleDateFormat on every call, so no formatter
 * is shared between callers or threads.
 */
package app.dialog

import android.content.Context
import com.selranex.walia.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import com.fasterxml.jackson.databind.util.StdDateFormat

object DateUtils {

    /**
     * Parses server text with Jackson's StdDateFormat and reformats it with the localized pattern
     * from resources. Any failure is logged and yields null, including a null context that leaves
     * the pattern null.
     */
    fun formatServerDate(context: Context?, dateString: String) : String? {
        val parser = StdDateFormat()
        try {
            val date = parser.parse(dateString)
            return SimpleDateFormat(context?.getString(R.string.format_date_and_time), Locale.getDefault()).format(date)
        }catch (exception: Exception){
            exception.printStackTrace()
        }
        return null
    }

    fun getLogTimestamp(): String {
        val tz: TimeZone = TimeZone.getDefault()
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault())
        df.timeZone = tz
        return df.format(Date())
    }

    /**
     * The offset is literal text and is correct only because the formatter is forced to UTC,
     * producing output such as ...T09:05:07+00:00.
     */
    fun getIsoTimestamp() : String {
        val tz: TimeZone = TimeZone.getTimeZone("UTC")
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00", Locale.getDefault())
        df.timeZone = tz
        return df.format(Date())
    }

    /**
     * Only the time of day is kept, so sums wrap past midnight: 23:50:00 plus 15 gives 00:05:00.
     * Unparsable input returns the current time with no minutes added.
     */
    fun addMinutesToTime(timeString: String, minutes: Int): String {
        // Define the date format
        val sdf = SimpleDateFormat("HH:mm:ss")

        // Parse the input time
        val calendar = Calendar.getInstance()
        try {
            calendar.time = sdf.parse(timeString)
            calendar.add(Calendar.MINUTE, minutes)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Return the updated time
        return sdf.format(calendar.time)
    }

    fun getTimeZoneId():String {
        val cal: Calendar = Calendar.getInstance()
        val tz: TimeZone = cal.timeZone
        return tz.id
    }

}
