package app.account

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import com.selranex.walia.data.enums.MagnitudeId
import com.selranex.walia.data.enums.ScaleId
import com.selranex.walia.data.model.UserScale
import com.selranex.walia.data.network.userinfo.ApiUserMeasureUnit
import com.selranex.walia.ui.base.view.ListPickerFragment
import account.UserScalesSource
import app.presenter.UserScalesPresenter2
import app.scales.UserScalesAdapter
import app.selection.ScalePickerFragment
import app.ui.dialog.ToolbarBuilder

/**
 * Fragment for the user scales menu option
 */

class UserScalesFragment : LoginFragment(), ScaleView, ToolbarBuilder.ToolbarListener,
        ListPickerFragment.FragmentCallback, MenuContainerFragment.BackRequestListener, ScalePickerFragment.ScalePickerListener {

    companion object FACTORY {
        fun newInstance() = UserScalesFragment()
    }

    lateinit var presenter: UserScalesPresenter2<ScaleView, UserScalesSource>


    private lateinit var userScalesAdapter: UserScalesAdapter

    private val measureUnit = ApiUserMeasureUnit()

    /**
     * Holds the state of the scales across view rebuilds, and the adapter reads from this same
     * list.
     */
    private val userScales: ArrayList<UserScale> = ArrayList()

    private var initialLoad = true

    override fun initViews() {
        presenter.attachView(this)
        // The first call fetches scales from the presenter. Later calls, such as after returning
        // from the picker, rebuild from the scales already held here.
        if (initialLoad) {
            presenter.getUserScales()
        } else {
            // Null adds nothing, so the list is rebuilt only from userScales.
            showScales(null)
        }
    }

    /**
     * Look for user scales stored and create items to be displayed
     *
     * @param items : List of measure units stored
     */
    override fun showScales(items: ArrayList<UserScale>?) {

        context?.let {
            //For initial loading (after calling API) add received items, on other cases use stored ones
            items?.forEach { item ->
                if (initialLoad) {
                    userScales.add(item)
                }
            }
            // This must run before the adapter is built so measureUnit matches the list shown.
            // Each call overwrites the power and temperature fields instead of adding to them.
            applyUserScales()
            initialLoad = false
            //Create adapter to display the user scales
            userScalesAdapter = UserScalesAdapter(it, userScales, object : UserScalesAdapter.OnScaleClickListener {
                override fun onScaleClick(userScale: UserScale) {
                    openScaleSelection(userScale)
                }
            })
            //Layout manager for the recycler
            view?.findViewById<RecyclerView>(R.id.recycler_view)?.layoutManager = LinearLayoutManager(it)
            //Keep adapter in recycler
            view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter = userScalesAdapter
        }

    }

    /**
     * Open the single unit selection fragment for the selected magnitude
     *
     * @param itemScale : Selected magnitude item
     */
    private fun openScaleSelection(itemScale: UserScale) {
        //Build selection fragment and open it
        replaceFragment(R.id.menu_fragment_container, ScalePickerFragment.FACTORY.newInstance(itemScale.magnitudeId.label, buildScalesFor(itemScale.magnitudeId), itemScale, true).setListener(this), "SingleUnitSelectionFragment")
    }

    /**
     * Calls the back function of the parent activity
     */
    override fun showEmptyScales() {
        baseActivity?.onBackPressed()
    }


    /**
     * Called when a scale has been picked; the stored scale of the same
     * magnitude takes the picked scale
     *
     * @param selection UserScale that has been modified
     */
    override fun onScaleSelected(selection: UserScale) {
        // map is used only for its side effect. Every entry with the picked magnitude is changed
        // in place. measureUnit is not touched here and gets the change only when applyUserScales
        // runs in showScales.
        userScales.map { userScale ->
            if (userScale.magnitudeId == selection.magnitudeId) {
                userScale.scaleId = selection.scaleId
            }
        }
    }

    /**
     * Save the selected scales
     */
    override fun onRightTextClicked() {
        // Sends measureUnit as it was at the last applyUserScales call.
        presenter.updateUserScales(measureUnit)
    }

    override fun onLeftTextClicked() {
    }

    /**
     * Set up the toolbar
     */
    override fun showProgressDialog() {
        baseActivity?.let { activity ->
            ToolbarBuilder(context)
                    .setActivity(activity)
                    .setTitle(getString(R.string.menu_magnitude_scales))
                    .setRightText(getString(R.string.generic_ok))
                    .setListener(this)
                    .setNavigationIcon(R.drawable.ic_back_arrow) {
                        baseActivity?.onBackPressed()
                    }
                    .inflateToolbar()
        }
    }

    override fun onBackRequested() {
        // The empty state is shown before this entry is popped from the back stack.
        showEmptyState()
        popBackStackCount(1)
    }

    /**
     * Define the available scale options for the selected magnitude
     *
     * @param magnitudeId : Magnitude to build the scales for
     *
     * @return An array containing valid scales for the selected magnitude
     */
    private fun buildScalesFor(magnitudeId: MagnitudeId): ArrayList<UserScale> {
        // Only POWER and TEMPERATURE get options. Any other magnitude returns an empty list, so
        // the picker has nothing to choose from.
        val selectableScales = ArrayList<UserScale>()
        when (magnitudeId) {
            MagnitudeId.POWER -> {
                selectableScales.add(UserScale(R.string.empty, magnitudeId, ScaleId.POWER_METRIC))
                selectableScales.add(UserScale(R.string.empty, magnitudeId, ScaleId.POWER_IMPERIAL))
            }
            MagnitudeId.TEMPERATURE -> {
                selectableScales.add(UserScale(R.string.empty, magnitudeId, ScaleId.CELSIUS))
                selectableScales.add(UserScale(R.string.empty, magnitudeId, ScaleId.FAHRENHEIT))
            }
            else -> {
                // This is logged only when INFO is enabled for loggerTag; the magnitude is
                // otherwise skipped silently.
                if (Log.isLoggable(loggerTag, Log.INFO))
                    Log.i(loggerTag, "Unknown magnitude")
            }


        }
        return selectableScales
    }

    /**
     * Copy the selected scales into the measure unit to be saved
     *
     */
    private fun applyUserScales() {
        userScales.map { unit ->
            when (unit.magnitudeId) {
                // The scale's label is stored, not the enum, for example ScaleId.CELSIUS.label for
                // temperature.
                MagnitudeId.POWER -> measureUnit.power = unit.scaleId.label
                MagnitudeId.TEMPERATURE -> measureUnit.temperature = unit.scaleId.label
                else -> {
                    if (Log.isLoggable(loggerTag, Log.INFO))
                        Log.i(loggerTag, "Unknown magnitude id")
                }
            }
        }



    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_user_units, container, false)

}
