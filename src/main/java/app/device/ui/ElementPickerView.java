/*
 * Picker contract for choosing among string options or among Element entries. Each picker is
 * opened from a BaseActivity and Fragment pair, with retry callbacks.
 */
package app.device.ui;

import app.installation3.SessionStore;
import com.selranex.walia.ui.base.view.ErrorView;
import androidx.fragment.app.Fragment;

import com.selranex.walia.data.model.Element;
import com.selranex.walia.ui.base.view.BaseActivity;

import java.util.ArrayList;


import presenters.BasePresenter;
import app.connection.ErrorHandler;

public interface ElementPickerView<V extends ErrorView, I extends SessionStore> extends ErrorHandler<V, I>, BasePresenter.RetryCallback {
    /**
     * Uses the same argument order as OptionPickerView.showOptionPicker and
     * ExperienceIconView.showOptionPicker.
     */
    void showOptionPicker(BaseActivity activity, Fragment fragment, String selected, ArrayList<String> items, String title);

    /**
     * Here the current element comes last as a string, after the list, unlike the option picker,
     * where it comes before the items.
     */
    void showElementPicker(BaseActivity activity, Fragment fragment, ArrayList<Element> elementList, String element);
}
