/*
 * Single-method ErrorHandler over an ErrorView and a SessionStore. It shows a string picker from a
 * Fragment with one selected string.
 */
package app.device.ui;

import app.installation3.SessionStore;
import com.selranex.walia.ui.base.view.ErrorView;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;


import app.connection.ErrorHandler;

public interface StringPickerView<V extends ErrorView, I extends SessionStore> extends ErrorHandler<V, I> {
    public void showStringPicker(Fragment fragment, String selected, ArrayList<String> options);
}
