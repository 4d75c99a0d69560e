/*
 * Extends ErrorHandler with an enable switch and showNetworkDetails.
 */
package app.installation2;

import androidx.fragment.app.Fragment;

import app.installation.AvailableNetworksApi2;

import com.selranex.walia.data.network.installationprocess.ApiNetwork;
import com.selranex.walia.ui.base.view.BaseActivity;

import ui.installation.StatusView;

import app.connection.ErrorHandler;

public interface NetworkSelectionContract<V extends StatusView, I extends AvailableNetworksApi2> extends ErrorHandler<V, I>
{
    void setNetworkEnabled(boolean enabled);

    /**
     * Go by the types: the parameter named context is the BaseActivity and the one named activity
     * is the Fragment.
     */
    void showNetworkDetails(BaseActivity context, Fragment activity, ApiNetwork availableNetwork, String availableNetworkName);
}
