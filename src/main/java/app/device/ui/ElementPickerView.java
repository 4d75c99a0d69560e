package app.device.ui;

import androidx.fragment.app.Fragment;

import com.selranex.walia.data.model.Element;
import com.selranex.walia.ui.base.view.BaseActivity;

import java.util.ArrayList;

import providers.ElementPickerInteractor;

import connection.BasePresenter;
import app.connection.ErrorHandler;

public interface ElementPickerView<V, I extends ElementPickerInteractor> extends ErrorHandler<V, I>, BasePresenter.Callback {
    void showOptionPicker(BaseActivity activity, Fragment fragment, String selected, ArrayList<String> items, String title);

    /**
     * Same shape as ExperienceIconView.showElementPicker, but the last argument is named element
     * instead of selected.
     */
    void showElementPicker(BaseActivity activity, Fragment fragment, ArrayList<Element> elementList, String element);
}
