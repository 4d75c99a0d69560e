package app.device.ui;

import androidx.fragment.app.Fragment;

import com.selranex.walia.data.model.scheduler.SchedulerValue;

import java.util.ArrayList;

import providers.SchedulerPickerInteractor;

import app.connection.ErrorHandler;

import ba.q_2;

public interface SchedulerPickerView<V, I extends SchedulerPickerInteractor> extends ErrorHandler<V, I> {
    public void showSchedulerPicker(Fragment fragment, q_2<SchedulerValue, String> selected, ArrayList<q_2<SchedulerValue, String>> options);
    /**
     * hour and minute are plain ints, and this interface checks no range for them.
     */
    public void showTimePicker(Fragment fragment, int hour, int minute);
}
