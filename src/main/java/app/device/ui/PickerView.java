/*
 * Icon picker contract over an InstallationView and an InstallationElementsRepositoryContract,
 * with retry callbacks. It can also refresh installation elements.
 */
package app.device.ui;

import androidx.fragment.app.Fragment;

import com.selranex.walia.ui.base.view.BaseActivity;

import app.data.providers.InstallationElementsRepositoryContract;
import presenters.BasePresenter;
import app.connection.ErrorHandler;

import app.experience.InstallationView;


public interface PickerView<V extends InstallationView, I extends InstallationElementsRepositoryContract> extends ErrorHandler<V, I>, BasePresenter.RetryCallback {
    /**
     * selectedIcon is a Kotlin Pair of two strings, used from Java through kotlin.Pair.
     */
    public void showIconPicker(BaseActivity activity, Fragment fragment, kotlin.Pair<String, String> selectedIcon, String type);
    public void refreshInstallationElements(boolean isLoading);
}
