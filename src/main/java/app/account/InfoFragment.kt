/*
 * Shows an account and information screen made of three RecyclerView menus: personal account, app
 * info and FAQ. When initViews runs with the shared isLoaded flag false, each build method refills
 * its row list and hands it to its adapter. Each row's feature info depends on the presenter's
 * connection mode. When the flag is already true, the adapters are only told to redraw. A tapped
 * row comes back through onNavigate by its tag, which either opens a web view through the host
 * activity or swaps a fragment into menu_fragment_container. The presenter is attached in
 * onViewCreated and detached in onDestroyView.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.AppVersion
import app.dialog.CommunicationIntents
import app.dialog.FeatureInfoProvider
import app.presenter.InfoPresenter
import app.ui.dialog.ToolbarBuilder
import account.UserSessionSource
import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.enums.InfoFeature
import com.selranex.walia.data.model.MenuRow
import kotlinx.android.synthetic.main.fragment_info.*
import ui.adapters.MenuAdapter

class InfoFragment : SettingsFragment(), ScreenViewR, MenuAdapter.OnNavigateListener,
    MenuContainerFragment.BackRequestListener {
    /**
     * The adapters are lateinit and must be assigned before initViews runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var personalAccountAdapter: MenuAdapter
    /**
     * The build methods refill these row lists, and initViews then passes them to their adapters
     * through updateRows.
     */
    private val personalAccountRows = ArrayList<MenuRow>()

    lateinit var appInfoAdapter: MenuAdapter
    private val appInfoRows = ArrayList<MenuRow>()

    lateinit var faqAdapter: MenuAdapter
    private val faqRows = ArrayList<MenuRow>()

    /**
     * Supplies the connection mode and preferred language used by the rows and intents; being
     * lateinit, it must be set before onViewCreated attaches it.
     */
    lateinit var presenter: InfoPresenter<ScreenViewR, UserSessionSource>

    /**
     * Gives each list a fresh LinearLayoutManager and its matching adapter; initViews calls this
     * on every pass, after the rows are built or refreshed.
     */
    private fun setupRecyclerViews() {
        personalAccountRv.layoutManager = LinearLayoutManager(requireContext())
        appInfoRv.layoutManager = LinearLayoutManager(requireContext())
        fqsRv.layoutManager = LinearLayoutManager(requireContext())


        personalAccountRv.adapter = personalAccountAdapter
        appInfoRv.adapter = appInfoAdapter
        fqsRv.adapter = faqAdapter
    }

    private fun buildPersonalAccountMenu() {
        // Clearing first keeps a rebuild, such as after a connection mode change, from duplicating
        // rows.
        personalAccountRows.clear()
        personalAccountRv.itemAnimator = DefaultItemAnimator()
        // onNavigate receives the tagToNavigate value when this row is tapped, so the value must
        // match one of its branches.
        val resolvedRow = MenuRow(
            title = getString(R.string.menu_personal_data),
            icon = R.drawable.ic_next,
            navigation = true,
            info = "",
            tagToNavigate = "PersonalAccountFragment",
            featureDisplayInfo = FeatureInfoProvider.getFeatureInfo(InfoFeature.PERSONAL_DATA, presenter.getConnectionMode()),
        )
        personalAccountRows.add(resolvedRow)
        // Routes taps from this adapter to this fragment's onNavigate.
        personalAccountAdapter.setListener(this)
        personalAccountAdapter.setCardColor(R.color.simon_white)
    }

    private fun buildAppInfoMenu() {
        appInfoRows.clear()
        appInfoRv.itemAnimator = DefaultItemAnimator()
        val termsRow = MenuRow(
            title = getString(R.string.menu_terms_and_conditions),
            icon = R.drawable.ic_next,
            navigation = true,
            info = "",
            tagToNavigate = "TERMS_AND_CONS",
            featureDisplayInfo = FeatureInfoProvider.getFeatureInfo(InfoFeature.TERMS_AND_CONS, presenter.getConnectionMode()),
        )
        val privacyRow = MenuRow(
            title = getString(R.string.menu_privacy_policy),
            icon = R.drawable.ic_next,
            navigation = true,
            info = "",
            tagToNavigate = "PRIVACY_POLICY",
            featureDisplayInfo = FeatureInfoProvider.getFeatureInfo(InfoFeature.PRIVACY_POLICY, presenter.getConnectionMode()),
        )
        val sendLogsRow = MenuRow(
            title = getString(R.string.menu_send_logs),
            icon = R.drawable.ic_next,
            navigation = true,
            info = "",
            tagToNavigate = "SendLogsFragment",
            featureDisplayInfo = FeatureInfoProvider.getFeatureInfo(InfoFeature.SEND_LOGS, presenter.getConnectionMode()),
        )

        // The order of these adds is the order the rows appear on screen.
        appInfoRows.add(termsRow)
        appInfoRows.add(privacyRow)
        // Sending logs is offered only outside the "prod" environment
        if ("prod" != "prod") {
            appInfoRows.add(sendLogsRow)
        }

        appInfoAdapter.setListener(this)
        appInfoAdapter.setCardColor(R.color.simon_white)
    }

    private fun buildFaqMenu() {
        // The FAQ menu holds a single row that opens the FAQ web page.
        faqRows.clear()
        faqRows.add(
            MenuRow(
                title = getString(R.string.frequently_asked_questions),
                icon = R.drawable.ic_next,
                navigation = true,
                info = "",
                tagToNavigate = "FAQ",
                featureDisplayInfo = FeatureInfoProvider.getFeatureInfo(InfoFeature.FAQ, presenter.getConnectionMode()),
            )
        )
        faqAdapter.setListener(this)
        faqAdapter.setCardColor(R.color.simon_white)
    }

    override fun onNavigate(tag: String) {
        // Unknown tags do nothing. The first three branches open the web page named by the second
        // argument in the presenter's preferred language, or in an empty string when that is null.
        // The last two branches replace the contents of menu_fragment_container with a new
        // fragment, using the tag as the fragment tag.
        when (tag) {
            "TERMS_AND_CONS" -> {
                // With no host attached, the tap is dropped by returning from onNavigate.
                val hostActivity = attachedHost ?: return
                hostActivity.startIntent(
                    CommunicationIntents.createWebViewIntent(hostActivity, "ARG_TERMS_AND_CONS", presenter.getPreferredLanguage() ?: ""),
                    false
                )
            }
            "FAQ" -> {
                val hostActivity = attachedHost ?: return
                hostActivity.startIntent(
                    CommunicationIntents.createWebViewIntent(hostActivity, "FAQ", presenter.getPreferredLanguage() ?: ""), false
                )
            }
            "PRIVACY_POLICY" -> {
                val hostActivity = attachedHost ?: return
                hostActivity.startIntent(
                    CommunicationIntents.createWebViewIntent(hostActivity, "ARG_PRIVACY_POLICY", presenter.getPreferredLanguage() ?: ""),
                    false
                )
            }

            "PersonalAccountFragment" ->
                replaceFragment(
                    R.id.menu_fragment_container,
                    PersonalAccountFragment.newInstance(),
                    tag
                )
            "SendLogsFragment" ->
                replaceFragment(
                    R.id.menu_fragment_container,
                    SendLogsFragment.newInstance(),
                    tag
                )
        }
    }

    override fun onBackRequested() {
        // Pops exactly one entry off the back stack.
        popBackStackCount(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // Appends to the title text from the layout, so layout text T and version name V give "T
        // V".
        appVersionTitle.text = appVersionTitle.text.toString() + " " + AppVersion.getVersionName()
    }

    companion object {
        /**
         * This flag lives in the companion object, so every InfoFragment instance shares it;
         * newInstance, onDestroy and onConnectionModeChanged set it to false to force a full
         * rebuild on the next initViews.
         */
        private var isLoaded = false

        /**
         * Stores the given value directly into isLoaded.
         */
        fun setLoaded(deleteDatabase: Boolean) {
            isLoaded = deleteDatabase
        }

        fun newInstance(): InfoFragment {
            setLoaded(false)
            return InfoFragment()
        }
    }

    override fun initViews() {
        // The first pass builds all three row lists and pushes them with updateRows; later passes
        // keep the current rows and only ask the adapters to redraw.
        if (!isLoaded) {
            buildPersonalAccountMenu()
            buildAppInfoMenu()
            buildFaqMenu()
            personalAccountAdapter.updateRows(personalAccountRows)
            appInfoAdapter.updateRows(appInfoRows)
            faqAdapter.updateRows(faqRows)
            isLoaded = true
        } else {
            appInfoAdapter.notifyDataSetChanged()
            personalAccountAdapter.notifyDataSetChanged()
            faqAdapter.notifyDataSetChanged()
        }
        setupRecyclerViews()

        // Each initViews pass sets this listener again, replacing the previous one.
        logout_button.setOnClickListener {
            presenter.deleteFirebaseToken()
        }
    }


    override fun hideLoading() {
        super.hideLoading()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(
        R.layout.fragment_info,
        container,
        false
    )

    override fun showProgressDialog() {
        // The toolbar with the menu title is inflated only when both attachedHost and baseActivity
        // are non-null; otherwise nothing happens.
        attachedHost?.let { host ->
            if (baseActivity != null) {
                ToolbarBuilder(host)
                    .setActivity(host)
                    .setTitle(host.getString(R.string.menu_title))
                    .inflateToolbar()
            }
        }
    }

    override fun onConnectionModeChanged(appConnectionMode: AppConnectionMode) {
        // Clearing the flag makes initViews rebuild every row, so each row's feature info is
        // fetched again for the new mode.
        isLoaded = false
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting here means the next screen built from any instance starts with a full build.
        isLoaded = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with presenter.attachView in onViewCreated, so the presenter is detached whenever
        // the view is torn down.
        presenter.detachView()
    }

    override fun showEmpty() {
        // Once the push token is deleted, the session is cleared and the login screen shown.
        presenter.clearData()
    }

    override fun showEmptyState() {
        super.showEmptyState()
    }
}
