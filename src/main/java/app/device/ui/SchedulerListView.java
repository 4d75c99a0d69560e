package app.device.ui;

import androidx.fragment.app.Fragment;

import com.selranex.walia.data.model.scheduler.SchedulerValue;

import java.util.ArrayList;

import providers.SchedulerListInteractor;

import app.connection.ErrorHandler;

import ba.q_2;

public interface SchedulerListView<V, I extends SchedulerListInteractor> extends ErrorHandler<V, I> {
    /**
     * Same arguments as SchedulerPickerView.showSchedulerPicker, but this view does not extend
     * BasePresenter.Callback.
     */
    public void showSchedulerList(Fragment fragment, q_2<SchedulerValue, String> selected, ArrayList<q_2<SchedulerValue, String>> options);
}
