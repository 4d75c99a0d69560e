package app.device.ui

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import presenters.BasePresenter
import app.data.providers.DeviceExperienceRepositoryContract
import com.selranex.walia.data.network.error.OnErrorNavigation
import app.experience.AssociationView

/**
 * [AssociateMasterPresenter] implements interactions with interactor and
 * communicates with the view to associate the list of devices to selected master.
 *
 * @see AssociateMasterPresenter
 * @see AssociateMasterView
 * @see DeviceExperienceRepositoryContract
 * @see BasePresenter
 */
class AssociateMasterPresenter<V : AssociationView, I : DeviceExperienceRepositoryContract> constructor(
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
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                        {
                            saveDevice(it)
                            if (experienceId == null) {
                                view?.showEmptyState()
                                view?.showWakeUpOrGoBack()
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
                                    it, "ASSOCIATE_MASTER", this, null,
                                    OnErrorNavigation.BACK,
                                    masterId,
                                    deviceIdList,
                                    experienceId)
                        }
                )
    }

    /**
     * Handles an error response by a retry call.
     *
     * @param list [ArrayList] with the arguments of the failed call.
     */
    override fun onRetryCall(call: String, list: ArrayList<Any>?) {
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
        model?.getExperience(experienceId)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                        {
                            view?.showEmptyState()
                            saveExperience(it)
                            view?.showWakeUpOrGoBack()
                        },
                        {
                            // A failed experience load still completes the view. It is not passed
                            // to handleError, so it has no retry.
                            view?.showWakeUpOrGoBack()
                        }
                )
    }
}
