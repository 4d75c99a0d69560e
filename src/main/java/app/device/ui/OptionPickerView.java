/*
 * Single-method ErrorHandler contract over an ErrorView and a SessionStore. It shows a string
 * option picker from a BaseActivity and Fragment, without retry callbacks.
 */
package app.device.ui;

import app.installation3.SessionStore;
import com.selranex.walia.ui.base.view.ErrorView;
import androidx.fragment.app.Fragment;

import com.selranex.walia.ui.base.view.BaseActivity;

import java.util.ArrayList;


import app.connection.ErrorHandler;

public interface OptionPickerView<V extends ErrorView, I extends SessionStore> extends ErrorHandler<V, I> {
    public void showOptionPicker(BaseActivity activity, Fragment fragment, String selected, ArrayList<String> options, String title);
}
