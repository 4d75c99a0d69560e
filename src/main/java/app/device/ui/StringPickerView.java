package app.device.ui;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import providers.StringPickerInteractor;

import app.connection.ErrorHandler;

public interface StringPickerView<V, I extends StringPickerInteractor> extends ErrorHandler<V, I> {
    /**
     * Nothing here requires selected to appear in options.
     */
    public void showStringPicker(Fragment fragment, String selected, ArrayList<String> options);
}
