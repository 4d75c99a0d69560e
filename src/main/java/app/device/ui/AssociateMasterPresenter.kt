package app.device.ui

import app.connection.BasePresenter
import app.data.providers.DeviceExperienceRepository2
import com.selranex.walia.data.network.error.OnErrorNavigation
import views.AssociateMasterView

/**
 * [AssociateMasterPresenter] implements interactions with interactor and
 * communicates with the view to associate the list of devices to selected master.
 *
 * @see AssociateMasterPresenter
 * @see AssociateMasterView
 * @see DeviceExperienceRepository2
 * @see BasePresenter
 */
class AssociateMasterPresenter<V : AssociateMasterView, I : DeviceExperienceRepository2> constructor(
        interactor: I
) : BasePresenter<V, I>(interactor), SchedulerOptionsView<V, I> {

    /**
     * Associates the list of [deviceIdList] to selected [masterId].
     *
     * @param masterId [String] id of master device selected by the user.
     * @param deviceIdList [ArrayList] of [String] list of deviceIds to associate to master device selected.
     * @param experienceId [Int] id of the experience to load afterwards, or null.
     */
    override fun showSchedulerOptions(masterId: String, deviceIdList: ArrayList<String>, experienceId: Int?) {
        // With no experienceId the flow ends in this branch. Otherwise loadExperience finishes it
        // and calls onComplete itself, and onInstallationElementsChanged is not called on that
        // path.
        view?.hideLoading()
        model?.getDevices(masterId, deviceIdList)
                ?.r(u9.a_2.a())
                ?.k(f9.a_2.a())
                ?.o(
                        {
                            saveDevice(it)
                            if (experienceId == null) {
                                view?.showEmptyState()
                                view?.onComplete()
                                onInstallationElementsChanged()
                            } else {
                                loadExperience(experienceId)
                            }
                        },
                        {
                            view?.showEmptyState()
                            // The three arguments are read back by position in onRetryCall, so
                            // their order must match the indices checked there.
                            handleError(
                                    it, "ASSOCIATE_MASTER", this,
                                    errorNavigation = OnErrorNavigation.BACK,
                                    argument1 = masterId,
                                    argument2 = deviceIdList,
                                    argument3 = experienceId)
                        }
                )
    }

    /**
     * Handles an error response by a retry call.
     *
     * @param list [ArrayList] with the arguments of the failed call.
     */
    override fun onRetryCall(call: String, list: ArrayList<Any?>?) {
        // A retry runs only when all three entries have the expected types. A call made with a
        // null experienceId fails the Int check and is not repeated.
        when (call) {
            "ASSOCIATE_MASTER" -> if (list.run { this != null &&
                            this[0] is String && this[1] is ArrayList<*> && this[2] is Int }) {
                showSchedulerOptions(
                        list!![0] as String,
                        list[1] as ArrayList<String>,
                        list[2] as Int
                )
            }
        }
    }

    /**
     * Loads the experience and saves it.
     *
     * @param experienceId [Int] id of experience.
     */
    fun loadExperience(experienceId: Int) {
        model?.getExperience2(experienceId)
                ?.r(u9.a_2.a())
                ?.k(f9.a_2.a())
                ?.o(
                        {
                            view?.showEmptyState()
                            saveExperience(it)
                            view?.onComplete()
                        },
                        {
                            // A failed experience load still completes the view. It is not passed
                            // to handleError, so it has no retry.
                            view?.onComplete()
                        }
                )
    }
}
