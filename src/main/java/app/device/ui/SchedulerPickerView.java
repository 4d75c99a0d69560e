/*
 * Contract over an ErrorView and a SessionStore for a scheduler value picker and a time picker.
 * Both are shown from a Fragment, and the contract has no retry callbacks.
 */
package app.device.ui;

import app.installation3.SessionStore;
import com.selranex.walia.ui.base.view.ErrorView;
import androidx.fragment.app.Fragment;

import com.selranex.walia.data.model.scheduler.SchedulerValue;

import java.util.ArrayList;


import app.connection.ErrorHandler;


public interface SchedulerPickerView<V extends ErrorView, I extends SessionStore> extends ErrorHandler<V, I> {
    /**
     * Options are Kotlin Pairs of a SchedulerValue and a string, and selected has that same pair
     * type.
     */
    public void showSchedulerPicker(Fragment fragment, kotlin.Pair<SchedulerValue, String> selected, ArrayList<kotlin.Pair<SchedulerValue, String>> options);
    public void showTimePicker(Fragment fragment, int hour, int minute);
}
