/*
 * Converts a minute-of-day count into a zero-padded HH:MM label and clock-hand angles in degrees,
 * and passes them to a ChartView through showRange.
 */
package app.device.ui

import app.installation3.SessionStore
import presenters.BasePresenter
import app.experience.ChartView

class TimePresenter<V : ChartView, I : SessionStore> constructor(interactor: I) :
  BasePresenter<V, I>(interactor), RangeView<V, I> {

  private fun getHours(value: Int): Int {
    return value / 60
  }

  private fun hourAngle(hour: Int, minutes: Int): Float {
    // Each hour adds 30 degrees and the minutes add a twelfth of their own angle, so 2 h 15 min
    // gives 720/12 = 60 plus 90/12 = 7.5, which is 67.5.
    return hour * 360 / 12 + minutesAngle(minutes) / 12
  }

  private fun formatTime(hour: Int, minutes: Int): String {
    val hourString = "$hour"
    var minString = "$minutes"
    if(minString.length == 1){
      minString = "0$minString"
    }
    // Each part gets a leading zero only when it is one digit long, so 9 h 5 min becomes "09:05".
    return (if (hourString.length == 1) "0$hourString" else hourString) + ":" + minString
  }

  private fun getMinutes(value: Int) = value % 60

  private fun minutesAngle(minutes: Int): Float {
    return (minutes * 360 / 60).toFloat()
  }

  // type 1 updates the start label, any other value the end label
  override fun showRange(value: Int, type: Int) {
    // value is not wrapped to a 12-hour face, so 780 gives 13 hours, the label "13:00" and an hour
    // angle of 390.
    val hours = getHours(value)
    val minutes = getMinutes(value)

    if(type == 1){
      view?.showValueLine(formatTime(hours, minutes),hourAngle(hours, minutes),minutesAngle(minutes))
    }else {
      view?.showValuePoint(formatTime(hours, minutes),hourAngle(hours, minutes),minutesAngle(minutes))
    }


    }
}
