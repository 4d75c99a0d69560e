/*
 * Creates, reads, updates and deletes a device's schedulers through the repository contract. Each
 * call shows a progress dialog, runs on the io scheduler and handles its result on the main
 * thread. Each call does nothing when model is null. A failure is sent to handleError with a call
 * name and the call's own arguments, and onRetryCall matches that name and replays the same public
 * method, casting the extras back by position. A successful create also stores the scheduler in
 * the local InstallationRepository before telling the view, and both create and update then signal
 * onInstallationElementsChanged.
 */
package app.device.ui

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.util.Log
import presenters.BasePresenter
import app.data.providers.SchedulerRepositoryContract
import app.database.InstallationRepository
import app.experience.SchedulerView
import com.selranex.walia.data.model.scheduler.Scheduler
import com.selranex.walia.data.model.scheduler.SchedulerInfo
import com.selranex.walia.data.network.vellania.ApiSchedulerInfo
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.OnErrorNavigation

class SchedulerPresenter<V: SchedulerView, I: SchedulerRepositoryContract> (interactor: I): BasePresenter<V, I>(interactor),
    SchedulerEditView<V, I> {

    /**
     * The repository returns a SchedulerInfo for the new scheduler, and its id and fields are what
     * persistScheduler stores.
     */
    override fun saveScheduler(deviceId: String, scheduler: Scheduler) {
        model?.let {
            val presenter = this
            view?.showProgressDialog()
            it.getSchedulerInfo(deviceId,scheduler)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ schInfo ->
                    onCreateSuccess(presenter,deviceId,schInfo)
                }) { t ->
                    onCreateError(presenter,deviceId,scheduler,t)
                }
        }

    }

    override fun updateScheduler(deviceId: String, schedulerId: String, scheduler: Scheduler) {
        model?.let {
            val presenter = this
            view?.showProgressDialog()
            it.updateScheduler(deviceId,schedulerId,scheduler)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The update result carries no payload, so success only updates the view
                    // state.
                    onUpdateSuccess(presenter)
                }) { t ->
                    onUpdateError(presenter,deviceId,schedulerId,scheduler,t)
                }
        }

    }

    override fun deleteScheduler(deviceId: String, schedulerId: String) {
        model?.let {
            val presenter = this
            view?.showProgressDialog()
            it.deleteScheduler(deviceId,schedulerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onDeleteSuccess(presenter)
                }) { t ->
                    onDeleteError(presenter,deviceId,schedulerId,t)
                }
        }

    }

    override fun showScheduler(deviceId: String, schedulerId: String) {
        model?.let {
            val presenter = this
            view?.showProgressDialog()
            it.getScheduler(deviceId,schedulerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sch ->
                    onGetSuccess(presenter,sch)
                }) { t ->
                    onGetError(presenter,deviceId,schedulerId,t)
                }
        }

    }

    /**
     * An unknown call name or null extras does nothing. Each branch casts by index, so extras must
     * hold exactly the types in the order its error handler passed them, or the cast throws.
     */
    override fun onRetryCall(call: String, extras: ArrayList<Any>?) {
        when(call){
            "CREATE_DEVICE_SCHEDULER" -> {
                extras?.let {
                    saveScheduler(it[0] as String,it[1] as Scheduler)
                }
            }
            "UPDATE_DEVICE_SCHEDULER" -> {
                extras?.let {
                    updateScheduler(it[0] as String,it[1] as String,it[2] as Scheduler)
                }
            }
            "GET_DEVICE_SCHEDULER" -> {
                extras?.let {
                    showScheduler(it[0] as String,it[1] as String)
                }
            }
            "DELETE_DEVICE_SCHEDULER" -> {
                extras?.let {
                    // Order set in onDeleteError: device id, then scheduler id.
                    deleteScheduler(it[0] as String,it[1] as String)
                }
            }
        }
    }

    /**
     * Only the get path passes its own ErrorHandler, which forwards the parsed ApiErrorResponse to
     * the view, and BACK navigation is requested.
     */
    private fun onGetError(presenter: SchedulerPresenter<V, I>, deviceId: String, schedulerId: String, t: Throwable) {
        t.printStackTrace()
        presenter.handleError(
            t,
            "GET_DEVICE_SCHEDULER",presenter,
            object :BasePresenter.ErrorHandler{
                override fun handle(apiError: ApiErrorResponse) {
                    presenter.view?.onApiError(apiError)
                }
            },
            OnErrorNavigation.BACK,
            deviceId,
            schedulerId
        )
    }

    private fun onGetSuccess(presenter: SchedulerPresenter<V, I>, sch: Scheduler) {
        presenter.view?.showScheduler(sch)
    }

    private fun onDeleteError(presenter: SchedulerPresenter<V, I>, deviceId: String, schedulerId: String, t: Throwable) {
        t.printStackTrace()
        presenter.view?.showProgressDialog()
        presenter.handleError(
            t,
            "DELETE_DEVICE_SCHEDULER",presenter,
            null,
            null,
            deviceId,
            schedulerId
        )
    }

    private fun onDeleteSuccess(presenter: SchedulerPresenter<V, I>) {
        presenter.view?.showProgressDialog()
        presenter.view?.onErrorRetry()
    }

    /**
     * The whole Scheduler is kept as an extra because it has no id yet, so a retry can resend the
     * same content through saveScheduler.
     */
    private fun onCreateError(presenter: SchedulerPresenter<V, I>, deviceId: String, scheduler: Scheduler, t: Throwable) {
        t.printStackTrace()
        presenter.handleError(
            t,
            "CREATE_DEVICE_SCHEDULER",
            presenter,
            null,
            OnErrorNavigation.BACK,
            deviceId,
            scheduler
        )
    }

    private fun onCreateSuccess(presenter: SchedulerPresenter<V, I>, deviceId: String, schInfo: SchedulerInfo) {
        // The message is built only when INFO logging is enabled for this tag.
        val loggerTag = presenter.loggerTag
        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "scheduler created: ${schInfo.id}")
        }
        // The local copy is written before the view learns of the new scheduler and before the
        // installation-change signal.
        presenter.persistScheduler(deviceId, presenter.getInstallationId(), schInfo)
        presenter.view?.onSchedulerInfoCreated(schInfo)
        presenter.view?.hideLoading()
        presenter.onInstallationElementsChanged()
    }

    private fun onUpdateError(presenter: SchedulerPresenter<V, I>, deviceId: String, schedulerId: String, scheduler: Scheduler, t: Throwable) {
        // The trailing arguments are device id, scheduler id and scheduler, the order that
        // onRetryCall reads as it[0], it[1] and it[2].
        presenter.handleError(
            t,
            "UPDATE_DEVICE_SCHEDULER",
            presenter,
            null,
            OnErrorNavigation.BACK,
            deviceId,
            schedulerId,
            scheduler
        )
    }

    private fun onUpdateSuccess(presenter: SchedulerPresenter<V, I>) {
        presenter.view?.onRetryAfterError()
        presenter.view?.hideLoading()
        presenter.onInstallationElementsChanged()
    }

    // Stores the created scheduler locally for the installation
    private fun persistScheduler(deviceId: String, installationId: String, schInfo: SchedulerInfo) {
        // A SchedulerInfo without an id is not stored and raises no error. For example, a null id
        // skips the database write, while the view is still notified in onCreateSuccess.
        schInfo.id?.let { schId ->
            val name = schInfo.name
            val enabled = schInfo.enabled
            val type = schInfo.type
            val apiSchInfo: ApiSchedulerInfo = ApiSchedulerInfo(schId,type,name,enabled)
            // A new InstallationRepository is created on each save, and the record is keyed by
            // both the device id and the installation id.
            val database = InstallationRepository()
            database.addScheduler(deviceId,installationId,apiSchInfo)
        }
    }
}
