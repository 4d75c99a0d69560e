/*
 * Extends ErrorHandler with startSubProcess, whose five positional arguments are a Context, a data
 * string, a sub-process id, an int step index and a boolean flag.
 */
package app.installation2;

import android.content.Context;

import app.installation.DeviceUnlinkApi;

import com.selranex.walia.data.enums.InstallationConfigSubProcessId;

import ui.installation.CompletionView;

import app.connection.ErrorHandler;

public interface InstallationSubProcessContract<V extends CompletionView, I extends DeviceUnlinkApi> extends ErrorHandler<V, I>
{
    void startSubProcess(Context context, String subProcessData, InstallationConfigSubProcessId subProcessId, int stepIndex, boolean enabled);
}
