/*
 * Lists two notification types, critical and informative, each with an enabled flag read from the
 * stored installation's push settings. initViews builds the list and hands it to the adapter,
 * which reports taps back through onNotificationToggled. Toggles change only the in-memory items.
 * The toolbar's OK text sends the ids of the enabled items to the presenter's showProducts, and
 * showLoading pops this screen off the back stack.
 */
package ui.installation

import com.selranex.walia.R.id as ViewIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.NotificationsAdapter
import app.database.InstallationRepository
import app.dialog.AppDialogs
import app.installation.InstallationCreateApi
import app.installation2.ProductListContract
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.model.NotificationsItemModel
import com.selranex.walia.ui.base.view.ErrorDialogListener
import io.realm.Realm
import javax.inject.Inject

/**
 * This fragment lists the notification types and lets the user choose which ones are sent by push
 */
class NotificationsMenuFragment : HiltNotificationsMenuFragment(), LoadingView,
        NotificationsAdapter.NotificationActionListener,
        InstallationsMenuFragment.MenuBackListener {

    /**
     * Attached in onViewCreated; it supplies the installation id that isPushEnabled looks up.
     */
    @Inject
    lateinit var presenter: ProductListContract<LoadingView, InstallationCreateApi>

    @Inject
    lateinit var notificationsMenuAdapter: NotificationsAdapter

    /**
     * Shared with the adapter through setItems, so the toggle handler, the adapter and the OK
     * action all work on the same item objects.
     */
    private val notifications = arrayListOf<NotificationsItemModel>()

    companion object {
        fun create() = NotificationsMenuFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View =
            inflater.inflate(R.layout.fragment_notifications_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
    }

    override fun showLoading() {
        // Closes this screen by popping one back-stack entry.
        popBackStackCount(1)
    }

    override fun onConnectionModeChanged(appConnectionMode: AppConnectionMode) {
        // Only OFFLINE shows the inaccessible dialog; retry clears errors and dismiss does
        // nothing.
        if (appConnectionMode == AppConnectionMode.OFFLINE) {
            AppDialogs.showInfoDialog(
                    context,
                    getString(R.string.installation_inaccessible_title),
                    getString(R.string.installation_inaccessible_detail),
                    dialogActionListener = object : ErrorDialogListener {
                override fun onRetry() {
                    clearErrors()
                }

                override fun onDismiss() {
                    // no-op;
                }
            }
            )
        }
    }

    override fun showProgressDialog() {
        getAttachedHost()?.let {
            ToolbarBuilder(it)
                    .setActivity(it)
                    .setTitle(getString(R.string.menu_notifications))
                    .setNavigationIcon(R.drawable.ic_back_arrow, { _ ->
                        it.onBackPressed()
                    })
                    .setRightText(getString(R.string.generic_ok))
                    .setListener(object : ToolbarBuilder.ToolbarListener {
                        override fun onRightTextClicked() {
                            // Collects the ids of enabled items in list order. For example,
                            // critical on and info off gives ["critical"], and both off gives an
                            // empty list.
                            val notificationTypeSelected = arrayListOf<String>().apply {
                                for(notification in notifications){
                                    if(notification.enabled){
                                        add(notification.id)
                                    }
                                }
                            }
                            // The two remaining arguments are passed as null.
                            presenter.showProducts(notificationTypeSelected, null, null)
                        }
                        override fun onLeftTextClicked() {}
                    })
                    .inflateToolbar()
        }
    }

    override fun initViews() {
        requireView().findViewById<RecyclerView>(ViewIds.notifications_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = notificationsMenuAdapter
        }

        // The ids critical and info must match the strings stored in the installation's push list
        // for isPushEnabled to mark them on.
        notifications.add(
                NotificationsItemModel("critical",
                        getString(R.string.notifications_critical),
                        getString(R.string.notifications_critical_explanation),
                        isPushEnabled("critical")))
        notifications.add(
            NotificationsItemModel("info",
                getString(R.string.notifications_informative),
                getString(R.string.notifications_informative_explanation),
                isPushEnabled("info")))
        notificationsMenuAdapter.setItems(notifications, this)
    }

    override fun onNotificationToggled(id: String) {
        // Flips every item whose id matches. An unknown id flips nothing, but the whole list is
        // still redrawn.
        notifications.forEach {
            if (it.id == id) {
                it.enabled = !it.enabled
            }
        }
        notificationsMenuAdapter.notifyDataSetChanged()
    }

    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    private fun isPushEnabled(type: String): Boolean {
        // Looks up the installation by the presenter's id on each call, so initViews reads it once
        // per type. It returns true only when the push list holds the type exactly, and null
        // settings or a null push list give false. For example, push ["critical"] yields true for
        // critical and false for info.
        val realm = Realm.getDefaultInstance()
        val notificationSetting = InstallationRepository(realm).getInstallation(presenter.getInstallationId()).notificationSettings
        notificationSetting?.push?.forEach {
            if (type == it) return true
        }
        return false
    }


}
