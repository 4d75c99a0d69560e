/*
 * Contract for the pickers used while editing an experience: icon, element, string list, sensor,
 * single option and string selector. Every picker is opened from a Fragment, and all except the
 * icon selection also take a BaseActivity. Retry callbacks come from BasePresenter.
 */
package app.device.ui;

import app.installation3.SessionStore;
import com.selranex.walia.ui.base.view.ErrorView;
import androidx.fragment.app.Fragment;

import com.selranex.walia.data.model.DeviceExperienceIcon;
import com.selranex.walia.data.model.Element;
import com.selranex.walia.data.model.SensorTriggerHelper;
import com.selranex.walia.ui.base.view.BaseActivity;

import java.util.ArrayList;


import presenters.BasePresenter;
import app.connection.ErrorHandler;

public interface ExperienceIconView<V extends ErrorView, I extends SessionStore> extends ErrorHandler<V, I>, BasePresenter.RetryCallback {
    public void showIconSelection(Fragment fragment, DeviceExperienceIcon deviceExperienceIcon);
    public void showElementPicker(BaseActivity activity, Fragment fragment, ArrayList<Element> elements, String selected);
    /**
     * Unlike the other pickers, selected is an ArrayList here, so several strings can be passed as
     * the current choice.
     */
    public void showStringListPicker(BaseActivity activity, Fragment fragment, ArrayList<String> selected, ArrayList<String> items, String field);
    public void showSensorPicker(BaseActivity activity, Fragment fragment, ArrayList<SensorTriggerHelper> listData, String channel);
    /**
     * Uses the same argument order as OptionPickerView.showOptionPicker, with field in place of
     * title.
     */
    public void showOptionPicker(BaseActivity activity, Fragment fragment, String selected, ArrayList<String> items, String field);
    public void showStringSelector(BaseActivity activity, Fragment fragment, ArrayList<String> list, String fieldName);
}
