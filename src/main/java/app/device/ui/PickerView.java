package app.device.ui;

import androidx.fragment.app.Fragment;

import com.selranex.walia.ui.base.view.BaseActivity;

import providers.InstallationElementsRepository;

import connection.BasePresenter;
import app.connection.ErrorHandler;

import app.experience.InstallationView;

import ba.q_2;

public interface PickerView<V extends InstallationView, I extends InstallationElementsRepository> extends ErrorHandler<V, I>, BasePresenter.Callback {
    public void showIconPicker(BaseActivity activity, Fragment fragment, q_2<String, String> selectedIcon, String type);
    public void setLoading(boolean isLoading);
}
