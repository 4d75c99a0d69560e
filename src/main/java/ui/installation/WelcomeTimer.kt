/*
 * One-shot 500 ms delay that opens the installation config wizard at its WELCOME step through
 * MainActivity.replaceFragment. The empty-state animation starts it, and the activity must be a
 * MainActivity or the cast throws.
 */
package ui.installation

import android.os.CountDownTimer
import com.selranex.walia.data.enums.InstallationConfigProcessStepsId
import com.selranex.walia.data.enums.InstallationConfigSubProcessId
import com.selranex.walia.ui.base.view.BaseActivity
import com.selranex.walia.ui.main.MainActivity

class WelcomeTimer internal constructor(
    private val activity: BaseActivity
) : CountDownTimer(500, 500) {
    /**
     * The tick interval equals the whole duration, so only onFinish does work.
     */
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        (activity as MainActivity).replaceFragment(
            InstallationConfigFragment.create(
                InstallationConfigSubProcessId.INITIAL,
                InstallationConfigProcessStepsId.WELCOME
            ),
            "BaseInstallationConfigProcessFragment"
        )
    }
}
