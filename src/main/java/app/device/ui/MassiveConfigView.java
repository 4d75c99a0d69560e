package app.device.ui;

import com.selranex.walia.data.model.MassiveConfigsModel;

import providers.MassiveConfigInteractor;

import app.connection.ErrorHandler;

import experience.MassiveConfigContainerView;

public interface MassiveConfigView<V extends MassiveConfigContainerView, I extends MassiveConfigInteractor> extends ErrorHandler<V, I> {
    boolean isNameUsed(String name);
    /**
     * isNameUsed and getMassiveConfigIndex both look up by name; this interface fixes no not-found
     * return value.
     */
    int getMassiveConfigIndex(String name);

    int getMassiveConfigCount(MassiveConfigsModel.MassiveConfigTypes configType);

    int getCount();

    void showMessage(String message);
}
