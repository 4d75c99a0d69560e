/*
 * Contract over a MassiveConfigMvpView and a SessionStore for looking up massive configurations by
 * name, counting them and showing messages.
 */
package app.device.ui;

import app.installation3.SessionStore;
import com.selranex.walia.data.model.MassiveConfigsModel;


import app.connection.ErrorHandler;

import app.experience.MassiveConfigMvpView;

public interface MassiveConfigView<V extends MassiveConfigMvpView, I extends SessionStore> extends ErrorHandler<V, I> {
    boolean isNameUsed(String name);
    int getMassiveConfigIndex(String name);

    /**
     * Takes a MassiveConfigTypes argument, unlike getCount, which takes none.
     */
    int getMassiveConfigCount(MassiveConfigsModel.MassiveConfigTypes configType);

    int getCount();

    void showMessage(String message);
}
