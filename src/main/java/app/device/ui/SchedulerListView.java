/*
 * Contract over an ErrorView and a SessionStore that shows a scheduler list from a Fragment. Each
 * option is a Kotlin Pair of a SchedulerValue and a string.
 */
package app.device.ui;

import app.installation3.SessionStore;
import com.selranex.walia.ui.base.view.ErrorView;
import androidx.fragment.app.Fragment;

import com.selranex.walia.data.model.scheduler.SchedulerValue;

import java.util.ArrayList;


import app.connection.ErrorHandler;


public interface SchedulerListView<V extends ErrorView, I extends SessionStore> extends ErrorHandler<V, I> {
    /**
     * Same arguments as SchedulerPickerView.showSchedulerPicker, but this view does not extend
     * BasePresenter.RetryCallback.
     */
    public void showSchedulerList(Fragment fragment, kotlin.Pair<SchedulerValue, String> selected, ArrayList<kotlin.Pair<SchedulerValue, String>> options);
}
