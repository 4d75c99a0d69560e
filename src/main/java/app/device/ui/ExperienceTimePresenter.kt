package app.device.ui

import app.installation3.SessionStore
import presenters.BasePresenter
import app.experience.SelectTimeView

/**
 * [ExperienceTimePresenter] implements interactions with interactor and
 * communicates with the view to show the index picked by the user.
 *
 * @see BasePresenter
 * @see IndexView
 * @see ExperienceTimeView
 * @see SessionStore
 */
class ExperienceTimePresenter<V : SelectTimeView, I : SessionStore> constructor(
        interactor: I
) : BasePresenter<V, I>(interactor), IndexView<V, I> {

    /**
     * Shows the party selected by the user.
     *
     * @param index [Int] that corresponds to the place where the user inserted the time party.
     */
    override fun showSelectedIndex(index: Int) {
        // index counts minutes from midnight. For example, 450 gives hours 7 and minutes 30.
        val hours = index.hour
        val minutes = index.minuteOfHour
        // A line is always shown here. For 7:30 the values are "07:30", an hour angle of 210 +
        // 180/12 = 225 and a minute angle of 180. Hours of 12 or more are not wrapped.
        view?.showTime(hours.formatTime(minutes), hours.hourAngle(minutes),
                minutes.minuteAngle())
    }

    /**
     * Transform the time in minutes to hours.
     *
     * @return [Int] corresponding to the time in hours.
     */
    private val Int.hour: Int
        get() = this.div(60)

    /**
     * Obtain the angle for the hour value.
     *
     * @param minutes [Int] corresponding to the minutes.
     * @return [Float] corresponding to the hour angle.
     */
    private fun Int.hourAngle(minutes: Int): Float = ((this * 360) / 12 +
                                                      (minutes.minuteAngle() / 12))

    /**
     * Format the time to the correct format.
     *
     * @param minutes [Int] corresponding to the minutes.
     * @return [String] corresponding to the time.
     */
    private fun Int.formatTime(minutes: Int): String {
        val hour = this.toString()
        var minute = minutes.toString()
        // Format minutes
        if (minute.length == 1) minute = "0$minute"
        // Each part gets a leading zero only when it has one digit. A negative or three-digit
        // value is left as it is.
        return "${(if (hour.length == 1) "0" else "")}$hour:$minute"
    }

    /**
     * Transform the time in minutes to minutes of hour.
     *
     * @return [Int] corresponding to the minutes of hour.
     */
    private val Int.minuteOfHour: Int
        get() = this.rem(60)

    /**
     * Obtain the angle for the minute value.
     *
     * @return [Float] corresponding to the minute angle.
     */
    private fun Int.minuteAngle(): Float = ((this * 360) / 60).toFloat()
}
