/*
 * A screen that lists the current installation's backups and lets the user pick one before
 * continuing. initViews attaches the presenter, uses its installation id to load the installation,
 * and builds the list adapter from that installation's backups. A row click from the adapter
 * stores the chosen backup and enables or disables Next. Next passes the installation id, its
 * hardware token and the selection to the parent configuration fragment's presenter, then finishes
 * configuration.
 */
package ui.installation

import com.selranex.walia.R.id as ViewIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BackUpAdapter
import app.database.InstallationRepository
import app.installation.ExclusionApi2
import app.installation2.EmptyStateContract
import app.ui.view.setEnabledWithAlpha
import com.selranex.walia.R
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.network.installation.ApiInstallationBackUp
import javax.inject.Inject

class InstallationSelectBackupFragment : HiltFragmentJ() {

    companion object {
        fun create(): InstallationSelectBackupFragment {
            return InstallationSelectBackupFragment()
        }
    }

    @Inject
    lateinit var presenter: EmptyStateContract<com.selranex.walia.ui.base.view.ErrorView, ExclusionApi2>

    /**
     * Created in initViews; refreshAdapter must not run before that.
     */
    private lateinit var adapter: BackUpAdapter
    /**
     * Stays null until a row is clicked; while it is null, Next does nothing.
     */
    private var selectedBackUp: ApiInstallationBackUp? = null
    private lateinit var currentInstallation: Installation


    private fun onBackUpClicked(backUp: ApiInstallationBackUp?, select: Boolean) {
        // The backup is stored even when select is false; the select flag only drives the button
        // state.
        selectedBackUp = backUp
        requireView().findViewById<View>(ViewIds.select_back_up_next_button).setEnabledWithAlpha(select)
        //adapter
        requireView().findViewById<RecyclerView>(ViewIds.select_back_up_recycler_view).post { refreshAdapter() }
    }

    private fun refreshAdapter() {
        // Redraws every row so its selection state updates, e.g. 3 backups notify positions 0 to
        // 2.
        adapter.notifyItemRangeChanged(0, currentInstallation.backups.size)
    }

    override fun showProgressDialog() {
        // No progress dialog on this screen.
    }

    override fun initViews() {
        presenter.attachView(this)

        // The presenter must be attached before this line because the installation id is read from
        // it.
        currentInstallation = InstallationRepository().getInstallation(presenter.getInstallationId())

        //adapter
        adapter = BackUpAdapter(currentInstallation.backups) { backUp, select -> onBackUpClicked(backUp, select) }

        requireView().findViewById<RecyclerView>(ViewIds.select_back_up_recycler_view).adapter = adapter

        //layout manager
        view?.findViewById<RecyclerView>(ViewIds.select_back_up_recycler_view)?.layoutManager = LinearLayoutManager(context)

        requireView().findViewById<View>(ViewIds.select_back_up_next_button).setOnClickListener(LambdaClickListener3 {
            if (selectedBackUp != null) {
                // The cast requires this fragment to be hosted inside an
                // InstallationConfigFragment; any other parent throws.
                val configFragment = parentFragment as InstallationConfigFragment
                val configPresenter = configFragment.presenter
                // A missing hardware token is passed on as an empty string.
                configPresenter.showBackUp(currentInstallation.id, currentInstallation.hardwareToken
                        ?: "", selectedBackUp!!)
                // Configuration is finished only after the backup has been handed over.
                configPresenter.finishConfiguration()
            }
        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_installation_process_select_backup, container, false)

        return root
    }
}
