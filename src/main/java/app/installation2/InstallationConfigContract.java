/*
 * Extends ErrorHandler and RetryCallback. It adds setters for step index, process step,
 * sub-process and progress, and getters for the current step, sub-process id and process data. It
 * also adds display methods for errors, messages and a backup.
 */
package app.installation2;

import app.installation.InstallationProcessApi;

import com.selranex.walia.data.enums.InstallationConfigProcessStepsId;
import com.selranex.walia.data.enums.InstallationConfigSubProcessId;
import com.selranex.walia.data.model.InstallationConfigProcessDataModel;
import com.selranex.walia.data.model.InstallationConfigProcessStep;
import com.selranex.walia.data.network.installation.ApiInstallationBackUp;

import ui.installation.InstallationInfoView;

import presenters.BasePresenter;
import app.connection.ErrorHandler;

public interface InstallationConfigContract<V extends InstallationInfoView, I extends InstallationProcessApi> extends ErrorHandler<V, I>, BasePresenter.RetryCallback
{
    void showError(String message);

    void setConfigEnabled(boolean enabled);

    void setStepIndex(int stepIndex);

    void setProcessStep(InstallationConfigProcessStepsId processStep);

    /**
     * Takes the backup both as a String and as an ApiInstallationBackUp, after the installation
     * id.
     */
    void showBackUp(String installationId, String backUp, ApiInstallationBackUp backUpApi);

    void finishConfiguration();

    InstallationConfigProcessStep getCurrentStep();

    InstallationConfigSubProcessId getSubProcessId();

    void setProgress(int progress);

    InstallationConfigProcessDataModel getProcessData();

    /**
     * Paired with getSubProcessId; both use InstallationConfigSubProcessId.
     */
    void setSubProcess(InstallationConfigSubProcessId subProcessId);

    void showMessage(String message);

    void release();
}
