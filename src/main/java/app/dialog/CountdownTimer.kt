/*
 * Subclasses need only implement onFinish; onTick is given an empty body here.
 */
package app.dialog

import android.os.CountDownTimer

/**
 * A countdown that only reports its end (the interval equals the whole time, so no tick comes
 * before onFinish).
 */
abstract class CountdownTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, millisInFuture) {
    override fun onTick(millisUntilFinished: Long) {
    }
}
