package app.installation2;

import app.installation.VirtualInstallationApi2;

import com.selranex.walia.data.model.VirtualInstallation;

import views.VirtualInstallationView;

import app.connection.ErrorHandler;

/**
 * Creates one virtual installation from its model.
 */
public interface VirtualInstallationContract<V extends VirtualInstallationView, I extends VirtualInstallationApi2> extends ErrorHandler<V, I>
{
    void createVirtualInstallation(VirtualInstallation virtualInstallation);
}
