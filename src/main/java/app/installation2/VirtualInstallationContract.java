/*
 * Extends ErrorHandler, bounding its types by NewInstallationView and VirtualInstallationApi2,
 * with createVirtualInstallation, which takes a VirtualInstallation and returns nothing.
 */
package app.installation2;

import app.installation.VirtualInstallationApi2;

import com.selranex.walia.data.model.VirtualInstallation;

import ui.installation.NewInstallationView;

import app.connection.ErrorHandler;

public interface VirtualInstallationContract<V extends NewInstallationView, I extends VirtualInstallationApi2> extends ErrorHandler<V, I>
{
    void createVirtualInstallation(VirtualInstallation virtualInstallation);
}
